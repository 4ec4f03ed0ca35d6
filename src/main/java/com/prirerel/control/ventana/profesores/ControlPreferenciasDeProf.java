/*
 * Manages one teacher's time-slot preferences and the preferences panel built for them, and
 * enforces the global per-category limits in Opciones whenever a slot's combo box changes. The
 * three counters are rebuilt from the teacher's plantilla in the constructor and in
 * profesorSeleccionado. After that, actionPerformed keeps them in step one change at a time, so
 * they stay right only while every slot change passes through it. A limit of -1 means unlimited. A
 * limit of 0 puts that category into quitarPreferencia for the panel. Picking a teacher in the
 * combo is forwarded to escuchadorEventos instead of being handled here.
 */
package com.prirerel.control.ventana.profesores;

import JalneLix.PlantillaSinFType;
import JalneLix.PreferenciaSinFType;
import JalneLix.ProfesorType;
import JalneLix.SubMarcoType;
import JalneLix.TramoSinFType;

import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.modelo.Estado;
import com.prirerel.modelo.datos.tramo.PreferenciaTramo;
import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.utils.datos.IdTramo;
import com.prirerel.vista.profesores.PanelPreferenciasDeProfesor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ControlPreferenciasDeProf implements ActionListener, ItemListener, EscuchadorCambiosProfesor {
    private PanelPreferenciasDeProfesor panel;
    private ProfesorType profesor;
    private EscuchadorCambiosProfesor escuchadorEventos;
    /**
     * Number of slots of the current teacher holding each restricted value; slots that are
     * "disponible", or that have no stored tramo, are not counted.
     */
    private int numProhibidos, numNoPreferente2, numNoPreferente1;
    private Estado estado;

    public ControlPreferenciasDeProf(DefaultComboBoxModel<ProfesorType> cbModelProfesores, List<SubMarcoType> marcos,
            ProfesorType profesor, EscuchadorCambiosProfesor escuchadorEventos, Estado estado) {
        this.estado = estado;
        this.profesor = profesor;
        this.escuchadorEventos = escuchadorEventos;

        // Set when a slot held an unknown value and was reset; the dialog is only shown after the
        // panel exists, because it is parented to the main window.
        boolean erroneo = false;
        numProhibidos = 0;
        numNoPreferente2 = 0;
        numNoPreferente1 = 0;
        // A null teacher or one without a plantilla leaves every counter at zero.
        if (profesor != null && profesor.getPlantilla() != null) {
            List<TramoSinFType> tramos = profesor.getPlantilla().getTramo();
            for (TramoSinFType tramo : tramos) {
                if ("prohibido".equals(tramo.getValue().value().value())) {
                    numProhibidos++;
                } else if ("preferentementeNo2".equals(tramo.getValue().value().value())) {
                    numNoPreferente2++;
                } else if ("preferentementeNo1".equals(tramo.getValue().value().value())) {
                    numNoPreferente1++;
                } else if (!"disponible".equals(tramo.getValue().value().value())) {
                    tramo.setValue(PreferenciaSinFType.DISPONIBLE);
                    erroneo = true;
                }
            }
        }

        // A limit of exactly 0 forbids the category outright, so its name goes in the list handed
        // to the panel; -1 or a positive limit keeps it.
        Collection<String> quitarPreferencia = new ArrayList<>();
        if (Opciones.opcionesGlobales.getCantidadProhibidos() == 0) {
            quitarPreferencia.add("prohibido");
        }
        if (Opciones.opcionesGlobales.getCantidadNoPref2() == 0) {
            quitarPreferencia.add("preferentementeNo2");
        }
        if (Opciones.opcionesGlobales.getCantidadNoPref1() == 0) {
            quitarPreferencia.add("preferentementeNo1");
        }

        // This controller is registered as both the action and the item listener of the new panel.
        panel = new PanelPreferenciasDeProfesor(this, this, cbModelProfesores, marcos, profesor, quitarPreferencia);

        if (erroneo) {
            JOptionPane.showMessageDialog(this.estado.getVP(),
                    "Alguna preferencia era erronea y se ha cambiado por disponible.", "Preferencias erroneas",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public JPanel getPanel() {
        return panel;
    }

    /**
     * For "PREFERENCIA CAMBIADA", the PreferenciaTramo selected in the source combo names a slot
     * by submarco, day and index. That slot is found in the plantilla, the change is checked
     * against the limits, and then the counters and the stored tramo are updated. For "PROFESOR
     * SELECCIONADO", the chosen teacher is passed on.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(ActionEvent e) {
        String comando = e.getActionCommand();
        if ("PREFERENCIA CAMBIADA".equals(comando)) {
            Object o = e.getSource();
            if (o instanceof JComboBox) {
                JComboBox<PreferenciaTramo> cb = (JComboBox<PreferenciaTramo>) o;
                o = cb.getSelectedItem();
                if (o instanceof PreferenciaTramo) {
                    PreferenciaTramo pref = (PreferenciaTramo) o;
                    List<TramoSinFType> tramos = null;

                    // The plantilla is created on demand so that a first preference can be stored
                    // for a teacher who has none.
                    PlantillaSinFType plantilla = profesor.getPlantilla();
                    if (plantilla == null) {
                        plantilla = new PlantillaSinFType();
                        profesor.setPlantilla(plantilla);
                    }
                    tramos = plantilla.getTramo();

                    IdTramo id = pref.getId();
                    TramoSinFType tramo = null;
                    // Linear search that stops at the first match; a slot never stored leaves
                    // tramo null and is handled as a slot with no value.
                    Iterator<TramoSinFType> iter = tramos.iterator();
                    while (iter.hasNext() && tramo == null) {
                        TramoSinFType t = iter.next();
                        if ((t.getMarco().equals(id.getSubmarco())) && t.getDia() == id.getDia()
                                && t.getIndice() == id.getIndice()) {
                            tramo = t;
                        }
                    }

                    // Limit reached (-1 means unlimited): restore the previous selection and notify.
                    // Choosing again the value the slot already holds does not change the count.
                    if ((tramo == null || !pref.getPreferencia().value().value().equals(tramo.getValue().value().value()))
                            && (("prohibido".equals(pref.getPreferencia().value().value())
                            && (Opciones.opcionesGlobales.getCantidadProhibidos() != -1)
                            && (numProhibidos >= Opciones.opcionesGlobales.getCantidadProhibidos()))
                            || ("preferentementeNo2".equals(pref.getPreferencia().value().value())
                                    && (Opciones.opcionesGlobales.getCantidadNoPref2() != -1)
                                    && (numNoPreferente2 >= Opciones.opcionesGlobales.getCantidadNoPref2()))
                            || ("preferentementeNo1".equals(pref.getPreferencia().value().value())
                                    && (Opciones.opcionesGlobales.getCantidadNoPref1() != -1)
                                    && (numNoPreferente1 >= Opciones.opcionesGlobales.getCantidadNoPref1())))) {
                        // The change is refused only if the new value differs from the stored one
                        // and its counter has reached a non-negative limit. For example, with a
                        // prohibido limit of 3 and numProhibidos at 3, choosing prohibido on a
                        // free slot is refused, but choosing it again on a slot already prohibido
                        // is not. A slot without a tramo falls back to the combo's last item.
                        if (tramo == null) {
                            cb.setSelectedIndex(cb.getItemCount() - 1);
                        } else {
                            seleccionarPref(tramo.getValue(), cb);
                        }
                        JOptionPane.showMessageDialog(estado.getVP(),
                                "Se alcanzó el límite de " + pref.getRepresentacion() + ".",
                                "No se pueden colocar más " + pref.getRepresentacion(), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }

                    // A stored value whose category now has limit 0 can still come from loaded
                    // data; leaving it needs confirmation because it would no longer be offered.
                    if (tramo != null) {
                        if ((Opciones.opcionesGlobales.getCantidadProhibidos() == 0)
                                && "prohibido".equals(tramo.getValue().value().value())) {
                            int resultado = JOptionPane.showConfirmDialog(panel,
                                    "Se va a deseleccionar una preferencia que está prohibida, no podrá volver a seleccionarla.\n"
                                            + "¿Desea cambiarla de todas maneras?",
                                    "¿Cambiar preferencia prohibida?", JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE);
                            // YES_OPTION and OK_OPTION share the same value, so only OK goes on;
                            // Cancel or closing the dialog puts the old value back.
                            if (resultado != JOptionPane.YES_OPTION) {
                                seleccionarPref(tramo.getValue(), cb);
                                return;
                            }
                            // After confirmation the forbidden option is removed from this combo's
                            // model only, so it cannot be picked again here.
                            eliminaPref("prohibido", (DefaultComboBoxModel<PreferenciaTramo>) cb.getModel());
                        } else if ((Opciones.opcionesGlobales.getCantidadNoPref2() == 0)
                                && "preferentementeNo2".equals(tramo.getValue().value().value())) {
                            int resultado = JOptionPane.showConfirmDialog(panel,
                                    "Se va a deseleccionar una preferencia que está prohibida, no podrá volver a seleccionarla.\n"
                                            + "¿Desea cambiarla de todas maneras?",
                                    "¿Cambiar preferencia prohibida?", JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE);
                            if (resultado != JOptionPane.YES_OPTION) {
                                seleccionarPref(tramo.getValue(), cb);
                                return;
                            }
                            eliminaPref("preferentementeNo2", (DefaultComboBoxModel<PreferenciaTramo>) cb.getModel());
                        } else if ((Opciones.opcionesGlobales.getCantidadNoPref1() == 0)
                                && "preferentementeNo1".equals(tramo.getValue().value().value())) {
                            int resultado = JOptionPane.showConfirmDialog(panel,
                                    "Se va a deseleccionar una preferencia que está prohibida, no podrá volver a seleccionarla.\n"
                                            + "¿Desea cambiarla de todas maneras?",
                                    "¿Cambiar preferencia prohibida?", JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE);
                            if (resultado != JOptionPane.YES_OPTION) {
                                seleccionarPref(tramo.getValue(), cb);
                                return;
                            }
                            eliminaPref("preferentementeNo1", (DefaultComboBoxModel<PreferenciaTramo>) cb.getModel());
                        }
                    }

                    // The new category is counted before the old one is uncounted, so choosing the
                    // same value nets to zero; for example, prohibido to preferentementeNo1 leaves
                    // numProhibidos one lower and numNoPreferente1 one higher.
                    if ("prohibido".equals(pref.getPreferencia().value().value())) {
                        numProhibidos++;
                    } else if ("preferentementeNo2".equals(pref.getPreferencia().value().value())) {
                        numNoPreferente2++;
                    } else if ("preferentementeNo1".equals(pref.getPreferencia().value().value())) {
                        numNoPreferente1++;
                    }
                    if (tramo != null) {
                        if ("prohibido".equals(tramo.getValue().value().value())) {
                            numProhibidos--;
                        } else if ("preferentementeNo2".equals(tramo.getValue().value().value())) {
                            numNoPreferente2--;
                        } else if ("preferentementeNo1".equals(tramo.getValue().value().value())) {
                            numNoPreferente1--;
                        }
                        tramo.setValue(pref.getPreferencia());
                    } else {
                        // A tramo is added only for a slot that had none, which keeps each slot at
                        // most once in the list.
                        tramo = new TramoSinFType();
                        tramo.setMarco(id.getSubmarco());
                        tramo.setDia(id.getDia());
                        tramo.setIndice(id.getIndice());
                        tramo.setValue(pref.getPreferencia());
                        tramos.add(tramo);
                    }
                    // Every accepted change marks the document as modified.
                    estado.setArchivoModificado(true);
                }
            }
        } else if ("PROFESOR SELECCIONADO".equals(comando)) {
            // Only forwards the selection; this controller recounts only when its own
            // profesorSeleccionado is called.
            if (e.getSource() instanceof JComboBox) {
                JComboBox<ProfesorType> cb = (JComboBox<ProfesorType>) e.getSource();
                escuchadorEventos.profesorSeleccionado((ProfesorType) cb.getSelectedItem());
            }
        }
    }

    /**
     * Removes only the first item whose preference string matches, and does nothing if none
     * matches.
     */
    private static void eliminaPref(String preferencia, DefaultComboBoxModel<PreferenciaTramo> dcbm)
            throws ClassCastException {
        boolean noEncontrado = true;
        for (int i = 0; i < dcbm.getSize() && noEncontrado; i++) {
            if (preferencia.equals(dcbm.getElementAt(i).getPreferencia().value().value())) {
                dcbm.removeElementAt(i);
                noEncontrado = false;
            }
        }
    }

    /**
     * Selects the first item equal to the given preference; if none matches, the combo's selection
     * is left as it was.
     */
    private static void seleccionarPref(PreferenciaSinFType preferencia, JComboBox<PreferenciaTramo> cb) {
        boolean noEncontrado = true;
        for (int i = 0; i < cb.getModel().getSize() && noEncontrado; i++) {
            if (preferencia.equals(cb.getModel().getElementAt(i).getPreferencia())) {
                cb.setSelectedIndex(i);
                noEncontrado = false;
            }
        }
    }

    /**
     * Item events are received but ignored; changes are handled through action commands.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
    }

    @Override
    public void profesorEditado(ProfesorType prof) {
    }

    /**
     * Repeats the constructor's load for a new teacher: it clears and recounts the counters,
     * resets unknown values and rebuilds the forbidden list. It then refills the existing panel
     * through setNewPanelPreferencias instead of creating a new one.
     */
    @Override
    public void profesorSeleccionado(ProfesorType prof) {
        boolean erroneo = false;
        this.profesor = prof;

        numProhibidos = 0;
        numNoPreferente2 = 0;
        numNoPreferente1 = 0;
        if (profesor != null && profesor.getPlantilla() != null) {
            List<TramoSinFType> tramos = profesor.getPlantilla().getTramo();
            for (TramoSinFType tramo : tramos) {
                if ("prohibido".equals(tramo.getValue().value().value())) {
                    numProhibidos++;
                } else if ("preferentementeNo2".equals(tramo.getValue().value().value())) {
                    numNoPreferente2++;
                } else if ("preferentementeNo1".equals(tramo.getValue().value().value())) {
                    numNoPreferente1++;
                } else if (!"disponible".equals(tramo.getValue().value().value())) {
                    tramo.setValue(PreferenciaSinFType.DISPONIBLE);
                    erroneo = true;
                }
            }
        }

        Collection<String> quitarPreferencia = new ArrayList<>();
        if (Opciones.opcionesGlobales.getCantidadProhibidos() == 0) {
            quitarPreferencia.add("prohibido");
        }
        if (Opciones.opcionesGlobales.getCantidadNoPref2() == 0) {
            quitarPreferencia.add("preferentementeNo2");
        }
        if (Opciones.opcionesGlobales.getCantidadNoPref1() == 0) {
            quitarPreferencia.add("preferentementeNo1");
        }

        panel.setNewPanelPreferencias(prof, quitarPreferencia);

        if (erroneo) {
            JOptionPane.showMessageDialog(estado.getVP(),
                    "Alguna preferencia era erronea y se ha cambiado por disponible.", "Preferencias erroneas",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public void setModeloProfesores(DefaultComboBoxModel<ProfesorType> cbModelPrefesores) {
        panel.setModeloProfesores(cbModelPrefesores);
    }

    /**
     * Adds or removes this controller as a listener on the panel.
     */
    public void enableEcuchadorProf(boolean activar) {
        if (activar) {
            panel.addEscuchador(this);
        } else {
            panel.removeEscuchador(this);
        }
    }

}
