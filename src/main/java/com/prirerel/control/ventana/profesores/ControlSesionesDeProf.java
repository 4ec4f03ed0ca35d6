package com.prirerel.control.ventana.profesores;

import JalneLix.DatosGHCType;
import JalneLix.ListasDeRelacionesType;
import JalneLix.MateriaType;
import JalneLix.ObjectFactory;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.ComparaSesion;
import com.prirerel.control.EscuchadorCambioOrdenSesiones;
import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.control.EscuchadorProfesor;
import com.prirerel.modelo.Estado;
import com.prirerel.utils.NumericImputDialog;
import com.prirerel.utils.SortListModel;
import com.prirerel.vista.profesores.PanelSesionesDeProfesor;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p>
 * Controlador para el
 * {@link com.prirerel.vista.profesores.PanelSesionesDeProfesor
 * PanelSesionesDeProfesor}.<br />
 * Informa a {@link ControlSeleccionDeProf} mediante la llamada a
 * {@link ControlSeleccionDeProf#setValoresDeHoras(float, float, float)
 * setValoresDeHoras}.
 * </p>
 * 
 */
public class ControlSesionesDeProf implements ActionListener, ListSelectionListener, EscuchadorCambiosProfesor,
		EscuchadorCambioOrdenSesiones {

	/**
	 * REFERENCIA AL PANEL
	 */
	private PanelSesionesDeProfesor panel;
	/**
	 * REFERENCIA AL ARCHIVO GHC
	 */
	private DatosGHCType datosGHC;
	/**
	 * REFERENCIA AL ESTADO
	 */
	private Estado estado;

	/**
	 * Listas ordenadas de sesiones.
	 */
	private SortListModel<SesionLectivaType> lmSA, lmSSA;
	/**
	 * Horas
	 */
	private float nHR, nHT, nHA;

	/**
	 * Escuchador
	 */
	private EscuchadorProfesor escuchadorProfesor;
	/**
	 * Controlador de profesores
	 */
	private ControlSeleccionDeProf cSeleccionProf;
	/**
	 * Comparador de sesiones para ordenar
	 */
	private ComparatorSesiones comparadorSesiones;

	public ControlSesionesDeProf(ComboBoxModel<ProfesorType> cmbProfesores, DatosGHCType datos, Estado estado,
			EscuchadorProfesor escuchador, ControlSeleccionDeProf controlSeleccionProf,
			ComparatorSesiones comparadorSesiones) {
		datosGHC = datos;
		this.estado = estado;
		escuchadorProfesor = escuchador;
		cSeleccionProf = controlSeleccionProf;
		this.comparadorSesiones = comparadorSesiones;
		lmSA = new SortListModel<SesionLectivaType>(this.comparadorSesiones);
		lmSSA = new SortListModel<SesionLectivaType>(this.comparadorSesiones);
		nHR = nHT = nHA = 0;
		List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas().getSesion();
		ProfesorType profesor = estado.getProfesorSeleccionado();
		if (profesor != null) {
			for (SesionLectivaType sesion : sesiones) {
				// Sessions from other departments go into neither list, so they are neither
				// offered nor counted.
				if (!estado.getDepartamentoSeleccionado().getNombre().equals(sesion.getDepartamento())) {
					// No pertenece al departamento, se ignora
				} else if (sesion.getProfesor() == null
						|| !sesion.getProfesor().getValue().equals(profesor.getNombre())) {
					// No se asigna al profesor
					lmSSA.addElement(sesion);
				} else {
					// Cumple las condiciones y se lo asigna el profesor
					lmSA.addElement(sesion);
					nHA += sesion.getDuracionSemanal();
					nHT += sesion.getDuracionSemanal();
				}
			}
			// A missing reduction counts as 0 hours.
			if (profesor.getReduccionCargaLectiva() != null) {
				nHR = profesor.getReduccionCargaLectiva().floatValue();
			}
		}
		// The total is the assigned hours plus the reduction. With no selected professor all three
		// stay 0.
		nHT = nHT + nHR;
		panel = new PanelSesionesDeProfesor(this, this, cmbProfesores, lmSA, lmSSA, nHA, nHR, nHT, this.estado);
	}

	public JPanel getPanel() {
		return panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if ("AGREGAR SESION PROFESOR".equals(comando)) {
			// Si no hay profesor seleccionado
			if (estado.getProfesorSeleccionado() == null) {
				return;
			}
			// Se sigue
			ListSelectionModel lsm = panel.getModeloSeleccionSesDisp();
			int minIndex = lsm.getMinSelectionIndex();
			int maxIndex = lsm.getMaxSelectionIndex();
			LinkedList<SesionLectivaType> listaCambiadas = new LinkedList<>();
			// With an empty selection both indices are -1, isSelectedIndex(-1) is false, and
			// nothing is assigned.
			for (int i = minIndex; i <= maxIndex; i++) {
				if (lsm.isSelectedIndex(i)) {
					SesionLectivaType s = lmSSA.getElementAt(i);
					// An incompatible session only shows a warning and is skipped. The rest of the
					// selection is still assigned.
					if (esIncompatible(s, estado.getProfesorSeleccionado().getNombre())) {
						JOptionPane
								.showMessageDialog(
										estado.getVP(),
										"No se puede asignar el profesor ("
												+ estado.getProfesorSeleccionado().getNombre() + ")\na la sesión "
												+ s.getGrupoMateria() + " debido\n" + "a una incompatibilidad con la "
												+ "cadena de simultaneas.",
										"No se puede asignar", JOptionPane.WARNING_MESSAGE);
					} else {
						// A true result here only warns. The session is assigned to the professor
						// anyway.
						if (compruebaFP(s, estado.getProfesorSeleccionado())) {
							JOptionPane
									.showMessageDialog(
											estado.getVP(),
											"El profesor (" + estado.getProfesorSeleccionado().getNombre()
													+ ")\n"
													+ "no estaba declarado como Técnico de F.P. pero la materia "
													+ s.getGrupoMateria() + " sí que lo estaba.\n"
													+ "De todas manerás será asignado a la sesión.",
											"Materia para Técnico de F.P.", JOptionPane.WARNING_MESSAGE);
						}
						ObjectFactory of = new ObjectFactory();
						// Sessions refer to their professor by name. Every ownership check in this
						// class compares that string with ProfesorType.getNombre().
						s.setProfesor(of.createSesionLectivaTypeProfesor(estado.getProfesorSeleccionado().getNombre()));
						nHA += s.getDuracionSemanal();
						listaCambiadas.add(s);
					}
				}
			}
			// The chosen sessions are moved only after the loop, because the indices i point into
			// lmSSA and removing while iterating would shift them.
			for (SesionLectivaType sesion : listaCambiadas) {
				lmSA.addElement(sesion);
				lmSSA.removeElement(sesion);
			}
			// The total is rebuilt from its parts rather than adjusted. For example, 18 assigned
			// hours plus 2 of reduction gives 20.
			nHT = nHA + nHR;
			panel.setHorasAsignadas(nHA);
			panel.setHorasTotal(nHT);
			estado.setArchivoModificado(true);
			cSeleccionProf.setValoresDeHoras(nHA, nHR, nHT);
		} else if ("QUITAR SESION PROFESOR".equals(comando)) {
			ListSelectionModel lsm = panel.getModeloSeleccionSesAsig();
			int minIndex = lsm.getMinSelectionIndex();
			int maxIndex = lsm.getMaxSelectionIndex();
			LinkedList<SesionLectivaType> listaCambiadas = new LinkedList<>();
			for (int i = minIndex; i <= maxIndex; i++) {
				if (lsm.isSelectedIndex(i)) {
					SesionLectivaType s = lmSA.getElementAt(i);
					// A null professor is what marks a session as unassigned in every check of
					// this class.
					s.setProfesor(null);
					nHA -= s.getDuracionSemanal();
					listaCambiadas.add(s);
				}
			}
			// Moved after the loop, as in AGREGAR: removing from lmSA shifts its selection.
			for (SesionLectivaType sesion : listaCambiadas) {
				lmSSA.addElement(sesion);
				lmSA.removeElement(sesion);
			}
			nHT = nHA + nHR;
			panel.setHorasAsignadas(nHA);
			panel.setHorasTotal(nHT);
			estado.setArchivoModificado(true);
			cSeleccionProf.setValoresDeHoras(nHA, nHR, nHT);
		} else if ("EDITAR REDUCCION".equals(comando)) {
			// Si no hay profesor seleccionado
			if (estado.getProfesorSeleccionado() == null) {
				return;
			}
			// The dialog accepts 0 to 120 in steps of 1. It starts from the current reduction
			// truncated to an int.
			Number n = NumericImputDialog.showDialog(estado.getVP(), "Tramos de reducción",
					"<html><body><p>Introduzca la cantidad de tramos de reducción que tenga el profesor.</p><br></body></html>",
					null, (int) nHR, 0, 120, 1);
			if (n != null) {
				nHR = n.floatValue();
				nHT = nHA + nHR;
				panel.setHorasReducción(nHR);
				panel.setHorasTotal(nHT);
				// The reduction is stored as a whole number, so any fractional part of nHR is
				// dropped in the file.
				estado.getProfesorSeleccionado().setReduccionCargaLectiva(BigInteger.valueOf((int) nHR));
			}
			estado.setArchivoModificado(true);
			cSeleccionProf.setValoresDeHoras(nHA, nHR, nHT);
		} else if ("PROFESOR SELECCIONADO".equals(comando)) {
			if (e.getSource() instanceof JComboBox) {
				@SuppressWarnings("unchecked")
				JComboBox<ProfesorType> cb = (JComboBox<ProfesorType>) e.getSource();
				// The combo box selection is passed on to the professor listener, which may be
				// null when nothing is selected.
				escuchadorProfesor.profesorSeleccionado((ProfesorType) cb.getSelectedItem());
			}
		} else if ("EDITAR DURACION".equals(comando)) {
			SesionLectivaType ses = (SesionLectivaType) panel.getSelectedSesAsig();
			escuchadorProfesor.sugerirDuracionSesión(ses);
		} else if ("SUGERIR AULA".equals(comando)) {
			SesionLectivaType ses = (SesionLectivaType) panel.getSelectedSesAsig();
			escuchadorProfesor.sugerirAualaSesion(ses);
		} else if ("SUGERIR DISTRIBUCION".equals(comando)) {
			SesionLectivaType ses = (SesionLectivaType) panel.getSelectedSesAsig();
			escuchadorProfesor.sugerirDistribuciónSesión(ses);
		}
	}

	private boolean compruebaFP(SesionLectivaType s, ProfesorType profesorSeleccionado) {
		MateriaType m = estado.getMateria(s.getMateria());
		// Si es de practica y el profe no da practica.
		if (m.isEsDePractica() != null && m.isEsDePractica() && !profesorSeleccionado.isDaPracticas()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indica si el profesor es incompatible con la cadena de simultáneas de la
	 * sesión.
	 */
	private boolean esIncompatible(SesionLectivaType sesion, String profesor) throws IllegalArgumentException,
			NullPointerException, IndexOutOfBoundsException {
		// Comprobaciones iniciales.
		if (sesion == null || profesor == null) {
			throw new IllegalArgumentException("Sesión o profesor null");
		}
		// A session with no simultaneous chain can take any professor.
		if (sesion.getSesionesSimultaneas() != null) {
			BigInteger id = sesion.getSesionesSimultaneas();
			// Buscar en cada bloque de sesiones.
			ListIterator<ListasDeRelacionesType.Simultaneas.BloqueDeSesiones> iter = estado.getDatos()
					.getListasDeRelacion().getSimultaneas().getBloqueDeSesiones().listIterator();
			ListasDeRelacionesType.Simultaneas.BloqueDeSesiones encontrado = null;
			// The search stops at the first block whose id equals the session's chain id.
			while (iter.hasNext() && encontrado == null) {
				ListasDeRelacionesType.Simultaneas.BloqueDeSesiones bloque = iter.next();
				if (bloque.getId().equals(id)) {
					encontrado = bloque;
				}
			}

			if (encontrado != null) {
				List<BigInteger> listaIdSes = encontrado.getSesiones().getSesion();
				List<SesionLectivaType> listaSes = estado.getDatos().getSesionesLectivas().getSesion();
				ComparaSesion c = new ComparaSesion();
				// binarySearch below is only valid on a list sorted with the same comparator c.
				// This sorts the shared session list of the data in place, so the order of
				// getSesion() changes for every other user of that list.
				Collections.sort(listaSes, c);
				for (BigInteger idSesion : listaIdSes) {
					// The sessions are looked up by id through c. Each id in the block is expected
					// to be present in the session list.
					int pos = Collections.binarySearch(listaSes, idSesion, c);
					SesionLectivaType ses = listaSes.get(pos);
					// A professor clashes with the chain whether they hold a simultaneous session
					// as its main professor or appear among its otros profesores.
					if (ses.getProfesor() != null && ses.getProfesor().getValue().equals(profesor)) {
						// Hay una sesion que es propiedad del mismo profesor
						return true;
					} else {
						if (ses.getOtrosProfesores() != null && !ses.getOtrosProfesores().getProfesor().isEmpty()) {
							List<SesionLectivaType.OtrosProfesores.Profesor> profes = ses.getOtrosProfesores()
									.getProfesor();
							for (SesionLectivaType.OtrosProfesores.Profesor profe : profes) {
								if (profesor.equals(profe.getValue())) {
									// Encontrado en otros profesores
									return true;
								}
							}
						}
					}
				}
				// Llegados a este punto es compatible por que no ha encontrado
				// al profesor entre las simultaneas
				return false;
			} else {
				// Si no se encuentra el bloque entonces se lanza
				// una excepción.
				throw new IndexOutOfBoundsException("Bloque de relación " + "de simultaneas no encontrada");
			}
		} else {
			// No hay cadena de simultaneas para esta sesión, entonces
			// se puede asignar cualquier profesor.
			return false;
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		JList<?> lista = (JList<?>) e.getSource();
		ListSelectionModel lsm = lista.getSelectionModel();
		boolean isAdjusting = e.getValueIsAdjusting();
		// Events raised while the selection is still changing are ignored, so the buttons are
		// switched once for the final selection.
		if (!isAdjusting) {
			// Si es una lista de sesiones asignadas o disponibles.
			if ("LISTA ASIGNADAS".equals(lista.getName())) {
				panel.setEnabledQuitar(!lsm.isSelectionEmpty());
				panel.setEnabledBtnCambiarDuracion(!lista.isSelectionEmpty());
				panel.setEnabledBtnSugerirAula(!lista.isSelectionEmpty());
				panel.setEnabledBtnSugerirDistribución(!lista.isSelectionEmpty());
			} else if ("LISTA DISPONIBLES".equals(lista.getName())) {
				panel.setEnabledAgregar(!lsm.isSelectionEmpty());
			}
		}
	}

	@Override
	public void profesorSeleccionado(ProfesorType profesor) {
		// Fresh models are built instead of clearing the old ones. They are handed to the panel
		// further down.
		lmSA = new SortListModel<SesionLectivaType>(comparadorSesiones);
		lmSSA = new SortListModel<SesionLectivaType>(comparadorSesiones);
		nHR = nHT = nHA = 0;

		List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas().getSesion();
		if (profesor != null) {
			for (SesionLectivaType sesion : sesiones) {
				// En el caso de los departamentos comprueba que sean iguales o
				// que esten ambos a null para considerar el pedido, el resto de
				// campos son seguros.
				String nombre = estado.getDepartamentoSeleccionado().getNombre();
				// A session matches when both department names are null or when they are equal.
				if ((sesion.getDepartamento() == null && nombre == null)
						|| (sesion.getDepartamento() != null && sesion.getDepartamento().equals(nombre))) {
					if (sesion.getProfesor() == null
							|| !sesion.getProfesor().getValue().equals(profesor.getNombre())) {
						// No se asigna al profesor
						lmSSA.addElement(sesion);
					} else {
						// Cumple las condiciones y se lo asigna el profesor
						lmSA.addElement(sesion);
						nHA += sesion.getDuracionSemanal();
						nHT += sesion.getDuracionSemanal();
					}
				} else {
					// No pertenece al departamento, se ignora
				}
			}
			// A missing reduction counts as 0 hours.
			if (profesor.getReduccionCargaLectiva() != null) {
				nHR = profesor.getReduccionCargaLectiva().floatValue();
			} else {
				nHR = 0;
			}
		}
		nHT = nHT + nHR;
		panel.setHorasAsignadas(nHA);
		panel.setHorasReducción(nHR);
		panel.setHorasTotal(nHT);
		cSeleccionProf.setValoresDeHoras(nHA, nHR, nHT);
		// The panel shows the new lists only after these calls. Until then it still displays the
		// previous professor's sessions.
		panel.setModeloSesionesAsignadas(lmSA);
		panel.setModeloSesionesDisponibles(lmSSA);
		// The new models have no selection, so every selection-dependent button starts disabled.
		panel.setEnabledAgregar(false);
		panel.setEnabledQuitar(false);
		panel.setEnabledBtnCambiarDuracion(false);
		panel.setEnabledBtnSugerirAula(false);
		panel.setEnabledBtnSugerirDistribución(false);
	}

	public void setModeloProfesores(DefaultComboBoxModel<ProfesorType> cbModelPrefesores) {
		panel.setModeloProfesores(cbModelPrefesores);

	}

	/**
	 * A session added in another department is ignored. Otherwise it goes to the assigned list
	 * only if it belongs to the selected professor.
	 */
	public void sesionAgregada(SesionLectivaType sesion) {
		String nombre = estado.getDepartamentoSeleccionado().getNombre();
		ProfesorType profesor = estado.getProfesorSeleccionado();
		// En el caso de los departamentos comprueba que sean iguales o
		// que esten ambos a null para considerar el pedido, el resto de
		// campos son seguros.
		if (sesion != null
				&& ((sesion.getDepartamento() == null && nombre == null) || (sesion.getDepartamento() != null && sesion
						.getDepartamento().equals(nombre)))) {
			// Si tiene profesor y el profesor seleccionado es el mismo, añade a
			// las asignadas.
			if (sesion.getProfesor() != null && profesor != null && sesion.getProfesor().getValue().equals(profesor.getNombre())) {
				// The total grows by the same weekly duration as the assigned hours, and the
				// reduction is left as it was.
				lmSA.addElement(sesion);
				nHA += sesion.getDuracionSemanal();
				nHT += sesion.getDuracionSemanal();
				panel.setHorasAsignadas(nHA);
				panel.setHorasTotal(nHT);
			} else {
				// Si no se asigna al profesor
				lmSSA.addElement(sesion);
			}
		}
	}
	
	public void sesionQuitada(SesionLectivaType sesion) {
		String nombre = estado.getDepartamentoSeleccionado().getNombre();
		ProfesorType profesor = estado.getProfesorSeleccionado();
		// Solo se consideran las sesiones cuyo departamento no coincide con el
		// departamento seleccionado, o que ya no están en los datos (eliminadas).
		if (sesion != null
				&& ((sesion.getDepartamento() == null && nombre != null) || (sesion.getDepartamento() != null && !sesion
						.getDepartamento().equals(nombre))
						|| !datosGHC.getSesionesLectivas().getSesion().contains(sesion))) {
				// Si estaba asignada al profesor seleccionado se quita de las asignadas
				if (sesion.getProfesor() != null && profesor != null && sesion.getProfesor().getValue().equals(profesor.getNombre())) {
					// The hours drop by the session's weekly duration, the same amount
					// sesionAgregada adds for an assigned session.
					lmSA.removeElement(sesion);
					nHA -= sesion.getDuracionSemanal();
					nHT -= sesion.getDuracionSemanal();
					panel.setHorasAsignadas(nHA);
					panel.setHorasTotal(nHT);
				} else {
					// No se asigna al profesor
					lmSSA.removeElement(sesion);
				}
		}
	}

	public void sesionEditada(SesionLectivaType ses) {
		if (ses == null) return;
		ProfesorType profesor = estado.getProfesorSeleccionado();
		if ( profesor != null && ses.getProfesor() != null && profesor.getNombre().equals(ses.getProfesor().getValue()) ) {
			// All three values are recomputed from every session, because the edited session's
			// previous duration is not kept here and cannot be subtracted.
			nHR = nHT = nHA = 0;
			List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas().getSesion();
			for (SesionLectivaType sesion : sesiones) {
				// En el caso de los departamentos comprueba que sean iguales o
				// que esten ambos a null para considerar el pedido, el resto de
				// campos son seguros.
				String nombre = estado.getDepartamentoSeleccionado().getNombre();
				// The department filter is the same one profesorSeleccionado uses, so the totals
				// agree with the lists on screen.
				if (
						(sesion.getDepartamento() == null && nombre == null) ||
						(sesion.getDepartamento() != null && sesion.getDepartamento().equals(nombre)) 
				) 
				{
					if (sesion.getProfesor() != null && 
							sesion.getProfesor().getValue().equals(profesor.getNombre())
					) {
						// A partir de aquí está comprobado que la sesión es del departamento seleccionado
						// y del profesor seleccionado.
						nHA += sesion.getDuracionSemanal();
						nHT += sesion.getDuracionSemanal();
					}
				}
			}
			// Cuenta las reducciones.
			if (profesor.getReduccionCargaLectiva() != null) {
				nHR = profesor.getReduccionCargaLectiva().floatValue();
			}
			else {
				nHR = 0;
			}
			// Only the hour figures are refreshed. Both session lists keep their current contents.
			nHT = nHT + nHR;
			// Establece los valores en el panel.
			panel.setHorasAsignadas(nHA);
			panel.setHorasReducción(nHR);
			panel.setHorasTotal(nHT);
		}
	}

	/**
	 * Attaching or detaching this controller on the panel decides whether it receives the panel's
	 * professor events.
	 */
	public void enableEcuchadorProf(boolean activar) {
		if (activar) {
			panel.addEscuchador(this);
		} else {
			panel.removeEscuchador(this);
		}
	}

	@Override
	public void profesorEditado(ProfesorType prof) {
		// No se tiene que hacer nada.
	}

	@Override
	public void cambioOrdenSesiones() {
		// Both lists are re-sorted in place after the order of the sessions comparator has
		// changed.
		lmSA.sort();
		lmSSA.sort();
	}
}
