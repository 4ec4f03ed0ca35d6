package com.prirerel.xghctools.modelo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Cabecera de un archivo XGHC: una primera línea de texto que empieza por
 * "XGHC" (por ejemplo "XGHC 1"). Tras ella van los datos de GHC en XML
 * comprimidos con GZIP.
 */
public class Cabecera {

	/** Comienzo obligado de la línea de cabecera. */
	public static final String MARCA = "XGHC";

	/** Longitud máxima de la línea de cabecera. */
	private static final int LONGITUD_MAXIMA = 256;

	/**
	 * Error que indica que un archivo no tiene el formato XGHC.
	 */
	public static class FormatoIncorrecto extends Exception {

		private static final long serialVersionUID = 1L;

		public FormatoIncorrecto(String mensaje) {
			super(mensaje);
		}
	}

	/**
	 * Lee la línea de cabecera del flujo y la comprueba. El flujo queda justo tras la línea.
	 *
	 * @param in flujo al comienzo del archivo
	 * @throws IOException si hay un error de lectura
	 * @throws FormatoIncorrecto si la primera línea no es una cabecera XGHC
	 */
	public Cabecera(InputStream in) throws IOException, FormatoIncorrecto {
		byte[] linea = new byte[LONGITUD_MAXIMA];
		int n = 0;
		int b;
		while ((b = in.read()) != '\n') {
			if (b < 0 || n == LONGITUD_MAXIMA) {
				throw new FormatoIncorrecto("El archivo no tiene una cabecera XGHC.");
			}
			linea[n++] = (byte) b;
		}
		if (!new String(linea, 0, n, StandardCharsets.UTF_8).startsWith(MARCA)) {
			throw new FormatoIncorrecto("El archivo no es de tipo XGHC: su primera línea no empieza por " + MARCA + ".");
		}
	}
}
