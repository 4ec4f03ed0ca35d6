package com.prirerel.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversiones entre colecciones.
 */
public class Conversor {

	/**
	 * Crea un mapa con los elementos de una colección, indexados por su identificador.
	 *
	 * @param lista elementos a indexar
	 * @param id obtiene el identificador de cada elemento
	 * @return un mapa nuevo y modificable de identificador a elemento
	 */
	public static <T, K> Map<K, T> getHashMap(Collection<T> lista, ConID<T, K> id) {
		HashMap<K, T> mapa = new HashMap<K, T>();
		for (T e : lista) {
			mapa.put(id.getID(e), e);
		}
		return mapa;
	}
}
