/*
 * Holds five fixed HTML tips and a shared cursor, actual, that the synchronized methods move.
 * nextMessage and previusMessage step by one and return null at either end without moving.
 * getRandomMessage jumps to any index, and later steps go on from there.
 */
package com.prirerel.modelo.infoAplicacion;

import java.util.Random;
import java.util.Vector;

/**
 * Define los mensajes de ayuda de una forma centralizada, para que se puedan
 * marcar como actuales los mensajes mostrados recientemente al usuario. 
 */
public class MensajesDeAyuda {

	private static final Random rnd = new Random(System.currentTimeMillis());

	/**
	 * -1 means no tip has been shown, so the first nextMessage returns index 0.
	 */
	private static int actual = -1;
	private static Vector<String> mensajes = creaMensajes();
	
	private static Vector<String> creaMensajes(){
		// Starts with capacity 3 and grows to hold all five tips.
		Vector<String> msjs = new Vector<String>(3);
		
		msjs.add("<html><p>Para eliminar una línea de asignación utilice la combinación de teclas 'Shift' + 'Supr'.</p></html>");
		
		msjs.add("<html><p>Puede ver los profesores que no tienen un departamento asignado en la ventana \"Configurar departamentos\" "+
				 "(menú Edición/Configurar departamentos), seleccionando el departamento \"SIN DEPARTAMENTO\".</p></html>");
		
		msjs.add("<html><p>Puede desactivar el filtro de profesores por departamento para seleccionar un profesor que no pertenezca al departamento actual. " +
				"Si selecciona a un profesor que no pertenece al departamento actual, se le cambiará el dapartamento asignándole el actual.</p></html>");
		
		msjs.add("<html><p>No se permite desde este módulo expresar posiciones estrictamente prohibidas en el marco horario. " +
				"Esto podría entorpecer gravemente la obtención de un horario común. Sin embargo pueden establecerse un " +
				"determinado número de posiciones no preferentes igual para todos los profesores.</p></html>");
		
		msjs.add("<html><p>Las asignaturas que se vayan a impartir a <b>varios grupos</b> o fracciones de grupo de alumnos " +
				"<b>a la vez</b>, pueden introducirse con cualquiera de los grupos.</p><p>Por ejemplo, " +
				"si la materia Francés se imparte a alumnos de los grupos A y B a la vez, debe añadirse una sola línea, " +
				"bien con el grupo A o bien con el B.</p></html>");
		return msjs;
	}
	
	public static synchronized String nextMessage(){
		// The last index is 4; with actual at 4 this returns null and leaves actual at 4.
		if(actual < mensajes.size()-1){
			actual++;
			return mensajes.get(actual);
		}else return null;
	}
	
	public static synchronized String previusMessage(){
		if(actual>0){
			actual--;
			return mensajes.get(actual);
		}else return null;
	}
	
	public static synchronized String getRandomMessage(){
		// nextInt gives 0 to 4; if it gives 0, hasPrevius is false and the next nextMessage
		// returns index 1.
		actual = rnd.nextInt(mensajes.size());
		return mensajes.get(actual);
	}
	public static synchronized boolean hasNext(){
		if(actual < mensajes.size()-1) return true;
		else return false;
	}

	public static synchronized boolean hasPrevius(){
		if(actual>0) return true;
		else return false;
	}
	
	/**
	 * Before any step actual is -1, so Vector.get throws ArrayIndexOutOfBoundsException.
	 */
	public static String getMensajeActual() throws ArrayIndexOutOfBoundsException {
		return mensajes.get(actual);
	}

}
