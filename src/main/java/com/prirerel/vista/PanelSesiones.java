/*
 * Builds the session-management screen for one department: a header with the department name and a
 * read-only message, a list of sessions assigned to the department, a list of sessions not
 * assigned to it, and the buttons that act on them. The caller supplies both list models and both
 * listeners and keeps the logic. The panel only reports clicks through action commands and
 * selections through the named lists. It afterwards takes new models, texts and button states
 * through its setters. Which buttons appear, and whether the available list is usable, depends on
 * global options read once while the panel is built.
 */
package com.prirerel.vista;

import JalneLix.SesionLectivaType;

import com.prirerel.modelo.Estado;
import com.prirerel.modelo.imagenes.Imagenes;
import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.vista.sesiones.SesionListRender;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionListener;

public class PanelSesiones extends JPanel {

	private static final long serialVersionUID = 20150518L;
	/**
	 * Wraps whole words and cannot be edited, so its text changes only through
	 * setTextoDepartamento.
	 */
	private JTextArea txtMensajeDepartamento;
	private JLabel labDepActual;
	private JList<SesionLectivaType> lstSesionesAsignados;
	private JList<SesionLectivaType> lstSesionesDisponibles;
	private JButton btnAgregar;
	private JButton btnQuitar;
	private JButton btnAñadir;
	private JButton btnEditar;
	private JButton btnEliminar;
	
	/**
	 * Both lists register the same selection listener, so these names, set with setName, are what
	 * let that listener tell the two lists apart through the event source.
	 */
	public static final String NOM_LISTA_ASIGNADAS="NOM LISTA ASIGNADAS";
	public static final String NOM_LISTA_SIN_ASIG="NOM LISTA SIN ASIG";
	
	// El escuchador de acciones es el mismo para todos los botones
	public PanelSesiones(ActionListener escuchadorAcción, ListSelectionListener escuchadorLista, ListModel<SesionLectivaType> lstModelAsignado, ListModel<SesionLectivaType> lstModelSinAsignado, String departamento, Estado estado) {
		inicializa(escuchadorAcción, escuchadorLista, lstModelAsignado, lstModelSinAsignado, departamento, estado);
		
	}
	
