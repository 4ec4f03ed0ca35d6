package com.prirerel.modelo.datos;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.SpinnerNumberModel;

/**
 * Modelo de spinner para la duración semanal fraccionada de una sesión: valores
 * {@link BigDecimal} en múltiplos de 0,25 entre un mínimo y un máximo.
 */
public class SpinnerModelDuracion extends SpinnerNumberModel {

	private static final long serialVersionUID = 1L;

	/** Incremento entre valores. */
	private static final BigDecimal PASO = new BigDecimal("0.25");

	/**
	 * Crea el modelo. Un valor inicial fuera de los límites se ajusta al límite más cercano.
	 *
	 * @param valor duración inicial
	 * @param minimo duración mínima
	 * @param maximo duración máxima
	 */
	public SpinnerModelDuracion(BigDecimal valor, BigDecimal minimo, BigDecimal maximo) {
		super(valor.max(minimo).min(maximo), minimo, maximo, PASO);
	}

	/**
	 * Fija el valor, redondeado al múltiplo de 0,25 más cercano y ajustado a los límites.
	 *
	 * @param value un {@link Number}
	 */
	@Override
	public void setValue(Object value) {
		if (!(value instanceof Number)) {
			throw new IllegalArgumentException("valor ilegal: " + value);
		}
		BigDecimal v = new BigDecimal(value.toString()).divide(PASO).setScale(0, RoundingMode.HALF_UP).multiply(PASO);
		super.setValue(v.max((BigDecimal) getMinimum()).min((BigDecimal) getMaximum()));
	}

	@Override
	public Object getNextValue() {
		BigDecimal v = ((BigDecimal) getValue()).add(PASO);
		return v.compareTo((BigDecimal) getMaximum()) > 0 ? null : v;
	}

	@Override
	public Object getPreviousValue() {
		BigDecimal v = ((BigDecimal) getValue()).subtract(PASO);
		return v.compareTo((BigDecimal) getMinimum()) < 0 ? null : v;
	}
}
