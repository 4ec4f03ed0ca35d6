package com.prirerel.utils;

import java.io.File;

/**
 * Utilidades para archivos.
 */
public class FileUtils {

	/**
	 * Obtiene la extensión de un archivo, en minúsculas.
	 *
	 * @param f archivo
	 * @return el texto tras el último punto del nombre, o null si no tiene extensión
	 */
	public static String getExtension(File f) {
		String nombre = f.getName();
		int i = nombre.lastIndexOf('.');
		if (i > 0 && i < nombre.length() - 1) {
			return nombre.substring(i + 1).toLowerCase();
		}
		return null;
	}
}
