package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.modelo.Estado;
import com.prirerel.modelo.imagenes.Imagenes;
import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.vista.sesiones.SesionListRender;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Este panel sirve para asignar y quitar las sesiones a un profesor
 */
public class PanelSesionesDeProfesor extends JPanel
{
    //----------------------------------------------------------------
    // Atributos
    //----------------------------------------------------------------
    /**
     * Número de serie.
     */
    private static final long serialVersionUID = -3441201167987183265L;

    /**
     * Muestra el profesor seleccionado
     */
    private JComboBox<ProfesorType> cbProfesores;

    /**
     * Muestra las sesiones asignadas al profesor
     */
    private JList<SesionLectivaType> lstSesionesAsignados;

    /**
     * Muestra las sesiones disponibles
     */
    private JList<SesionLectivaType> lstSesionesDisponibles;

    /**
     * La cantidad de horas asignadas al profesor
     */
    private JLabel labHorasAsignadas;

    /**
     * La cantidad de horas de reducción del profesor
     */
    private JLabel labHorasReduccion;

    /**
     * La cantidad de horas totales
     */
    private JLabel labTotalHoras;

    /**
     * Da la orden de asignar la sesión seleccionada al profesor seleccionado
     */
    private JButton btnAgregar;

    /**
     * Da la orden de quitar la sesión seleccionada al profesor seleccionado
     */
    private JButton btnQuitar;

    /**
     * Permite cambiar la cantidad de horas de reducción del profesor
     */
    private JButton btnCambiarReducción;
    
    /**
     * Permite cambiar la duración de la sesión seleccionada que corresponde al profesor.
     */
    private JButton btnCambiarDuracion;
    
    /**
     * Permite sugerir un aula para la sesión seleccionada.
     */
    private JButton btnSugerirAula;
    
    /**
     * Permite cambiar la distribución de días lectivos de la sesión seleccionada.
     */
    private JButton btnSugerirDistribución;
    
    /**
     * Representa el nombre de la lista de asignados.
     */
    public static final String NOMBRE_LISTA_ASIGNADAS = "LISTA ASIGNADAS";
    
    /**
     * Representa el nombre de la lista de disponibles.
     */
    public static final String NOMBRE_LISTA_DISPONIBLES = "LISTA DISPONIBLES";
    
