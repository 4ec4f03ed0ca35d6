package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;

import com.prirerel.utils.NumberModelConRedondeo;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Este dialogo muestra los detalles de una ficha de profesor: Nombre, abreviatura, ..
 */
public class DialogoPropiedadesProfesor extends JDialog implements WindowListener {

	private static final long serialVersionUID = -2082283717844123246L;

	/**
	 * These values differ from DialogoAgregarProfesor's constants (there ACEPTADO is 1). Do not
	 * compare results across the two classes.
	 */
	static public final int ACEPTADO = 0;
	static public final int CANCELADO = 1;
	static public final int ERRONEO = -1;
	/**
	 * These are private, so Escuchador and external listeners must rely on the commands set on the
	 * buttons, "ACEPTAR" and "CANCELAR".
	 */
	final static private String CMD_ACEPTAR = "ACEPTAR";
	final static private String CMD_CANCELAR = "CANCELAR";

	private JTextField txtNombre;
	private JTextField txtAbreviatura;
	private JTextField txtNombreCompleto;
	private JLabel labDepartamento;
	private JTextField txtClaveDeExp;

	private JTextField txtTomaDePosesion;
	private JCheckBox cbDaPracticas;
	private JSpinner spReduccion;

	private ActionListener escuchador;
	private int resultado;

	/**
	 * Crea un nuevo dialogo indicando el dialogo padre. El dialogo se crea sin contenido en los
	 * campos
	 * 
	 * @param escuchador
	 *            es el manejador de los eventos de botón para este controlador.
	 * @param owner
	 *            el dialogo padre
	 */
	public DialogoPropiedadesProfesor(ActionListener escuchador, Window owner) {
		super(owner);
		addWindowListener(this);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.escuchador = escuchador;
		// The dialog starts with empty fields, "Sin departamento" and zero reduction. The listener
		// is stored before inicializa so that windowClosing can use it.
		inicializa(null, null, null, "Sin departamento", null, null, false, 0, escuchador);
	}

	/**
	 * Crea un nuevo dialogo que inicializa sus componentes con los datos loq eu le pasen
	 * 
	 * @param nombre
	 *            será puesto en el nombre del profesor
	 * @param escuchador
	 *            el manejador de los eventos de botón para este controlador.
	 */
	public DialogoPropiedadesProfesor(String nombre, String abreviatura, String nombreCompleto,
			String departamento, String claveDeExp, String tomaDePosesion, boolean daPracticas,
			int reducción, ActionListener escuchador, Window owner) {
		super(owner);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
		this.escuchador = escuchador;
		inicializa(nombre, abreviatura, nombreCompleto, departamento, claveDeExp, tomaDePosesion,
				daPracticas, reducción, escuchador);
	}