	private void inicializa(ActionListener escuchadorAcciones, ListSelectionListener escuchadorLista, ListModel<SesionLectivaType> lstModelAsignado, ListModel<SesionLectivaType> lstModelSinAsignado, String departamento, Estado estado) {
		this.setLayout(new BorderLayout());
		
		// Asks for 5 rows by 25 columns as its preferred size; the scroll pane takes over once the
		// message is longer.
		txtMensajeDepartamento = new JTextArea("", 5, 25);
		txtMensajeDepartamento.setEditable(false);
		txtMensajeDepartamento.setLineWrap(true);
		txtMensajeDepartamento.setWrapStyleWord(true);
		txtMensajeDepartamento.setToolTipText("Muestra un mensaje para el departamento");
		JScrollPane spMensajeDepartamento = new JScrollPane(txtMensajeDepartamento);
		// Adds an empty margin of 5, 10, 5 and 5 pixels outside the scroll pane's own border, so
		// the message sits 10 pixels in from the left edge.
		spMensajeDepartamento.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5), spMensajeDepartamento.getBorder()));
		
		labDepActual = new JLabel(departamento);
		labDepActual.setToolTipText("Muestra el nombre del departamento seleccionado actualmente");

		Font fuente = labDepActual.getFont();
		// The float overload of deriveFont changes the size; an int argument would change the
		// style instead. A 12-point label font becomes 24 points. setNombreDepartamento later
		// changes only the text, so the larger font stays.
		labDepActual.setFont(fuente.deriveFont(fuente.getSize()*2.0f));
		
		JLabel labDepartamento = new JLabel("Departamento actual:");
		labDepartamento.setLabelFor(labDepActual);


		
		// The label row goes above the message area inside panelSuperior, and that whole block
		// takes the north of the panel, leaving the centre for the lists and buttons.
		JPanel panelAuxiliar = new JPanel(new FlowLayout());
		panelAuxiliar.add(labDepartamento);
		panelAuxiliar.add(labDepActual);
		
		JPanel panelSuperior = new JPanel(new BorderLayout());
		panelSuperior.add(panelAuxiliar, BorderLayout.NORTH);
		panelSuperior.add(spMensajeDepartamento, BorderLayout.CENTER);

		this.add(panelSuperior, BorderLayout.NORTH);
		
		JPanel panelCentral = new JPanel();
		GroupLayout layout = new GroupLayout(panelCentral);
		panelCentral.setLayout(layout);
		this.add(panelCentral, BorderLayout.CENTER);
		
		// Without these, GroupLayout puts no space between components or around the container
		// edge, and the lists and buttons would touch.
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);

		
		lstSesionesAsignados = new JList<>(lstModelAsignado);
		lstSesionesAsignados.setName(NOM_LISTA_ASIGNADAS);
		// The assigned list renders with MOSTRAR_PROFESOR and the available list with
		// MOSTRAR_DEP_Y_PROF, so the two lists show different details for the same session type.
		lstSesionesAsignados.setCellRenderer(new SesionListRender(SesionListRender.MOSTRAR_PROFESOR, estado));
		lstSesionesAsignados.setToolTipText("Son las sesiones asignadas al departamento actual");
		lstSesionesAsignados.addListSelectionListener(escuchadorLista);
		// Single selection keeps getSelectedSesAsig and getSelectedSesSinAsig down to one session,
		// or null when nothing is selected.
		lstSesionesAsignados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane spSesionesAsignadas = new JScrollPane(lstSesionesAsignados);
		JLabel labSesionesAsignadas = new JLabel("Sesiones del departamento");
		labSesionesAsignadas.setLabelFor(lstSesionesAsignados);
		
		lstSesionesDisponibles = new JList<>(lstModelSinAsignado);
		lstSesionesDisponibles.setName(NOM_LISTA_SIN_ASIG);
		lstSesionesDisponibles.setCellRenderer(new SesionListRender(SesionListRender.MOSTRAR_DEP_Y_PROF, estado));
		lstSesionesDisponibles.setToolTipText("Son todas las sesiones que no están asignadas al departamento actual");
		lstSesionesDisponibles.addListSelectionListener(escuchadorLista);
		lstSesionesDisponibles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The horizontal bar is always shown on this list, while the assigned list uses the scroll
		// pane defaults.
		JScrollPane spSesionesDisponibles = new JScrollPane(lstSesionesDisponibles, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		
		// Habilitamos esta lista si está activada la opción
		lstSesionesDisponibles.setEnabled(Opciones.opcionesGlobales.isPermitirCambiarDepSesion());
		JLabel labSesionesDisponibles = new JLabel("Sesiones disponibles");
		labSesionesDisponibles.setLabelFor(lstSesionesDisponibles);
		
		
		// The left arrow points toward the assigned list, which the layout places on the left.
		// Quitar's right arrow points toward the available list on the right.
		btnAgregar = new JButton("Agregar", Imagenes.getIcono("FlechaIzq.png"));
		// Each button sends a distinct action command, which is what the shared action listener
		// can switch on.
		btnAgregar.setActionCommand("AGREGAR SESION DEPARTAMENTO");
		btnAgregar.addActionListener(escuchadorAcciones);
		btnAgregar.setToolTipText("Añade la sesión seleccionada (de las disponibles) al departamento actual");
		btnAgregar.setMnemonic(KeyEvent.VK_A);

		// Mostramos este botón si está activada la opción
		btnAgregar.setVisible(Opciones.opcionesGlobales.isPermitirCambiarDepSesion());
		
		btnQuitar = new JButton("Quitar", Imagenes.getIcono("FlechaDer.png"));
		btnQuitar.setActionCommand("QUITAR SESION DEPARTAMENTO");
		btnQuitar.addActionListener(escuchadorAcciones);
		btnQuitar.setToolTipText("Quita (des-asigna) la sesión seleccionada (de las asignadas) del departamento actual");
		btnQuitar.setMnemonic(KeyEvent.VK_Q);

		// Mostramos este botón si está activada la opción
		btnQuitar.setVisible(Opciones.opcionesGlobales.isPermitirCambiarDepSesion());
		
		btnAñadir = new JButton("Añadir");
		btnAñadir.setActionCommand("AÑADIR SESION DEPARTAMENTO");
		btnAñadir.addActionListener(escuchadorAcciones);
		btnAñadir.setToolTipText("Crea una nueva sesión y la agrega al departamento actual");
		// Alt+A is already bound to Agregar, so this button uses Alt+D.
		btnAñadir.setMnemonic(KeyEvent.VK_D);

		// Mostramos este botón si está activada la opción
		btnAñadir.setVisible(Opciones.opcionesGlobales.isPermitirAgregarAsignatura());
		
		btnEditar = new JButton("Editar");
		btnEditar.setActionCommand("EDITAR SESION");
		btnEditar.addActionListener(escuchadorAcciones);
		btnEditar.setToolTipText("Edita la sesión seleccionada actualmente (de las asignadas)");
		btnEditar.setMnemonic(KeyEvent.VK_T);

		// Mostramos este botón si está activada la opción
		btnEditar.setVisible(Opciones.opcionesGlobales.isPermitirAgregarAsignatura());
		
		btnEliminar = new JButton("Eliminar");
		btnEliminar.setActionCommand("ELIMINAR SESION DEPARTAMENTO");
		btnEliminar.addActionListener(escuchadorAcciones);
		btnEliminar.setToolTipText("Elimina (borra) la sesión seleccionada en las asignadas");
		btnEliminar.setMnemonic(KeyEvent.VK_M);
		
		// Mostramos este botón si está activada la opción
		btnEliminar.setVisible(Opciones.opcionesGlobales.isPermitirAgregarAsignatura());
		
		colocarComponentes(layout, spSesionesAsignadas, labSesionesAsignadas, spSesionesDisponibles, labSesionesDisponibles, btnAgregar, btnQuitar, btnAñadir, btnEditar, btnEliminar);
	}
	
	private void colocarComponentes(GroupLayout layout, JComponent spSesionesAsignadas, JComponent labSesionesAsignadas, JComponent spSesionesDisponibles, 
			JComponent labSesionesDisponibles, JComponent btnAgregar, JComponent btnQuitar, JComponent btnAñadir, JComponent btnEditar, JComponent btnEliminar) {
		
		// The two glues sit above and below Agregar and Quitar in the vertical group. They take up
		// the spare height and keep the pair centred between the lists.
		Component vGlue1 = Box.createVerticalGlue();
		Component vGlue2 = Box.createVerticalGlue();
	
		// Three columns from left to right: the assigned list with its label and the Añadir,
		// Editar and Eliminar row; then Agregar and Quitar; then the available list. The middle
		// group is not resizable and both buttons may stretch to Short.MAX_VALUE, so both get the
		// width of the wider one. GroupLayout needs every component in both the horizontal and the
		// vertical group, the glues included.
		layout.setHorizontalGroup(
				layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup()
						.addComponent(labSesionesAsignadas)
						.addComponent(spSesionesAsignadas)
						.addGroup(layout.createSequentialGroup()
								.addComponent(btnAñadir)
								.addComponent(btnEditar)
								.addComponent(btnEliminar)
								)
						)
				
				
				.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
						.addComponent(vGlue1)
						.addComponent(btnAgregar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(btnQuitar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(vGlue2)
						)
				
				.addGroup(layout.createParallelGroup()
						.addComponent(labSesionesDisponibles)
						.addComponent(spSesionesDisponibles)
						)
				)
		);
		
		// The three columns are parallel vertically. The left column stacks its label, list and
		// button row, and the middle column stacks glue, Agregar, Quitar and glue. Leaving a
		// component out of this group would make GroupLayout fail at layout time.
		layout.setVerticalGroup(
				layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup()
						
						.addGroup(layout.createSequentialGroup()
								.addComponent(labSesionesAsignadas)
								.addComponent(spSesionesAsignadas)
								.addGroup(layout.createParallelGroup()
										.addComponent(btnAñadir)
										.addComponent(btnEditar)
										.addComponent(btnEliminar)
										)
								)
								
						.addGroup(layout.createSequentialGroup()
								.addComponent(vGlue1)
												
								.addComponent(btnAgregar)
								.addComponent(btnQuitar)
								
								.addComponent(vGlue2)
								)
						
						.addGroup(layout.createSequentialGroup()
								.addComponent(labSesionesDisponibles)
								.addComponent(spSesionesDisponibles)
								)
				)
		);
	}
	
	public void setNombreDepartamento(String nombre) {
		labDepActual.setText(nombre);
	}
	
	public void setModeloAsignados(ListModel<SesionLectivaType> modelo) {
		// JList.setModel also clears the current selection, so getSelectedSesAsig returns null
		// until the user picks again.
		lstSesionesAsignados.setModel(modelo);
	}
	
	public void setModeloDisponibles(ListModel<SesionLectivaType> modelo) {
		lstSesionesDisponibles.setModel(modelo);
	}
	
	public void setEnabledBtnAgregar(boolean b) {
		btnAgregar.setEnabled(b);
	}
	
	public void setEnabledBtnQuitar(boolean b) {
		btnQuitar.setEnabled(b);
	}
	
	public void setEnabledAñadir(boolean b) {
		btnAñadir.setEnabled(b);
	}
	
	public void setEnabledBtnEditar(boolean b) {
		btnEditar.setEnabled(b);
	}
	
	public void setEnabledBtnEliminar(boolean b) {
		btnEliminar.setEnabled(b);
	}

	public void setTextoDepartamento(String mensaje) {
		txtMensajeDepartamento.setText(mensaje);
	}
	
	/**
	 * The result is the selected element as Object, or null with no selection, so the caller casts
	 * it and handles null.
	 */
	public Object getSelectedSesSinAsig() {
		return lstSesionesDisponibles.getSelectedValue();
	}
	
	public Object getSelectedSesAsig() {
		return lstSesionesAsignados.getSelectedValue();
	}
}
