package com.prirerel.modelo.datos;

import JalneLix.PreferenciaSinFType;

/**
 * Conversión de los valores de XML de las preferencias a los tipos del modelo.
 */
public class ConversorPreferencias {

	/**
	 * Obtiene la preferencia cuyo valor de XML es el dado.
	 *
	 * @param valorXml valor de XML ("prohibido", "preferentementeNo2", "preferentementeNo1" o "disponible")
	 * @return la constante de la preferencia
	 * @throws IllegalArgumentException si el valor no es una preferencia
	 */
	public static PreferenciaSinFType convierteSinFType(String valorXml) {
		for (PreferenciaSinFType p : PreferenciaSinFType.values()) {
			if (p.value().value().equals(valorXml)) {
				return p;
			}
		}
		throw new IllegalArgumentException(valorXml);
	}
}