	/**
	 * Donde se construye el aspecto de la ventana.
	 */
	private void inicializa(String nombre, String abreviatura, String nombreCompleto,
			String departamento, String claveDeExp, String tomaDePosesion, boolean daPracticas,
			int reducción, ActionListener escuchador) {

		// /////////// Componentes necesarios para la correcta muestra del diálogo //////////

		/* Nombre: */

		txtNombre = new JTextField(nombre);
		txtNombre.setToolTipText("El identificador del profesor (Obligatorio)");

		JLabel labNombre = new JLabel("Nombre:");
		labNombre.setLabelFor(txtNombre);
		labNombre.setDisplayedMnemonic('N');

		/* Abreviatura: */

		txtAbreviatura = new JTextField(abreviatura);
		txtAbreviatura.setToolTipText("Es la abreviatura del profesor (opcional)");

		JLabel labAbreviatura = new JLabel("Abreviatura:");
		labAbreviatura.setLabelFor(txtAbreviatura);
		labAbreviatura.setDisplayedMnemonic('B');

		/* Nombre completo: */

		txtNombreCompleto = new JTextField(nombreCompleto);
		txtNombreCompleto.setToolTipText("Es el nombre completo del profesor (opcional)");

		JLabel labNombreCompleto = new JLabel("Nombre completo:");
		labNombreCompleto.setLabelFor(txtNombreCompleto);
		labNombreCompleto.setDisplayedMnemonic('C');

		/* Departamento: */

		labDepartamento = new JLabel(departamento);
		// The department is shown in a label, not a field. getDepartamento returns the text given
		// at construction, so editing never changes it.
		labDepartamento.setToolTipText("Muestra el departamento del que será el profesor (inmutable)");
		labDepartamento.setBorder(BorderFactory.createLineBorder(Color.GRAY));

		JLabel labEtiquetaDep = new JLabel("Departamento:");
		labEtiquetaDep.setLabelFor(labDepartamento);

		/* Clave de exportación */

		txtClaveDeExp = new JTextField(claveDeExp);
		txtClaveDeExp.setToolTipText("La clave de exportación (opcional)");

		JLabel labClaveDeExp = new JLabel("Clave de exportación:");
		labClaveDeExp.setLabelFor(txtClaveDeExp);
		labClaveDeExp.setDisplayedMnemonic('E');

		/* Toma de posesión */

		txtTomaDePosesion = new JTextField(tomaDePosesion);
		txtTomaDePosesion.setToolTipText("Indica la toma de posesión del profesor (opcional)");

		JLabel labTomaDePosesion = new JLabel("Toma de posesión:");
		labTomaDePosesion.setLabelFor(txtTomaDePosesion);
		labTomaDePosesion.setDisplayedMnemonic('T');

		/* Da prácticas */

		cbDaPracticas = new JCheckBox("Da prácticas", daPracticas);
		cbDaPracticas.setToolTipText("Indica si da prácticas o no");
		cbDaPracticas.setMnemonic('P');

		/* Reducción */

		spReduccion = new JSpinner(new NumberModelConRedondeo(reducción, 0, Integer.MAX_VALUE, 1));
		spReduccion.setToolTipText("La cantidad de tramos de reducción.");

		JLabel labReduccion = new JLabel("Tramos de reducción:");
		labReduccion.setLabelFor(spReduccion);
		labReduccion.setDisplayedMnemonic('R');

		/* Botón Aceptar */

		JButton btnAceptar = new JButton("Aceptar");
		btnAceptar.setToolTipText("Cierra el dialogo aceptando los cambios");

		btnAceptar.setActionCommand(CMD_ACEPTAR);
		// The same listener gets both commands. It is also the only thing that can hide the
		// dialog, since both buttons and the close box just notify it.
		btnAceptar.addActionListener(escuchador);
		btnAceptar.setMnemonic('A');

		rootPane.setDefaultButton(btnAceptar);
		/* Botón Cancelar */

		JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setToolTipText("Cierra el dialogo sin realizar los cambios");

		btnCancelar.setActionCommand(CMD_CANCELAR);
		btnCancelar.addActionListener(escuchador);
		btnCancelar.setMnemonic('C');

		// Agrega los componentes y asigna el formato de muestra
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.setLayout(layout);

		this.colocaComponentes(layout, txtNombre, labNombre, txtAbreviatura, labAbreviatura,
				txtNombreCompleto, labNombreCompleto, labDepartamento, labEtiquetaDep,
				txtClaveDeExp, labClaveDeExp, txtTomaDePosesion, labTomaDePosesion, cbDaPracticas,
				spReduccion, labReduccion, btnAceptar, btnCancelar);
	}

	private void colocaComponentes(GroupLayout layout, JComponent txtNombre, JComponent labNombre,
			JComponent txtAbreviatura, JComponent labAbreviatura, JComponent txtNombreCompleto,
			JComponent labNombreCompleto, JComponent txtDepartamento, JComponent labEtiquetaDep,
			JComponent txtClaveDeExp, JComponent labClaveDeExp, JComponent txtTomaDePosesion,
			JComponent labTomaDePosesion, JComponent cbDaPracticas, JComponent spReduccion,
			JComponent labReduccion, JComponent btnAceptar, JComponent btnCancelar) {

		layout.setAutoCreateContainerGaps(true);
		layout.setAutoCreateGaps(true);
		// All rows share one left-aligned column, and the two buttons sit side by side. Every
		// component added here must also appear in the vertical group.
		layout.setHorizontalGroup(layout.createParallelGroup()
				/* Nombre */
				.addComponent(labNombre).addComponent(txtNombre)
				/* Abreviatura */
				.addComponent(labAbreviatura).addComponent(txtAbreviatura)
				/* Nombre completo */
				.addComponent(labNombreCompleto).addComponent(txtNombreCompleto)
				/* Departamento */
				.addComponent(labEtiquetaDep).addComponent(txtDepartamento)
				/* Clave de exportación */
				.addComponent(labClaveDeExp).addComponent(txtClaveDeExp)
				/* Toma de posesión */
				.addComponent(labTomaDePosesion).addComponent(txtTomaDePosesion)
				/* Da prácticas */
				.addComponent(cbDaPracticas)
				/* Reducción */
				.addComponent(labReduccion).addComponent(spReduccion)
				/* Botones */
				.addGroup(layout.createSequentialGroup().addComponent(btnAceptar)
						.addComponent(btnCancelar)));
		layout.setVerticalGroup(layout
				.createSequentialGroup()
				/* Nombre */
				.addComponent(labNombre)
				.addPreferredGap(labNombre, txtNombre, ComponentPlacement.INDENT)
				.addComponent(txtNombre).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Abreviatura */
				.addComponent(labAbreviatura)
				.addPreferredGap(labAbreviatura, txtAbreviatura, ComponentPlacement.INDENT)
				.addComponent(txtAbreviatura).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Nombre completo */
				.addComponent(labNombreCompleto)
				.addPreferredGap(labNombreCompleto, txtNombreCompleto, ComponentPlacement.INDENT)
				.addComponent(txtNombreCompleto).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Departamento */
				.addComponent(labEtiquetaDep)
				.addPreferredGap(labEtiquetaDep, txtDepartamento, ComponentPlacement.INDENT)
				.addComponent(txtDepartamento).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Clave de exportación */
				.addComponent(labClaveDeExp)
				.addPreferredGap(labClaveDeExp, txtClaveDeExp, ComponentPlacement.INDENT)
				.addComponent(txtClaveDeExp).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Toma de posesión */
				.addComponent(labTomaDePosesion)
				.addPreferredGap(labTomaDePosesion, txtTomaDePosesion, ComponentPlacement.INDENT)
				.addComponent(txtTomaDePosesion).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Da prácticas */
				.addComponent(cbDaPracticas).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Reducción */
				.addComponent(labReduccion)
				.addPreferredGap(labReduccion, spReduccion, ComponentPlacement.INDENT)
				.addComponent(spReduccion).addPreferredGap(ComponentPlacement.UNRELATED)
				/* Botones */
				.addGroup(layout.createParallelGroup().addComponent(btnAceptar)
						.addComponent(btnCancelar)));
	}

