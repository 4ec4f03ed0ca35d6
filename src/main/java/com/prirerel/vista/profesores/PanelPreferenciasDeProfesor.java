/*
 * Shows a teacher selector above a PanelTramos built for one teacher, and swaps in a new
 * PanelTramos through setNewPanelPreferencias. The constructor stores the listeners and the frame
 * list in fields so each replacement panel gets the same wiring and frames. The GroupLayout is
 * also kept as a field, letting the replacement take the old panel's place.
 */
package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;
import JalneLix.SubMarcoType;

import com.prirerel.vista.PanelTramos;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class PanelPreferenciasDeProfesor
        extends JPanel {

    private static final long serialVersionUID = 6573967206163209790L;

    private JComboBox<ProfesorType> cbProfesores;
    private PanelTramos tramos;
    /**
     * The listeners and the frame list are kept only so setNewPanelPreferencias can build new
     * PanelTramos instances with the same arguments.
     */
    private ActionListener escuchador;
    private ItemListener escuchadorElementos;
    /**
     * Holds the reference passed to the constructor, so changes the caller makes to that list are
     * seen by panels built afterwards.
     */
    private List<SubMarcoType> marcos;
    private GroupLayout layout;

    public PanelPreferenciasDeProfesor(ActionListener escuchador, ItemListener escuchadorElementos,
            ComboBoxModel<ProfesorType> cbModelProfesores, List<SubMarcoType> marcos,
            ProfesorType profesor, Collection<String> quitarPreferencia) {
        super();
        this.escuchador = escuchador;
        this.escuchadorElementos = escuchadorElementos;
        this.marcos = marcos;

        layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        cbProfesores = new JComboBox<ProfesorType>(cbModelProfesores);
        cbProfesores.setRenderer(new ProfesorListRender());
        cbProfesores.setToolTipText("Es el profesor que se está configurando");
        cbProfesores.addActionListener(escuchador);
        cbProfesores.setActionCommand("PROFESOR SELECCIONADO");
        cbProfesores.setEditable(false);
        Dimension d = cbProfesores.getMaximumSize();
        d.height = 20;
        cbProfesores.setMaximumSize(d);

        JLabel labProfSeleccionado = new JLabel("Profesor seleccionado:");
        labProfSeleccionado.setLabelFor(cbProfesores);

        // The initial panel receives the given profesor as it is; this constructor does no null
        // check, unlike setNewPanelPreferencias.
        tramos = new PanelTramos(escuchador, escuchadorElementos, marcos, profesor, quitarPreferencia);

        layout.setHorizontalGroup(layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                        .addComponent(labProfSeleccionado).addComponent(cbProfesores))
                .addComponent(tramos)
        );
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labProfSeleccionado).addComponent(cbProfesores))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tramos)
        );
    }

    /**
     * Accepts only a DefaultComboBoxModel, a narrower type than the ComboBoxModel the constructor
     * takes.
     */
    public void setModeloProfesores(DefaultComboBoxModel<ProfesorType> cbModelPrefesores) {
        this.cbProfesores.setModel(cbModelPrefesores);
    }

    public void setNewPanelPreferencias(ProfesorType profesor, Collection<String> quitarPreferencia) {
        // A null teacher leaves the current panel in place.
        if (profesor == null) {
            return;
        }

        // Se sustituye el panel de tramos por uno nuevo para el profesor indicado.
        PanelTramos nuevoPanel = new PanelTramos(escuchador, escuchadorElementos, marcos,
                profesor, quitarPreferencia);
        // GroupLayout.replace puts the new panel in the old one's position in both groups and in
        // the container. The field must then point to the new panel, because replace throws
        // IllegalArgumentException for a component the layout no longer manages.
        layout.replace(tramos, nuevoPanel);
        tramos = nuevoPanel;

        // Without revalidate and repaint, the new panel would not be laid out or drawn until some
        // other layout pass happened.
        this.revalidate();
        this.repaint();
    }

    /**
     * Only the teacher combo gains or loses the listener; the PanelTramos instances keep the
     * listener given to the constructor.
     */
    public void addEscuchador(ActionListener escuchador) {
        this.cbProfesores.addActionListener(escuchador);
    }

    public void removeEscuchador(ActionListener escuchador) {
        this.cbProfesores.removeActionListener(escuchador);
    }
}
