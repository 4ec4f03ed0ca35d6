package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Es un dialogo que muestra una lista de profesores para elegir uno de ellos para ser agregado al
 * planing
 */
public class DialogoAgregarProfesor extends JDialog implements ActionListener, WindowListener,
		ListSelectionListener {

	private static final long serialVersionUID = 287824010242021033L;
	/**
	 * Indica que el asistente ha sido iniciado
	 */
	static public final int INICIADO = 0;
	/**
	 * Indica que ha pulsado aceptar
	 */
	static public final int ACEPTADO = 1;
	/**
	 * Indica que ha pulsado cancelar
	 */
	static public final int CANCELADO = 2;
	/**
	 * Indica que ha habido un error
	 */
	static public final int ERRONEO = 3;

	/*
	 * COMANDOS:
	 */
	final static public String CMD_ACEPTAR = "CMD_ACEPTAR";
	final static public String CMD_CANCELAR = "CANCELAR";

	private int estado = INICIADO;
	private ProfesorType profesorSeleccionado = null;

	private JButton btnAgregar;
	private List<ActionListener> escuchadores = new LinkedList<>();

	private JList<ProfesorType> lstProfesores;

	/**
	 * Construye el dialogo con los datos pasados por parametro
	 * 
	 * @param profesores
	 *            son los profesores que se mostrarán en la lista.
	 */
	public DialogoAgregarProfesor(List<ProfesorType> profesores) {

		iniciaAspectoVisual(profesores);
	}

	private void iniciaAspectoVisual(List<ProfesorType> profesores) {
		// Declaración de variables
		JLabel labMensajes;
		JScrollPane spProfesores;
		JButton btnCancelar;

		// +-------------------+
		// | Inicializar Vista |
		// +-------------------+

		GroupLayout layout = new GroupLayout(getContentPane());
		this.setLayout(layout);

		// The X button does not close or hide the dialog. windowClosing reports a CANCELAR
		// command, and a registered listener must hide the dialog, as the one in
		// ShowAgregarProfesor does.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(this);
		this.setTitle("Agregar un profesor");

		// +----------------------+
		// | Elección de profesor |
		// +----------------------+

		labMensajes = new JLabel(
				"Seleccione el profesor que quiere agregar y pulse en " + "Agregar.");

		// The list shows a copy taken now. Later changes to profesores do not appear in the open
		// dialog.
		lstProfesores = new JList<>(profesores.toArray(new ProfesorType[profesores.size()]));
		lstProfesores.setCellRenderer(new ProfesorListRender());
		lstProfesores.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstProfesores.setToolTipText("La lista de profesores de la que puede seleccionar "
				+ "uno para agregarlo");
		lstProfesores.addListSelectionListener(this);

		spProfesores = new JScrollPane(lstProfesores);

		// +---------+----------+
		// | Agregar | Cancelar |
		// +---------+----------+

		btnAgregar = new JButton("Agregar");
		btnAgregar.setToolTipText("Cierra el dialogo y agrega el profesor seleccionado "
				+ "actualmente");
		btnAgregar.setMnemonic('A');
		btnAgregar.setActionCommand(CMD_ACEPTAR);
		// Disabled until something is selected, so ACEPTADO can only come with a non-null
		// profesor. An empty list leaves only Cancelar.
		btnAgregar.setEnabled(false);
		btnAgregar.addActionListener(this);

		rootPane.setDefaultButton(btnAgregar);

		btnCancelar = new JButton("Cancelar");
		btnCancelar.setToolTipText("Cierra el dialogo pero no agrega ningún profesor");
		btnCancelar.setMnemonic('C');
		btnCancelar.setActionCommand(CMD_CANCELAR);
		btnCancelar.addActionListener(this);
		AgregaComponentes(layout, labMensajes, spProfesores, btnAgregar, btnCancelar);

	}

	private static void AgregaComponentes(GroupLayout layout, Component labMensajes,
			Component spProfesores, Component btnAgregar, Component btnCancelar) {
		// Glue on both sides of the buttons keeps them centred as the dialog widens.
		Component peg1 = Box.createHorizontalGlue();
		Component peg2 = Box.createHorizontalGlue();
		layout.setAutoCreateContainerGaps(true);
		layout.setAutoCreateGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup().addComponent(labMensajes)
				.addComponent(spProfesores)
				.addGroup(layout.createSequentialGroup().addComponent(peg1).addComponent(btnAgregar)
						.addComponent(btnCancelar).addComponent(peg2)));
		// GroupLayout needs every component in both axes. The glue pieces share the button row
		// here too.
		layout.setVerticalGroup(layout.createSequentialGroup().addComponent(labMensajes)
				.addComponent(spProfesores).addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup().addComponent(peg1).addComponent(btnAgregar)
						.addComponent(btnCancelar).addComponent(peg2)));
	}

	/**
	 * Devuelve el estado actual del dialogo
	 * 
	 * @return INICIADO, ACEPTADO, CANCELADO o ERRONEO
	 */
	public int getEstado() {
		return estado;
	}

	/**
	 * Devuelve el profesor seleccioando actualmente
	 * 
	 * @return el profesor seleccioando o <code>null</code> si ninguno
	 * @see DialogoAgregarProfesor#getEstado()
	 */
	public ProfesorType getProfesorSeleccionado() {
		return profesorSeleccionado;
	}

	/* ESCUCHADORES DE ACCIÓN */

	/**
	 * Registra un escuchador para los eventos de acción de los botones
	 * 
	 * @param l
	 *            es el escuchador
	 */
	public void addActionListener(ActionListener l) {
		escuchadores.add(l);
	}

	/**
	 * Elimina un escuchador de acción de los botones
	 * 
	 * @param l
	 *            es el escuchador a eliminar
	 */
	public void removeActionListener(ActionListener l) {
		escuchadores.remove(l);
	}

	/**
	 * Captura los eventos de botón para colocar el estado acorde (ACEPTADO, CANCELADO, ETC) Una vez
	 * hecho lo pasa a los escuchadores registrados
	 */
	public void actionPerformed(ActionEvent ae) {
		// The state is set before forwarding, so listeners that call getEstado already see
		// ACEPTADO or CANCELADO. Any other command leaves the state as it was.
		if (CMD_CANCELAR.equals(ae.getActionCommand()))
			estado = CANCELADO;
		else if (CMD_ACEPTAR.equals(ae.getActionCommand()))
			estado = ACEPTADO;
		// se retransmite el evento a través de la lista de escuchadores
		for (ActionListener escuchador : escuchadores) {
			escuchador.actionPerformed(ae);
		}
	}

	/*
	 * Métodos que tienen en cuenta la pulsación encima de la X de la ventana.
	 */
	@Override
	public void windowActivated(WindowEvent arg0) {
	}

	@Override
	public void windowClosed(WindowEvent arg0) {
	}

	/**
	 * Lanza el evento de acción cuando el usuario cierra el dialogo como si hubiera pulsado el
	 * boton cancelar
	 */
	@Override
	public void windowClosing(WindowEvent we) {
		estado = CANCELADO;
		// The synthetic event's source is the window rather than a button. Listeners should rely
		// on the command, not the source.
		ActionEvent e = new ActionEvent(we.getSource(), ActionEvent.ACTION_PERFORMED, CMD_CANCELAR);
		for (ActionListener escuchador : escuchadores) {
			escuchador.actionPerformed(e);
		}
	}

	@Override
	public void windowDeactivated(WindowEvent arg0) {
	}

	@Override
	public void windowDeiconified(WindowEvent arg0) {
	}

	@Override
	public void windowIconified(WindowEvent arg0) {
	}

	@Override
	public void windowOpened(WindowEvent arg0) {
	}

	// /////////////////////////MÉTODOS CON EL DIALOGO //////

	/**
	 * Cuando detecta que el usuario se ha movido en la lista seleccionando un profesor se invoca
	 * para ser notificado. Si elige un profesor activa el botón Agregar, si no, lo desactiva
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events during a drag are ignored, so the selection and button state update
		// once, when the user settles.
		if (!e.getValueIsAdjusting()) {
			// Deselecting gives null, which disables Agregar again. With single selection this is
			// at most one profesor.
			profesorSeleccionado = lstProfesores.getSelectedValue();
			btnAgregar.setEnabled((profesorSeleccionado != null));
		}
	}

	// ////// MÉTODOS HELPER

	/**
	 * Muestra el dialogo como un dialogo modal. Solo devuelve un profesor si se ha pulsado en
	 * agregar.
	 * 
	 * @param profesores
	 *            los profesores que mostrara para elegir
	 * @return el profesor seleccionado (si no lo hay devuelve <code>null</code>)
	 */
	public static ProfesorType ShowAgregarProfesor(List<ProfesorType> profesores) {
		return ShowAgregarProfesor(profesores, null);
	}

	/**
	 * Muestra el dialogo como un dialogo modal y centrado sobre el padre. Solo devuelve un
	 * profesor si se ha pulsado en agregar.
	 * 
	 * @param profesores
	 *            los profesores que mostrara para elegir
	 * @param owner
	 *            la ventana sobre la que se centra el dialogo (puede ser <code>null</code>)
	 * @return el profesor seleccionado (si no lo hay devuelve <code>null</code>)
	 */
	public static ProfesorType ShowAgregarProfesor(List<ProfesorType> profesores, JFrame owner) {
		final DialogoAgregarProfesor dap = new DialogoAgregarProfesor(profesores);
		// Modal, so setVisible(true) below blocks until a listener hides the dialog. That listener
		// must therefore be added before setVisible is called.
		dap.setModal(true);
		dap.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Si se pulsa cancelar o agregar cerrara el dialogo
				if (CMD_CANCELAR.equals(e.getActionCommand())
						|| CMD_ACEPTAR.equals(e.getActionCommand()))
					dap.dispose();
			}
		});
		dap.pack();
		// With no owner the location is left unset.
		if (owner != null)
			dap.setLocationRelativeTo(owner);
		dap.setVisible(true);
		// INICIADO, CANCELADO and ERRONEO all give null. A selection made before cancelling is
		// never returned.
		if (dap.getEstado() != DialogoAgregarProfesor.ACEPTADO)
			return null;
		else
			return dap.getProfesorSeleccionado();
	}

}
