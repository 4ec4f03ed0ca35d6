/*
 * Adds teacher-side requests to the teacher change callbacks: report, add, remove, edit, create
 * and delete a teacher, plus three per-session suggestion requests.
 */
package com.prirerel.control;

import JalneLix.SesionLectivaType;

public interface EscuchadorProfesor extends EscuchadorCambiosProfesor{

	void mostrarInforme();

	void agregarProfesor();

	void quitarProfesor();

	void editarProfesor();

	void nuevoProfesor();

	void eliminarProfesor();

	void sugerirDuracionSesión(SesionLectivaType sesion);

	void sugerirAualaSesion(SesionLectivaType sesion);

	void sugerirDistribuciónSesión(SesionLectivaType sesion);

}
