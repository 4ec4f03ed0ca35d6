package com.prirerel.control.cloud;

import com.prirerel.control.ControlAbrirArchivoInicial;

/**
 * Configuración compartida del intercambio con GHC-Cloud: la dirección del servidor, las
 * credenciales de la última autenticación correcta (sólo en memoria) y el control del diálogo
 * inicial, que es quien muestra la elección y descarga de archivos.
 */
public class ConfiguradorWeb {

	/**
	 * Variable de entorno con la dirección base del servidor GHC-Cloud. Se lee del entorno (y no
	 * de una propiedad de la JVM) para que llegue también a la copia que lanza la auto-actualización.
	 */
	public static final String VARIABLE_URL = "GHC_CLOUD_URL";

	/** Dirección base que se usa cuando no se define la variable de entorno. */
	private static final String URL_BASE_PREDETERMINADA = "http://cloud.example/GHC-Cloud/";

	/** Control del diálogo inicial, del que se reutiliza la descarga de archivos. */
	public static ControlAbrirArchivoInicial contoladorInicial;

	/** Dirección base del servidor, leída del entorno al cargar la clase. */
	static String urlBase = leeUrlBase();

	private static String usuario;
	private static String clave;

	public static void setContoladorInicial(ControlAbrirArchivoInicial c) {
		contoladorInicial = c;
	}

	/**
	 * @return true si hay guardadas las credenciales de una autenticación correcta anterior.
	 */
	public static boolean esAutenticado() {
		return usuario != null && clave != null;
	}

	public static String getUser() {
		return usuario;
	}

	public static String getPass() {
		return clave;
	}

	/**
	 * Guarda las credenciales que el servidor acaba de aceptar.
	 * 
	 * @param usuario el usuario
	 * @param clave su contraseña
	 */
	public static void setCredenciales(String usuario, String clave) {
		ConfiguradorWeb.usuario = usuario;
		ConfiguradorWeb.clave = clave;
	}

	/**
	 * @return la dirección base del servidor, terminada en <code>/</code>.
	 */
	public static String getUrlBase() {
		return urlBase;
	}

	/**
	 * @return la dirección de la variable de entorno {@value #VARIABLE_URL} o, si no está
	 *         definida, la predeterminada; terminada en <code>/</code>.
	 */
	private static String leeUrlBase() {
		String url = System.getenv(VARIABLE_URL);
		if (url == null || url.trim().isEmpty())
			url = URL_BASE_PREDETERMINADA;
		url = url.trim();
		return url.endsWith("/") ? url : url + "/";
	}
}
