/*
 * Builds a panel with the department's professors in a single-selection list and, below it, a
 * two-column grid of action buttons and hour labels. Each button reports to the given action
 * listener, which tells the buttons apart only by their action command strings, and list
 * selections go to the given selection listener. The global options are read once, here, to decide
 * which buttons are visible. The four buttons that act on a selected professor start disabled, and
 * the hour labels start empty, until the owner calls the matching setters.
 */
package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;

import com.prirerel.modelo.infoAplicacion.Opciones;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Panel para elegir el profesor del departamento con el que se trabaja: la lista de profesores,
 * los botones que actúan sobre ellos y las horas del profesor seleccionado.
 */
public class PanelSeleccionDeProfesor extends JPanel {

    private static final long serialVersionUID = 20150521L;
    /**
     * Rendered by ProfesorListRender and limited to one selected professor at a time.
     */
    private JList<ProfesorType> lstProfesores;
    private JButton btnMostrarInf;
    private JButton btnAgregar;
    private JButton btnQuitar;
    private JButton btnNuevo;
    private JButton btnEditar;
    private JButton btnEliminar;
    /**
     * These three value labels stay empty until setHorasAsignadas, setHorasReduccion and
     * setHorasTotal are called; the caller supplies the text already formatted.
     */
    private JLabel labHorasAsignadas;
    private JLabel labHorasReduccion;
    private JLabel labHorasTotal;

    /**
     * Crea el panel y registra en él los dos escuchadores.
     * @param escuchadorAcciones recibe los comandos de los botones.
     * @param escuchadorLista recibe la selección de la lista de profesores.
     * @param modelo los profesores del departamento.
     */
    public PanelSeleccionDeProfesor(ActionListener escuchadorAcciones, ListSelectionListener escuchadorLista, ListModel<ProfesorType> modelo) {
        this.setLayout(new BorderLayout(5, 5));
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        lstProfesores = new JList<>(modelo);
        lstProfesores.setCellRenderer(new ProfesorListRender());
        lstProfesores.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstProfesores.setToolTipText("Son los profesores del departamento; seleccione uno para configurarlo");
        // The listener given to the constructor is attached here; addSelecListProf and
        // removeSelecListProf add or detach others later.
        lstProfesores.addListSelectionListener(escuchadorLista);
        JLabel labProfesores = new JLabel("Profesores");
        labProfesores.setLabelFor(lstProfesores);
        this.add(labProfesores, BorderLayout.NORTH);
        this.add(new JScrollPane(lstProfesores), BorderLayout.CENTER);

        // El control distingue los botones sólo por estos comandos.
        btnMostrarInf = creaBoton("Informe", "VER INFORME PROFESOR", "Muestra el informe del profesor seleccionado", KeyEvent.VK_I, escuchadorAcciones);
        btnAgregar = creaBoton("Agregar", "AGREGAR PROFESOR", "Agrega al departamento un profesor de otro departamento", KeyEvent.VK_G, escuchadorAcciones);
        btnQuitar = creaBoton("Quitar", "QUITAR PROFESOR", "Quita el profesor seleccionado del departamento", KeyEvent.VK_Q, escuchadorAcciones);
        btnNuevo = creaBoton("Nuevo", "NUEVO PROFESOR", "Crea un profesor nuevo en el departamento", KeyEvent.VK_N, escuchadorAcciones);
        btnEditar = creaBoton("Editar", "EDITAR PROFESOR", "Edita el profesor seleccionado", KeyEvent.VK_E, escuchadorAcciones);
        btnEliminar = creaBoton("Eliminar", "ELIMINAR PROFESOR", "Elimina el profesor seleccionado", KeyEvent.VK_M, escuchadorAcciones);

        // Mostramos estos botones si están activadas las opciones
        btnAgregar.setVisible(Opciones.opcionesGlobales.isPermitirCambiarDepProfesor());
        btnQuitar.setVisible(Opciones.opcionesGlobales.isPermitirCambiarDepProfesor());
        btnNuevo.setVisible(Opciones.opcionesGlobales.isPermitirAgregarProfesor());
        btnEditar.setVisible(Opciones.opcionesGlobales.isPermitirAgregarProfesor());
        btnEliminar.setVisible(Opciones.opcionesGlobales.isPermitirAgregarProfesor());

        // Hasta que se seleccione un profesor no hay sobre quién actuar.
        setEnabledBtnEditarProf(false);
        setEnabledBtnEliminarProf(false);
        setEnabledBtnMostrarInf(false);
        setEnabledBtnQuitarProf(false);

        labHorasAsignadas = new JLabel();
        labHorasReduccion = new JLabel();
        labHorasTotal = new JLabel();

        // Zero rows lets the grid grow as components are added; with two columns the adds below
        // fill it row by row: Informe and Editar, Nuevo and Eliminar, Agregar and Quitar, then
        // three caption and value pairs.
        JPanel panelInferior = new JPanel(new GridLayout(0, 2, 5, 5));
        panelInferior.add(btnMostrarInf);
        panelInferior.add(btnEditar);
        panelInferior.add(btnNuevo);
        panelInferior.add(btnEliminar);
        panelInferior.add(btnAgregar);
        panelInferior.add(btnQuitar);
        panelInferior.add(new JLabel("Horas asignadas:"));
        panelInferior.add(labHorasAsignadas);
        panelInferior.add(new JLabel("Horas de reducción:"));
        panelInferior.add(labHorasReduccion);
        panelInferior.add(new JLabel("Horas totales:"));
        panelInferior.add(labHorasTotal);
        this.add(panelInferior, BorderLayout.SOUTH);
    }

