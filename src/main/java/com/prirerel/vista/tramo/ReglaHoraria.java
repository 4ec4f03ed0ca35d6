/*
 * Draws a vertical hour scale with a label and a horizontal line for each whole hour from
 * horaInicio to horaFin inclusive, factor pixels apart.
 */
package com.prirerel.vista.tramo;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ReglaHoraria extends JComponent{
	
	private static final long serialVersionUID = 1L;
	private int horaInicio;
	private int horaFin;
	private int factor;
	
	/**
	 * For example, 8 to 14 with factor 20 gives a height of 120 and marks at y 0, 20, …, 120.
	 */
	public ReglaHoraria(int horaInicio, int horaFin, int factor){
		if(horaInicio >= horaFin)
			throw new IllegalArgumentException("La horaFin debe ser mayor que la horaInicio.");
		this.horaInicio = horaInicio;
		this.horaFin = horaFin;
		this.factor = factor;
		setPreferredSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
		setMinimumSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
		setMaximumSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		int y;
		Dimension d = getSize();
		for (int i = horaInicio ; i <= horaFin ; i++) {
			y = (i-horaInicio)*factor;
			
			FontMetrics metrics = g.getFontMetrics(g.getFont());
			// Moving the baseline down by half the ascent centres the label on its line.
			int alturaMedia = metrics.getAscent()/2;
			g.drawString(i+"h", 2, y+alturaMedia);
			// The line ends four pixels short of the right edge, or has no length when the width
			// is 19 or less.
			g.drawLine(25, y, (d.width-4)>15 ? d.width-4 : 25, y);
		}
	}
	
	public void changeHoras(int horaInicio, int horaFin){
		if(horaInicio >= horaFin)
			throw new IllegalArgumentException("La horaFin debe ser mayor que la horaInicio.");
		this.horaInicio = horaInicio;
		this.horaFin = horaFin;
		setPreferredSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
		setMinimumSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
		setMaximumSize(new Dimension(0, factor*(this.horaFin-this.horaInicio)));
		setSize(getPreferredSize());
	}
	
}
