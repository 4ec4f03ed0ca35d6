// Sustituto de la biblioteca de auto-actualización (la original no está disponible): solo lo que usa Main.
package com.prirerel.ghactualizador.modelo;

/**
 * Resultado del proceso de auto-actualización.
 */
public enum EstadoAutoActualizacion {
	/** Se descargó una versión nueva en la carpeta de datos. */
	ACTUALIZADO,
	/** La copia de la carpeta de datos ya estaba al día; no se descargó nada. */
	SIN_CAMBIOS,
	/** No se pudo actualizar ni hay copia utilizable en la carpeta de datos. */
	ERROR
}
