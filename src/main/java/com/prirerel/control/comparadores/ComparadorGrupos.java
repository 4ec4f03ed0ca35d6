package com.prirerel.control.comparadores;

import java.util.Comparator;

import JalneLix.GrupoType;

/**
 * Ordena las grupos por nombre, sin distinguir mayúsculas. Acepta elementos nulos
 * (van primero), como la entrada vacía de las listas de los diálogos.
 */
public class ComparadorGrupos implements Comparator<GrupoType> {

	private static final Comparator<GrupoType> ORDEN = Comparator.nullsFirst(Comparator.comparing(GrupoType::getNombre,
			Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()))));

	@Override
	public int compare(GrupoType o1, GrupoType o2) {
		return ORDEN.compare(o1, o2);
	}
}
