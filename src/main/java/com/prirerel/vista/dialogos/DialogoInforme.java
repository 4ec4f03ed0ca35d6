package com.prirerel.vista.dialogos;

import com.prirerel.control.ControlInformes;

import java.text.MessageFormat;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * Los informes abstractos son ventanas JDialog.
 * 
 * Cuando son construidos crean uno o varios ventanas 
 * con una superficie de texto donde se muestra el 
 * resultado del informe.
 * 
 * Los informes pueden ser:
 * <ul>
 * <li>Departamento</li>
 * <li>Profesor</li>
 * </ul>
 * 
 * En los <b>Profesores</b> hay dos posibles informes:
 * todos los profesores o un profesor determinado.
 */
public abstract class DialogoInforme extends JDialog{

	private static final long serialVersionUID = 2339159674946395639L;

	/**
	 * Crea un dialogo para el informe con el título dado.
	 * 
	 * @param owner propietario del diálogo. Null si no hay.
	 * @param titulo una cadena con el título del diálogo.
	 * @param modal true si es modal, false si no lo es.
	 */
	public DialogoInforme(JFrame owner, String titulo, boolean modal) {
		// Only hands the owner, title and modality to JDialog. Each subclass builds its own
		// content, and the controller relies on the abstract methods to print, save and set the
		// footer of whichever report is open.
		super(owner, titulo, modal);
		
	}
	
	/**
	 * Conecta la ventana con el controlador que se encarga
	 * de gestionar todos los eventos que le llena esta ventana.
	 * 
	 * @param control el controlador de informes
	 */
	public abstract void setControl(ControlInformes control);
	
	/**
	 * Devuelve el componente JTextComponent donde se ha mostrado
	 * el informe generado.
	 * 
	 * @return un JTextComponent donde se ha mostrado la informacion.
	 */
	public abstract JTextComponent getComponenteInforme();
	
	/**
	 * Devuelve el pie de página para el informe.
	 * 
	 * @return un MessageFormat con el pie de página.
	 */
	public abstract MessageFormat getPie();

	/**
	 * Devuelve el texto del informe en HTML.
	 * 
	 * @return Una cadena con el HTML del contenido del informe.
	 */
	public abstract String getHTML();
}
