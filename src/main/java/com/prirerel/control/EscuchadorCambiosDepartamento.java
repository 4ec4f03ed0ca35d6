package com.prirerel.control;

import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

/**
 * Notifications of changes to departments, their teachers and their sessions. Add and remove are
 * separate callbacks from create and delete.
 */
public interface EscuchadorCambiosDepartamento {

	void departamentoSeleccionado(DepartamentoType nuevoDepTmp);

	void departamentoAgregado(DepartamentoType nuevoDepartamento);

	void departamentoQuitado(DepartamentoType departamento);

	void departamentoEditado(DepartamentoType departamento);

	void profesorAgregado(ProfesorType nuevoProfTmp);

	void profesorQuitado(ProfesorType nuevoProfTmp);

	void sesionAgregada(SesionLectivaType nuevaSesionTmp);

	void sesionQuitada(SesionLectivaType nuevaSesionTmp);

	void sesionNueva(SesionLectivaType nuevaSesion);

	void sesionEliminada(SesionLectivaType sesion);

	void sesionEditada(SesionLectivaType sesion);

}
