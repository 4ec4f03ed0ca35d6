/*
 * Keeps seven fixed HTML guide steps and one cursor shared by all callers through static fields.
 * Every accessor is synchronized on the class, so each reads and moves the cursor in one step.
 * nextMessage and previusMessage move the cursor by one and return null at either end without
 * moving it.
 */
package com.prirerel.modelo.infoAplicacion;

import java.util.Vector;

/**
 * Pasos de la guía básica de uso, recorridos en orden desde el primero.
 * Sigue el modelo de {@link MensajesDeAyuda}.
 */
public class Tutorial {

	/**
	 * Paso mostrado actualmente; -1 antes de mostrar ninguno.
	 */
	private static int actual = -1;
	/**
	 * Filled once at class loading and never changed, so with seven steps the last valid index is
	 * 6.
	 */
	private static Vector<String> pasos = creaPasos();

	private static Vector<String> creaPasos(){
		Vector<String> p = new Vector<String>(7);

		// Each step is HTML so a Swing component renders its heading; the number in each heading
		// should match the step's position.
		p.add("<html><h3>1. ¿Para qué sirve?</h3><p>El captadesideratas recoge las desideratas de los profesores de un " +
				"departamento: las sesiones que imparte cada uno y sus preferencias de horario, para que la jefatura " +
				"de estudios pueda elaborar el horario con GHC.</p></html>");

		p.add("<html><h3>2. Abrir el archivo</h3><p>Abra el archivo que le ha dado la jefatura de estudios con " +
				"<b>Archivo/Abrir</b> (archivos <i>.xml</i> o <i>.xghc</i>), o descárguelo de GHC-Cloud con " +
				"<b>Archivo/Descargar</b>.</p></html>");

		p.add("<html><h3>3. Departamentos</h3><p>En la pestaña <b>Departamentos</b> elija su departamento y lea el mensaje " +
				"de la jefatura. Desde ella puede también crear, editar o eliminar departamentos, si el archivo lo " +
				"permite, y ver el informe del departamento.</p></html>");

		p.add("<html><h3>4. Sesiones</h3><p>En la pestaña <b>Sesiones</b> agregue al departamento las sesiones que le " +
				"corresponden o quite las que no, y cree o edite sesiones nuevas.</p></html>");

		p.add("<html><h3>5. Profesores</h3><p>En la pestaña <b>Profesores</b> elija cada profesor, asígnele sus sesiones " +
				"con <b>Agregar</b> y <b>Quitar</b>, indique su reducción y opciones, y marque en la rejilla sus " +
				"preferencias: Preferente, Preferentemente no 1, Preferentemente no 2 o No permitido, dentro de los " +
				"límites que fije el archivo.</p></html>");

		p.add("<html><h3>6. Informes</h3><p>Puede ver, imprimir y guardar como HTML el informe de un profesor o del " +
				"departamento, y el impreso vacío para rellenar a mano.</p></html>");

		// The angle brackets are escaped so they show as text instead of being read as an HTML
		// tag.
		p.add("<html><h3>7. Guardar y publicar</h3><p>Guarde el trabajo con <b>Archivo/Guardar</b>: se crea el archivo " +
				"<i>&lt;Departamento&gt;.xml</i>. Después puede publicarlo en GHC-Cloud con <b>Archivo/Publicar</b> " +
				"o entregarlo a la jefatura de estudios.</p></html>");
		return p;
	}

	/**
	 * Vuelve al primer paso y lo devuelve.
	 */
	public static synchronized String getFirst(){
		actual = 0;
		return pasos.get(actual);
	}

	/**
	 * Avanza al siguiente paso; <code>null</code> si ya está en el último.
	 */
	public static synchronized String nextMessage(){
		// From the initial -1 this also starts the guide: actual becomes 0 and the first step is
		// returned. At index 6 the test fails and the cursor stays.
		if(actual < pasos.size()-1){
			actual++;
			return pasos.get(actual);
		}else return null;
	}

	/**
	 * Retrocede al paso anterior; <code>null</code> si ya está en el primero.
	 */
	public static synchronized String previusMessage(){
		// At -1 or 0 nothing moves and null is returned, so the cursor never drops below -1.
		if(actual>0){
			actual--;
			return pasos.get(actual);
		}else return null;
	}

	/**
	 * True means a following nextMessage returns a step, provided no other thread moves the cursor
	 * in between.
	 */
	public static synchronized boolean hasNext(){
		return actual < pasos.size()-1;
	}

	public static synchronized boolean hasPrevius(){
		return actual>0;
	}
}