    //----------------------------------------------------------------
    // Constructores
    //----------------------------------------------------------------
    /**
     * Constructor del panel de sesiones de un profesor.
     */
    public PanelSesionesDeProfesor(ActionListener escuchadorAcciones, ListSelectionListener escuchadorLista, ComboBoxModel<ProfesorType> cbmProfesores, ListModel<SesionLectivaType> lmSesionesAsignadas, 
            ListModel<SesionLectivaType> lmSesionesSinAsignar, float numHorasAsignadas, float numHorasReduccion, float numHorasTotal, Estado estado)
    {
        // The panel uses GroupLayout, so every component added in colocarLayout must appear in
        // both the horizontal and the vertical group. Automatic gaps mean only the UNRELATED gaps
        // there are set explicitly.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        cbProfesores = new JComboBox<>(cbmProfesores);
        cbProfesores.setRenderer(new ProfesorListRender());
        cbProfesores.setToolTipText("Es el profesor que se está configurando");
        cbProfesores.addActionListener(escuchadorAcciones);
        // The combo box and all buttons share escuchadorAcciones, which can only tell them apart
        // by these action command strings. Renaming a command here breaks that dispatch unless the
        // listener changes too.
        cbProfesores.setActionCommand("PROFESOR SELECCIONADO");
        cbProfesores.setEditable(false);
        // Only the maximum height is capped, at 20 pixels. This stops GroupLayout stretching the
        // combo box vertically while it can still widen with the panel.
        Dimension d = cbProfesores.getMaximumSize();
        d.height = 20;
        cbProfesores.setMaximumSize(d);
        JLabel labProfSeleccionado = new JLabel("Profesor seleccionado:");
        labProfSeleccionado.setLabelFor(cbProfesores);

        lstSesionesAsignados = new JList<>(lmSesionesAsignadas);
        // Both lists report to the same escuchadorLista, so these public name constants let the
        // event source be identified. Keep the two names distinct.
        lstSesionesAsignados.setName(NOMBRE_LISTA_ASIGNADAS);
        lstSesionesAsignados.setCellRenderer(new SesionListRender(estado));
        lstSesionesAsignados.setToolTipText("Son las sesiones asignadas al profesor actual");
        lstSesionesAsignados.addListSelectionListener(escuchadorLista);
        // Several sessions can be selected at once here. getSelectedSesAsig still returns only one
        // of them.
        lstSesionesAsignados.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane spSesionesAsignadas = new JScrollPane(lstSesionesAsignados);
        JLabel labSesionesAsignadas = new JLabel("Sesiones del profesor");
        labSesionesAsignadas.setLabelFor(lstSesionesAsignados);

        lstSesionesDisponibles = new JList<>(lmSesionesSinAsignar);
        lstSesionesDisponibles.setName(NOMBRE_LISTA_DISPONIBLES);
        // The available list gets its own renderer configuration, so its cells may be drawn
        // differently from the assigned list.
        lstSesionesDisponibles.setCellRenderer(new SesionListRender(SesionListRender.MOSTRAR_PROFESOR, estado));
        lstSesionesDisponibles.setToolTipText("Son las sesiones que se pueden asignar al profesor actual");
        lstSesionesDisponibles.addListSelectionListener(escuchadorLista);
        lstSesionesDisponibles.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane spSesionesDisponibles = new JScrollPane(lstSesionesDisponibles);
        JLabel labSesionesDisponibles = new JLabel("Sesiones disponibles");
        labSesionesDisponibles.setLabelFor(lstSesionesDisponibles);

        JLabel labEtiquetaHA = new JLabel("Tramos asignados:");
        // The counters show raw Float.toString text, so 3 tramos appear as "3.0" and half a tramo
        // as "0.5".
        labHorasAsignadas = new JLabel(Float.toString(numHorasAsignadas));
        labHorasAsignadas.setToolTipText("Cantidad de tramos en las que tiene sesiones asignadas");
        labEtiquetaHA.setLabelFor(labHorasAsignadas);

        JLabel labEtiquetaHR = new JLabel("Tramos de reducción:");
        labHorasReduccion = new JLabel(Float.toString(numHorasReduccion));
        labHorasReduccion.setToolTipText("Cantidad de tramos de reducción de la jornada que tiene el profesor");
        labEtiquetaHR.setLabelFor(labHorasReduccion);

        JLabel labEtiquetaTH = new JLabel("Total de tramos:");
        labTotalHoras = new JLabel(Float.toString(numHorasTotal));
        labTotalHoras.setToolTipText("Cantidad total de tramos computadas al profesor (incluyendo la reducción)");
        labEtiquetaTH.setLabelFor(labTotalHoras);

        // The assigned list sits on the left and the available list on the right. Agregar
        // therefore shows a left arrow and Quitar a right arrow. Swapping the columns in
        // colocarLayout makes the arrows misleading.
        btnAgregar = new JButton("Agregar", Imagenes.getIcono("FlechaIzq.png"));
        btnAgregar.setActionCommand("AGREGAR SESION PROFESOR");
        btnAgregar.addActionListener(escuchadorAcciones);
        btnAgregar.setToolTipText("Añade la sesión seleccionada al profesor actual");
        btnAgregar.setMnemonic(KeyEvent.VK_A);

        btnQuitar = new JButton("Quitar", Imagenes.getIcono("FlechaDer.png"));
        btnQuitar.setActionCommand("QUITAR SESION PROFESOR");
        btnQuitar.addActionListener(escuchadorAcciones);
        btnQuitar.setToolTipText("Quita la sesión seleccionada del profesor actual");
        btnQuitar.setMnemonic(KeyEvent.VK_Q);

        btnCambiarReducción = new JButton("Editar reducción");
        btnCambiarReducción.setActionCommand("EDITAR REDUCCION");
        btnCambiarReducción.addActionListener(escuchadorAcciones);
        btnCambiarReducción.setToolTipText("Muestra un dialogo para cambiar la cantidad de tramos de recuducción que tiene el profesor");
        btnCambiarReducción.setMnemonic(KeyEvent.VK_R);
        // Visibility comes from the global options once, at construction. Changing the option
        // later does not show or hide the button on an existing panel. Sugerir aula has no such
        // check and is always visible.
        btnCambiarReducción.setVisible(Opciones.opcionesGlobales.isPermitirCambiarHorasReduccion());
        
        btnCambiarDuracion = new JButton("Sugerir duración");
        btnCambiarDuracion.setActionCommand("EDITAR DURACION");
        btnCambiarDuracion.addActionListener(escuchadorAcciones);
        btnCambiarDuracion.setToolTipText("Permite indicar una duración más preferente de la sesión seleccionada");
        btnCambiarDuracion.setMnemonic(KeyEvent.VK_D);
        btnCambiarDuracion.setVisible(Opciones.opcionesGlobales.isPermitirCambiarDurSesion());
        
        btnSugerirAula = new JButton("Sugerir aula");
        btnSugerirAula.setActionCommand("SUGERIR AULA");
        btnSugerirAula.addActionListener(escuchadorAcciones);
        btnSugerirAula.setToolTipText("Permite indicar un aula que se piensa que es más adecuado que la actual");
        btnSugerirAula.setMnemonic(KeyEvent.VK_S);
        
        btnSugerirDistribución = new JButton("Sugerir distribución");
        btnSugerirDistribución.setActionCommand("SUGERIR DISTRIBUCION");
        btnSugerirDistribución.addActionListener(escuchadorAcciones);
        btnSugerirDistribución.setToolTipText("Permite indicar una distribución diferente para la sesión actual.");
        btnSugerirDistribución.setMnemonic(KeyEvent.VK_I);
        btnSugerirDistribución.setVisible(Opciones.opcionesGlobales.isPermitirDefDistAlter());

        colocarLayout(layout, cbProfesores, labProfSeleccionado, spSesionesAsignadas, labSesionesAsignadas, 
                spSesionesDisponibles, labSesionesDisponibles, labEtiquetaHA, labHorasAsignadas, labEtiquetaHR, labHorasReduccion, labEtiquetaTH, labTotalHoras, btnAgregar, 
                btnQuitar, btnCambiarReducción, btnCambiarDuracion, btnSugerirAula, btnSugerirDistribución);
    }
    //----------------------------------------------------------------
    // Métodos
    //----------------------------------------------------------------
    /**
     * Coloca los elementos gráficos en el layout oportuno
     */
    private static void colocarLayout(GroupLayout layout, JComponent cbProfesores, JComponent labProfSeleccionado, JComponent spSesionesAsignadas,
            JComponent labSesionesAsignadas, JComponent spSesionesDisponibles, JComponent labSesionesDisponibles,
            JComponent labEtiquetaHA, JComponent labHorasAsignadas, JComponent labEtiquetaHR, JComponent labHorasReduccion, JComponent labEtiquetaTH, JComponent labTotalHoras,
            JComponent btnAñadir, JComponent btnQuitar, JComponent btnCambiarReducción, JComponent btnCambiarDuracion, JComponent btnSugerirAula, JComponent btnSugerirDistribución)
    {
        // Two separate glue components are needed because a component can be placed only once per
        // axis. vGlue1 pushes Agregar and Quitar away from the counters, and vGlue2 pushes the
        // reduction button to the bottom.
        Component vGlue1 = Box.createVerticalGlue();
        Component vGlue2 = Box.createVerticalGlue();
        // Horizontally the layout has three columns: the assigned list with its extra buttons, a
        // middle column of counters and move buttons, and the available list. The middle group is
        // not resizable, so it keeps its preferred width. Agregar and Quitar are allowed to grow
        // to Short.MAX_VALUE, so both fill that width and match in size.
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(labProfSeleccionado)
                                .addComponent(cbProfesores))
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup()
                                        .addComponent(labSesionesAsignadas)
                                        .addComponent(spSesionesAsignadas)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(btnCambiarDuracion)
                                                .addComponent(btnSugerirAula))
                                        .addComponent(btnSugerirDistribución))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(labEtiquetaHA)
                                                .addComponent(labHorasAsignadas))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(labEtiquetaHR)
                                                .addComponent(labHorasReduccion))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(labEtiquetaTH)
                                                .addComponent(labTotalHoras))
                                        .addComponent(vGlue1)
                                        .addComponent(btnAñadir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(btnQuitar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(vGlue2)
                                        .addComponent(btnCambiarReducción))
                                .addGroup(layout.createParallelGroup()
                                        .addComponent(labSesionesDisponibles)
                                        .addComponent(spSesionesDisponibles))));
        // Vertically, the two list labels share a row and the two scroll panes share a row, so the
        // lists stay aligned. The duración, aula and distribución buttons sit only under the
        // assigned list, and the middle column runs beside both.
        layout.setVerticalGroup(
                layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(labProfSeleccionado)
                                .addComponent(cbProfesores))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup()
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(labSesionesAsignadas)
                                                .addComponent(labSesionesDisponibles))
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(spSesionesAsignadas)
                                                .addComponent(spSesionesDisponibles))
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(btnCambiarDuracion)
                                                .addComponent(btnSugerirAula))
                                        .addComponent(btnSugerirDistribución))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(labEtiquetaHA)
                                                .addComponent(labHorasAsignadas))
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(labEtiquetaHR)
                                                .addComponent(labHorasReduccion))
                                        .addGroup(layout.createParallelGroup()
                                                .addComponent(labEtiquetaTH)
                                                .addComponent(labTotalHoras))
                                        .addComponent(vGlue1)
                                        .addComponent(btnAñadir)
                                        .addComponent(btnQuitar)
                                        .addComponent(vGlue2)
                                        .addComponent(btnCambiarReducción))));
    }
    /**
     * Pone otro modelo para que muestre el combobox con los profesores
     * @param cbModelPrefesores the cbModelPrefesores to set
     */
    public void setModeloProfesores(ComboBoxModel<ProfesorType> cbModelPrefesores)
    {
        // Only the data model is replaced. The listeners added in the constructor stay attached to
        // the combo box.
        this.cbProfesores.setModel(cbModelPrefesores);
    }
    /**
     * Pone el modelo de sesiones asignadas
     * @param modelo the modelo to set
     */
    public void setModeloSesionesAsignadas(ListModel<SesionLectivaType> modelo)
    {
        // JList.setModel clears the current selection, so the Quitar and suggestion buttons may
        // need re-enabling by the caller.
        this.lstSesionesAsignados.setModel(modelo);
    }
    /**
     * Proporciona el modelo de selección de las sesiones asignadas
     * @return El modelo de selección de la lista de sesiones asignadas
     */
    public ListSelectionModel getModeloSeleccionSesAsig() 
    {
        // This returns the live selection model, not a copy. Replacing the data model with
        // setModeloSesionesAsignadas keeps the same selection model object, so listeners added
        // here remain valid.
        return lstSesionesAsignados.getSelectionModel();
    }
    /**
     * Pone el modelo de sesiones disponibles
     * @param modelo the modelo to set
     */
    public void setModeloSesionesDisponibles(ListModel<SesionLectivaType> modelo)
    {
        // As with the assigned list, setting a new model clears the selection of available
        // sessions.
        this.lstSesionesDisponibles.setModel(modelo);
    }
    /**
     * Proporciona el modelo de selección de las sesiones disponibles
     * @return El modelo de selección de la lista de sesiones disponibles
     */
    public ListSelectionModel getModeloSeleccionSesDisp()
    {
        return this.lstSesionesDisponibles.getSelectionModel();
    }
    /**
     * Fija el número de horas representado por las sesiones asignadas al profesor actual.
     * @param num El número de horas
     */
    public void setHorasAsignadas(float num)
    {
        // The value is not rounded before display, so any fractional part is shown in full.
        this.labHorasAsignadas.setText(Float.toString(num));
    }
    /**
     * Fija el número de horas de reducción representados por el profesor actual.
     * @param num El número de horas
     */
    public void setHorasReducción(float num)
    {
        this.labHorasReduccion.setText(Float.toString(num));
    }
    /**
     * Fija el número de horas totales correspondientes al profesor actual.
     * @param num El número de horas
     */
    public void setHorasTotal(float num)
    {
        this.labTotalHoras.setText(Float.toString(num));
    }
    /**
     * Activa o desactiva el botón de agregar la sesión seleccionada al profesor actual
     * @param e Indica si el botón está disponible o no.
     */
    public void setEnabledAgregar(boolean e)
    {
        this.btnAgregar.setEnabled(e);
    }
    /**
     * Activa o desactiva el botón de quitar la sesión seleccionada al profesor actual
     * @param e Indica si el botón está disponible o no.
     */
    public void setEnabledQuitar(boolean e)
    {
        this.btnQuitar.setEnabled(e);
    }
    /**
     * Activa o desactiva el botón de cambiar la reducción del profesor actual
     * @param e Indica si el botón está disponible o no.
     */
    public void setEnabledCambiarReducción(boolean e)
    {
        this.btnCambiarReducción.setEnabled(e);
    }
    
    /**
     * Modifica si el botón de cambio de duración está activo o no.
     * @param b true si se quiere activar el botón, false si se quiere dejar desactivado.
     */
    public void setEnabledBtnCambiarDuracion(boolean b)
    {
        btnCambiarDuracion.setEnabled(b);
    }
    
    /**
     * Modifica si el botón de sugerir aula está activo o no.
     * @param b true si se quiere activar el botón, false si se quiere dejar desactivado.
     */
    public void setEnabledBtnSugerirAula(boolean b)
    {
        btnSugerirAula.setEnabled(b);
    }
    
    /**
     * Modifica si el botón de sugerir distribución está activo o no.
     * @param b true si se quiere activar el botón, false si se quiere dejar desactivado.
     */
    public void setEnabledBtnSugerirDistribución(boolean b)
    {
        this.btnSugerirDistribución.setEnabled(b);
    }
    
    /**
     * Añade el escuchador al combobox
     * @param escuchador El escuchador que se añade
     */
    public void addEscuchador(ActionListener escuchador)
    {
        // This adds to the listener already registered in the constructor. Adding the same
        // listener twice delivers each event twice.
        cbProfesores.addActionListener(escuchador);
    }
    /**
     * Elimina el escuchador del combobox
     * @param escuchador El escuchador que se elimina
     */
    public void removeEscuchador(ActionListener escuchador)
    {
        // This also removes the constructor's escuchadorAcciones if that same object is passed,
        // which silences the PROFESOR SELECCIONADO command.
        cbProfesores.removeActionListener(escuchador);
    }
    
    /**
     * Este método proporciona la sesión seleccionada en las sesiones asignadas.
     * @return El objeto seleccionado. Su tipo dependerá del modelo.
     */
    public Object getSelectedSesAsig()
    {
        // Even with several rows selected, getSelectedValue returns only the one with the lowest
        // index. It returns null when nothing is selected.
        return lstSesionesAsignados.getSelectedValue();
    }
}
