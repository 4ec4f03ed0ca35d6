package com.prirerel.utils;

/**
 * Obtiene el identificador de un objeto.
 *
 * @param <T> tipo del objeto
 * @param <K> tipo del identificador
 */
public interface ConID<T, K> {

	/**
	 * Obtiene el identificador del objeto.
	 *
	 * @param objeto objeto del que se quiere el identificador
	 * @return el identificador
	 */
	K getID(T objeto);
}
