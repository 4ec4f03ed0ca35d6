package com.prirerel.utils.datos;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Datos fijos de las preferencias de los tramos horarios.
 */
public class DatosUtiles {

	/**
	 * Valores de XML de las preferencias, de la más restrictiva a la menos. La última,
	 * "disponible", es la que se toma cuando no hay nada guardado.
	 */
	public static final List<String> preferencias = Collections.unmodifiableList(
			Arrays.asList("prohibido", "preferentementeNo2", "preferentementeNo1", "disponible"));

	/** Texto que se muestra para cada valor de XML de preferencia. */
	public static final Map<String, String> preferenciasNombre = creaNombres();

	private static Map<String, String> creaNombres() {
		HashMap<String, String> nombres = new HashMap<String, String>();
		nombres.put("prohibido", "No permitido");
		nombres.put("preferentementeNo2", "Preferentemente no 2");
		nombres.put("preferentementeNo1", "Preferentemente no 1");
		nombres.put("disponible", "Preferente");
		return Collections.unmodifiableMap(nombres);
	}
}
