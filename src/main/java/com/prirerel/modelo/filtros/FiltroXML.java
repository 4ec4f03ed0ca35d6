package com.prirerel.modelo.filtros;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroXML extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Only all-lowercase or all-uppercase extensions, the same ones Controlador.cargaArchivoPorTipo
		// can load.
		String n = f.getName();
		if(f.isDirectory() || n.endsWith(".xml") || n.endsWith(".XML") || n.endsWith(".xghc") || n.endsWith(".XGHC")) return true;
		return false;
	}

	@Override
	public String getDescription() {

		return "Archivos de GHC (*.xml, *.xghc)";
	}

}
