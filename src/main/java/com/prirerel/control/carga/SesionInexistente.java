package com.prirerel.control.carga;

import java.math.BigInteger;

/**
 * Error que se lanza al comprobar la integridad de un archivo GHC con desideratas. <br>
 * Se produce al referenciar en un bloque (consecutivas o simultaneas) una sesión que no existe.
 */
public class SesionInexistente extends Exception {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -7992897430804623487L;
	
	/**
	 * Id de la sesión que se ha referenciado en el bloque de forma errónea (una sesion que no existe).
	 */
	private BigInteger idSesion;
	
	/**
	 * Crea un nuevo error de relación <b>SesionInexistente</b> sin mensaje definido y sin identificador de sesión.
	 */
	public SesionInexistente(){
		super();
	}
	
	/**
	 * Crea un nuevo error de relación <b>SesionInexistente</b> sin identificador de sesión.
	 * 
	 * @param mensaje mensaje del error
	 */
	public SesionInexistente(String mensaje){
		super(mensaje);
	}
	
	/**
	 * Crea un nuevo error de relación <b>SesionInexistente</b>.
	 * 
	 * @param mensaje mensaje del error
	 * @param idSesion id de la sesesión referenciada erróneamente
	 */
	public SesionInexistente(String mensaje, BigInteger idSesion){
		// Only the id is kept, because no session object exists for it.
		super(mensaje);
		this.idSesion = idSesion;
	}
	
	/**
	 * Obtiene el id de la sesión referenciada erróneamente.
	 * 
	 * @return id de la sesión
	 */
	public BigInteger getIdSesion(){
		// Returns null when one of the first two constructors was used.
		return idSesion;
	}
	
}
