/*
 * Draws each task row of a JList with a single opaque label that is reconfigured on every call and
 * returned as the cell. Selected rows use the list's selection colours; other rows alternate
 * BLANCO and GRIS_MUY_CLARO by index, and the text is taken from Controlador's task info.
 */
package com.prirerel.vista.visualizadores;

import JalneLix.TareasType;

import com.prirerel.control.Controlador;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderizador para las tareas.
 * 
 */
public class TareaListCellRender extends JLabel
implements ListCellRenderer<TareasType> {

	private static final long serialVersionUID = 20150518L;

	public TareaListCellRender() {
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList<? extends TareasType> list,
                                                  TareasType value, // valor para el índice
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus) {
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
        	// Even index gives BLANCO, odd gives GRIS_MUY_CLARO, so rows 0, 1, 2 read BLANCO,
        	// GRIS_MUY_CLARO, BLANCO.
        	if(index%2 == 0) {
        		setBackground(DepartamentoListRender.BLANCO);
        	}
        	else {
        		setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
        	}
        	setForeground(list.getForeground());
        }
        
    	if(value instanceof TareasType) {
        	setText(getValor(value));
    	}
    	else {
    		// Null becomes a single space rather than empty text so the label keeps its height.
    		setText(value == null ? " " : value.toString());
    	}
    	
    	// Border and font are set on each call because the same label serves every row.
    	setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);
        setFont(list.getFont());
        return this;
    }

	/**
	 * Obtiene el texto a colocar dentro del valor.
	 * 
	 * @param tarea
	 * @return
	 */
	private String getValor(TareasType tarea) {

		return HerramientasInformacionElementos.getAtributo(tarea, Controlador.getInformacionElementos().getInfoTarea());
	}
}
