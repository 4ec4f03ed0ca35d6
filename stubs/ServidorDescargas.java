/*
 * Sustituto del servidor de descargas de la auto-actualización de Captadesideratas, sólo para probar
 * en esta máquina: escucha en 127.0.0.1 y sirve los archivos de una carpeta bajo la ruta de URL_BASE
 * de Main (/Captadesideratas/Captadesideratas18/). Acepta también peticiones de proxy (URI absoluta en
 * la línea de petición), así que el programa llega a él sin cambiar sus URL arrancándolo con
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<puerto> -jar target/captadesideratas.jar ...
 * La carpeta lleva el archivo de información (vcaptadesideratas.info: una línea con la versión y una
 * línea por archivo que se descarga) y esos archivos (captadesideratas.jar).
 *
 * Uso: java stubs/ServidorDescargas.java <puerto> <carpeta>     (puerto 0: uno libre, que se escribe)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ServidorDescargas {
	private static final String RUTA = "/Captadesideratas/Captadesideratas18/";

	public static void main(String[] args) throws IOException {
		if (args.length != 2 || !new File(args[1]).isDirectory()) {
			System.err.println("Uso: java stubs/ServidorDescargas.java <puerto> <carpeta>");
			System.exit(2);
		}
		final File carpeta = new File(args[1]);
		HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		// El contexto se busca por la ruta de la URI, tanto en peticiones normales como de proxy.
		servidor.createContext(RUTA, intercambio -> atiende(intercambio, carpeta));
		servidor.start();
		System.out.println("Servidor de descargas en http://127.0.0.1:" + servidor.getAddress().getPort() + RUTA
				+ " sirviendo " + carpeta.getAbsolutePath());
	}

	private static void atiende(HttpExchange intercambio, File carpeta) throws IOException {
		String metodo = intercambio.getRequestMethod();
		String nombre = intercambio.getRequestURI().getPath().substring(RUTA.length());
		File archivo = new File(carpeta, nombre);
		int codigo;
		if (!"GET".equals(metodo)) {
			codigo = 405;
			intercambio.sendResponseHeaders(codigo, -1);
		} else if (nombre.isEmpty() || nombre.contains("/") || nombre.startsWith(".") || !archivo.isFile()) {
			codigo = 404;
			intercambio.sendResponseHeaders(codigo, -1);
		} else {
			codigo = 200;
			byte[] contenido = Files.readAllBytes(archivo.toPath());
			intercambio.getResponseHeaders().set("Content-Type", "application/octet-stream");
			intercambio.sendResponseHeaders(codigo, contenido.length);
			try (OutputStream salida = intercambio.getResponseBody()) {
				salida.write(contenido);
			}
		}
		intercambio.close();
		System.out.println(metodo + " " + intercambio.getRequestURI() + " -> " + codigo);
	}
}
