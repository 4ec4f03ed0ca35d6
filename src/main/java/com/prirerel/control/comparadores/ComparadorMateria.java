package com.prirerel.control.comparadores;

import java.util.Comparator;

import JalneLix.MateriaType;

/**
 * Ordena las materias por nombre, sin distinguir mayúsculas. Acepta elementos nulos
 * (van primero), como la entrada vacía de las listas de los diálogos.
 */
public class ComparadorMateria implements Comparator<MateriaType> {

	private static final Comparator<MateriaType> ORDEN = Comparator.nullsFirst(Comparator.comparing(MateriaType::getNombre,
			Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()))));

	@Override
	public int compare(MateriaType o1, MateriaType o2) {
		return ORDEN.compare(o1, o2);
	}
}
