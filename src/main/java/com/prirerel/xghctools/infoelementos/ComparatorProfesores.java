package com.prirerel.xghctools.infoelementos;

import java.util.Comparator;

import JalneLix.ProfesorType;

/**
 * Ordena los profesores por el atributo que se muestra de ellos.
 */
public class ComparatorProfesores implements Comparator<ProfesorType> {

	private TipoInformacionElemento info;

	/**
	 * @param info atributo que se muestra de los profesores
	 */
	public ComparatorProfesores(TipoInformacionElemento info) {
		this.info = info;
	}

	/**
	 * Cambia el atributo por el que se ordena.
	 *
	 * @param info atributo que se muestra de los profesores
	 */
	public void setInfoProfesores(TipoInformacionElemento info) {
		this.info = info;
	}

	@Override
	public int compare(ProfesorType p1, ProfesorType p2) {
		return HerramientasInformacionElementos.ORDEN_TEXTOS.compare(
				HerramientasInformacionElementos.getAtributo(p1, info),
				HerramientasInformacionElementos.getAtributo(p2, info));
	}
}
