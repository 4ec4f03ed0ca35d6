package com.prirerel.control.carga;

import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;

/**
 * Objeto que controla las señales que se producen en los escuchadores (errores y peticiones).
 * <p>
 * Si se produce un error, se muestra un mensaje con información del mismo.
 * 
 * @see Cargador
 * @see EscuchadorCarga
 */
public class ControlCarga implements EscuchadorCarga {
	
	/**
	 * Ventana a la que se le asigna el mensaje de error o información.
	 */
	private Component ventanaPadre;
	
	/**
	 * Creador de ControlCarga
	 */
	public ControlCarga(){
		// With a null parent, JOptionPane centres the dialog on a default frame instead of on a
		// window.
		ventanaPadre = null;
	}
	
	/**
	 * Constructor de objeto controlador de carga que especifica la clase a la que mostrar errores.
	 * 
	 * @param ventanaPadre ventana que queremos que reciba los mensajes o errores.
	 */
	public ControlCarga(Component ventanaPadre){
		this.ventanaPadre = ventanaPadre;
	}
	
	/**
	 * Indica a que ventana estará vinculado este control de carga
	 * 
	 * @param ventanaPadre ventana que queremos que reciba los mensajes o errores.
	 */
	public void setComponente(Component ventanaPadre){
		this.ventanaPadre = ventanaPadre;
	}
	
	/**
	 *	No realiza ninguna función.
	 *	Se puede sobreescribir si el objeto que usa el escuchador va a cargar datos. 
	 */
	public void completado() {
		// Nada
	}

	
	/**
	 * Muestra un mensaje con un error que se ha producido al cargar.
	 */
	public void error(Exception e) {
		
		// Only SesionErronea is shown with its message alone. Every other exception,
		// SesionInexistente included, also shows its full stack trace.
		if(e instanceof SesionErronea){
			JOptionPane.showMessageDialog(ventanaPadre,
				    "Error al cargar.\n" + e.getMessage(),
				    "Error al cargar",
				    JOptionPane.ERROR_MESSAGE);
		} else {
			// The stack trace is written into a string so that the dialog can show it.
			StringWriter sw = new StringWriter();
			PrintWriter	pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			JOptionPane.showMessageDialog(ventanaPadre,
				    "Error al cargar.\n" + e.getMessage() + "\n\n" + sw.toString(),
				    "Error al cargar",
				    JOptionPane.ERROR_MESSAGE);
		}
		
	}

}
