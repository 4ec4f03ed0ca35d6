package com.prirerel.modelo.cloud;

/**
 * Archivo alojado en GHC-Cloud, tal y como lo describe la lista del servidor: un archivo activo
 * (publicado por jefatura de estudios) o el archivo publicado de un departamento.
 */
public class Archivo {

	/** Identificador con el que el servidor sirve la descarga. */
	private String id;

	/** Nombre del archivo, con su extensión (<code>.xml</code> o <code>.xghc</code>). */
	private String nombre;

	/** Departamento al que pertenece el archivo o <code>null</code> si es un archivo activo. */
	private String departamento;

	/** Fecha de publicación, tal y como la da el servidor. */
	private String fecha;

	/**
	 * Crea la descripción de un archivo de GHC-Cloud.
	 * 
	 * @param id identificador de descarga
	 * @param nombre nombre con extensión
	 * @param departamento departamento del archivo o <code>null</code> si es un archivo activo
	 * @param fecha fecha de publicación
	 */
	public Archivo(String id, String nombre, String departamento, String fecha) {
		this.id = id;
		this.nombre = nombre;
		this.departamento = departamento;
		this.fecha = fecha;
	}

	public String getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}

	/**
	 * Texto con el que se muestra el archivo en la lista de elección.
	 */
	@Override
	public String toString() {
		return departamento == null
				? String.format("%s (%s)", nombre, fecha)
				: String.format("%s - %s (%s)", nombre, departamento, fecha);
	}
}
