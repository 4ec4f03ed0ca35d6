/*
 * Callbacks for a teacher being selected or edited, each receiving that teacher.
 */
package com.prirerel.control;

import JalneLix.ProfesorType;

public interface EscuchadorCambiosProfesor {

	void profesorSeleccionado(ProfesorType profesorType);

	void profesorEditado(ProfesorType nuevoPro);

}
