/*
 * Gives simultaneous-session blocks the same ordering by BigInteger id and lets a plain id compare
 * against a block, so compruebaIntegridad in Cargador can binary-search the sorted simultaneous
 * blocks with the id stored in a session.
 */
package com.prirerel.control.carga;

import JalneLix.ListasDeRelacionesType;

import java.math.BigInteger;
import java.util.Comparator;

public class ComparadorBloqueSim implements Comparator<Object> {
	
	/**
	 * Mixed arguments keep a consistent sign: with a block of id 3 and key 5, compare(block, 5) is
	 * negative and compare(5, block) positive, whichever argument holds the key.
	 */
	public int compare(Object o1, Object o2) {
		
		if(o1 instanceof ListasDeRelacionesType.Simultaneas.BloqueDeSesiones){
			ListasDeRelacionesType.Simultaneas.BloqueDeSesiones b1 = (ListasDeRelacionesType.Simultaneas.BloqueDeSesiones) o1;
			if(o2 instanceof ListasDeRelacionesType.Simultaneas.BloqueDeSesiones){
				return b1.getId().compareTo(((ListasDeRelacionesType.Simultaneas.BloqueDeSesiones) o2).getId());
			} else if(o2 instanceof BigInteger){
				return b1.getId().compareTo((BigInteger) o2);
			}
		} else if(o1 instanceof BigInteger){
			BigInteger b1 = (BigInteger) o1;
			if(o2 instanceof ListasDeRelacionesType.Simultaneas.BloqueDeSesiones){
				return b1.compareTo(((ListasDeRelacionesType.Simultaneas.BloqueDeSesiones) o2).getId());
			} else if(o2 instanceof BigInteger){
				return b1.compareTo((BigInteger) o2);
			}
		}
		
		// Reached for any other argument type, or for null, since instanceof never matches null.
		throw new ClassCastException("Los parámetros no eran ni de tipo bloque de simultaneas ni de tipo biginteger");
		
	}

}
