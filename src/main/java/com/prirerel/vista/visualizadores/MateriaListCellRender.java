/*
 * Renders subjects in a JList through one reused opaque label, painting a fresh background,
 * foreground, text, border and font on every call so nothing leaks from the cell drawn before.
 * Unselected rows alternate two colours shared with DepartamentoListRender, and the text is
 * fetched anew from Controlador's subject info.
 */
package com.prirerel.vista.visualizadores;

import JalneLix.MateriaType;

import com.prirerel.control.Controlador;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderizador para las materias.
 * 
 * @see Controlador
 */
public class MateriaListCellRender extends JLabel
									implements ListCellRenderer<MateriaType> {

	private static final long serialVersionUID = 2949997943850645084L;

	public MateriaListCellRender() {
        setOpaque(true);
    }

    /* (non-Javadoc)
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
    public Component getListCellRendererComponent(JList<? extends MateriaType> list,
                                                  MateriaType value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus) {
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
        	// Row parity picks the stripe: index 4 gets BLANCO, index 5 GRIS_MUY_CLARO.
        	if(index%2 == 0) {
        		setBackground(DepartamentoListRender.BLANCO);
        	}
        	else {
        		setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
        	}
        	setForeground(list.getForeground());
        }
        
    	if(value instanceof MateriaType) {
	    	setText(getValor(value));
    	}
    	else {
    		// Only null, or a non-MateriaType object slipped through an unchecked list, reaches
    		// here; null shows a space so the row keeps its line height.
    		setText(value == null ? " " : value.toString());
    	}
    	setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);
            
        setFont(list.getFont());
        return this;
    }
	
    private String getValor(MateriaType materia) {
    	// Called on every paint, so a change to the subject info shows at the next repaint.
    	return HerramientasInformacionElementos.getAtributo(materia, Controlador.getInformacionElementos().getInfoMaterias());
		}
}
