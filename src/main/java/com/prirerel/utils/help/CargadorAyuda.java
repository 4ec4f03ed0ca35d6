package com.prirerel.utils.help;

import java.net.URL;

import javax.swing.tree.TreeNode;

/**
 * Proporciona a la ventana de {@link Ayuda} el índice y las páginas.
 *
 * @param <T> tipo del identificador de las páginas.
 */
public interface CargadorAyuda<T> {
	/**
	 * Devuelve la raíz del árbol del índice. Los objetos de usuario de sus
	 * nodos son {@link PaginaDeIndice} con identificadores de tipo T.
	 */
	public TreeNode getRaizIndice();

	/**
	 * Devuelve la dirección de la página con el identificador dado, o
	 * <code>null</code> si no existe.
	 */
	public URL getPagina(T identificador);
}
