/*
 * Drives the tips dialog from its button commands. Each command steps through, or jumps randomly
 * within, the message sequence held statically in MensajesDeAyuda. The dialog then shows the
 * resulting text, and its previous/next buttons are re-enabled from that sequence's hasNext and
 * hasPrevius state, so the buttons follow the shared position after every move.
 */
package com.prirerel.control;

import com.prirerel.modelo.infoAplicacion.MensajesDeAyuda;
import com.prirerel.vista.dialogos.DialogoConsejos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clase de control del {@link DialogoConsejos}  
 */
public class ControlConsejos implements ActionListener {
	/**
	 * The dialog's buttons must carry exactly these action commands; any other string reaches the
	 * logging branch.
	 */
	final public static String CERRAR = "CERRAR";
	final public static String ANTERIOR = "ANTERIOR";
	final public static String SIGUIENTE = "SIGUIENTE";
	final public static String ALEATORIO = "ALEATORIO";
	
	/**
	 * Kept for the lifetime of this listener and used to update text and buttons on each command.
	 */
	DialogoConsejos dialogo;
	
	public ControlConsejos (DialogoConsejos dialogo){
		this.dialogo=dialogo;
	}
	
	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if (comando.equals(CERRAR))
			dialogo.setVisible(false);
		else if (comando.equals(ANTERIOR)){
			String msg = MensajesDeAyuda.previusMessage();
			// A null message leaves both the text and the button states as they were.
			if (msg!=null){
				dialogo.setTexto(msg);
				dialogo.setEnabledSiguiente(MensajesDeAyuda.hasNext());
				dialogo.setEnabledAnterior(MensajesDeAyuda.hasPrevius());
			}
		}else if (comando.equals(ALEATORIO)){
			dialogo.setTexto(MensajesDeAyuda.getRandomMessage());
			dialogo.setEnabledSiguiente(MensajesDeAyuda.hasNext());
			dialogo.setEnabledAnterior(MensajesDeAyuda.hasPrevius());

		}else if (comando.equals(SIGUIENTE)){
			String msg = MensajesDeAyuda.nextMessage();
			if (msg!=null){
				dialogo.setTexto(msg);
				dialogo.setEnabledSiguiente(MensajesDeAyuda.hasNext());
				dialogo.setEnabledAnterior(MensajesDeAyuda.hasPrevius());
			}
		}else {
			// Unknown commands change nothing in the dialog; they are only reported on standard
			// error.
			System.err.println("Comando "+comando+" no conocido.");
		}
	}

}
