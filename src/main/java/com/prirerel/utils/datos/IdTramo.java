package com.prirerel.utils.datos;

/**
 * Identificador de un tramo horario: submarco, día e índice del tramo en el día.
 * Sirve de clave en los mapas de preferencias.
 */
public class IdTramo {

	private final String submarco;
	private final short dia;
	private final int indice;

	/**
	 * Crea el identificador.
	 *
	 * @param submarco identificador del submarco horario
	 * @param dia día de la semana (0 es el lunes)
	 * @param indice índice del tramo en el día
	 */
	public IdTramo(String submarco, short dia, int indice) {
		this.submarco = submarco;
		this.dia = dia;
		this.indice = indice;
	}

	public String getSubmarco() {
		return submarco;
	}

	public short getDia() {
		return dia;
	}

	public int getIndice() {
		return indice;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof IdTramo)) {
			return false;
		}
		IdTramo otro = (IdTramo) o;
		return dia == otro.dia && indice == otro.indice
				&& (submarco == null ? otro.submarco == null : submarco.equals(otro.submarco));
	}

	@Override
	public int hashCode() {
		return ((submarco == null ? 0 : submarco.hashCode()) * 31 + dia) * 31 + indice;
	}
}
