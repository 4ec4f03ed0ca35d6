package com.prirerel.modelo.infoAplicacion;

import com.prirerel.modelo.imagenes.Imagenes;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Información general sobre captadesideratas.
 *
 */
public final class InformacionGHCDesiderata {
	public static String nombreAplicacion = "GHC Desideratas";
	private static ImageIcon icono; // icono de captadesideratas.

	/**
	 * Devuelve la imagen del logo de captadesideratas.
	 */
	public static Image getImage(){
		// If the image resource is missing, getImageIcon returns null and the next line throws
		// NullPointerException.
		if(icono == null){
			icono = Imagenes.getImageIcon("IconoGHCTransparente.png"); 
		}
		return icono.getImage();
	}
	/**
	 * Devuelve el icono del logo de captadesideratas.
	 */
	public static Icon getIcono(){
		// Returns null if the image resource is missing, and retries loading on the next call.
		if(icono == null){
			icono = Imagenes.getImageIcon("IconoGHCTransparente.png"); 
		}
		return icono;
	}
	
	private static String getVersion(){
		// obtiene la versión
		java.lang.Package p = InformacionGHCDesiderata.class.getPackage();
		String version = "Debug version";
		// Read from the jar manifest. It is null when running without one, so "Debug version" is
		// used.
		String speVer = p.getSpecificationVersion();
		if (speVer != null){
			version = speVer;
		}	
		return version;
	}
	private static String getImplementation(){
		// obtiene la versión de implementación
		java.lang.Package p = InformacionGHCDesiderata.class.getPackage();
		String version = "Debugger";
		// Null without a manifest entry, giving "Debugger".
		String impVer = p.getImplementationVersion();
		if (impVer != null){
			version = impVer;
		}	
		return version;
	}
	/**
	 * Computed once, when the class is initialised.
	 */
	public static String version = getVersion();
	public static String implementacion = getImplementation();
}
