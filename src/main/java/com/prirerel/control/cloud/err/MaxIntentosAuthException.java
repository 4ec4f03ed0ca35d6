package com.prirerel.control.cloud.err;

/**
 * Se ha alcanzado el número máximo de intentos de autenticación en GHC-Cloud.
 */
public class MaxIntentosAuthException extends Exception {

	private static final long serialVersionUID = 7163902551843357940L;

	/**
	 * Crea la excepción con el mensaje indicado.
	 * 
	 * @param mensaje descripción del motivo
	 */
	public MaxIntentosAuthException(String mensaje) {
		super(mensaje);
	}
}
