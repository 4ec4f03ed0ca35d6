package com.prirerel.utils.help;

/**
 * Entrada del índice de la ayuda. Cada nodo del árbol del índice guarda
 * una de estas páginas como objeto de usuario; el árbol muestra su
 * <code>toString()</code>.
 *
 * @param <T> tipo del identificador con el que el {@link CargadorAyuda}
 * localiza la página.
 */
public interface PaginaDeIndice<T> {
	/**
	 * Devuelve el identificador de la página.
	 * @return el identificador que entiende el cargador de la ayuda.
	 */
	public T getIdentificador();
}
