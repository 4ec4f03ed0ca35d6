/*
 * Assembles the teacher options screen: a teacher selector combo, a word-wrapped answer text area
 * in a scroll pane, an information label and an embedded PanelConfiguraciones. The same
 * ActionListener goes to the teacher combo and the nested panel, so one handler receives "PROFESOR
 * SELECCIONADO" as well as the option commands. The FocusListener is attached only to the text
 * area. Most public methods forward to the nested panel or set text or selection on this panel's
 * own components.
 */
package com.prirerel.vista.profesores;

import JalneLix.GrupoType;
import JalneLix.ProfesorType;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.ComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

/**
 * Panel para configurar las opciones de un profesor.
 *
 */
public class PanelOpcionesDeProfesor
        extends JPanel {

    private static final long serialVersionUID = -2187176419376821045L;

    // Datos.
    private JComboBox<ProfesorType> cbProfesores;
    /**
     * The component name lets the focus listener identify the source through getName.
     */
    private JTextArea txtRespProfesor;
    private PanelConfiguraciones panelConfiguraciones;
    private JLabel labInformacion;

    public PanelOpcionesDeProfesor(ActionListener escuchador, FocusListener escuchadorFoco,
            ComboBoxModel<ProfesorType> cbModelProf,
            ComboBoxModel<GrupoType> cbmGrupos) {
        super();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        cbProfesores = new JComboBox<ProfesorType>(cbModelProf);
        cbProfesores.setRenderer(new ProfesorListRender());
        cbProfesores.setToolTipText("Es el profesor que se está configurando");
        cbProfesores.addActionListener(escuchador);
        // The action command is read when an event fires, so setting it after addActionListener
        // still delivers "PROFESOR SELECCIONADO".
        cbProfesores.setActionCommand("PROFESOR SELECCIONADO");
        cbProfesores.setEditable(false);
        // Capping the maximum height at 20 keeps the combo one line tall in the GroupLayout while
        // its width can still grow.
        Dimension d = cbProfesores.getMaximumSize();
        d.height = 20;
        cbProfesores.setMaximumSize(d);

        JLabel labProfSeleccionado = new JLabel("Profesor seleccionado:");
        labProfSeleccionado.setLabelFor(cbProfesores);

        txtRespProfesor = new JTextArea();
        txtRespProfesor.setName("NOMBRE RESP PROF");
        txtRespProfesor.setToolTipText("Escribir aquí el texto de respuesta del profesor a las preguntas así como"
                + " Cualquier información extra del mismo");
        // Sixty columns and three rows set the preferred size. Word wrapping keeps long answers
        // from needing horizontal scrolling.
        txtRespProfesor.setColumns(60);
        txtRespProfesor.setRows(3);
        txtRespProfesor.setLineWrap(true);
        txtRespProfesor.setWrapStyleWord(true);
        // The maximum width equals the preferred width derived from the 60 columns, and the
        // maximum height is unbounded.
        d = txtRespProfesor.getPreferredSize();
        d.height = Integer.MAX_VALUE;
        txtRespProfesor.setMaximumSize(d);
        // Focus gained and lost events from the answer area reach escuchadorFoco.
        txtRespProfesor.addFocusListener(escuchadorFoco);

        JScrollPane spRespProfesor = new JScrollPane(txtRespProfesor);

        JLabel labTxtRespProf = new JLabel("Respuesta del profesor:");
        labTxtRespProf.setLabelFor(txtRespProfesor);

        labInformacion = new JLabel();

        // The constructor's escuchador is passed down, so the checkboxes and group combo report to
        // the same handler as the teacher combo. In the horizontal group this panel can stretch up
        // to Integer.MAX_VALUE wide.
        panelConfiguraciones = new PanelConfiguraciones(escuchador, cbmGrupos);

        // Colocar.
        layout.setHorizontalGroup(layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                        .addComponent(labProfSeleccionado).addComponent(cbProfesores))
                .addComponent(labTxtRespProf)
                .addComponent(spRespProfesor)
                .addComponent(labInformacion)
                .addComponent(panelConfiguraciones, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Integer.MAX_VALUE)
        );
        // Top to bottom: the teacher row, the answer label, the scrolled answer, the information
        // label, then an unrelated-size gap before the options panel.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labProfSeleccionado).addComponent(cbProfesores))
                .addComponent(labTxtRespProf)
                .addComponent(spRespProfesor)
                .addComponent(labInformacion)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelConfiguraciones)
        );
    }

    public void setQuiereSerTutor(boolean valor) {
        this.panelConfiguraciones.setQuiereSerTutor(valor);
    }

    public void setSelectedGrupo(Object grupo) {
        this.panelConfiguraciones.setSelectedGrupo(grupo);
    }

    public void setSelectedGuardiaPasillo(boolean selected) {
        this.panelConfiguraciones.setSelectedGuardiaPasillo(selected);
    }

    public void setSelectedGuardiaRecreo(boolean selected) {
        this.panelConfiguraciones.setSelectedGuardiaRecreo(selected);
    }

    public void setSelectedGuardiaBiblioteca(boolean selected) {
        this.panelConfiguraciones.setSelectedGuardiaBiblioteca(selected);
    }

    /**
     * setSelectedItem fires an ActionEvent, so every listener on the teacher combo receives
     * "PROFESOR SELECCIONADO" from this call.
     */
    public void setSelectedProfesor(Object profesor) {
        this.cbProfesores.setSelectedItem(profesor);
    }

    public void setModeloProfesores(ComboBoxModel<ProfesorType> cbModelProf) {
        this.cbProfesores.setModel(cbModelProf);
    }

    public void setModeloGrupos(ComboBoxModel<GrupoType> cbmGrupos) {
        this.panelConfiguraciones.setModeloGrupos(cbmGrupos);
    }

    /**
     * Replaces the whole text of the answer area; it does not raise focus events.
     */
    public void setTextoRespuesta(String mensaje) {
        this.txtRespProfesor.setText(mensaje);
    }

    /**
     * Text for the information label, shown between the answer area and the options panel.
     */
    public void setTextoInformacion(String mensaje) {
        this.labInformacion.setText(mensaje);
    }

    public void setEnabledGrupo(boolean b) {
        this.panelConfiguraciones.setEnabledGrupo(b);
    }

    public boolean isQuiereSerTutor() {
        return panelConfiguraciones.isQuiereSerTutor();
    }

    public boolean isGuardiaPasillo() {
        return panelConfiguraciones.isGuardiaPasillo();
    }

    public boolean isGuardiaBiblioteca() {
        return panelConfiguraciones.isGuardiaBiblioteca();
    }

    public boolean isGuardiaRecreo() {
        return panelConfiguraciones.isGuardiaRecreo();
    }

    /**
     * Only the teacher combo is affected; the nested panel's controls keep the constructor
     * listener. Adding a listener that is already registered delivers each event to it twice.
     */
    public void addEscuchador(ActionListener escuchador) {
        this.cbProfesores.addActionListener(escuchador);
    }

    public void removeEscuchador(ActionListener escuchador) {
        this.cbProfesores.removeActionListener(escuchador);
    }
}