	/**
	 * Muestra el dialogo para editar un profesor.
	 * 
	 * @param profesor
	 *            es el profesor a editar (todos sus campos)
	 * @param owner
	 *            es el dialogo sobre el que se superpondrá a éste dialogo
	 * @return null si se ha cancelado y el profesor actualizado si se ha aceptado (en la misma
	 *         direcciòn a la que apuntaba anteriormente)
	 */
	public static ProfesorType showEditarProfesor(ProfesorType profesor, Window owner) {

		// Escuchador is built before the dialog because the dialog's constructor needs it. The
		// back-reference is set just after.
		Escuchador e = new Escuchador();
		DialogoPropiedadesProfesor dpp;
		dpp = new DialogoPropiedadesProfesor(profesor.getNombre(), profesor.getAbreviatura(),
				profesor.getNombreCompleto(), profesor.getDepartamento(),
				profesor.getClaveDeExportacion(), profesor.getTomaDePosesion(),
				profesor.isDaPracticas(),
				(profesor.getReduccionCargaLectiva() != null) ? profesor.getReduccionCargaLectiva()
						.intValue() : 0, e, owner);
		// This must run before setVisible. Escuchador dereferences ventana on every event, so a
		// button or close event before this call would fail on null.
		e.setVentanaPrincipal(dpp);
		dpp.setTitle("Editar profesor " + profesor.getNombre());
		// Modal, so setVisible(true) blocks until Escuchador hides the dialog. The code after it
		// reads resultado set by that listener.
		dpp.setModalityType(DEFAULT_MODALITY_TYPE);
		dpp.pack();
		dpp.setLocationRelativeTo(owner);
		dpp.setVisible(true);
		// Supondremos que cuando vuelve aquí el dialogo ya está oculto.
		if (dpp.resultado == ACEPTADO) {
			// editamos profesor el mismo profesor con los datos
			profesor.setNombre(dpp.getNombre());
			profesor.setAbreviatura(dpp.getAbreviatura());
			profesor.setNombreCompleto(dpp.getNombreCompleto());
			profesor.setDepartamento(dpp.getDepartamento());
			profesor.setClaveDeExportacion(dpp.getClaveDeExp());
			profesor.setTomaDePosesion(dpp.getTomaDePosesion());
			profesor.setDaPracticas(dpp.getDaPracticas());
			// The int from the spinner is widened into BigInteger, so any value read here fits
			// back into an int on the next edit.
			profesor.setReduccionCargaLectiva(BigInteger.valueOf(dpp.getReduccion()));
			return profesor;
		} else
			return null;

	}

	/**
	 * Es el escuchador que se le asigna al boton aceptar y al botón cancelar para guardar el
	 * resultado al volver automáticamente cuando se oculte el dialogo
	 */
	private static class Escuchador implements ActionListener {

		private DialogoPropiedadesProfesor ventana = null;

		public Escuchador() {

		}

