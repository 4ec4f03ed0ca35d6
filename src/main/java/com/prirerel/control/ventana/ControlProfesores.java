/*
 * Builds the teachers section for the selected department and keeps its four sub-controllers
 * (options, preferences, selection and sessions) in step. The constructor filters the loaded
 * teachers to those of the department held in Estado, putting them both in a combo model in data
 * order, shared by three sub-controllers, and in a sorted list model used by the selection
 * controller. It then assembles the sub-controllers' panels into one PanelProfesores. Selecting
 * another department rebuilds both models and hands them out again, while selecting a teacher
 * reloads all four sub-controllers with a group list tailored to that teacher.
 */
package com.prirerel.control.ventana;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.GrupoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;
import JalneLix.SubMarcoType;

import com.prirerel.control.Controlador;
import com.prirerel.control.EscuchadorCambioAtributoElementos;
import com.prirerel.control.EscuchadorCambioOrdenSesiones;
import com.prirerel.control.EscuchadorCambiosDepartamento;
import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.control.EscuchadorProfesor;
import com.prirerel.control.ventana.profesores.ControlOpcionesDeProf;
import com.prirerel.control.ventana.profesores.ControlPreferenciasDeProf;
import com.prirerel.control.ventana.profesores.ControlSeleccionDeProf;
import com.prirerel.control.ventana.profesores.ControlSesionesDeProf;
import com.prirerel.modelo.Estado;
import com.prirerel.utils.ConID;
import com.prirerel.utils.Conversor;
import com.prirerel.utils.SortListModel;
import com.prirerel.vista.PanelProfesores;
import com.prirerel.xghctools.infoelementos.ComparatorProfesores;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * Encargada de generar las vistas y controladores de la seccion de Profesores
 * del dptmantos.
 */
