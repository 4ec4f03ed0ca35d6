/*
 * Keeps the department list view in step with the program's data and turns the panel's button and
 * list events into calls on the EscuchadorDepartamento given at construction. The constructor
 * builds a sorted list model from the loaded data and hands it to a new PanelDepartamento, with
 * this object as both its action listener and its selection listener. Change notifications then
 * edit that same model in place: additions and removals go straight into it, while edits and
 * changes of the chosen attributes re-sort it. Selecting a department updates the message text and
 * enables the edit, delete and report buttons only while one is selected.
 */
package com.prirerel.control.ventana;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.Controlador;
import com.prirerel.control.EscuchadorCambioAtributoElementos;
import com.prirerel.control.EscuchadorCambiosDepartamento;
import com.prirerel.control.EscuchadorDepartamento;
import com.prirerel.modelo.Estado;
import com.prirerel.utils.SortListModel;
import com.prirerel.vista.PanelDepartamento;
import com.prirerel.xghctools.infoelementos.ComparatorDepartamentos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Encargada de actualizar las vistas y recibir los eventos del
 * {@code PanelDepartamento}.
 */
public class ControlDepartamentos implements ActionListener, ListSelectionListener,
      EscuchadorCambiosDepartamento, EscuchadorCambioAtributoElementos {
   private PanelDepartamento panelDep;
   private EscuchadorDepartamento escuchadorEventos;
   /**
    * Shared with the panel, so adding, removing or sorting here changes the same model the panel's
    * list was built with.
    */
   private SortListModel<DepartamentoType> modeloListaDep;
   private Estado estado;

   /**
    * Constructor
    * 
    * @param dghc
    *           Datos a cargar en esta sección.
    * @param escuchador
    *           El escuchador de cabecera que recibe los eventos.
    * @param estado
    *           el obeto de estado del programa.
    */
   public ControlDepartamentos(DatosGHCType dghc, EscuchadorDepartamento escuchador,
         Estado estado) {
      escuchadorEventos = escuchador;
      modeloListaDep = generaListaDepartamentos(dghc);
      // The model must exist before the panel, which receives it, and this object is passed twice
      // because it serves as both the action listener and the selection listener.
      panelDep = new PanelDepartamento(this, this, modeloListaDep);
      this.estado = estado;
      // The panel starts with the general message only; a department's own message is added once a
      // department is selected.
      panelDep.setTextoDepartamento(this.estado.getMensajeDesiderata());
   }

   /**
    * Genera la lista de departamento.
    * 
    * @param dghc
    *           Datos a cargar en esta sección.
    * @return Lista de departamentos ordenada.
    */
   private static SortListModel<DepartamentoType> generaListaDepartamentos(DatosGHCType dghc) {
      // Each department is inserted one by one into a model ordered by a ComparatorDepartamentos
      // built from the current department attribute info held by Controlador.
      List<DepartamentoType> departamentos = dghc.getDepartamentos().getDepartamento();
      SortListModel<DepartamentoType> slm = new SortListModel<>(new ComparatorDepartamentos(
            Controlador.getInformacionElementos().getInfoDepartamento()));
      for (DepartamentoType dep : departamentos) {
         slm.addElement(dep);
      }
      return slm;
   }

   /**
    * Retorna el panel generado.
    */
   public JPanel getPanel() {
      return panelDep;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      String comando = e.getActionCommand();
      // Commands are matched by exact text, with each command spelled in its own capitalisation,
      // and a command that matches none of them does nothing.
      if ("VER INFORME DEPARTAMENTO".equals(comando)) {
         escuchadorEventos.mostrarInformeDep();
      }

      else if ("NUEVO DEPARTAMENTO".equals(comando)) {
         escuchadorEventos.nuevoDepartamento();
      }

      else if ("Eliminar departamento".equals(comando)) {
         escuchadorEventos.eliminarDepartamento();
      }

      else if ("Editar departamento".equals(comando)) {
         escuchadorEventos.editarDepartamento();
      }

   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
      // Events fired while the selection is still changing are skipped, so the listener hears only
      // the final selection.
      if (!e.getValueIsAdjusting()) {
         Object src = e.getSource();
         if (src instanceof JList<?>) {
            @SuppressWarnings("unchecked")
            JList<DepartamentoType> departamentos = (JList<DepartamentoType>) src;
            // getSelectedValue returns null when the selection is cleared, and that null is passed
            // on as no department.
            DepartamentoType dep = departamentos.getSelectedValue();
            escuchadorEventos.departamentoSeleccionado(dep);
         }
      }

   }

   @Override
   public void departamentoSeleccionado(DepartamentoType dep) {
      // The department message is appended to the general message, after a dashed separator,
      // or shown alone when there is no general message. With no department message, the
      // general message is shown alone.
      if (dep != null && dep.getMensajeAlDepartamento() != null) {
         if (estado.getMensajeDesiderata() != null) {
            panelDep.setTextoDepartamento(estado.getMensajeDesiderata() + "\n----------\n"
                  + dep.getMensajeAlDepartamento());
         } else {
            panelDep.setTextoDepartamento(dep.getMensajeAlDepartamento());
         }
      } else {
         panelDep.setTextoDepartamento(estado.getMensajeDesiderata());
      }
      // Edit, delete and report all act on a department, so they are enabled only while one is
      // selected.
      panelDep.setEnabledBtnEditar(dep != null);
      panelDep.setEnabledBtnEliminar(dep != null);
      panelDep.setEnabledBtnMostrarInf(dep != null);
      panelDep.repaint();
   }

   @Override
   public void profesorAgregado(ProfesorType prof) {
   }

   @Override
   public void profesorQuitado(ProfesorType prof) {
   }

   @Override
   public void sesionAgregada(SesionLectivaType ses) {
   }

   @Override
   public void sesionQuitada(SesionLectivaType ses) {
   }

   @Override
   public void departamentoAgregado(DepartamentoType dep) {
      // Added to the model the panel's list was built with.
      modeloListaDep.addElement(dep);
   }

   @Override
   public void departamentoQuitado(DepartamentoType dep) {
      modeloListaDep.removeElement(dep);
   }

   @Override
   public void departamentoEditado(DepartamentoType dep) {
      // Edited fields may change a department's place in the order, so the whole model is
      // re-sorted.
      modeloListaDep.sort();

   }

   @Override
   public void sesionEditada(SesionLectivaType ses) {
   }

   @Override
   public void sesionEliminada(SesionLectivaType ses) {

   }

   @Override
   public void sesionNueva(SesionLectivaType ses) {
   }

   /**
    * The cast holds because the model was created with a ComparatorDepartamentos; the comparator
    * gets the new attribute info first, and only then is the list re-sorted with it.
    */
   @Override
   public void cambioSeleccionAtributos() {
      ((ComparatorDepartamentos) modeloListaDep.getComparador()).setInfoDepartamentos(
            Controlador.getInformacionElementos().getInfoDepartamento());
      modeloListaDep.sort();

   }

}
