package com.prirerel.utils;

import javax.swing.SpinnerNumberModel;

/**
 * Modelo de spinner de números enteros que redondea cualquier valor dado al
 * múltiplo del paso más cercano dentro de los límites. El valor es siempre un
 * {@link Integer}.
 */
public class NumberModelConRedondeo extends SpinnerNumberModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Crea el modelo. Un valor inicial fuera de los límites se ajusta al límite más cercano.
	 *
	 * @param valor valor inicial
	 * @param min valor mínimo
	 * @param max valor máximo
	 * @param paso incremento entre valores
	 */
	public NumberModelConRedondeo(int valor, int min, int max, int paso) {
		super(Math.max(min, Math.min(max, valor)), min, max, paso);
	}

	/**
	 * Fija el valor, redondeado al múltiplo del paso más cercano y ajustado a los límites.
	 *
	 * @param value un {@link Number}
	 */
	@Override
	public void setValue(Object value) {
		if (!(value instanceof Number)) {
			throw new IllegalArgumentException("valor ilegal: " + value);
		}
		int paso = getStepSize().intValue();
		int min = (Integer) getMinimum();
		int max = (Integer) getMaximum();
		long redondeado = Math.round(((Number) value).doubleValue() / paso) * paso;
		super.setValue((int) Math.max(min, Math.min(max, redondeado)));
	}
}
