package com.prirerel.control;

import JalneLix.DatosGHCType;
import JalneLix.DefinicionTramoType;
import JalneLix.SesionLectivaType;
import JalneLix.SubMarcoType;

import java.util.Iterator;

/**
 * Clase para comprobar ciertas reglas sobre las sesiones de GHC. Provee una serie de m&eacute;todos que se pueden aplicar sobre una sesi&oacute;n 
 * para comprobar si est&aacute;n bien definidas. I.e. si est&aacute;n completas las declaraciones de profesor y materia y si
 * la distribuci&oacute;n es del tipo fija.
 */
public class Comprobador {


	/**
	 * Verifica que una sesion dada esté correctamente definida de acuerdo con su m&eacute;todo homónimo. Adem&aacute;s, comprueba que el
	 * profesor no sea igual a una cadena dada.
	 * 
	 * @param sesion
	 *            la sesion a verificar
	 * @param profesorIncorrecto
	 *            Cadena con el nombre de un profesor que no puede aparecer en la sesion
	 * @return true si la sesion esta correctamente creada, false en otro caso.
	 * @throw NullPointerException si alguno de los objetos es nulo
	 * 
	 * @see #sesionLectivaCorrecta(SesionLectivaType)
	 */
	public static boolean sesionLectivaCorrecta(SesionLectivaType sesion,
			String profesorIncorrecto) {
		// Each check uses &=, so all of them run even after one fails. A null profesor together
		// with a non-null profesorIncorrecto throws NullPointerException here instead of returning
		// false.
		boolean correcta = sesion.getMateria() != null;
		correcta &= sesion.getProfesor() != null;
		if (profesorIncorrecto != null)
			correcta &= !sesion.getProfesor().getValue().equals(
					profesorIncorrecto);
		// Only a fixed distribution is valid: the fixed one must be set and the custom and
		// variable ones must both be absent. A null getDistribucionSemanal() throws.
		correcta &= sesion.getDistribucionSemanal().getDistribucionFija() != null;
		correcta &= sesion.getDistribucionSemanal()
				.getDistribucionPersonalizada() == null;
		correcta &= sesion.getDistribucionSemanal()
				.getDistribucionVariable() == null;

		return correcta;
	}

	/**
	 * Verifica que una sesion dada est&eacute; correctamente definida
	 * 
	 * @param sesion
	 *            la sesion a verificar
	 * @return true si la sesion esta correctamente creada, false en otro caso.
	 * @throw NullPointerException si alguno de los objetos es nulo
	 * 
	 * @see #sesionLectivaCorrecta(SesionLectivaType, String)
	 */
	public static boolean sesionLectivaCorrecta(SesionLectivaType sesion) {
		// Null skips the forbidden-teacher check, so only the other rules apply.
		return sesionLectivaCorrecta(sesion, null);
	}

	/**
	 * Comprueba si un objeto de tipo {@link DatosGHCType} tiene o no
	 * fraccionadas las sesiones de solo medio d&iacute;a.
	 * 
	 * @param datos
	 *            las datos de GHC a verificar
	 * @return true si existen fracciones, false en otro caso.
	 */
	public static boolean tieneTramosFraccionados(DatosGHCType datos) {
		boolean contieneTramosFraccionados = false;
		// Both loop conditions stop as soon as one fractional tramo is found. An empty marco or
		// tramo list gives false.
		for (Iterator<SubMarcoType> iterMarco = datos.getMarcosDeHorario()
				.getMarcoHorario().iterator(); iterMarco.hasNext()
				&& !contieneTramosFraccionados;) {
			SubMarcoType subMarco = iterMarco.next();
			for (Iterator<DefinicionTramoType> iterTramo = subMarco.getTramo()
					.iterator(); iterTramo.hasNext()
					&& !contieneTramosFraccionados;) {
				String dur = iterTramo.next().getDuracion();
				// Only durations "M", "T" and "S" count as fractional. Any other value, including
				// null, does not.
				if (("M".equals(dur) || "T".equals(dur) || "S".equals(dur)))
					contieneTramosFraccionados = true;
			}
		}
		return contieneTramosFraccionados;
	}


}
