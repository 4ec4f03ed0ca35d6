package com.prirerel.control.cloud.err;

/**
 * El usuario ha cancelado la autenticación en GHC-Cloud.
 */
public class CanceledUserException extends Exception {

	private static final long serialVersionUID = -2950446183106735012L;

	/**
	 * Crea la excepción con el mensaje indicado.
	 * 
	 * @param mensaje descripción del motivo
	 */
	public CanceledUserException(String mensaje) {
		super(mensaje);
	}
}
