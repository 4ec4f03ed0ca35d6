/*
 * ServidorGHCCloud: servidor SUSTITUTO (stand-in) del servidor GHC-Cloud, sólo para pruebas en
 * esta máquina. No es el servidor real: implementa el pequeño protocolo HTTP que usa
 * com.prirerel.control.cloud.IntercambioGHCCloud y escucha sólo en 127.0.0.1.
 *
 * Uso: java stubs/ServidorGHCCloud.java <puerto> <carpeta>
 * y en el programa: GHC_CLOUD_URL=http://127.0.0.1:<puerto>/GHC-Cloud/
 * (se atiende cualquier prefijo de ruta: se mira sólo el final).
 *
 * Carpeta:
 *   usuarios.properties   usuarios admitidos, una línea "usuario=clave" (UTF-8); se relee en cada petición.
 *   activos/              archivos activos (.xml/.xghc) que deja ahí el operador (jefatura de estudios).
 *   departamentos/        un archivo <departamento>.xml por departamento, el que se publica.
 *
 * Protocolo (autenticación HTTP Basic en todas las peticiones; 401 si no vale):
 *   GET  .../auth                                      200
 *   GET  .../archivos/activos                          lista
 *   GET  .../archivos/departamento[?nombre=dep]        lista (del departamento o de todos)
 *   PUT  .../archivos/departamento?nombre=dep&sobrescribir=true|false   201 creado, 200 sustituido, 409 ya existe
 *   GET  .../archivos/descarga?id=id                   contenido, 404 si no existe
 * Las listas son texto UTF-8, una línea por archivo: id TAB nombre TAB departamento TAB fecha.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public class ServidorGHCCloud {

	private final Path usuarios;
	private final Path activos;
	private final Path departamentos;

	private ServidorGHCCloud(Path carpeta) throws IOException {
		usuarios = carpeta.resolve("usuarios.properties");
		activos = Files.createDirectories(carpeta.resolve("activos"));
		departamentos = Files.createDirectories(carpeta.resolve("departamentos"));
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("Uso: java stubs/ServidorGHCCloud.java <puerto> <carpeta>");
			System.exit(2);
		}
		ServidorGHCCloud servidor = new ServidorGHCCloud(Paths.get(args[1]).toAbsolutePath());
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		http.createContext("/", servidor::atender);
		http.start();
		System.out.println("ServidorGHCCloud (sustituto) escuchando en http://127.0.0.1:" + http.getAddress().getPort()
				+ "/ con la carpeta " + args[1]);
	}

	private void atender(HttpExchange ex) throws IOException {
		try {
			String ruta = ex.getRequestURI().getPath();
			Map<String, String> query = leeQuery(ex.getRequestURI().getRawQuery());
			String metodo = ex.getRequestMethod();
			System.out.println(metodo + " " + ex.getRequestURI());
			if (!autorizado(ex)) {
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"GHC-Cloud\"");
				responder(ex, 401, "Credenciales no válidas\n");
			} else if (ruta.endsWith("/auth") && metodo.equals("GET")) {
				responder(ex, 200, "OK\n");
			} else if (ruta.endsWith("/archivos/activos") && metodo.equals("GET")) {
				responder(ex, 200, lista(activos, null));
			} else if (ruta.endsWith("/archivos/departamento") && metodo.equals("GET")) {
				String nombre = query.get("nombre");
				if (nombre != null && !nombreValido(nombre))
					responder(ex, 400, "Nombre de departamento no válido\n");
				else
					responder(ex, 200, lista(departamentos, nombre == null ? null : nombre + ".xml"));
			} else if (ruta.endsWith("/archivos/departamento") && metodo.equals("PUT")) {
				publicar(ex, query.get("nombre"), "true".equals(query.get("sobrescribir")));
			} else if (ruta.endsWith("/archivos/descarga") && metodo.equals("GET")) {
				descargar(ex, query.get("id"));
			} else {
				responder(ex, 404, "No existe\n");
			}
		} catch (RuntimeException | IOException e) {
			e.printStackTrace();
			responder(ex, 500, "Error: " + e + "\n");
		} finally {
			ex.close();
		}
	}

	/** Comprueba la cabecera Basic contra el archivo de usuarios. */
	private boolean autorizado(HttpExchange ex) throws IOException {
		String cabecera = ex.getRequestHeaders().getFirst("Authorization");
		if (cabecera == null || !cabecera.startsWith("Basic ") || !Files.isRegularFile(usuarios))
			return false;
		String par;
		try {
			par = new String(Base64.getDecoder().decode(cabecera.substring(6).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return false;
		}
		int dosPuntos = par.indexOf(':');
		if (dosPuntos < 0)
			return false;
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(usuarios, StandardCharsets.UTF_8)) {
			p.load(r);
		}
		String clave = p.getProperty(par.substring(0, dosPuntos));
		return clave != null && clave.equals(par.substring(dosPuntos + 1));
	}

	/** Lista los archivos .xml/.xghc de la carpeta (sólo <code>solo</code> si no es null). */
	private String lista(Path carpeta, String solo) throws IOException {
		TreeSet<String> nombres = new TreeSet<>();
		try (DirectoryStream<Path> ds = Files.newDirectoryStream(carpeta)) {
			for (Path p : ds) {
				String n = p.getFileName().toString();
				if (Files.isRegularFile(p) && n.matches(".+\\.(xml|XML|xghc|XGHC)") && (solo == null || solo.equals(n)))
					nombres.add(n);
			}
		}
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		StringBuilder sb = new StringBuilder();
		for (String n : nombres) {
			String departamento = carpeta == departamentos ? n.substring(0, n.lastIndexOf('.')) : "";
			sb.append(carpeta.getFileName()).append('/').append(n).append('\t').append(n).append('\t')
					.append(departamento).append('\t')
					.append(formato.format(new Date(Files.getLastModifiedTime(carpeta.resolve(n)).toMillis()))).append('\n');
		}
		return sb.toString();
	}

	private void publicar(HttpExchange ex, String nombre, boolean sobrescribir) throws IOException {
		if (nombre == null || !nombreValido(nombre)) {
			responder(ex, 400, "Nombre de departamento no válido\n");
			return;
		}
		byte[] cuerpo = ex.getRequestBody().readAllBytes();
		Path destino = departamentos.resolve(nombre + ".xml");
		boolean existia = Files.exists(destino);
		if (existia && !sobrescribir) {
			responder(ex, 409, "Ya existe el archivo del departamento " + nombre + "\n");
			return;
		}
		Path temporal = Files.createTempFile(departamentos, ".subida", ".tmp");
		Files.write(temporal, cuerpo);
		Files.move(temporal, destino, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		responder(ex, existia ? 200 : 201, (existia ? "Sustituido " : "Creado ") + destino.getFileName() + "\n");
	}

	private void descargar(HttpExchange ex, String id) throws IOException {
		Path archivo = null;
		if (id != null && id.indexOf('/') > 0) {
			String carpeta = id.substring(0, id.indexOf('/'));
			String nombre = id.substring(id.indexOf('/') + 1);
			if (nombreValido(nombre) && carpeta.equals("activos"))
				archivo = activos.resolve(nombre);
			else if (nombreValido(nombre) && carpeta.equals("departamentos"))
				archivo = departamentos.resolve(nombre);
		}
		if (archivo == null || !Files.isRegularFile(archivo)) {
			responder(ex, 404, "No existe el archivo " + id + "\n");
			return;
		}
		byte[] datos = Files.readAllBytes(archivo);
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, datos.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(datos);
		}
	}

	/** Un nombre sin separadores de ruta que no empieza por punto. */
	private static boolean nombreValido(String nombre) {
		return !nombre.isEmpty() && !nombre.startsWith(".") && nombre.indexOf('/') < 0 && nombre.indexOf('\\') < 0
				&& nombre.indexOf('\0') < 0;
	}

	private static Map<String, String> leeQuery(String query) {
		Map<String, String> m = new HashMap<>();
		if (query != null) {
			for (String par : query.split("&")) {
				int igual = par.indexOf('=');
				if (igual > 0)
					m.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8),
							URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	private static void responder(HttpExchange ex, int codigo, String texto) throws IOException {
		byte[] datos = texto.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(codigo, datos.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(datos);
		}
	}
}
