package com.prirerel.utils.help;

import java.net.URL;

import javax.swing.tree.TreeNode;

/**
 * Cargador de ayuda cuyas páginas son recursos situados junto a una clase
 * de referencia, identificados por su nombre de archivo.
 */
public class FileNameCargador implements CargadorAyuda<String> {
	private final Class<?> referencia;
	private final TreeNode raiz;

	/**
	 * @param referencia clase junto a la que se buscan las páginas.
	 * @param raiz raíz del índice.
	 */
	public FileNameCargador(Class<?> referencia, TreeNode raiz) {
		this.referencia = referencia;
		this.raiz = raiz;
	}

	@Override
	public TreeNode getRaizIndice() {
		return raiz;
	}

	@Override
	public URL getPagina(String nombreArchivo) {
		return referencia.getResource(nombreArchivo);
	}
}
