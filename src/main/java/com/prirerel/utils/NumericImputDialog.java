package com.prirerel.utils;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Diálogos modales para pedir un número al usuario.
 */
public class NumericImputDialog {

	/**
	 * Pide un número entero.
	 * 
	 * @param padre la ventana padre (puede ser <code>null</code>)
	 * @param titulo el título del diálogo
	 * @param mensaje el mensaje (admite HTML)
	 * @param icono el icono a mostrar (puede ser <code>null</code>)
	 * @param valor el valor inicial
	 * @param min el valor mínimo
	 * @param max el valor máximo
	 * @param paso el incremento
	 * @return el número elegido (un Integer), o <code>null</code> si se cancela
	 */
	public static Number showDialog(Component padre, String titulo, String mensaje, Icon icono, int valor, int min,
			int max, int paso) {
		SpinnerNumberModel modelo = new SpinnerNumberModel(Math.max(min, Math.min(max, valor)), min, max, paso);
		Number n = muestra(padre, titulo, mensaje, icono, modelo);
		return n == null ? null : Integer.valueOf(n.intValue());
	}

	/**
	 * Pide un número real.
	 * 
	 * @param padre la ventana padre (puede ser <code>null</code>)
	 * @param titulo el título del diálogo
	 * @param mensaje el mensaje (admite HTML)
	 * @param icono el icono a mostrar (puede ser <code>null</code>)
	 * @param valor el valor inicial
	 * @param min el valor mínimo
	 * @param max el valor máximo
	 * @param paso el incremento
	 * @param redondear si el valor elegido se redondea al múltiplo del paso más cercano
	 * @return el número elegido (un Double), o <code>null</code> si se cancela
	 */
	public static Number showDialog(Component padre, String titulo, String mensaje, Icon icono, double valor,
			double min, double max, double paso, boolean redondear) {
		SpinnerNumberModel modelo = new SpinnerNumberModel(Math.max(min, Math.min(max, valor)), min, max, paso);
		Number n = muestra(padre, titulo, mensaje, icono, modelo);
		if (n == null) {
			return null;
		}
		double v = n.doubleValue();
		if (redondear) {
			v = Math.max(min, Math.min(max, Math.round(v / paso) * paso));
		}
		return Double.valueOf(v);
	}

	/**
	 * Muestra el diálogo modal con el mensaje y un selector numérico.
	 * 
	 * @return el valor del selector si se acepta, <code>null</code> si no
	 */
	private static Number muestra(Component padre, String titulo, String mensaje, Icon icono,
			SpinnerNumberModel modelo) {
		JSpinner sp = new JSpinner(modelo);
		int r = JOptionPane.showConfirmDialog(padre, new Object[] { mensaje, sp }, titulo,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, icono);
		if (r != JOptionPane.OK_OPTION) {
			return null;
		}
		try {
			sp.commitEdit();
		} catch (ParseException e) {
			// Se queda el último valor válido
		}
		return (Number) sp.getValue();
	}
}
