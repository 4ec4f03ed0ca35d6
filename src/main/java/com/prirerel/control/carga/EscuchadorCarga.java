package com.prirerel.control.carga;

/**
 * Interfaz que el cargador usa para indicar a los que lo cargan cuando se ha completado o hay algún error.
 * 
 * @see Cargador
 * @see ControlCarga
 */
public interface EscuchadorCarga {
	
	/**
	 * Indica que se ha completado la acción de carga.
	 */
	public void completado();
	
	/**
	 * Marca un error.
	 * 
	 * @param e exepción en la que hubo algún problema
	 */
	public void error(Exception e);
}
