package com.prirerel.control.carga;

/**
 * Error que se lanza al preparar la apertura de un archivo GHC cuando no se han podido
 * cargar sus datos (el archivo no existe, no es de un tipo reconocido o no se pudo leer).
 */
public class DatosErroneos extends Exception {

	/**
	 * Número de serie.
	 */
	private static final long serialVersionUID = -4129738150682213547L;

	/**
	 * Crea un nuevo error <b>DatosErroneos</b>.
	 * 
	 * @param mensaje del error
	 */
	public DatosErroneos(String mensaje){
		super(mensaje);
	}

}
