package com.prirerel.xghctools.infoelementos;

import java.util.Comparator;

import JalneLix.DepartamentoType;

/**
 * Ordena los departamentos por el atributo que se muestra de ellos.
 */
public class ComparatorDepartamentos implements Comparator<DepartamentoType> {

	private TipoInformacionElemento info;

	/**
	 * @param info atributo que se muestra de los departamentos
	 */
	public ComparatorDepartamentos(TipoInformacionElemento info) {
		this.info = info;
	}

	/**
	 * Cambia el atributo por el que se ordena.
	 *
	 * @param info atributo que se muestra de los departamentos
	 */
	public void setInfoDepartamentos(TipoInformacionElemento info) {
		this.info = info;
	}

	@Override
	public int compare(DepartamentoType d1, DepartamentoType d2) {
		return HerramientasInformacionElementos.ORDEN_TEXTOS.compare(
				HerramientasInformacionElementos.getAtributo(d1, info),
				HerramientasInformacionElementos.getAtributo(d2, info));
	}
}
