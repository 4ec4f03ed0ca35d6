package com.prirerel.control.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JalneLix.DatosGHCType;

import com.prirerel.control.carga.Cargador;
import com.prirerel.control.cloud.err.UnauthorizedException;
import com.prirerel.modelo.Estado;
import com.prirerel.modelo.cloud.Archivo;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * El cliente de GHC-Cloud contra el servidor sustituto (stubs/ServidorGHCCloud.java), arrancado
 * aquí en un puerto libre de 127.0.0.1.
 */
public class IntercambioGHCCloudTest {

	private static Process servidor;
	private static Path carpeta;
	private static String url;
	private static String urlOriginal = ConfiguradorWeb.urlBase;

	@BeforeClass
	public static void arrancaServidor() throws Exception {
		carpeta = Files.createTempDirectory("ghc-cloud-test");
		Files.write(carpeta.resolve("usuarios.properties"), "ana=secreta\n".getBytes(StandardCharsets.UTF_8));
		int puerto = puertoLibre();
		servidor = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/ServidorGHCCloud.java", String.valueOf(puerto), carpeta.toString()).inheritIO().start();
		url = "http://127.0.0.1:" + puerto + "/GHC-Cloud/";
		for (long fin = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
			try (Socket s = new Socket("127.0.0.1", puerto)) {
				break;
			} catch (java.io.IOException e) {
				if (System.currentTimeMillis() > fin || !servidor.isAlive())
					throw new IllegalStateException("El servidor sustituto no arrancó", e);
			}
		}
	}

	@AfterClass
	public static void paraServidor() throws Exception {
		servidor.destroy();
		servidor.waitFor();
		ConfiguradorWeb.urlBase = urlOriginal;
		ConfiguradorWeb.setCredenciales(null, null);
		try (java.util.stream.Stream<Path> rutas = Files.walk(carpeta)) {
			rutas.sorted(java.util.Comparator.reverseOrder()).forEach(r -> r.toFile().delete());
		}
	}

	@Before
	public void apuntaAlServidor() {
		ConfiguradorWeb.urlBase = url;
		ConfiguradorWeb.setCredenciales(null, null);
	}

	/**
	 * Unas credenciales buenas se guardan; unas malas se rechazan sin aviso de conexión, y unas
	 * guardadas que el servidor rechaza se convierten en UnauthorizedException.
	 */
	@Test
	public void autenticaYRechazaCredenciales() throws Exception {
		IntercambioGHCCloud intercambio = new IntercambioGHCCloud(new Estado(), null);
		assertFalse(intercambio.autenticarCredenciales("ana", "mala"));
		assertTrue(intercambio.isConectado());
		assertFalse(ConfiguradorWeb.esAutenticado());
		assertTrue(intercambio.autenticarCredenciales("ana", "secreta"));
		assertTrue(ConfiguradorWeb.esAutenticado());
		assertEquals("ana", ConfiguradorWeb.getUser());

		ConfiguradorWeb.setCredenciales("ana", "mala");
		try {
			intercambio.getArchivosActivos();
			fail("Se esperaba UnauthorizedException");
		} catch (UnauthorizedException e) {
			// Controlador pide entonces de nuevo las credenciales.
		}
	}

	/**
	 * Se publican los datos en memoria del departamento, se listan junto a los activos y la
	 * descarga devuelve los mismos bytes; sin permiso para sobrescribir no se cambia nada.
	 */
	@Test
	public void publicaListaDescargaYNoSobrescribeSinPermiso() throws Exception {
		Estado estado = new Estado();
		DatosGHCType datos = Cargador.getCargador().cargarArchivo(new File("stubs/desideratas.xml"));
		estado.setDatos(datos);
		estado.setDepartamentoSeleccionado(datos.getDepartamentos().getDepartamento().get(0));
		String dep = estado.getDepartamentoSeleccionado().getNombre();
		byte[] activo = "<datosGHC/>".getBytes(StandardCharsets.UTF_8);
		Files.write(Files.createDirectories(carpeta.resolve("activos")).resolve("Horario.xghc"), activo);

		IntercambioGHCCloud intercambio = new IntercambioGHCCloud(estado, null);
		assertTrue(intercambio.autenticarCredenciales("ana", "secreta"));
		assertFalse(intercambio.existeFicheroDepartamento());
		assertTrue(intercambio.publicar(false));
		assertTrue(intercambio.existeFicheroDepartamento());

		File local = File.createTempFile("esperado", ".xml");
		assertTrue(Cargador.getCargador().guardarArchivo(local, datos));
		List<Archivo> delDepartamento = intercambio.getArchivoDepartamento(dep);
		assertEquals(1, delDepartamento.size());
		assertEquals(dep + ".xml", delDepartamento.get(0).getNombre());
		assertArrayEquals(Files.readAllBytes(local.toPath()), descarga(intercambio, delDepartamento.get(0)));
		List<Archivo> activos = intercambio.getArchivosActivos();
		assertEquals(1, activos.size());
		assertArrayEquals(activo, descarga(intercambio, activos.get(0)));

		// Con otros datos en memoria, publicar sin sobrescribir no cambia el archivo del servidor.
		datos.getDepartamentos().getDepartamento().get(0).setMensajeAlDepartamento("Cambiado");
		assertFalse(intercambio.publicar(false));
		assertArrayEquals(Files.readAllBytes(local.toPath()), descarga(intercambio, delDepartamento.get(0)));
		assertTrue(intercambio.publicar(true));
		assertTrue(new String(descarga(intercambio, delDepartamento.get(0)), StandardCharsets.UTF_8).contains("Cambiado"));
		local.delete();
	}

	/**
	 * Con el servidor parado, la conexión rechazada llega al usuario como un aviso (no como
	 * excepción) y después no se piden credenciales.
	 */
	@Test
	public void sinServidorAvisaUnaVezYNoPideCredenciales() throws Exception {
		ConfiguradorWeb.urlBase = "http://127.0.0.1:" + puertoLibre() + "/";
		List<String> titulos = new ArrayList<>();
		Thread cierre = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing()) {
						synchronized (titulos) {
							titulos.add(((Dialog) w).getTitle());
						}
						w.dispose();
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		cierre.setDaemon(true);
		cierre.start();
		try {
			IntercambioGHCCloud intercambio = new IntercambioGHCCloud(new Estado(), null);
			assertFalse(intercambio.autenticarCredenciales("ana", "secreta"));
			assertFalse(intercambio.isConectado());
			assertFalse(intercambio.pedirAutenticacion());
		} finally {
			cierre.interrupt();
		}
		synchronized (titulos) {
			assertEquals(List.of("Error de conexión con GHC-Cloud"), titulos);
		}
	}

	private static byte[] descarga(IntercambioGHCCloud intercambio, Archivo archivo) throws Exception {
		File destino = File.createTempFile("descarga", archivo.getNombre());
		try {
			assertEquals(destino, intercambio.descargar(archivo, destino));
			return Files.readAllBytes(destino.toPath());
		} finally {
			destino.delete();
		}
	}

	private static int puertoLibre() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
