/*
 * Loads images from class-path resources and keeps each decoded image in one shared cache keyed by
 * name, so a name that loads is read only once. getImageIcon wraps the cached image in a new
 * ImageIcon on each call.
 */
package com.prirerel.modelo.imagenes;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Imagenes {
	private Hashtable<String,BufferedImage> iconos = new Hashtable<String,BufferedImage>();
	private static Imagenes cargadorImg = new Imagenes();
	
	public static Image getImage(String nombre){
		return cargadorImg.getImg(nombre);
	}

	public static Icon getIcono(String nombre){
		return getImageIcon(nombre);
	}
	public static ImageIcon getImageIcon(String nombre){
		BufferedImage img = cargadorImg.getImg(nombre);
		if(img != null) return new ImageIcon(img);
		else return null;
	}
	
	private BufferedImage getImg(String nombre){
		BufferedImage icono = iconos.get(nombre);
		
		if(icono == null){
			// Class.getResource resolves the name against this class's package unless it starts
			// with a slash. A missing or unreadable resource returns null and is not cached, so
			// the next call tries again.
			URL url = this.getClass().getResource(nombre);
			if(url == null){
				System.err.println("No se encontró el recurso "+nombre+".");
				return null;
			}
			try {
				icono = ImageIO.read(url);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}	
			iconos.put(nombre, icono);
		}
		
		return icono;
	}
}
