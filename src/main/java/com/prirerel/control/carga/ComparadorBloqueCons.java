/*
 * Orders consecutive-session blocks by their BigInteger id, and also compares a bare BigInteger id
 * against a block, so Cargador can sort its block list and then binary-search it using only the id
 * a session links to.
 */
package com.prirerel.control.carga;

import JalneLix.ListasDeRelacionesType;

import java.math.BigInteger;
import java.util.Comparator;

public class ComparadorBloqueCons implements Comparator<Object> {
	
	/**
	 * Either argument may be a block or an id, and the sign stays consistent: with key 7 and a
	 * block of id 9, compare(7, block) is negative and compare(block, 7) positive.
	 */
	public int compare(Object o1, Object o2) {
		
		if(o1 instanceof ListasDeRelacionesType.Consecutivas.BloqueDeSesiones){
			ListasDeRelacionesType.Consecutivas.BloqueDeSesiones b1 = (ListasDeRelacionesType.Consecutivas.BloqueDeSesiones) o1;
			if(o2 instanceof ListasDeRelacionesType.Consecutivas.BloqueDeSesiones){
				return b1.getId().compareTo(((ListasDeRelacionesType.Consecutivas.BloqueDeSesiones) o2).getId());
			} else if(o2 instanceof BigInteger){
				return b1.getId().compareTo((BigInteger) o2);
			}
		} else if(o1 instanceof BigInteger){
			BigInteger b1 = (BigInteger) o1;
			if(o2 instanceof ListasDeRelacionesType.Consecutivas.BloqueDeSesiones){
				return b1.compareTo(((ListasDeRelacionesType.Consecutivas.BloqueDeSesiones) o2).getId());
			} else if(o2 instanceof BigInteger){
				return b1.compareTo((BigInteger) o2);
			}
		}
		
		// Any other type ends here, and so does null, because instanceof is false for null.
		throw new ClassCastException("Los parámetros no eran ni de tipo bloque de consecutivas ni de tipo biginteger");
	}

}
