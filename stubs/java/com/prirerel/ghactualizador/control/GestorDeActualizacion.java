// Sustituto de la biblioteca de auto-actualización (la original no está disponible): solo lo que usa Main.
package com.prirerel.ghactualizador.control;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Trabajo de la auto-actualización sobre la carpeta de datos (<code>~/nombreDirDatos</code>).
 * <p>
 * El archivo de información es texto plano (UTF-8): la primera línea no vacía es la versión y cada
 * una de las siguientes, el nombre de un archivo que se descarga de la URL base. Por ejemplo:
 * <pre>
 * 18.1
 * captadesideratas.jar
 * </pre>
 */
public class GestorDeActualizacion {
	/** Archivo que tiene que haber en la carpeta de datos para poder ejecutar la copia actualizada. */
	public static final String ARCHIVO_APLICACION = "captadesideratas.jar";
	private static final int ESPERA_CONEXION = 3000;
	private static final int ESPERA_LECTURA = 5000;

	private final File dataDir;
	private final URL urlInfo;
	private final URL urlBase;
	private final File infoLocal;
	private byte[] infoRemota;
	private volatile boolean cancelado = false;
	private volatile URLConnection conexionActual;

	GestorDeActualizacion(String nombreDirDatos, URL urlInfo, URL urlBase, String nombreInfoLocal) {
		this.dataDir = new File(System.getProperty("user.home"), nombreDirDatos);
		this.urlInfo = urlInfo;
		this.urlBase = urlBase;
		this.infoLocal = new File(dataDir, nombreInfoLocal);
	}

	/**
	 * @return carpeta de datos donde queda la copia actualizada de la aplicación.
	 */
	public File getDataDir() {
		return dataDir;
	}

	/**
	 * Lee la información remota y la compara con la local.
	 * @return archivos que hay que descargar; vacía si la versión es la misma y están todos.
	 * @throws IOException si no se puede leer la información remota o está vacía.
	 */
	List<String> compruebaVersion() throws IOException {
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		copia(urlInfo, info, avance -> {});
		infoRemota = info.toByteArray();
		List<String> remota = lineas(infoRemota);
		if (remota.isEmpty()) {
			throw new IOException("El archivo de información remoto está vacío.");
		}
		List<String> local = infoLocal.isFile() ? lineas(Files.readAllBytes(infoLocal.toPath())) : Collections.<String>emptyList();
		List<String> archivos = remota.subList(1, remota.size());
		if (!local.isEmpty() && local.get(0).equals(remota.get(0))) {
			boolean estanTodos = true;
			for (String archivo : archivos) {
				estanTodos &= new File(dataDir, archivo).isFile();
			}
			if (estanTodos) {
				return Collections.emptyList();
			}
		}
		return archivos;
	}

	/**
	 * Descarga un archivo de la URL base a la carpeta de datos. Se escribe en un temporal que sólo
	 * sustituye al archivo cuando la descarga está completa.
	 * @param nombre nombre del archivo.
	 * @param avance recibe el porcentaje descargado.
	 */
	void descarga(String nombre, IntConsumer avance) throws IOException {
		Files.createDirectories(dataDir.toPath());
		Path temporal = Files.createTempFile(dataDir.toPath(), "descarga", ".parcial");
		try {
			try (OutputStream salida = Files.newOutputStream(temporal)) {
				copia(new URL(urlBase, nombre), salida, avance);
			}
			coloca(temporal, new File(dataDir, nombre));
		} finally {
			Files.deleteIfExists(temporal);
		}
	}

	/**
	 * Guarda como local la información remota leída en {@link #compruebaVersion()}.
	 */
	void guardaInfoLocal() throws IOException {
		Path temporal = Files.createTempFile(dataDir.toPath(), "info", ".parcial");
		try {
			Files.write(temporal, infoRemota);
			coloca(temporal, infoLocal);
		} finally {
			Files.deleteIfExists(temporal);
		}
	}

	/**
	 * @return si está en la carpeta de datos el archivo de la aplicación.
	 */
	boolean tieneAplicacion() {
		return new File(dataDir, ARCHIVO_APLICACION).isFile();
	}

	/**
	 * Detiene la descarga en curso (cierra su conexión) y las siguientes.
	 */
	void cancela() {
		cancelado = true;
		URLConnection conexion = conexionActual;
		if (conexion instanceof HttpURLConnection) {
			((HttpURLConnection) conexion).disconnect();
		}
	}

	private void coloca(Path temporal, File destino) throws IOException {
		if (cancelado) {
			throw new InterruptedIOException("Actualización cancelada.");
		}
		Files.move(temporal, destino.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}

	private void copia(URL url, OutputStream destino, IntConsumer avance) throws IOException {
		if (cancelado) {
			throw new InterruptedIOException("Actualización cancelada.");
		}
		URLConnection conexion = url.openConnection();
		conexion.setConnectTimeout(ESPERA_CONEXION);
		conexion.setReadTimeout(ESPERA_LECTURA);
		conexion.setUseCaches(false);
		conexionActual = conexion;
		try (InputStream entrada = conexion.getInputStream()) {
			long total = conexion.getContentLengthLong();
			long leidos = 0;
			byte[] buffer = new byte[16 * 1024];
			int n;
			while ((n = entrada.read(buffer)) != -1) {
				destino.write(buffer, 0, n);
				leidos += n;
				if (total > 0) {
					avance.accept((int) (leidos * 100 / total));
				}
			}
			if (total >= 0 && leidos != total) {
				throw new IOException(String.format("Descarga incompleta de %s (%d de %d bytes).", url, leidos, total));
			}
		} finally {
			conexionActual = null;
		}
	}

	private static List<String> lineas(byte[] contenido) {
		List<String> lineas = new ArrayList<String>();
		for (String linea : new String(contenido, StandardCharsets.UTF_8).split("\\R")) {
			if (!linea.trim().isEmpty()) {
				lineas.add(linea.trim());
			}
		}
		return lineas;
	}
}
