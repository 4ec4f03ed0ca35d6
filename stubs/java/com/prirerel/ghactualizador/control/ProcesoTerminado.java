// Sustituto de la biblioteca de auto-actualización (la original no está disponible): solo lo que usa Main.
package com.prirerel.ghactualizador.control;

import com.prirerel.ghactualizador.modelo.EstadoAutoActualizacion;

/**
 * Escuchador al que se avisa cuando termina la auto-actualización (no se avisa si se cancela).
 */
public interface ProcesoTerminado {

	/**
	 * Se llama una sola vez al terminar la actualización.
	 * @param resultado resultado de la actualización.
	 */
	void procesoTerminado(EstadoAutoActualizacion resultado);
}
