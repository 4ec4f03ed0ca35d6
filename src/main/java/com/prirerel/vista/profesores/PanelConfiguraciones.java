/*
 * Builds the teacher options panel. It has a tutoring section, with a "wants to be tutor" checkbox
 * and a group combo, and a guard-duty section with three checkboxes. Every control is wired to the
 * single ActionListener given to the constructor, which tells them apart by action command string.
 * Global options read in the constructor decide which sections and controls are visible. The
 * owning panel loads state through the setters and reads it back through the getters, which query
 * the live Swing components.
 */
package com.prirerel.vista.profesores;

import JalneLix.GrupoType;

import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.vista.visualizadores.GrupoListRender;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Contiene los elementos necesarios para permitir la configuracion en general
 * del profesor.
 *
 */
class PanelConfiguraciones
        extends JPanel {

    private static final long serialVersionUID = 3017065463926415736L;
    private JCheckBox chbTutor;
    /**
     * Shows the caller's ComboBoxModel directly, so the selection is shared with whoever else
     * holds that model. setModeloGrupos can replace the model later.
     */
    private JComboBox<GrupoType> cbGrupo;
    private JCheckBox chbGuardiaPasillos;
    private JCheckBox chbGuardiaRecreo;
    /**
     * All three guard checkboxes start selected, while the tutor checkbox starts unselected.
     */
    private JCheckBox chbGuardiaBiblioteca;

    /**
     * Construye el panel de configuraciones.
     *
     * @param escuchadorAcciones
     * @param cbmGrupos
     */
    public PanelConfiguraciones(ActionListener escuchadorAcciones, ComboBoxModel<GrupoType> cbmGrupos) {

        this.setBorder(BorderFactory.createTitledBorder("Opciones"));

        this.chbTutor = new JCheckBox("Quiere ser tutor.");
        this.chbTutor.setToolTipText("Indica si el profesor quiere ser tutor o no");
        this.chbTutor.setMnemonic(KeyEvent.VK_T);
        // The shared listener receives this string as the ActionEvent command, so changing it here
        // means the listener no longer recognises the checkbox.
        this.chbTutor.setActionCommand("OPCION QUIERE TUTOR");
        this.chbTutor.addActionListener(escuchadorAcciones);

        this.cbGrupo = new JComboBox<GrupoType>(cbmGrupos);
        this.cbGrupo.setRenderer(new GrupoListRender());
        this.cbGrupo.setToolTipText("Indica el grupo del que preferentemente se quiere ser tutor");
        this.cbGrupo.setActionCommand("GRUPO SELECCIONADO");
        this.cbGrupo.addActionListener(escuchadorAcciones);
        // The 150x20 minimum stops the combo from collapsing when space is short. The
        // PREFERRED_SIZE maximum in the horizontal group stops it from widening beyond its
        // preferred width.
        this.cbGrupo.setMinimumSize(new Dimension(150, 20));
        // Visibility is decided once, from the global options at construction. Combo and label use
        // the same flag, so they hide together.
        this.cbGrupo.setVisible(Opciones.opcionesGlobales.isPermitirEligirGrupoTutor());

        JLabel labGrupoTutor = new JLabel("Del grupo:");
        labGrupoTutor.setDisplayedMnemonic(KeyEvent.VK_G);
        labGrupoTutor.setLabelFor(cbGrupo);
        labGrupoTutor.setVisible(Opciones.opcionesGlobales.isPermitirEligirGrupoTutor());

        GroupLayout layTutor;
        JPanel panelTutor = new JPanel();
        layTutor = new GroupLayout(panelTutor);
        layTutor.setAutoCreateContainerGaps(true);
        layTutor.setAutoCreateGaps(true);
        panelTutor.setLayout(layTutor);
        panelTutor.setBorder(BorderFactory.createTitledBorder("Tutorias"));
        // This flag hides the whole tutoring section, including the checkbox. If it is false, the
        // group combo stays hidden even when choosing a group is allowed.
        panelTutor.setVisible(Opciones.opcionesGlobales.isPermitirDefinirTutor());

        // The checkbox and the label-combo row share one column. Vertically, the checkbox sits on
        // top and the label and combo are centred on the line below.
        layTutor.setHorizontalGroup(layTutor.createParallelGroup()
                .addComponent(chbTutor)
                .addGroup(layTutor.createSequentialGroup()
                        .addComponent(labGrupoTutor)
                        .addComponent(cbGrupo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        layTutor.setVerticalGroup(layTutor.createSequentialGroup()
                .addComponent(chbTutor)
                .addGroup(layTutor.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labGrupoTutor)
                        .addComponent(cbGrupo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Starting selected means the panel shows all three guard types as preferred until the
        // setters change them.
        this.chbGuardiaPasillos = new JCheckBox("...de pasillo", true);
        this.chbGuardiaPasillos.setToolTipText("Indica que se tiene preferencia de hacer las guardias de pasillo");
        this.chbGuardiaPasillos.setMnemonic(KeyEvent.VK_P);
        this.chbGuardiaPasillos.setActionCommand("OPCION QUIERE GUARDIA PASILLO");
        this.chbGuardiaPasillos.addActionListener(escuchadorAcciones);

        this.chbGuardiaRecreo = new JCheckBox("...de recreo", true);
        this.chbGuardiaRecreo.setToolTipText("Indica que se tiene preferencia de hacer las guardias de recreo");
        this.chbGuardiaRecreo.setMnemonic(KeyEvent.VK_R);
        this.chbGuardiaRecreo.setActionCommand("OPCION QUIERE GUARDIA RECREOS");
        this.chbGuardiaRecreo.addActionListener(escuchadorAcciones);

        this.chbGuardiaBiblioteca = new JCheckBox("...de biblioteca", true);
        this.chbGuardiaBiblioteca.setToolTipText("Indica que se tiene preferencia de hacer las guardias de biblioteca");
        this.chbGuardiaBiblioteca.setMnemonic(KeyEvent.VK_B);
        this.chbGuardiaBiblioteca.setActionCommand("OPCION QUIERE GUARDIA BIBLIOTECA");
        this.chbGuardiaBiblioteca.addActionListener(escuchadorAcciones);

        JPanel panelGuardias = new JPanel();
        // PAGE_AXIS stacks the checkboxes top to bottom in the order they are added.
        panelGuardias.setLayout(new BoxLayout(panelGuardias, BoxLayout.PAGE_AXIS));
        panelGuardias.setBorder(BorderFactory.createTitledBorder("Guardias..."));
        panelGuardias.add(chbGuardiaPasillos);
        panelGuardias.add(chbGuardiaRecreo);
        panelGuardias.add(chbGuardiaBiblioteca);
        // The guard section is shown only when the global options allow choosing guards.
        panelGuardias.setVisible(Opciones.opcionesGlobales.isPermitirEligirGuardia());

        GroupLayout layCon = new GroupLayout(this);
        layCon.setAutoCreateContainerGaps(true);
        layCon.setAutoCreateGaps(true);
        this.setLayout(layCon);

        // The tutoring and guard sections sit side by side with an unrelated-size gap. Because
        // GroupLayout by default ignores invisible components, a hidden section takes no space.
        layCon.setHorizontalGroup(layCon.createSequentialGroup()
                .addComponent(panelTutor).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelGuardias)
        );
        layCon.setVerticalGroup(layCon.createParallelGroup()
                .addComponent(panelTutor)
                .addComponent(panelGuardias)
        );

    }

    /**
     * Cambiar el estado del checkbox de querer ser tutor
     *
     * @param valor
     */
    public void setQuiereSerTutor(boolean valor) {
        // Programmatic setSelected changes the state without firing an ActionEvent, so the
        // listener does not receive "OPCION QUIERE TUTOR". The guard setters below behave the same
        // way.
        this.chbTutor.setSelected(valor);
    }

    /**
     * Seleccionar un elemento de la lista de eleccion de grupo
     *
     * @param grupo
     */
    public void setSelectedGrupo(Object grupo) {
        // JComboBox.setSelectedItem fires an ActionEvent, so the listener receives "GRUPO
        // SELECCIONADO" for this call too. On a non-editable combo, an item not found in the model
        // leaves the selection unchanged.
        this.cbGrupo.setSelectedItem(grupo);
    }

    /**
     * Seleccionar p Deseleccionar la opcion de pasillo para las guardias
     *
     * @param selected
     */
    public void setSelectedGuardiaPasillo(boolean selected) {
        this.chbGuardiaPasillos.setSelected(selected);
    }

    /**
     * Seleccionar o Deseleccionar las guardias de recreo
     *
     * @param selected
     */
    public void setSelectedGuardiaRecreo(boolean selected) {
        this.chbGuardiaRecreo.setSelected(selected);
    }

    /**
     * Seleccionar o deseleccionar la eleccion de las guardias de biblioteca
     *
     * @param selected
     */
    public void setSelectedGuardiaBiblioteca(boolean selected) {
        this.chbGuardiaBiblioteca.setSelected(selected);
    }

    /**
     * Asigna el modelo que tendrá el combo de selección de grupos
     *
     * @param cbmGrupos
     */
    public void setModeloGrupos(ComboBoxModel<GrupoType> cbmGrupos) {
        // Only the model is swapped; the renderer, action command and listener stay in place.
        this.cbGrupo.setModel(cbmGrupos);
    }

    /**
     * Activa o desactiva el combo de selección de grupo.
     *
     * @param b
     */
    public void setEnabledGrupo(boolean b) {
        // Only the enabled state changes. A combo hidden by the global options stays hidden.
        this.cbGrupo.setEnabled(b);
    }

    /**
     * Devuelve si selecciono que quiere ser tutor o no.
     */
    public boolean isQuiereSerTutor() {
        // No copy of the state is kept; each getter reads the checkbox at call time.
        return this.chbTutor.isSelected();
    }

    /**
     * Devuelve si eligió tener preferencia para las guardias de pasillo.
     *
     * @return
     */
    public boolean isGuardiaPasillo() {
        return this.chbGuardiaPasillos.isSelected();
    }

    /**
     * Devuelve si eligió tener preferencia para las guardias de biblioteca
     *
     * @return
     */
    public boolean isGuardiaBiblioteca() {
        return this.chbGuardiaBiblioteca.isSelected();
    }

    /**
     * Devuelve si eligió tener preferencia para las guardias de recreo
     *
     * @return
     */
    public boolean isGuardiaRecreo() {
        return this.chbGuardiaRecreo.isSelected();
    }
}
