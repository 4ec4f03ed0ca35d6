/*
 * Controls the sessions section, which splits every teaching session between two sorted lists:
 * those assigned to the selected department and all the others. Both lists share one
 * ComparatorSesiones passed in from outside, so re-sorting after an attribute or order change uses
 * its current settings. Button presses on the PanelSesiones read the selected session and pass it
 * to the EscuchadorDepartamento, while change notifications move sessions between the lists or
 * re-sort them. Selecting another department rebuilds both lists and disables the buttons until a
 * new selection is made.
 */
package com.prirerel.control.ventana;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.EscuchadorCambioAtributoElementos;
import com.prirerel.control.EscuchadorCambioOrdenSesiones;
import com.prirerel.control.EscuchadorCambiosDepartamento;
import com.prirerel.control.EscuchadorDepartamento;
import com.prirerel.modelo.Estado;
import com.prirerel.utils.SortListModel;
import com.prirerel.vista.PanelSesiones;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Controlador de la sección de sesiones.
 */
public class ControlSesiones implements ActionListener, ListSelectionListener,
      EscuchadorCambiosDepartamento, EscuchadorCambioAtributoElementos,
      EscuchadorCambioOrdenSesiones {
   private DatosGHCType datosGHC;
   private PanelSesiones panelSesiones;
   /**
    * Sessions outside the selected department; the add command takes its selection.
    */
   private SortListModel<SesionLectivaType> lstModelSinAsignar;
   /**
    * Sessions of the selected department; the remove, edit and delete commands take their
    * selection.
    */
   private SortListModel<SesionLectivaType> lstModelAsignado;
   private EscuchadorDepartamento escuchadorDep;
   private Estado estado;
   private ComparatorSesiones comparadorSesiones;

   /**
    * Constructor.
    * 
    * @param dghc
    *           Datos a cargar en esta sección.
    * @param estado
    *           el obeto de estado del programa.
    * @param escuchador
    *           El escuchador de los elementos interactivos.
    */
   public ControlSesiones(DatosGHCType dghc, Estado estado,
         EscuchadorDepartamento escuchador,
         ComparatorSesiones comparadorSesiones) {
      datosGHC = dghc;
      this.estado = estado;
      this.escuchadorDep = escuchador;
      this.comparadorSesiones = comparadorSesiones;
      lstModelSinAsignar = new SortListModel<>(this.comparadorSesiones);
      lstModelAsignado = new SortListModel<>(this.comparadorSesiones);
      List<SesionLectivaType> sesiones = dghc.getSesionesLectivas().getSesion();
      // With no department selected, sessions without a department count as assigned; otherwise a
      // session matches when its department equals the selected department's short name.
      DepartamentoType dep = estado.getDepartamentoSeleccionado();
      for (SesionLectivaType ses : sesiones) {
         if (dep == null && ses.getDepartamento() == null || dep != null
               && ses.getDepartamento() != null
               && ses.getDepartamento().equals(
                     estado.getDepartamentoSeleccionado().getNombre())) {
            lstModelAsignado.addElement(ses);
         } else {
            lstModelSinAsignar.addElement(ses);
         }
      }
      String nombre = null;
      if (dep != null) {
         // Full name if present and non-empty, otherwise the short name; null with no department.
         nombre = dep.getNombreCompleto() != null
               && !dep.getNombreCompleto().equals("") ? dep.getNombreCompleto()
               : dep.getNombre();
      }
      // Both models are built before the panel, which takes them, and this object listens to its
      // buttons and its lists.
      panelSesiones = new PanelSesiones(this, this, lstModelAsignado,
            lstModelSinAsignar, nombre, estado);
      panelSesiones.setTextoDepartamento(this.estado.getMensajeDesiderata());
   }

   /**
    * Retorna el panel generado.
    */
   public JPanel getPanel() {
      return panelSesiones;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // Commands are matched by exact text, and a command that matches none of them does nothing.
      String comando = e.getActionCommand();
      if ("AGREGAR SESION DEPARTAMENTO".equals(comando)) {
         SesionLectivaType ses = (SesionLectivaType) panelSesiones
               .getSelectedSesSinAsig();
         escuchadorDep.sesionAgregada(ses);
      }

      else if ("QUITAR SESION DEPARTAMENTO".equals(comando)) {
         SesionLectivaType ses = (SesionLectivaType) panelSesiones
               .getSelectedSesAsig();
         escuchadorDep.sesionQuitada(ses);
      }

      else if ("AÑADIR SESION DEPARTAMENTO".equals(comando)) {
         escuchadorDep.nuevaSesion();
      }

      else if ("ELIMINAR SESION DEPARTAMENTO".equals(comando)) {
         SesionLectivaType ses = (SesionLectivaType) panelSesiones
               .getSelectedSesAsig();
         escuchadorDep.eliminarSesion(ses);
      }

      else if ("EDITAR SESION".equals(comando)) {
         SesionLectivaType ses = (SesionLectivaType) panelSesiones
               .getSelectedSesAsig();
         escuchadorDep.editarSesion(ses);
      }

   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
      // Adjusting events are skipped; the two lists are told apart by their component names, and
      // each enables only the buttons that act on its own selection.
      if (!e.getValueIsAdjusting()) {
         Object o = e.getSource();
         if (o instanceof JList<?>) {
            JList<?> lista = (JList<?>) o;
            if ("NOM LISTA ASIGNADAS".equals(lista.getName())) {
               panelSesiones.setEnabledBtnQuitar(!lista.isSelectionEmpty());
               panelSesiones.setEnabledBtnEditar(!lista.isSelectionEmpty());
               panelSesiones.setEnabledBtnEliminar(!lista.isSelectionEmpty());
            } else if ("NOM LISTA SIN ASIG".equals(lista.getName())) {
               panelSesiones.setEnabledBtnAgregar(!lista.isSelectionEmpty());
            }
         }
      }
   }

   @Override
   public void departamentoSeleccionado(DepartamentoType dep) {
      if (dep != null) {

         String nombre = null;
         nombre = dep.getNombreCompleto() != null
               && !dep.getNombreCompleto().equals("") ? dep.getNombreCompleto()
               : dep.getNombre();
         panelSesiones.setNombreDepartamento(nombre);
         // All buttons start disabled because both lists get new models below.
         panelSesiones.setEnabledBtnAgregar(false);
         panelSesiones.setEnabledBtnQuitar(false);
         panelSesiones.setEnabledBtnEditar(false);
         panelSesiones.setEnabledBtnEliminar(false);
         // The general and department messages are joined by a dashed line, or the department
         // message is shown alone when there is no general message.
         if (estado.getMensajeDesiderata() != null) {
            if (dep.getMensajeAlDepartamento() != null) {
               panelSesiones.setTextoDepartamento(estado.getMensajeDesiderata()
                     + "\n----------\n" + dep.getMensajeAlDepartamento());
            } else {
               panelSesiones.setTextoDepartamento(estado.getMensajeDesiderata());
            }
         } else {
            panelSesiones.setTextoDepartamento(dep.getMensajeAlDepartamento());
         }

         // New models are built from the full session list and handed to the panel, replacing the
         // ones it showed before.
         lstModelSinAsignar = new SortListModel<>(comparadorSesiones);
         lstModelAsignado = new SortListModel<>(comparadorSesiones);
         List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas()
               .getSesion();
         for (SesionLectivaType ses : sesiones) {
            if (dep == null && ses.getDepartamento() == null || dep != null
                  && ses.getDepartamento() != null
                  && ses.getDepartamento().equals(dep.getNombre())) {
               lstModelAsignado.addElement(ses);
            } else {
               lstModelSinAsignar.addElement(ses);
            }
         }
         panelSesiones.setModeloAsignados(lstModelAsignado);
         panelSesiones.setModeloDisponibles(lstModelSinAsignar);
      }

   }

   @Override
   public void departamentoEditado(DepartamentoType dep) {
   }

   @Override
   public void profesorAgregado(ProfesorType prof) {
   }

   @Override
   public void profesorQuitado(ProfesorType prof) {
   }

   @Override
   public void sesionAgregada(SesionLectivaType ses) {
      // A session joining the department moves from the unassigned list to the assigned one; a
      // null session is ignored.
      if (ses != null) {
         lstModelAsignado.addElement(ses);
         lstModelSinAsignar.removeElement(ses);
      }
   }

   @Override
   public void sesionQuitada(SesionLectivaType ses) {
      // A session leaving the department moves back to the unassigned list; a null session is
      // ignored.
      if (ses != null) {
         lstModelSinAsignar.addElement(ses);
         lstModelAsignado.removeElement(ses);
      }
   }

   @Override
   public void departamentoAgregado(DepartamentoType dep) {
   }

   @Override
   public void departamentoQuitado(DepartamentoType dep) {
   }

   @Override
   public void sesionEditada(SesionLectivaType ses) {
      // An edit may change a session's sort position, and only the assigned list is re-sorted.
      lstModelAsignado.sort();
      panelSesiones.repaint();
   }

   @Override
   public void sesionEliminada(SesionLectivaType ses) {
      // A deleted session is taken out of the assigned list only.
      lstModelAsignado.removeElement(ses);
   }

   @Override
   public void sesionNueva(SesionLectivaType ses) {
      // A new session goes straight into the assigned list; null is ignored.
      if (ses != null) {
         lstModelAsignado.addElement(ses);
      }
   }

   @Override
   public void cambioSeleccionAtributos() {
      // Both lists share the comparator, so both are re-sorted with its current attribute choice.
      lstModelAsignado.sort();
      lstModelSinAsignar.sort();
   }

   @Override
   public void cambioOrdenSesiones() {
      // A change of session order re-sorts both lists the same way.
      lstModelAsignado.sort();
      lstModelSinAsignar.sort();
   }

}
