package com.prirerel.utils.help;

/**
 * Página del índice de la ayuda identificada por el nombre de su archivo.
 */
public class FileNamePaginaIndice implements PaginaDeIndice<String> {
	private final String nombreArchivo;
	private final String titulo;

	/**
	 * @param nombreArchivo nombre del archivo HTML de la página.
	 * @param titulo texto que se muestra en el índice.
	 */
	public FileNamePaginaIndice(String nombreArchivo, String titulo) {
		this.nombreArchivo = nombreArchivo;
		this.titulo = titulo;
	}

	@Override
	public String getIdentificador() {
		return nombreArchivo;
	}

	/**
	 * El árbol del índice muestra este texto: el título de la página.
	 */
	@Override
	public String toString() {
		return titulo;
	}
}
