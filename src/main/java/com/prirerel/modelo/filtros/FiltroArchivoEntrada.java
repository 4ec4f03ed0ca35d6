/*
 * Shows directories so the chooser can be browsed, and only files named exactly desideratas.xml,
 * with case counted.
 */
package com.prirerel.modelo.filtros;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroArchivoEntrada extends FileFilter {

	@Override
	public boolean accept(File f) {
		if(f.isDirectory() || f.getName().equals("desideratas.xml")) return true;
		return false;
	}

	@Override
	public String getDescription() {

		return "Datos de entrada (desideratas.xml)";
	}

}
