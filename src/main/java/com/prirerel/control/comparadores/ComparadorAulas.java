package com.prirerel.control.comparadores;

import java.util.Comparator;

import JalneLix.AulaType;

/**
 * Ordena las aulas por nombre, sin distinguir mayúsculas. Acepta elementos nulos
 * (van primero), como la entrada vacía de las listas de los diálogos.
 */
public class ComparadorAulas implements Comparator<AulaType> {

	private static final Comparator<AulaType> ORDEN = Comparator.nullsFirst(Comparator.comparing(AulaType::getNombre,
			Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()))));

	@Override
	public int compare(AulaType o1, AulaType o2) {
		return ORDEN.compare(o1, o2);
	}
}
