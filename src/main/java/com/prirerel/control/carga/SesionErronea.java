package com.prirerel.control.carga;

import JalneLix.SesionLectivaType;

import java.math.BigInteger;

/**
 * Error que se lanza al comprobar la integridad de un archivo GHC con desideratas <br>
 * El error está causado por una relación errónea entre un bloque y una sesión.
 */
public class SesionErronea extends Exception {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -1206050759044050274L;
	
	/**
	 * Identificador de la sesión relacionada de forma errónea
	 */
	private BigInteger idSesion;

	/**
	 * Sesión errónea relacionada de forma errónea.
	 */
	private SesionLectivaType sesion;
	
	/**
	 * Crea un nuevo error de relación <b>SesionErronea</b> sin mensaje definido y sin identificador de sesión.
	 */
	public SesionErronea(){
		super();
	}
	
	/**
	 * Crea un nuevo error de relación <b>SesionErronea</b> sin identificador de sesión.
	 * 
	 * @param mensaje del error
	 */
	public SesionErronea(String mensaje){
		super(mensaje);
	}
	
	/**
	 * Crea un nuevo error de relación <b>SesionErronea</b> con error y sesión indicada. Es importante
	 * que el id de la sesión sea la clave con la que se obtiene.
	 * 
	 * @param mensaje mensaje del error
	 * @param sesion sesión que indica el id del error
	 */
	public SesionErronea(String mensaje, SesionLectivaType sesion){
		super(mensaje);
		this.sesion = sesion;
		// The id is copied when the error is created, so later changes to the session's id do not
		// show in getIdSesion().
		if(sesion != null){
			this.idSesion = sesion.getId();
		} else {
			this.idSesion = null;
		}
	}
	
	/**
	 * Crea una nueva instancia de un error de relación <b>SesionErronea</b> indicando el objeto.
	 * 
	 * @param mensaje del error
	 * @param idSesion id de la sesión sesión
	 */
	public SesionErronea(String mensaje, BigInteger idSesion){
		// This constructor leaves the session null, so getSesion() returns null and only the id is
		// available.
		super(mensaje);
		this.idSesion = idSesion;
	}
	
	/**
	 * Obtiene el id de la sesión errónea.
	 * 
	 * @return id de sesión
	 */
	public BigInteger getIdSesion(){
		// Returns null after the first two constructors, or when a null session was given.
		return idSesion;
	}
	
	/**
	 * Obtiene la sesión errónea
	 * 
	 * @return sesión errónea
	 */
	public SesionLectivaType getSesion(){
		// Returns null unless the constructor that takes a session was used.
		return sesion;
	}

}