public class ControlProfesores implements EscuchadorCambiosDepartamento,
      EscuchadorCambiosProfesor, EscuchadorCambioAtributoElementos,
      EscuchadorCambioOrdenSesiones {

   private DatosGHCType datosGHC;
   private PanelProfesores panelProf;
   private ControlOpcionesDeProf cOpcionesProf;
   private ControlPreferenciasDeProf cPreferenciasProf;
   private ControlSeleccionDeProf cSeleccionProf;
   private ControlSesionesDeProf cSesionesProf;
   /**
    * Group list read from the data, refreshed on each teacher selection.
    */
   private List<GrupoType> grupos;
   /**
    * Combo model of the department's teachers in data order, shared with the options, preferences
    * and sessions controllers and replaced on each department change.
    */
   private DefaultComboBoxModel<ProfesorType> cbModelPrefesores;
   /**
    * Sorted copy of the same teachers for the selection list, also replaced on each department
    * change.
    */
   private SortListModel<ProfesorType> mlProfesores;
   private Estado estado;
   /**
    * Kept so the lists rebuilt on a department change reuse the same comparator object, whose
    * attribute info cambioSeleccionAtributos updates.
    */
   private Comparator<ProfesorType> comparatorProfesores;

   /**
    * Constructor
    * 
    * @param dghc
    *           Datos a cargar en esta sección.
    * @param estado
    *           el obeto de estado del programa.
    * @param escuchadorProfesor
    *           El escuchador de los elementos interactivos.
    */
   public ControlProfesores(DatosGHCType dghc, Estado estado,
         EscuchadorProfesor escuchadorProfesor,
         ComparatorSesiones comparadorSesiones) {
      datosGHC = dghc;
      this.estado = estado;
      List<ProfesorType> profesores = datosGHC.getProfesores().getProfesor();
      List<ProfesorType> profDelDep = new LinkedList<>();
      cbModelPrefesores = new DefaultComboBoxModel<>();
      // With no selected department the section shows the teachers that have no department.
      DepartamentoType dep = estado.getDepartamentoSeleccionado();
      String nombreDepartamento = null;

      if (dep != null) {
         nombreDepartamento = dep.getNombre();
      } else {
         nombreDepartamento = null;
      }

      for (ProfesorType profesor : profesores) {
         // && binds tighter than ||, so a teacher matches when the department name equals the
         // teacher's department, or when both are null.
         if (nombreDepartamento != null
               && nombreDepartamento.equals(profesor.getDepartamento())
               || nombreDepartamento == null
               && profesor.getDepartamento() == null) {
            cbModelPrefesores.addElement(profesor);
            profDelDep.add(profesor);
         }
      }

      comparatorProfesores = new ComparatorProfesores(Controlador
            .getInformacionElementos().getInfoProfesores());
      mlProfesores = new SortListModel<>(comparatorProfesores);
      for (ProfesorType profesor : profDelDep) {
         mlProfesores.addElement(profesor);
      }

      List<SubMarcoType> marcos = datosGHC.getMarcosDeHorario()
            .getMarcoHorario();

      // Heading for the panel: the full name when present and non-empty, otherwise the short name;
      // it stays null with no department.
      String nombre = null;
      if (dep != null) {
         if (dep.getNombreCompleto() != null
               && !dep.getNombreCompleto().equals("")) {
            nombre = dep.getNombreCompleto();
         } else {
            nombre = nombreDepartamento;
         }

      }

      grupos = dghc.getGrupos().getGrupo();
      // Groups tailored to the teacher already selected in Estado, if any.
      DefaultComboBoxModel<GrupoType> cbmGrupos = personalizaGrupos(this.estado
            .getProfesorSeleccionado());

      // The sub-controllers are built before the panel because PanelProfesores takes their panels;
      // the sessions controller also receives the selection controller.
      cPreferenciasProf = new ControlPreferenciasDeProf(cbModelPrefesores,
            marcos, estado.getProfesorSeleccionado(), escuchadorProfesor,
            estado);
      cSeleccionProf = new ControlSeleccionDeProf(mlProfesores,
            escuchadorProfesor, estado);
      cSesionesProf = new ControlSesionesDeProf(cbModelPrefesores, datosGHC,
            estado, escuchadorProfesor, cSeleccionProf, comparadorSesiones);
      cOpcionesProf = new ControlOpcionesDeProf(cbModelPrefesores, cbmGrupos,
            escuchadorProfesor, estado);

      panelProf = new PanelProfesores(cOpcionesProf.getPanel(),
            cPreferenciasProf.getPanel(), cSeleccionProf.getPanel(),
            cSesionesProf.getPanel(), nombre);
      panelProf.setTextoDepartamento(this.estado.getMensajeDesiderata());
   }

   /**
    * Retorna el panel generado.
    */
   public JPanel getPanel() {
      return panelProf;
   }

   @Override
   public void departamentoSeleccionado(DepartamentoType dep) {
      // A null department leaves the whole section as it is.
      if (dep == null) {
         return;
      }

      // A null general message shows the department message alone, which may itself be null; for
      // example, general message A and department message B give A, a dashed line, then B.
      if (estado.getMensajeDesiderata() != null) {
         if (dep.getMensajeAlDepartamento() != null) {
            panelProf.setTextoDepartamento(estado.getMensajeDesiderata()
                  + "\n----------\n" + dep.getMensajeAlDepartamento());
         } else {
            panelProf.setTextoDepartamento(estado.getMensajeDesiderata());
         }
      } else {
         panelProf.setTextoDepartamento(dep.getMensajeAlDepartamento());
      }

      if (dep.getNombreCompleto() != null
            && !dep.getNombreCompleto().equals("")) {
         panelProf.setNombreDepartamento(dep.getNombreCompleto());
      } else {
         panelProf.setNombreDepartamento(dep.getNombre());
      }

      // actualizar subpaneles correspondientes
      List<ProfesorType> profesores = datosGHC.getProfesores().getProfesor();
      List<ProfesorType> profDelDep = new LinkedList<>();
      // New models are built rather than cleared, so each sub-controller must be handed the new
      // one; the fields now point to them, so later teacher additions and removals reach the new
      // lists.
      cbModelPrefesores = new DefaultComboBoxModel<>();
      String nombreDepartamento = dep.getNombre();
      for (ProfesorType profesor : profesores) {
         if (nombreDepartamento != null
               && nombreDepartamento.equals(profesor.getDepartamento())
               || nombreDepartamento == null
               && profesor.getDepartamento() == null) {
            cbModelPrefesores.addElement(profesor);
            profDelDep.add(profesor);
         }
      }

      cOpcionesProf.setModeloProfesores(cbModelPrefesores);
      cPreferenciasProf.setModeloProfesores(cbModelPrefesores);
      cSesionesProf.setModeloProfesores(cbModelPrefesores);
      mlProfesores = new SortListModel<>(comparatorProfesores);
      for (ProfesorType profesor : profDelDep) {
         mlProfesores.addElement(profesor);
      }
      cSeleccionProf.setListaProfesores(mlProfesores);
      // Returns to the first tab and clears the teacher selection, since the previous teacher may
      // not belong to the new department.
      panelProf.setSelectedTab(0);
      profesorSeleccionado(null);
   }

   @Override
   public void departamentoEditado(DepartamentoType dep) {
   }

   @Override
   public void profesorSeleccionado(ProfesorType prof) {
      // The tabs are usable only while a teacher is selected.
      panelProf.setEnabledTabs(prof != null);
      // Every sub-controller's listener flag is switched off before any of them is reloaded and
      // switched back on only after all four are, so the whole reload runs with the flags off.
      cOpcionesProf.enableEcuchadorProf(false);
      cPreferenciasProf.enableEcuchadorProf(false);
      cSesionesProf.enableEcuchadorProf(false);
      cSeleccionProf.enableEcuchadorProf(false);
      grupos = datosGHC.getGrupos().getGrupo();
      // The group list is rebuilt on each selection because it depends on that teacher's sessions.
      DefaultComboBoxModel<GrupoType> cbmGrupos = personalizaGrupos(prof);
      cOpcionesProf.profesorSeleccionado(prof, cbmGrupos, grupos);
      cPreferenciasProf.profesorSeleccionado(prof);
      cSesionesProf.profesorSeleccionado(prof);
      cSeleccionProf.profesorSeleccionado(prof);
      cOpcionesProf.enableEcuchadorProf(true);
      cPreferenciasProf.enableEcuchadorProf(true);
      cSesionesProf.enableEcuchadorProf(true);
      cSeleccionProf.enableEcuchadorProf(true);
   }

   /**
    * Genera una lista nueva para seleccionar los grupos para el profesos dado.
    * 
    * @param prof
    *           Profesor actual.
    * @return La lista generada para el profesor.
    */
   private DefaultComboBoxModel<GrupoType> personalizaGrupos(ProfesorType prof) {
      // Layout of the model: a null entry first, then each group the teacher has a session with,
      // once each in session order, then a second null only if such a group was found, then every
      // group in data order. For example, sessions with groups A, B and A again give null, A, B,
      // null, then all groups; a null teacher or one with no sessions gives null followed by all
      // groups.
      DefaultComboBoxModel<GrupoType> cbmGrupos = new DefaultComboBoxModel<>();
      cbmGrupos.addElement(null);

      List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas()
            .getSesion();
      List<GrupoType> grupos = datosGHC.getGrupos().getGrupo();
      ConID<GrupoType, String> identificador = new ConID<GrupoType, String>() {

         @Override
         public String getID(GrupoType objeto) {
            return objeto.getNombre();
         }
      };

      // Groups keyed by name through the identifier, so a session's group name finds its group.
      Map<String, GrupoType> gruposMap = Conversor.getHashMap(grupos,
            identificador);

      if (prof != null) {

         for (SesionLectivaType sesion : sesiones) {
            // Sessions with no teacher are skipped, as are those whose group name is not, or no
            // longer, in the map.
            if (sesion.getProfesor() != null
                  && sesion.getProfesor().getValue().equals(prof.getNombre())
                  && gruposMap.containsKey(sesion.getGrupo().getValue())) {
               cbmGrupos.addElement(gruposMap.get(sesion.getGrupo().getValue()));
               // Removing the entry makes a later session with the same group fail containsKey, so
               // no group appears twice in the first block.
               gruposMap.remove(sesion.getGrupo().getValue());
            }
         }
      }
      // Size 1 means only the leading null is present, so the separator is added only after at
      // least one of the teacher's groups.
      if (cbmGrupos.getSize() != 1) {
         cbmGrupos.addElement(null);
      }
      for (GrupoType grupo : grupos) {
         cbmGrupos.addElement(grupo);
      }

      return cbmGrupos;
   }

   @Override
   public void profesorAgregado(ProfesorType prof) {
      mlProfesores.addElement(prof);
      cbModelPrefesores.addElement(prof);
   }

   @Override
   public void profesorQuitado(ProfesorType prof) {
      mlProfesores.removeElement(prof);
      cbModelPrefesores.removeElement(prof);
   }

   @Override
   public void sesionAgregada(SesionLectivaType ses) {
      // Session changes only concern the sessions tab, so they go to its controller.
      cSesionesProf.sesionAgregada(ses);
   }

   @Override
   public void sesionQuitada(SesionLectivaType ses) {
      cSesionesProf.sesionQuitada(ses);
   }

   @Override
   public void departamentoAgregado(DepartamentoType dep) {
   }

   @Override
   public void departamentoQuitado(DepartamentoType dep) {
   }

   @Override
   public void sesionEditada(SesionLectivaType ses) {
      cSesionesProf.sesionEditada(ses);
      panelProf.repaint();
   }

   @Override
   public void sesionEliminada(SesionLectivaType ses) {
      // A deleted session is handled like one removed, and a new session below like one added.
      cSesionesProf.sesionQuitada(ses);
   }

   @Override
   public void sesionNueva(SesionLectivaType ses) {
      cSesionesProf.sesionAgregada(ses);
   }

   /**
    * The cast holds because the list model was created with a ComparatorProfesores; the new info
    * is set before re-sorting.
    */
   @Override
   public void cambioSeleccionAtributos() {
      ((ComparatorProfesores) mlProfesores.getComparador())
            .setInfoProfesores(Controlador.getInformacionElementos()
                  .getInfoProfesores());
      mlProfesores.sort();
   }

   @Override
   public void profesorEditado(ProfesorType prof) {
      // An edit may move the teacher in the order, so the sorted list is re-sorted; the combo
      // model keeps data order.
      mlProfesores.sort();
   }

   @Override
   public void cambioOrdenSesiones() {
      // Only the sessions controller shows sessions, so the order change is passed to it.
      cSesionesProf.cambioOrdenSesiones();
   }
}
