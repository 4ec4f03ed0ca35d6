package com.prirerel.control.carga;

/**
 * Error que se lanza al preparar la apertura de un archivo GHC que tiene definidos periodos.<br>
 * El Captadesideratas no trabaja con archivos con periodos, así que estos archivos se rechazan.
 */
public class ArchivoConPeriodosError extends Exception {

	/**
	 * Número de serie.
	 */
	private static final long serialVersionUID = 5310472937826641309L;

	/**
	 * Crea un nuevo error <b>ArchivoConPeriodosError</b>.
	 * 
	 * @param mensaje del error
	 */
	public ArchivoConPeriodosError(String mensaje){
		super(mensaje);
	}

}
