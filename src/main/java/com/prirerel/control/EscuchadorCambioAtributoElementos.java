package com.prirerel.control;

/**
 * Notification that the attribute shown for each kind of element has changed.
 */
public interface EscuchadorCambioAtributoElementos {

	void cambioSeleccionAtributos();

}
