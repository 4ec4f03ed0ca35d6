/*
 * Drives the tutorial dialog from its button commands. It moves forward or back through the
 * message sequence kept statically in Tutorial, shows the new text, and then sets the
 * next/previous buttons from Tutorial's hasNext and hasPrevius, so the buttons always match the
 * shared position.
 */
package com.prirerel.control;

import com.prirerel.modelo.infoAplicacion.Tutorial;
import com.prirerel.vista.dialogos.DialogoTutorial;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clase de control del {@link DialogoTutorial}  
 */
public class ControlTutorial implements ActionListener {
	final public static String CERRAR = "CERRAR";
	final public static String ANTERIOR = "ANTERIOR";
	final public static String SIGUIENTE = "SIGUIENTE";
	DialogoTutorial dialogo;
	
	public ControlTutorial (DialogoTutorial dialogo){
		this.dialogo=dialogo;
	}
	
	/**
	 * Corresponde a {@link ActionListener#actionPerformed(ActionEvent)} 
	 */
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		// Closing only hides the dialog, so the same dialog and listener stay usable if it is
		// shown again.
		if (comando.equals(CERRAR))
			dialogo.setVisible(false);
		else if (comando.equals(ANTERIOR)){
			String msg = Tutorial.previusMessage();
			// A null step result keeps the current text and buttons unchanged.
			if (msg!=null){
				dialogo.setTexto(msg);
				dialogo.setEnabledSiguiente(Tutorial.hasNext());
				dialogo.setEnabledAnterior(Tutorial.hasPrevius());
			}
		}else if (comando.equals(SIGUIENTE)){
			String msg = Tutorial.nextMessage();
			if (msg!=null){
				dialogo.setTexto(msg);
				dialogo.setEnabledSiguiente(Tutorial.hasNext());
				dialogo.setEnabledAnterior(Tutorial.hasPrevius());
			}
		}else {
			System.err.println("Comando "+comando+" no conocido.");
		}
	}

}
