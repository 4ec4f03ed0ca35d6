/*
 * Accepts directories and files whose names end in .html or .htm, in any letter case, for a Swing
 * file chooser.
 */
package com.prirerel.modelo.filtros;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroHTML extends FileFilter {

	@Override
	public boolean accept(File f) {
		String n = f.getName().toLowerCase();
		if(f.isDirectory() || n.endsWith(".html") || n.endsWith(".htm")) return true;
		return false;
	}

	@Override
	public String getDescription() {

		return "Documentos HTML (*.html, *.htm)";
	}

}
