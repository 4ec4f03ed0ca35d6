package com.prirerel.control.cloud.err;

/**
 * El servidor GHC-Cloud ha rechazado las credenciales de la petición (HTTP 401).
 */
public class UnauthorizedException extends Exception {

	private static final long serialVersionUID = 4817330264510927361L;

	/**
	 * Crea la excepción con el mensaje indicado.
	 * 
	 * @param mensaje descripción del motivo
	 */
	public UnauthorizedException(String mensaje) {
		super(mensaje);
	}
}
