package com.prirerel.utils;

/**
 * Nombres de los días de la semana. El día 0 es el lunes.
 */
public class Dias {

	/** Nombre de cada día, indexado desde el lunes (0) hasta el domingo (6). */
	public static final String[] dia = { "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo" };
}
