/*
 * Callback contract for department-related changes: a department being selected, added, removed or
 * edited, plus teachers and sessions being added, removed, created or edited. Each callback
 * receives the object concerned.
 */
package com.prirerel.control;

import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

public interface EscuchadorCambiosDepartamento {

	void departamentoSeleccionado(DepartamentoType nuevoDepTmp);

	void departamentoAgregado(DepartamentoType nuevoDepartamento);

	void departamentoQuitado(DepartamentoType departamento);

	void departamentoEditado(DepartamentoType departamento);

	void profesorAgregado(ProfesorType profesor);

	void profesorQuitado(ProfesorType profesor);

	void sesionAgregada(SesionLectivaType sesion);

	void sesionQuitada(SesionLectivaType sesion);

	void sesionNueva(SesionLectivaType nuevaSesion);

	void sesionEliminada(SesionLectivaType sesion);

	void sesionEditada(SesionLectivaType sesion);

}
