/*
 * Builds window titles from the app name alone, or from the name, a three-character marker (" * "
 * when modified, spaces otherwise) and the file path, e.g. "App *  - a.xml".
 */
package com.prirerel.control;

import java.io.File;

public class TituloAplicacion {
	
	public static String createTitle(String nombreApp, boolean modificado, File archivo) {
		String rutaArchivo = archivo.getPath();
		String modif = "   ";
		if(modificado) {
			modif = " * ";
		}
		
		return new StringBuilder().append(nombreApp).append(modif).append(" - ").append(rutaArchivo).toString();
	}

	public static String createTitle(String nombreApp) {
		return nombreApp;
	}
}
