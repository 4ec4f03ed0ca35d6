/*
 * Connects the teacher selection panel to an EscuchadorProfesor. Button action commands are mapped
 * to that listener's operations, and each settled list selection is forwarded to it. When told
 * which teacher is selected, it enables the edit, delete, report and remove buttons only for a
 * non-null teacher and shows that teacher on the panel. Hour figures arrive separately through
 * setValoresDeHoras and are only cleared when the selection is null.
 */
package com.prirerel.control.ventana.profesores;

import JalneLix.ProfesorType;

import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.control.EscuchadorProfesor;
import com.prirerel.modelo.Estado;
import com.prirerel.vista.profesores.PanelSeleccionDeProfesor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ControlSeleccionDeProf implements ActionListener, ListSelectionListener, EscuchadorCambiosProfesor {
    private PanelSeleccionDeProfesor panel;
    private EscuchadorProfesor escuchadorEventos;

    public ControlSeleccionDeProf(ListModel<ProfesorType> mlProfesores, EscuchadorProfesor escuchadorEventos,
            Estado estado) {
        this.escuchadorEventos = escuchadorEventos;
        this.panel = new PanelSeleccionDeProfesor(this, this, mlProfesores);
    }

    public JPanel getPanel() {
        return panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String comando = e.getActionCommand();
        // Commands that match none of these strings are ignored.
        if ("VER INFORME PROFESOR".equals(comando)) {
            escuchadorEventos.mostrarInforme();
        } else if ("AGREGAR PROFESOR".equals(comando)) {
            escuchadorEventos.agregarProfesor();
        } 
        else if ("QUITAR PROFESOR".equals(comando)) {
            escuchadorEventos.quitarProfesor();
        } 
        else if ("EDITAR PROFESOR".equals(comando)) {
            escuchadorEventos.editarProfesor();
        } 
        else if ("NUEVO PROFESOR".equals(comando)) {
            escuchadorEventos.nuevoProfesor();
        }
        else if ("ELIMINAR PROFESOR".equals(comando)) {
            escuchadorEventos.eliminarProfesor();
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events fired while the selection is still adjusting are skipped, so each selection
        // gesture is forwarded once; an empty selection is forwarded as null.
        if (!e.getValueIsAdjusting()) {
            Object src = e.getSource();
            if (src instanceof JList) {
                @SuppressWarnings("unchecked")
                JList<ProfesorType> profesores = (JList<ProfesorType>) src;
                ProfesorType prof = profesores.getSelectedValue();
                escuchadorEventos.profesorSeleccionado(prof);
            }
        }
    }

    @Override
    public void profesorEditado(ProfesorType prof) {
    }

    @Override
    public void profesorSeleccionado(ProfesorType prof) {
        // All four buttons act on a selected teacher, so all are disabled together when there is
        // none.
        panel.setEnabledBtnEditarProf(prof != null);
        panel.setEnabledBtnEliminarProf(prof != null);
        panel.setEnabledBtnMostrarInf(prof != null);
        panel.setEnabledBtnQuitarProf(prof != null);

        panel.setProfesorSeleccionado(prof);

        // Hours are cleared only when nothing is selected; for a teacher they must be set through
        // setValoresDeHoras.
        if (prof == null) {
            panel.setHorasAsignadas(null);
            panel.setHorasReduccion(null);
            panel.setHorasTotal(null);
        }
    }

    public void setListaProfesores(ListModel<ProfesorType> mlProfesores) {
        panel.setModeloProfesores(mlProfesores);
    }

    /**
     * Adds or removes this controller as the list selection listener on the panel.
     */
    public void enableEcuchadorProf(boolean activar) {
        if (activar) {
            panel.addSelecListProf(this);
        } else {
            panel.removeSelecListProf(this);
        }
    }

    /**
     * Each value is shown in Float.toString form, so 18f appears as "18.0".
     */
    public void setValoresDeHoras(float nha, float nhr, float nht) {
        panel.setHorasAsignadas(Float.toString(nha));
        panel.setHorasReduccion(Float.toString(nhr));
        panel.setHorasTotal(Float.toString(nht));
    }
}
