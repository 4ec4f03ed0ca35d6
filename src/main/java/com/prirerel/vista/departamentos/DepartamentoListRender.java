/*
 * Draws each department of a JList with one reused label. Selected rows take the list's selection
 * colours, while other rows alternate between white and very light grey. The text is the attribute
 * chosen by the controller's element-information settings, with " - <NUEVO>" appended when the
 * department's esNuevo flag is true.
 */
package com.prirerel.vista.departamentos;

import JalneLix.DepartamentoType;

import com.prirerel.control.Controlador;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class DepartamentoListRender extends JLabel implements ListCellRenderer<DepartamentoType> {

	private static final long serialVersionUID = 4764221021845481541L;
	public static final Color BLANCO = Color.WHITE;
	public static final Color GRIS_MUY_CLARO = new Color(245, 245, 245);
	public static Border BORDE_IZQUIERDO_VACIO = new EmptyBorder(0,5,0,0);

	public DepartamentoListRender() {
		// JLabel is transparent by default; it must be opaque for the background colours set in
		// the renderer to be painted.
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(
			JList<? extends DepartamentoType> list, DepartamentoType value, int index,
			boolean isSelected, boolean cellHasFocus) {
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			// Even rows are white and odd rows light grey: index 0 is white, 1 is grey and 2 is
			// white again.
			if (index % 2 == 0) {
				setBackground(BLANCO);
			} else {
				setBackground(GRIS_MUY_CLARO);
			}
			setForeground(list.getForeground());
		}
		if (value instanceof DepartamentoType) {
			String txt = getValor(value);
			// isEsNuevo returns a Boolean, so the null check avoids an unboxing
			// NullPointerException; both null and false leave the text without the suffix.
			if (value.isEsNuevo() != null && value.isEsNuevo()) {
				txt += " - <NUEVO>";
			}
			setText(txt);
		} else {
			setText(value.toString());
		}
		setBorder(BORDE_IZQUIERDO_VACIO);
		setFont(list.getFont());
		return this;
	}
	
	private String getValor(DepartamentoType departamento) {
		return HerramientasInformacionElementos.getAtributo(departamento, Controlador.getInformacionElementos().getInfoDepartamento());
	}
}
