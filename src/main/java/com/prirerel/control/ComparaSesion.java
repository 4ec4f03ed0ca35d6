/*
 * Orders SesionLectivaType objects and BigInteger ids in any mix by comparing ids, so sessions and
 * bare ids can share one ordering; getId() is compared directly with a BigInteger. Any other
 * argument type throws ClassCastException.
 */
package com.prirerel.control;

import JalneLix.SesionLectivaType;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Clase de comparaci&oacute;n de sesiones lectivas
 */
public class ComparaSesion implements Comparator<Object> {
	/**
	 * 
	 * @see Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		if (o1 instanceof SesionLectivaType) {
			SesionLectivaType primeraSesion = (SesionLectivaType) o1;

			if (o2 instanceof SesionLectivaType) {
				SesionLectivaType segundaSesion = (SesionLectivaType) o2;
				return primeraSesion.getId().compareTo(segundaSesion.getId());

			} else if (o2 instanceof BigInteger) {

				BigInteger segundaSesion = (BigInteger) o2;
				// Mixed case, session first: the sign comes from the session's id, so a session
				// whose id is 5 against BigInteger 7 gives a negative result.
				return primeraSesion.getId().compareTo(segundaSesion);
			}

		} else if (o1 instanceof BigInteger) {
			BigInteger primeraSesion = (BigInteger) o1;
			if (o2 instanceof SesionLectivaType) {
				SesionLectivaType segundaSesion = (SesionLectivaType) o2;
				return primeraSesion.compareTo(segundaSesion.getId());

			} else if (o2 instanceof BigInteger) {

				BigInteger segundaSesion = (BigInteger) o2;
				return primeraSesion.compareTo(segundaSesion);
			}
		}
		// Also reached for null arguments, since instanceof is false on null, and when only one
		// argument has a known type.
		throw new ClassCastException(
				"No se conoc\u00eda alguna de las clases a comparar");
	}

}
