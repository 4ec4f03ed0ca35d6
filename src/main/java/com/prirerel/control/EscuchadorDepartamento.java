/*
 * Adds user requests to the department change callbacks: creating, deleting and editing
 * departments and sessions, showing the report, and suggesting a session's duration.
 */
package com.prirerel.control;

import JalneLix.SesionLectivaType;

public interface EscuchadorDepartamento extends EscuchadorCambiosDepartamento {

	void nuevoDepartamento();

	void eliminarDepartamento();

	void editarDepartamento();

	void mostrarInformeDep();

	void nuevaSesion();

	void editarSesion(SesionLectivaType sesionSeleccionada);

	void eliminarSesion(SesionLectivaType sesion);

	void sugerirDuracionSesión(SesionLectivaType sesion);

}
