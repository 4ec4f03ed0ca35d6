package com.prirerel.modelo.datos.tramo;

import JalneLix.PreferenciaSinFType;

import com.prirerel.utils.datos.IdTramo;

/** Descripción de una preferencia de un profesor en relación a un tramo de un
 *	marco de referencia. 
 *	Contiene al "id" del tramo, su "string" representativo, y la preferencia (modificable)
 *
 */
public final class PreferenciaTramo implements Cloneable{
	/**
	 * Fixed for the life of the object and shared by clones.
	 */
	private final IdTramo id; // para poder localizar la posición
	private String representacion; // para mostrar en la tabla
	private PreferenciaSinFType preferencia; // la preferencia
	
	public PreferenciaTramo(IdTramo id, PreferenciaSinFType preferencia,String representacion){
		this.id = id;
		this.preferencia = preferencia;
		this.representacion = representacion;
	}

	public final String getRepresentacion() {
		return representacion;
	}

	public final void setRepresentacion(String representacion) {
		this.representacion = representacion;
	}

	public final PreferenciaSinFType getPreferencia() {
		return preferencia;
	}

	public final void setPreferencia(PreferenciaSinFType preferencia) {
		this.preferencia = preferencia;
	}

	public final IdTramo getId() {
		return id;
	}
	@Override
	public String toString(){
		return representacion;
	}

	/**
	 * Shallow copy: the clone shares id and the preferencia object with the original. Setters on
	 * the clone only replace its own references. Because the class implements Cloneable,
	 * super.clone does not throw, so null is not returned.
	 */
	@Override
	public Object clone(){
		Object obj=null;
		try{
			obj=super.clone();
		}catch(CloneNotSupportedException ex){
			ex.printStackTrace();
		}
		return obj;
	}
	

}
