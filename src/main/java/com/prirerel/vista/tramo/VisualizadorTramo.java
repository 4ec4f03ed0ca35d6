package com.prirerel.vista.tramo;

import com.prirerel.modelo.datos.tramo.PreferenciaTramo;
import com.prirerel.modelo.imagenes.Imagenes;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderizador para mostrar en la lista desplegable las
 * preferencias. Se configura, de forma general, al construir 
 * el componente. Puede cambiarse, de todos modos, después.
 * <ul>
 * <li><code>AUTOMÁTICO</code>
 * <li><code>MOSTRAR_ICONO</code>
 * <li><code>MOSTRAR_TEXTO</code>
 * <li><code>MOSTRAR_AMBOS</code>
 * </ul>
 * 
 * @see PreferenciaTramo
 */
public class VisualizadorTramo extends JLabel implements ListCellRenderer<PreferenciaTramo> {

	private static final long serialVersionUID = 20150518L;

	/** Preferencia a representar de forma automática. */
	public static final byte AUTOMÁTICO = 0; 
	
	/** Preferencia a representar mostrando el texto. */
	public static final byte MOSTRAR_TEXTO = 1;
	
	/** Preferencia a representar mostrando el icono. */
	public static final byte MOSTRAR_ICONO = 2;
	
	/** Preferencia a representar mostrando ambos. */
	public static final byte MOSTRAR_AMBOS = 3;
	
	/**
	 * Values other than the four constants render as text only.
	 */
	private byte modo;

	/**
	 * Crea un visualizador con el modo 
	 * <code>AUTOMÁTICO</code>.
	 */
	public VisualizadorTramo() {
		init(AUTOMÁTICO);
	}

	/**
	 * Crea el visualizador con el modo indicado de las siguientes
	 * formas:
	 * <ul>
	 * <li><code>AUTOMÁTICO</code>
	 * <li><code>MOSTRAR_ICONO</code>
	 * <li><code>MOSTRAR_TEXTO</code>
	 * <li><code>MOSTRAR_AMBOS</code>
	 * </ul>
	 * @param modo
	 */
	public VisualizadorTramo(byte modo) {
		init(modo);
	}
	
	private void init(byte modo) {
		// The label must be opaque for the per-cell background to be painted.
		setOpaque(true);
		setHorizontalAlignment(LEADING);
		setVerticalAlignment(CENTER);
		
		this.modo = modo;
	}
	
	/**
	 * Cambia el modo de presentación.
	 * 
	 * @param modo
	 */
	public void setModo(byte modo) {
		this.modo = modo;
	}
	
	/**
	 * Obtiene el modo.
	 * 
	 * @return
	 * 	Modo de presentación.
	 */
	public byte getModo() {
		return modo;
	}

    /*
     * This method finds the image and text corresponding
     * to the selected value and returns the label, set up
     * to display the text and image.
     */
	@Override
	public Component getListCellRendererComponent(
			JList<? extends PreferenciaTramo> list, PreferenciaTramo value,
			int index, boolean isSelected, boolean cellHasFocus) {
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		
		if(value instanceof PreferenciaTramo) {
			switch(modo) {
				case MOSTRAR_AMBOS:
				// AUTOMÁTICO renders exactly like MOSTRAR_AMBOS. The icon file name is the
				// preference value followed by ".png".
				case AUTOMÁTICO: {
					setText(value.getRepresentacion());
					ImageIcon icon = Imagenes.getImageIcon(value.getPreferencia().value().value()+".png");
					setIcon(icon);
					break;
				}
				case MOSTRAR_ICONO: {
					ImageIcon icon = Imagenes.getImageIcon(value.getPreferencia().value().value()+".png");
					setIcon(icon);
					break;
				}
				case MOSTRAR_TEXTO:
				default: {
					setText(value.getRepresentacion());
					break;
				}
			}
			
			// The tooltip always shows the text, even in icon-only mode.
			setToolTipText(value.getRepresentacion());
			setFont(list.getFont());
		}
		else {
			// Reached for null, shown empty, or for another object passed through an unchecked
			// list. The icon and tooltip of the previous cell are cleared.
			setText(value ==  null ? "" : value.toString());
			setIcon(null);
			setToolTipText(null);
		}
		// The same label is returned for every cell, so each call must set every property it
		// relies on.
		return this;
	}

}
