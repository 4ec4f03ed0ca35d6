package com.prirerel.control.comparadores;

import java.util.Comparator;

import JalneLix.TareasType;

/**
 * Ordena las tareas por nombre, sin distinguir mayúsculas. Acepta elementos nulos
 * (van primero), como la entrada vacía de las listas de los diálogos.
 */
public class ComparadorTareas implements Comparator<TareasType> {

	private static final Comparator<TareasType> ORDEN = Comparator.nullsFirst(Comparator.comparing(TareasType::getNombre,
			Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()))));

	@Override
	public int compare(TareasType o1, TareasType o2) {
		return ORDEN.compare(o1, o2);
	}
}