    /**
     * The mnemonic is a KeyEvent key code, so the button can be pressed with Alt and that letter;
     * every button gets the same listener.
     */
    private static JButton creaBoton(String texto, String comando, String ayuda, int mnemonico, ActionListener escuchador) {
        JButton boton = new JButton(texto);
        boton.setActionCommand(comando);
        boton.setToolTipText(ayuda);
        boton.setMnemonic(mnemonico);
        boton.addActionListener(escuchador);
        return boton;
    }

    /**
     * These enable setters do not look at the list, so the owner must call them whenever the
     * selection changes to keep the buttons in step with it.
     */
    public void setEnabledBtnEditarProf(boolean b) {
        btnEditar.setEnabled(b);
    }

    public void setEnabledBtnEliminarProf(boolean b) {
        btnEliminar.setEnabled(b);
    }

    public void setEnabledBtnMostrarInf(boolean b) {
        btnMostrarInf.setEnabled(b);
    }

    public void setEnabledBtnQuitarProf(boolean b) {
        btnQuitar.setEnabled(b);
    }

    /**
     * Selecciona el profesor en la lista, o deja la lista sin selección si es null.
     */
    public void setProfesorSeleccionado(ProfesorType prof) {
        if (prof == null) {
            lstProfesores.clearSelection();
        } else {
            lstProfesores.setSelectedValue(prof, true);
        }
    }

    public void setHorasAsignadas(String horas) {
        labHorasAsignadas.setText(horas);
    }

    public void setHorasReduccion(String horas) {
        labHorasReduccion.setText(horas);
    }

    public void setHorasTotal(String horas) {
        labHorasTotal.setText(horas);
    }

    /**
     * The selection listeners belong to the list, not to the model, so they stay attached after
     * the model is replaced.
     */
    public void setModeloProfesores(ListModel<ProfesorType> modelo) {
        lstProfesores.setModel(modelo);
    }

    public void addSelecListProf(ListSelectionListener escuchador) {
        lstProfesores.addListSelectionListener(escuchador);
    }

    /**
     * Removing a listener before calling setProfesorSeleccionado or setModeloProfesores, and
     * adding it back afterwards, keeps the selection events those calls raise from reaching that
     * listener.
     */
    public void removeSelecListProf(ListSelectionListener escuchador) {
        lstProfesores.removeListSelectionListener(escuchador);
    }
}
