/*
 * Shows a modal form for one SesionLectivaType and turns the user's choices into session data.
 * showNuevaSesión and showEditarSesión build the combo models from a DatosGHCType, open the
 * dialog, and block until it is disposed; then they copy the form into a session, or return null
 * unless resultado is ACEPTADO. The dialog's own actionPerformed only keeps Aceptar enabled while
 * group, subject and task are all chosen, and then forwards every event to one pluggable
 * escuchador. The show methods install EscuchadorPropiedadesSesion as that escuchador. It records
 * resultado, disposes the dialog, and regenerates the group-subject identifier through
 * generaGrupoMateria, which needs listaGruposMaterias sorted by ComparadorGrupoMateria.
 */
package com.prirerel.vista.sesiones;

import JalneLix.AulaType;
import JalneLix.DatosGHCType;
import JalneLix.DistribucionSemanalType;
import JalneLix.DistribucionVariableType;
import JalneLix.GrupoType;
import JalneLix.MateriaType;
import JalneLix.SesionLectivaType;
import JalneLix.SesionLectivaType.Grupo;
import JalneLix.SesionLectivaType.GrupoMateria;
import JalneLix.SesionLectivaType.ListaDeAulas;
import JalneLix.TareasType;

import com.prirerel.control.comparadores.ComparadorAulas;
import com.prirerel.control.comparadores.ComparadorGrupoMateria;
import com.prirerel.control.comparadores.ComparadorGrupos;
import com.prirerel.control.comparadores.ComparadorMateria;
import com.prirerel.control.comparadores.ComparadorTareas;
import com.prirerel.modelo.datos.SpinnerModelDuracion;
import com.prirerel.utils.NumberModelConRedondeo;
import com.prirerel.vista.visualizadores.AulaListCellRender;
import com.prirerel.vista.visualizadores.GrupoListRender;
import com.prirerel.vista.visualizadores.MateriaListCellRender;
import com.prirerel.vista.visualizadores.TareaListCellRender;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * The dialog is registered as the listener of its own combos and buttons, and as its own
 * WindowListener, so every user action reaches actionPerformed or windowClosing first.
 */
