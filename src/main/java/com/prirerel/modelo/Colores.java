/*
 * Shared static Swing colours: a fully transparent colour, four darkened base colours for text and
 * borders, and the default combo-box background.
 */
package com.prirerel.modelo;

import java.awt.Color;

import javax.swing.JComboBox;

public class Colores {
	
	//Color transparente
	public static final Color colorTransparente = new Color(0, 0, 0, 0);
		
	//Color del texto, el borde, etc...
	public static final Color colorRosaOscuro = new Color(Color.PINK.getRGB()).darker();
	/**
	 * Color.darker() returns a new colour with each RGB channel scaled down, so PINK itself is
	 * left unchanged.
	 */
	public static final Color colorCyanOscuro = new Color(Color.CYAN.getRGB()).darker();
	public static final Color colorAmarilloOscuro = new Color(Color.YELLOW.getRGB()).darker();
	public static final Color colorVerdeOscuro = new Color(Color.GREEN.getRGB()).darker();
	
	//Color de fondo predeterminado
	public static final Color colorFondoPorDefecto = (new JComboBox<>()).getBackground();

}
