/*
 * Paints each classroom of a JList with one reused opaque label. Selected rows take the list's
 * selection colours, others alternate two shared colours by index, and the text comes from
 * Controlador's classroom info on each call. Every call resets colours, text, border and font, so
 * nothing carries over between cells.
 */
package com.prirerel.vista.visualizadores;

import JalneLix.AulaType;

import com.prirerel.control.Controlador;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderizador para objetos aulas.
 *
 */
public class AulaListCellRender extends JLabel
implements ListCellRenderer<AulaType> {
	private static final long serialVersionUID = 20150518L;

	public AulaListCellRender() {
        // A JLabel is transparent by default; without this the per-cell background would not be
        // painted.
        setOpaque(true);
    }

    /* (non-Javadoc)
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
    public Component getListCellRendererComponent(JList<? extends AulaType> list,
                                                  AulaType value, // valor para el índice
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus) {
    	if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
    	else {
    		// Even rows take BLANCO and odd rows GRIS_MUY_CLARO; an index of -1 gives -1 % 2 ==
    		// -1, the odd colour.
    		if(index%2 == 0) {
    			setBackground(DepartamentoListRender.BLANCO);
    		}
    		else {
    			setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
    		}
    		setForeground(list.getForeground());
    	}
        
    	if(value instanceof AulaType) {
    		setText(getValor(value));
    	}
    	else {
    		// A single space instead of an empty string keeps the row one line tall for a null
    		// value.
    		setText(value == null ? " " : value.toString());
    	}
    	
    	setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);
        setFont(list.getFont());
        return this;
    }

	/**
	 * Obtiene el texto a colocar dentro del valor.
	 * 
	 * @param aula
	 * @return
	 */
	private String getValor(AulaType aula) {

		return HerramientasInformacionElementos.getAtributo(aula, Controlador.getInformacionElementos().getInfoAulas());
	}
}
