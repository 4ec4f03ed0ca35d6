package com.prirerel.control;

/**
 * Notification that the order in which sessions are sorted has changed.
 */
public interface EscuchadorCambioOrdenSesiones {

	void cambioOrdenSesiones();

}
