package com.prirerel.vista.visualizadores;

import JalneLix.GrupoType;

import com.prirerel.control.Controlador;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderizador para un grupo. El texto mostrado depende de la
 * información de grupos del controlador.
 * 
 * @see Controlador
 */
public class GrupoListRender extends JLabel
									implements ListCellRenderer<GrupoType> {
	private static final long serialVersionUID = 20150518L;

	public GrupoListRender() {
        // Opaque so the alternating row background is painted.
        setOpaque(true);
    }

	/**
	 * Cambia el nombre mostrado.
	 */
	public Component getListCellRendererComponent(JList<? extends GrupoType> list,
			GrupoType grupo, // valor para el índice
			int index, // índice
			boolean isSelected,
			boolean cellHasFocus
			) {
		
		// cuando uno es seleccionado
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		// en otro caso
		else {
			// Even indexes are white and odd indexes very light grey, which gives striped rows.
			if(index%2 == 0) {
				setBackground(DepartamentoListRender.BLANCO);
			}
			else {
				setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
			}
			setForeground(list.getForeground());
		}

		// Null is tested first and shown as one space, so the row keeps its height.
		if(grupo == null) {
			setText(" ");
		}
		else if(grupo instanceof GrupoType) {
			setText(getValor(grupo));

		}
		else {
			setText(grupo.toString());
		}
		setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);

		setFont(list.getFont());
		return this;
	}


	/**
	 * Obtiene el texto a colocar dentro del valor.
	 * 
	 * @param grupo
	 * @return
	 */
	private String getValor(GrupoType grupo) {

		// The text is the attribute chosen in the controller's group info, read again on each
		// render.
		return HerramientasInformacionElementos.getAtributo(grupo, Controlador.getInformacionElementos().getInfoGrupos());
	}

}