public class DialogoPropiedadesDeSesion extends JDialog implements
		ActionListener, WindowListener {

	private static final long serialVersionUID = 4485448178428018392L;

	/**
	 * Action commands set on the combos and buttons; actionPerformed and
	 * EscuchadorPropiedadesSesion branch on these strings, so both sides must keep using the same
	 * constants.
	 */
	private static final String CMD_MATERIA = "CMD MATERIA",
			CMD_GRUPO = "CMD GRUPO", CMD_TAREA = "CMD TAREA",
			CMD_ACEPTAR = "CMD ACEPTAR", CMD_CANCELAR = "CMD CANCELAR";

	/**
	 * Values of resultado: it starts as INICIALIZADO and is changed only by
	 * EscuchadorPropiedadesSesion, to ACEPTADO or CANCELADO, so the show methods can tell an
	 * accepted close from any other.
	 */
	public final static int ACEPTADO = 1, CANCELADO = 0, ERRONEO = -1,
			INICIALIZADO = -2;

	private JComboBox<MateriaType> cbMateria;
	private JComboBox<GrupoType> cbGrupo;
	private JSpinner spDuracionSemanal;
	private JComboBox<AulaType> cbAula;
	private JComboBox<TareasType> cbTarea;
	private JTextField txtGrupoMateria;
	private JTextArea txtNotas;
	private JTextField txtDepartamento;
	private JButton btnAceptar;

	/**
	 * Identifiers already in use by other sessions, kept sorted by ComparadorGrupoMateria, because
	 * generaGrupoMateria binary-searches it every time the group or subject changes.
	 */
	private List<GrupoMateria> listaGruposMaterias;

	private int resultado;

	/**
	 * Holds a single forwarded listener: setActionListener replaces it and removeActionListener
	 * clears it. While it is null, Aceptar and Cancelar neither set resultado nor close the
	 * dialog.
	 */
	private ActionListener escuchador;

	/**
	 * Does the closing and identifier work that the dialog itself leaves out. It reaches the
	 * dialog's private fields directly because it is nested in the same class.
	 */
	private static class EscuchadorPropiedadesSesion implements ActionListener {

		private DialogoPropiedadesDeSesion dps;

		public EscuchadorPropiedadesSesion(DialogoPropiedadesDeSesion dps) {
			this.dps = dps;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			final String comando = e.getActionCommand();

			// The dialog has already updated Aceptar by the time this runs. Disposing here ends
			// the modal setVisible(true) call in the show methods, which then read resultado and
			// the components.
			if (CMD_ACEPTAR.equals(comando)) {
				dps.resultado = DialogoPropiedadesDeSesion.ACEPTADO;
				dps.dispose();
			} else if (CMD_CANCELAR.equals(comando)) {
				dps.resultado = DialogoPropiedadesDeSesion.CANCELADO;
				dps.dispose();
			} else if ((CMD_GRUPO.equals(comando))
					|| (CMD_MATERIA.equals(comando))) {
				// Rebuilds the identifier from the current selection. For example, group "1ESO-B"
				// and subject "Lengua" give "1ESOLeng0", or "1ESOLeng1" if the first is already
				// taken. Changing the task does not reach this branch.
				dps.txtGrupoMateria
						.setText(generaGrupoMateria(dps.getSelectedGrupo(),
								dps.getSelectedMateria(),
								dps.listaGruposMaterias).getValue());
			}

		}

	}

	/**
	 * All models are used as given, with their current selections. grupoMateria supplies only the
	 * initial identifier text and must not be null.
	 */
	public DialogoPropiedadesDeSesion(Window owner,
			ComboBoxModel<MateriaType> cbmMateria,
			ComboBoxModel<GrupoType> cbmGrupo, BigDecimal duracionSemanal,
			ComboBoxModel<AulaType> cbmAula, ComboBoxModel<TareasType> cbmTarea,
			GrupoMateria grupoMateria, String departamento, String nota,
			List<GrupoMateria> listaGruposMaterias, boolean tramosFraccionados) {

		this.inicializar(owner, cbmMateria, cbmGrupo, duracionSemanal, cbmAula,
				cbmTarea, grupoMateria, departamento, nota,
				listaGruposMaterias, tramosFraccionados);
	}

	private void inicializar(Window owner,
			ComboBoxModel<MateriaType> cbmMateria,
			ComboBoxModel<GrupoType> cbmGrupo, BigDecimal duracionSemanal,
			ComboBoxModel<AulaType> cbmAula, ComboBoxModel<TareasType> cbmTarea,
			GrupoMateria grupoMateria, String departamento, String nota,
			List<GrupoMateria> listaGruposMaterias, boolean tramosFraccionados) {

		// Read first, so a null grupoMateria fails before any component is built.
		final String strGrupoMateria = grupoMateria.getValue();
		this.escuchador = null;
		this.addWindowListener(this);
		// Closing the frame does nothing by itself; windowClosing turns it into a Cancelar event
		// instead, so resultado is set the same way as with the button.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		this.listaGruposMaterias = listaGruposMaterias;

		// Stays INICIALIZADO if the dialog is disposed without an Aceptar or Cancelar event.
		this.resultado = INICIALIZADO;

		// Materia
		this.cbMateria = new JComboBox<>(cbmMateria);
		this.cbMateria
				.setToolTipText("Matéria que será impartida en la sesión");
		// Group and subject changes both regenerate the identifier in EscuchadorPropiedadesSesion
		// and re-check the Aceptar state here.
		this.cbMateria.setActionCommand(CMD_MATERIA);
		this.cbMateria.addActionListener(this);
		this.cbMateria.setRenderer(new MateriaListCellRender());

		final JLabel labMateria = new JLabel("Materia (obligatorio):");
		labMateria.setLabelFor(this.cbMateria);
		labMateria.setDisplayedMnemonic('M');
		// Grupo
		this.cbGrupo = new JComboBox<>(cbmGrupo);
		this.cbGrupo
				.setToolTipText("El grupo al que probablemente se impartirá la sesión");
		this.cbGrupo.setActionCommand(CMD_GRUPO);
		this.cbGrupo.addActionListener(this);
		this.cbGrupo.setRenderer(new GrupoListRender());

		final JLabel labGrupo = new JLabel("Grupo (obligatorio):");
		labGrupo.setLabelFor(this.cbGrupo);
		labGrupo.setDisplayedMnemonic('G');

		// Duración semanal: fraccionada o en tramos enteros
		if (tramosFraccionados) {
			// Fractional mode keeps the BigDecimal value as given and passes 0.5 (unscaled 5,
			// scale 1) and 25 to SpinnerModelDuracion.
			this.spDuracionSemanal = new JSpinner(new SpinnerModelDuracion(
					duracionSemanal, BigDecimal.valueOf(5, 1),
					BigDecimal.valueOf(25)));
		} else {
			// Whole-tranche mode truncates the incoming duration with intValue, so 2.75 starts as
			// 2, with 1 to 25 in steps of 1 passed to NumberModelConRedondeo.
			this.spDuracionSemanal = new JSpinner(new NumberModelConRedondeo(
					duracionSemanal.intValue(), 1, 25, 1));
		}
		this.spDuracionSemanal
				.setToolTipText("La cantidad de tramos a la semana que tendrá que impartirse la sesión. Si es fraccionado puede incluir fracciones multiples de 0,25.");
		final JLabel labDuracionSemanal = new JLabel("Duración semanal:");
		labDuracionSemanal.setLabelFor(this.spDuracionSemanal);
		labDuracionSemanal.setDisplayedMnemonic('D');

		// Aula
		this.cbAula = new JComboBox<>(cbmAula);
		// The aula combo gets no action listener, so choosing or clearing a room never changes the
		// Aceptar state or the identifier.
		this.cbAula
				.setToolTipText("El aula en la que se debe impartir (o cualquiera en caso de que esté vacio)");
		this.cbAula.setRenderer(new AulaListCellRender());
		final JLabel labAula = new JLabel("Aula:");
		labAula.setLabelFor(this.cbAula);
		labAula.setDisplayedMnemonic('A');

		// Tarea
		this.cbTarea = new JComboBox<>(cbmTarea);
		this.cbTarea
				.setToolTipText("El tipo de tarea del que es la sesión (normalmente lectiva)");
		// The task combo only takes part in the Aceptar check; EscuchadorPropiedadesSesion ignores
		// CMD_TAREA.
		this.cbTarea.setActionCommand(CMD_TAREA);
		this.cbTarea.addActionListener(this);
		this.cbTarea.setRenderer(new TareaListCellRender());

		final JLabel labTarea = new JLabel("Tarea (obligatorio):");
		labTarea.setLabelFor(this.cbTarea);
		labTarea.setDisplayedMnemonic('T');

		// Identificador grupo-materia
		this.txtGrupoMateria = new JTextField(strGrupoMateria);
		this.txtGrupoMateria
				.setToolTipText("Indica el identificador (grupo-materia) generado para la sesión (inmutable)");
		// Read-only: its text changes only through generaGrupoMateria, and getGrupoMateria copies
		// it back into the result.
		this.txtGrupoMateria.setEditable(false);

		final JLabel labGrupoMateria = new JLabel(
				"Identificativo de la asignatura:");
		labGrupoMateria.setLabelFor(this.txtGrupoMateria);

		// Departamento
		this.txtDepartamento = new JTextField(departamento);
		this.txtDepartamento
				.setToolTipText("El departamento al que pertenecerá la sesión");
		this.txtDepartamento.setEditable(false);

		final JLabel labDepartamento = new JLabel("Departamento:");
		labDepartamento.setLabelFor(this.txtDepartamento);

		// Notas
		this.txtNotas = new JTextArea(nota, 3, 30);
		this.txtNotas
				.setToolTipText("Información extra que se quiera dar sobre la sesión");
		this.txtNotas.setWrapStyleWord(true);
		this.txtNotas.setLineWrap(true);
		this.txtNotas.setAutoscrolls(true);

		final JScrollPane spNotas = new JScrollPane(this.txtNotas);
		final JLabel labNotas = new JLabel("Nota:");
		labNotas.setLabelFor(this.txtNotas);
		labNotas.setDisplayedMnemonic('N');

		// Botón aceptar
		this.btnAceptar = new JButton("Aceptar");
		this.btnAceptar
				.setToolTipText("Cierra el dialogo aceptando los cambios");
		this.btnAceptar.setMnemonic('A');
		this.btnAceptar.setActionCommand(CMD_ACEPTAR);
		this.btnAceptar.addActionListener(this);
		// Enter presses Aceptar only while it is enabled, so a session cannot be accepted with a
		// null group, subject or task.
		this.getRootPane().setDefaultButton(this.btnAceptar);

		// El botón aceptar sólo se activa cuando hay grupo y materia, y tarea
		this.btnAceptar.setEnabled((this.cbGrupo.getSelectedItem() != null)
				&& (this.cbMateria.getSelectedItem() != null)
				&& (cbTarea.getSelectedItem() != null));

		// Botón cancelar
		final JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setToolTipText("Cierra el dialogo sin realizar los cambios");
		btnCancelar.setMnemonic('C');
		btnCancelar.setActionCommand(CMD_CANCELAR);
		btnCancelar.addActionListener(this);

		// Colocacion en el layout
		final GroupLayout layout = new GroupLayout(this.getContentPane());
		// setLayout on a JDialog goes to its content pane, which is the container this GroupLayout
		// was built for.
		this.setLayout(layout);

		DialogoPropiedadesDeSesion.colocaComponentes(layout, labGrupo,
				this.cbGrupo, labMateria, this.cbMateria, labDuracionSemanal,
				this.spDuracionSemanal, labAula, this.cbAula, labTarea,
				this.cbTarea, labGrupoMateria, this.txtGrupoMateria,
				labDepartamento, this.txtDepartamento, labNotas, spNotas,
				this.btnAceptar, btnCancelar);
	}

	/**
	 * Each label sits on its own row with its field indented below it, and the two buttons share
	 * the last row.
	 */
	private static void colocaComponentes(GroupLayout layout,
			JComponent labGrupo, JComponent cbGrupo, JComponent labMateria,
			JComponent cbMateria, JComponent labDuracionSemanal,
			JComponent spDuracionSemanal, JComponent labAula,
			JComponent cbAula, JComponent labTarea, JComponent cbTarea,
			JComponent labGrupoMateria, JComponent txtGrupoMateria,
			JComponent labDepartamento, JComponent txtDepartamento,
			JComponent labNotas, JComponent txtNotas, JComponent btnAceptar,
			JComponent btnCancelar) {

		// The automatic gaps space out consecutive rows; the only explicit vertical gap is the
		// wider UNRELATED one before the buttons.
		layout.setAutoCreateContainerGaps(true);
		layout.setAutoCreateGaps(true);
		// Every label and field must appear in both the horizontal and the vertical group, or
		// GroupLayout rejects the layout when it is laid out.
		layout.setHorizontalGroup(layout
				.createParallelGroup()
				.addComponent(labGrupo)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labGrupo, cbGrupo,
										ComponentPlacement.INDENT)
								.addComponent(cbGrupo))
				.addComponent(labMateria)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labMateria, cbMateria,
										ComponentPlacement.INDENT)
								.addComponent(cbMateria))
				.addComponent(labDuracionSemanal)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labDuracionSemanal,
										spDuracionSemanal,
										ComponentPlacement.INDENT)
								.addComponent(spDuracionSemanal))
				.addComponent(labAula)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labAula, cbAula,
										ComponentPlacement.INDENT)
								.addComponent(cbAula))
				.addComponent(labTarea)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labTarea, cbTarea,
										ComponentPlacement.INDENT)
								.addComponent(cbTarea))
				.addComponent(labGrupoMateria)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labGrupoMateria,
										txtGrupoMateria,
										ComponentPlacement.INDENT)
								.addComponent(txtGrupoMateria))
				.addComponent(labDepartamento)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labDepartamento,
										txtDepartamento,
										ComponentPlacement.INDENT)
								.addComponent(txtDepartamento))
				.addComponent(labNotas)
				.addGroup(
						layout.createSequentialGroup()
								.addPreferredGap(labNotas, txtNotas,
										ComponentPlacement.INDENT)
								.addComponent(txtNotas))
				.addGroup(
						layout.createSequentialGroup().addComponent(btnAceptar)
								.addComponent(btnCancelar)));

		layout.setVerticalGroup(layout
				.createSequentialGroup()
				.addComponent(labGrupo)
				.addComponent(cbGrupo)
				.addComponent(labMateria)
				.addComponent(cbMateria)
				.addComponent(labDuracionSemanal)
				.addComponent(spDuracionSemanal)
				.addComponent(labAula)
				.addComponent(cbAula)
				.addComponent(labTarea)
				.addComponent(cbTarea)
				.addComponent(labGrupoMateria)
				.addComponent(txtGrupoMateria)
				.addComponent(labDepartamento)
				.addComponent(txtDepartamento)
				.addComponent(labNotas)
				.addComponent(txtNotas)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(
						layout.createParallelGroup().addComponent(btnAceptar)
								.addComponent(btnCancelar)));
	}

	/**
	 * Builds the next free identifier: the first four characters of the group name, then the first
	 * four of the subject name, then the smallest index from 0 up that is not in gruposMateria. A
	 * null group, subject or name counts as empty, so with neither chosen the result is "0", "1",
	 * and so on. gruposMateria must be sorted by ComparadorGrupoMateria, or binarySearch may miss
	 * a taken value. The list is not modified, so the value returned is not reserved.
	 */
	public static synchronized GrupoMateria generaGrupoMateria(GrupoType grupo,
			MateriaType materia, List<GrupoMateria> gruposMateria) {
		// Names shorter than this are used whole; for example, "2B" with "Historia" gives
		// "2BHist".
		final int MAXLENGTH = 4;
		String txtGrupo = (grupo != null && grupo.getNombre() != null) ? grupo
				.getNombre() : "";
		if (txtGrupo.length() > MAXLENGTH)
			txtGrupo = txtGrupo.substring(0, MAXLENGTH);
		String txtMateria = (materia != null && materia.getNombre() != null) ? materia
				.getNombre() : "";
		if (txtMateria.length() > MAXLENGTH)
			txtMateria = txtMateria.substring(0, MAXLENGTH);

		// Group text comes first, so the prefix for "3ESO" and "Fisica" is "3ESOFisi".
		final String txtMatGru = txtGrupo + txtMateria;

		int indice = 0;
		GrupoMateria resultado = new GrupoMateria();
		resultado.setValue(txtMatGru + indice);

		// binarySearch returns a non-negative index only on a match, so a result of 0 or more
		// means the candidate is already used.
		boolean noLibre = Collections.binarySearch(gruposMateria, resultado,
				new ComparadorGrupoMateria()) >= 0;

		// Terminates because the list is finite; it takes at most one step more than the number of
		// identifiers with this prefix.
		while (noLibre) {
			indice++;
			resultado = new GrupoMateria();
			resultado.setValue(txtMatGru + indice);
			noLibre = Collections.binarySearch(gruposMateria, resultado,
					new ComparadorGrupoMateria()) >= 0;
		}

		return resultado;
	}

	public GrupoType getSelectedGrupo() {
		return (GrupoType) this.cbGrupo.getSelectedItem();
	}

	public MateriaType getSelectedMateria() {
		return (MateriaType) this.cbMateria.getSelectedItem();
	}

	/**
	 * Gives a float whichever spinner model is in use; both show methods call this for the
	 * duration and for the number of sessions.
	 */
	public float getDuraciónSemanal() {
		Object valor = this.spDuracionSemanal.getValue();
		if (valor instanceof Number) {
			return ((Number) valor).floatValue();
		} else {
			throw new IllegalStateException(
					"El valor del spinner debe ser de tipo Number o derivado");
		}
	}

	public AulaType getSelectedAula() {
		return (AulaType) this.cbAula.getSelectedItem();
	}

	public TareasType getSelectedTarea() {
		return (TareasType) this.cbTarea.getSelectedItem();
	}

	/**
	 * Builds a fresh GrupoMateria from the text field's current content, so later changes to the
	 * field do not affect objects returned earlier.
	 */
	public GrupoMateria getGrupoMateria() {
		GrupoMateria gm = new GrupoMateria();
		gm.setValue(this.txtGrupoMateria.getText());
		return gm;
	}

	public String getDepartamento() {
		return this.txtDepartamento.getText();
	}

	public String getNota() {
		return this.txtNotas.getText();
	}

	public int getResultado() {
		return this.resultado;
	}

	public void setActionListener(ActionListener escuchador) {
		this.escuchador = escuchador;
	}

	public void removeActionListener() {
		this.escuchador = null;
	}

	/**
	 * The enabled check runs before forwarding, so Aceptar is already current when the escuchador
	 * handles the event. Aceptar and Cancelar events skip the check and are only forwarded.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		final String comando = e.getActionCommand();
		if ((CMD_GRUPO.equals(comando)) || (CMD_MATERIA.equals(comando))
				|| (CMD_TAREA.equals(comando))) {
			this.btnAceptar.setEnabled((this.cbGrupo.getSelectedItem() != null)
					&& (this.cbMateria.getSelectedItem() != null)
					&& (this.cbTarea.getSelectedItem() != null));
		}
		if (this.escuchador != null) {
			this.escuchador.actionPerformed(e);
		}
	}

	/**
	 * Returns a new session, or null unless the user accepts. Group and subject start unselected,
	 * so Aceptar starts disabled. The task starts on the one whose name matches
	 * getLectivaPorDefecto, if any.
	 */
	public static SesionLectivaType showNuevaSesión(Window owner,
			String departamento, DatosGHCType datos, boolean tramosFraccionados) {

		// Leer los grupo materia
		List<GrupoMateria> listaGrupoMaterias = new ArrayList<>();
		// IDs of all existing sessions, passed to generaID to give the new session the next ID.
		List<BigInteger> listaIDs = new LinkedList<>();
		List<SesionLectivaType> sesiones = datos.getSesionesLectivas()
				.getSesion();
		for (SesionLectivaType sesion : sesiones) {
			listaGrupoMaterias.add(sesion.getGrupoMateria());
			listaIDs.add(sesion.getId());
		}
		// Sorting here is what allows the binary search in generaGrupoMateria.
		Collections.sort(listaGrupoMaterias, new ComparadorGrupoMateria());

		// Carga de comboboxes

		// Grupos
		final List<GrupoType> grupos = datos.getGrupos().getGrupo();
		final Vector<GrupoType> grs = new Vector<>(grupos);
		// The null entry is the empty choice the user can pick to clear the selection.
		grs.addElement(null);
		final DefaultComboBoxModel<GrupoType> cbmGrupo = new DefaultComboBoxModel<>(
				grs);
		// The model keeps this Vector as its list, so sorting it after the model is built still
		// reorders the combo entries.
		Collections.sort(grs, new ComparadorGrupos());
		// A Vector-built model selects its first element, so the selection is cleared explicitly
		// to start with no group.
		cbmGrupo.setSelectedItem(null);

		// Materias
		final List<MateriaType> materias = datos.getMaterias().getMateria();
		final Vector<MateriaType> mas = new Vector<>(materias);
		mas.addElement(null);
		final DefaultComboBoxModel<MateriaType> cbmMateria = new DefaultComboBoxModel<>(
				mas);
		Collections.sort(mas, new ComparadorMateria());
		cbmMateria.setSelectedItem(null);

		// Aulas
		final List<AulaType> aulas = datos.getAulas().getAula();
		final Vector<AulaType> aus = new Vector<>(aulas);
		aus.addElement(null);
		final DefaultComboBoxModel<AulaType> cbmAula = new DefaultComboBoxModel<>(
				aus);
		Collections.sort(aus, new ComparadorAulas());
		cbmAula.setSelectedItem(null);

		// Tareas

		final List<TareasType> tareas = datos.getTareas().getTarea();
		final Vector<TareasType> tas = new Vector<>(tareas);
		final DefaultComboBoxModel<TareasType> cbmTarea = new DefaultComboBoxModel<>(
				tas);
		// addElement also stores the null in tas, since it is the model's list, which is why the
		// search loop below skips null entries.
		cbmTarea.addElement(null);
		Collections.sort(tas, new ComparadorTareas());

		if (datos.getTareas() != null
				&& datos.getTareas().getLectivaPorDefecto() != null) {
			String lectXDef = datos.getTareas().getLectivaPorDefecto();
			Iterator<TareasType> iter = tas.iterator();
			TareasType tarea = null;
			// Stops at the first task whose name equals the default; if none matches, tarea stays
			// null and the task combo starts empty.
			while (iter.hasNext() && tarea == null) {
				TareasType tActual = iter.next();
				if (tActual != null && tActual.getNombre().equals(lectXDef)) {
					tarea = tActual;
				}
			}
			cbmTarea.setSelectedItem(tarea);
		} else {
			cbmTarea.setSelectedItem(null);
		}

		// Generación del identificador
		final GrupoMateria grupoMateria = generaGrupoMateria(
				(GrupoType) cbmGrupo.getSelectedItem(),
				(MateriaType) cbmMateria.getSelectedItem(),
				listaGrupoMaterias);

		// Desplegar el dialogo
		DialogoPropiedadesDeSesion dps = new DialogoPropiedadesDeSesion(owner,
				cbmMateria, cbmGrupo, BigDecimal.ONE, cbmAula, cbmTarea,
				grupoMateria, departamento, null, listaGrupoMaterias,
				tramosFraccionados);

		// Without this escuchador, Aceptar and Cancelar would never set resultado or dispose the
		// dialog, and setVisible below would not return.
		dps.setActionListener(new EscuchadorPropiedadesSesion(dps));
		dps.setTitle("Agregar nueva sesión");

		
		dps.setModal(true);
		dps.pack();
		dps.setLocationRelativeTo(owner);
		// Modal: blocks until EscuchadorPropiedadesSesion disposes the dialog. The getters below
		// still read the components' last state.
		dps.setVisible(true);

		// Construir la nueva sesión con los datos del dialogo
		SesionLectivaType res = null;

		// Aceptar was only enabled with group, subject and task set, so the getSelected calls here
		// return non-null items.
		if (dps.getResultado() == DialogoPropiedadesDeSesion.ACEPTADO) {
			res = new SesionLectivaType();
			Grupo gr = new Grupo();
			gr.setValue(dps.getSelectedGrupo().getNombre());
			res.setGrupo(gr);
			res.setMateria(dps.getSelectedMateria().getNombre());
			res.setGrupoMateria(dps.getGrupoMateria());
			res.setDepartamento(dps.getDepartamento());
			res.setDuracionSemanal(dps.getDuraciónSemanal());
			DistribucionSemanalType distribucion = new DistribucionSemanalType();
			DistribucionVariableType dv = new DistribucionVariableType();
			// Every session created or edited here gets a maximum of 5 sessions in its
			// distribution.
			dv.setNumMaximoDeSesiones("5");
			// The float is widened to double before conversion; multiples of 0.25 are exact in
			// binary, so 1.75 becomes BigDecimal 1.75.
			dv.setNumSesiones(BigDecimal.valueOf(dps.getDuraciónSemanal()));
			distribucion.setDistribucionVariable(dv);
			res.setDistribucionSemanal(distribucion);

			res.setId(generaID(listaIDs));

			// With no room chosen, the new session gets no ListaDeAulas at all.
			if (dps.getSelectedAula() != null
					&& dps.getSelectedAula().getNombre() != null) {
				ListaDeAulas listaAulas = new ListaDeAulas();
				listaAulas.getAula().add(dps.getSelectedAula().getNombre());
				res.setListaDeAulas(listaAulas);
			}

			res.setNotas(dps.getNota());

			res.setTarea(dps.getSelectedTarea().getNombre());
		}
		return res;
	}

	/**
	 * Mutates and returns the same sesion on Aceptar, keeping its ID, and returns null otherwise.
	 * Every selection is restored by matching names in datos.
	 */
	public static SesionLectivaType showEditarSesión(Window owner,
			SesionLectivaType sesion, DatosGHCType datos,
			boolean tramosFraccionados) {
		// Leer los grupo materia
		List<GrupoMateria> listaGrupoMaterias = new ArrayList<>();
		List<SesionLectivaType> sesiones = datos.getSesionesLectivas()
				.getSesion();
		// Compared by reference, so only this very object is left out. Its current identifier
		// therefore does not count as taken when the group or subject changes.
		for (SesionLectivaType sesTmp : sesiones) {
			// se excluye la propia sesión que se edita
			if (sesTmp != sesion) {
				listaGrupoMaterias.add(sesTmp.getGrupoMateria());
			}
		}
		Collections.sort(listaGrupoMaterias, new ComparadorGrupoMateria());

		// Carga de comboboxes

		// Grupos
		final List<GrupoType> grupos = datos.getGrupos().getGrupo();
		final Vector<GrupoType> grs = new Vector<>(grupos);
		final DefaultComboBoxModel<GrupoType> cbmGrupo = new DefaultComboBoxModel<>(
				grs);
		// Adding through the model also appends null to grs before the sort, as in
		// showNuevaSesión.
		cbmGrupo.addElement(null);
		Collections.sort(grs, new ComparadorGrupos());
		// Seleccionar grupo
		GrupoType g = null;
		// Scans every group with no early exit, so if names repeat, the last match is selected. A
		// group with no name in the session leaves g null.
		for (GrupoType grupo : grupos) {
			if (sesion.getGrupo() != null
					&& grupo.getNombre().equals(sesion.getGrupo().getValue())) {
				g = grupo;
			}
		}
		cbmGrupo.setSelectedItem(g);

		// Materias
		final List<MateriaType> materias = datos.getMaterias().getMateria();
		final Vector<MateriaType> mas = new Vector<>(materias);
		final DefaultComboBoxModel<MateriaType> cbmMateria = new DefaultComboBoxModel<>(
				mas);
		cbmMateria.addElement(null);
		Collections.sort(mas, new ComparadorMateria());
		// seleccionar materia
		MateriaType m = null;
		for (MateriaType materia : materias) {
			if (materia.getNombre().equals(sesion.getMateria())) {
				m = materia;
			}
		}
		cbmMateria.setSelectedItem(m);

		// Aulas
		final List<AulaType> aulas = datos.getAulas().getAula();
		final Vector<AulaType> aus = new Vector<>(aulas);
		final DefaultComboBoxModel<AulaType> cbmAula = new DefaultComboBoxModel<>(
				aus);
		cbmAula.addElement(null);
		Collections.sort(aus, new ComparadorAulas());
		// seleccionar aula
		AulaType a = null;
		// Only the first room of the session's list is matched; any other rooms are replaced by at
		// most one on Aceptar.
		for (AulaType aula : aulas) {
			if (sesion.getListaDeAulas() != null
					&& sesion.getListaDeAulas().getAula() != null
					&& sesion.getListaDeAulas().getAula().size() > 0
					&& aula.getNombre().equals(
							sesion.getListaDeAulas().getAula().get(0))) {
				a = aula;
			}
		}
		cbmAula.setSelectedItem(a);

		// Tareas

		final List<TareasType> tareas = datos.getTareas().getTarea();
		final Vector<TareasType> tas = new Vector<>(tareas);
		final DefaultComboBoxModel<TareasType> cbmTarea = new DefaultComboBoxModel<>(
				tas);
		cbmTarea.addElement(null);
		Collections.sort(tas, new ComparadorTareas());
		// seleccionar tarea
		TareasType t = null;
		for (TareasType tarea : tareas) {
			if (tarea.getNombre().equals(sesion.getTarea())) {
				t = tarea;
			}
		}
		cbmTarea.setSelectedItem(t);

		// Desplegar el dialogo
		DialogoPropiedadesDeSesion dps = new DialogoPropiedadesDeSesion(owner,
				cbmMateria, cbmGrupo, BigDecimal.valueOf(sesion
						.getDuracionSemanal().floatValue()), cbmAula, cbmTarea,
				sesion.getGrupoMateria(), sesion.getDepartamento(), sesion
						.getNotas(), listaGrupoMaterias, tramosFraccionados);

		dps.setActionListener(new EscuchadorPropiedadesSesion(dps));
		dps.setTitle("Editar sesión " + sesion.getGrupoMateria());
		dps.setModal(true);
		dps.pack();
		dps.setLocationRelativeTo(owner);
		dps.setVisible(true);

		// Actualizar la sesión con los datos del dialogo
		SesionLectivaType res = null;

		if (dps.getResultado() == DialogoPropiedadesDeSesion.ACEPTADO) {
			// The caller's session object is changed in place, so every holder of this reference
			// sees the new values.
			res = sesion;
			Grupo gr = new Grupo();
			gr.setValue(dps.getSelectedGrupo().getNombre());
			res.setGrupo(gr);
			res.setMateria(dps.getSelectedMateria().getNombre());
			res.setGrupoMateria(dps.getGrupoMateria());
			res.setDepartamento(dps.getDepartamento());
			res.setDuracionSemanal(dps.getDuraciónSemanal());
			DistribucionSemanalType distribucion = new DistribucionSemanalType();
			DistribucionVariableType dv = new DistribucionVariableType();
			dv.setNumMaximoDeSesiones("5");
			dv.setNumSesiones(BigDecimal.valueOf(dps.getDuraciónSemanal()));
			distribucion.setDistribucionVariable(dv);
			res.setDistribucionSemanal(distribucion);

			if (dps.getSelectedAula() != null
					&& dps.getSelectedAula().getNombre() != null) {
				ListaDeAulas listaAulas = new ListaDeAulas();
				listaAulas.getAula().add(dps.getSelectedAula().getNombre());
				res.setListaDeAulas(listaAulas);
			} else {
				// La entrada vacía quita el aula: cualquier aula vale.
				res.setListaDeAulas(null);
			}
			res.setNotas(dps.getNota());
			res.setTarea(dps.getSelectedTarea().getNombre());

		}
		return res;
	}

	/**
	 * Returns one more than the largest ID, or 1 for an empty list; for example, [3, 7, 5] gives
	 * 8.
	 */
	public static BigInteger generaID(List<BigInteger> listaIDs) {
		try {
			// Collections.max throws NoSuchElementException on an empty list, which is the case
			// caught below.
			return Collections.max(listaIDs).add(BigInteger.ONE);
		} catch (NoSuchElementException e) {
			return BigInteger.ONE;
		}
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	/**
	 * The synthetic event carries the window event's source and id, and only its command string
	 * matters to the listeners.
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		// This reuses the Cancelar path, so a frame close sets resultado to CANCELADO and disposes
		// the dialog through escuchador.
		this.actionPerformed(new ActionEvent(e.getSource(), e.getID(),
				CMD_CANCELAR));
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

}
