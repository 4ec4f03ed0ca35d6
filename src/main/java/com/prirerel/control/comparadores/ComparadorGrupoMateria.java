package com.prirerel.control.comparadores;

import java.util.Comparator;

import JalneLix.SesionLectivaType;

/**
 * Ordena los grupo-materia por su valor (orden natural de las cadenas, para que
 * sirva también en búsquedas binarias). Acepta nulos, que van primero.
 */
public class ComparadorGrupoMateria implements Comparator<SesionLectivaType.GrupoMateria> {

	private static final Comparator<SesionLectivaType.GrupoMateria> ORDEN = Comparator.nullsFirst(
			Comparator.comparing(SesionLectivaType.GrupoMateria::getValue, Comparator.nullsFirst(Comparator.naturalOrder())));

	@Override
	public int compare(SesionLectivaType.GrupoMateria o1, SesionLectivaType.GrupoMateria o2) {
		return ORDEN.compare(o1, o2);
	}
}
