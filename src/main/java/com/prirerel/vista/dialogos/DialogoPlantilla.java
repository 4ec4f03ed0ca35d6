package com.prirerel.vista.dialogos;

import JalneLix.DatosGHCType;
import JalneLix.ProfesorType;

import java.text.MessageFormat;

import javax.swing.JFrame;

/**
 * Impreso vacío: la hoja de desideratas de un profesor sin profesor, con el
 * nombre en blanco, la leyenda y la rejilla vacía de cada marco horario,
 * para rellenarla a mano.
 */
public class DialogoPlantilla extends DialogoInformeProfesor {

	/**
	 * Número de versión para serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Línea en blanco para escribir el nombre; no coincide con el profesor
	 * de ninguna sesión.
	 */
	private static final String LINEA_EN_BLANCO = "________________________________";

	/**
	 * @param owner Ventana padre del dialogo.
	 * @param datos Datos GHC de los que se toman los marcos horarios.
	 */
	public DialogoPlantilla(JFrame owner, DatosGHCType datos) {
		super(owner, datos, profesorEnBlanco());
		this.setTitle("Impreso vacío de desideratas");
	}

	private static ProfesorType profesorEnBlanco() {
		ProfesorType p = new ProfesorType();
		p.setNombre(LINEA_EN_BLANCO);
		p.setNombreCompleto("Profesor/a: " + LINEA_EN_BLANCO);
		return p;
	}

	@Override
	public MessageFormat getPie() {
		return new MessageFormat("Impreso vacío .-. Página {0}");
	}
}