		public void setVentanaPrincipal(DialogoPropiedadesProfesor dpp) {
			this.ventana = dpp;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			String comando = e.getActionCommand();
			// Any command other than the two known ones is recorded as ERRONEO. In every case the
			// dialog is then disposed, which releases the blocked setVisible call.
			if (CMD_ACEPTAR.equals(comando))
				ventana.resultado = DialogoPropiedadesProfesor.ACEPTADO;
			else if (CMD_CANCELAR.equals(comando))
				ventana.resultado = DialogoPropiedadesProfesor.CANCELADO;
			else
				ventana.resultado = DialogoPropiedadesProfesor.ERRONEO;
			ventana.dispose();
		}
	}

	/**
	 * Muestra en un dialogo un nuevo Profesor con los campos en blanco y el departamento indicado.
	 * 
	 * @param departamento
	 *            el departamento del nuevo profesor
	 * @return el profesor creado o null si se a cancelado
	 */
	public static ProfesorType showNuevoProfesor(String departamento) {
		// A null owner makes setLocationRelativeTo centre the dialog on the screen.
		return showNuevoProfesor(departamento, null);
	}

	/**
	 * Muestra en un dialogo un nuevo Profesor con los campos en blanco y el departamento indicado.
	 * 
	 * @param departamento
	 *            el departamento del nuevo profesor
	 * @param owner
	 *            el Window padre que llama al diálogo
	 * @return el profesor creado o null si se hizo clic en cancelar
	 */
	public static ProfesorType showNuevoProfesor(String departamento, Window owner) {

		Escuchador e = new Escuchador();
		DialogoPropiedadesProfesor dpp;
		dpp = new DialogoPropiedadesProfesor(null, null, null, departamento, null, null, false, 0,
				e, owner);
		e.setVentanaPrincipal(dpp);
		dpp.setTitle("Nuevo profesor");
		dpp.setModalityType(DEFAULT_MODALITY_TYPE);
		dpp.pack();
		dpp.setLocationRelativeTo(owner);
		dpp.setVisible(true);
		// Supondremos que cuando vuelve aquí el dialogo ya está oculto.
		ProfesorType profesor = null;
		// A new profesor is created only on ACEPTADO. Cancelling or closing the window returns
		// null, and fields of ProfesorType not set here keep their defaults.
		if (dpp.resultado == ACEPTADO) {
			// nuevo profesor con los datos
			profesor = new ProfesorType();
			profesor.setNombre(dpp.getNombre());
			profesor.setAbreviatura(dpp.getAbreviatura());
			profesor.setNombreCompleto(dpp.getNombreCompleto());
			profesor.setDepartamento(dpp.getDepartamento());
			profesor.setClaveDeExportacion(dpp.getClaveDeExp());
			profesor.setTomaDePosesion(dpp.getTomaDePosesion());
			profesor.setDaPracticas(dpp.getDaPracticas());
			profesor.setReduccionCargaLectiva(BigInteger.valueOf(dpp.getReduccion()));
		}
		return profesor;
	}

	/* Métodos que tienen en cuenta el evento de pulsar sobre la X de la ventana. */
	@Override
	public void windowActivated(WindowEvent e) {

	}

	@Override
	public void windowClosed(WindowEvent e) {

	}

	@Override
	public void windowClosing(WindowEvent e) {

		// Closing with the X is reported as CANCELAR to the same listener the buttons use. With no
		// listener the window stays open, because the close operation does nothing.
		ActionEvent ae = new ActionEvent(e.getSource(), e.getID(), CMD_CANCELAR);
		if (escuchador != null)
			escuchador.actionPerformed(ae);
	}

	@Override
	public void windowDeactivated(WindowEvent e) {

	}

	@Override
	public void windowDeiconified(WindowEvent e) {

	}

	@Override
	public void windowIconified(WindowEvent e) {

	}

	@Override
	public void windowOpened(WindowEvent e) {

	}

	/*
	 * GETTERS. En esta clase no hay SETTERS
	 */

	public final String getNombre() {
		return txtNombre.getText();
	}

	public final String getAbreviatura() {
		return txtAbreviatura.getText();
	}

	public final String getNombreCompleto() {
		return txtNombreCompleto.getText();
	}

	public final String getDepartamento() {
		return labDepartamento.getText();
	}

	public final String getClaveDeExp() {
		// An empty field means no export key, so it is neither compared nor saved.
		return txtClaveDeExp.getText().isEmpty() ? null : txtClaveDeExp.getText();
	}

	public final String getTomaDePosesion() {
		return txtTomaDePosesion.getText();
	}

	public final boolean getDaPracticas() {
		return cbDaPracticas.isSelected();
	}

	public final int getReduccion() {
		return (Integer) spReduccion.getValue();
	}

	public final int getResultado() {
		return resultado;
	}

}
