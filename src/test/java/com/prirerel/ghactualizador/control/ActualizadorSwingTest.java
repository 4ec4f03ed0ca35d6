package com.prirerel.ghactualizador.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prirerel.ghactualizador.modelo.EstadoAutoActualizacion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Auto-actualización como la arranca Main, contra el sustituto del servidor de descargas
 * (stubs/ServidorDescargas.java) y con una carpeta personal temporal.
 */
public class ActualizadorSwingTest {
	private static final String RUTA = "/Captadesideratas/Captadesideratas18/";
	private static final String INFO = "vcaptadesideratas.info";
	private static final String JAR = "captadesideratas.jar";
	private static Process servidor;
	private static File servidos;
	private static int puerto;
	private String homeOriginal;
	private File home;

	@BeforeClass
	public static void arrancaServidor() throws Exception {
		servidos = Files.createTempDirectory("descargas").toFile();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		servidor = new ProcessBuilder(java, "stubs/ServidorDescargas.java", "0", servidos.getPath()).redirectErrorStream(true).start();
		String linea = new BufferedReader(new InputStreamReader(servidor.getInputStream(), StandardCharsets.UTF_8)).readLine();
		Matcher m = Pattern.compile("127\\.0\\.0\\.1:(\\d+)/").matcher(String.valueOf(linea));
		assertTrue("El sustituto no arrancó: " + linea, m.find());
		puerto = Integer.parseInt(m.group(1));
	}

	@AfterClass
	public static void paraServidor() throws Exception {
		servidor.destroy();
		servidor.waitFor();
		borra(servidos);
	}

	@Before
	public void creaHome() throws Exception {
		homeOriginal = System.getProperty("user.home");
		home = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", home.getPath());
	}

	@After
	public void borraHome() {
		System.setProperty("user.home", homeOriginal);
		borra(home);
	}

	/**
	 * Una versión nueva se descarga entera a la carpeta de datos (sin temporales); con la misma versión
	 * no se descarga nada aunque el servidor tenga otro contenido.
	 */
	@Test(timeout = 20000)
	public void descargaSoloCuandoCambiaLaVersion() throws Exception {
		sirve(INFO, "18.1\n" + JAR + "\n");
		sirve(JAR, "jar 1");
		assertEquals(EstadoAutoActualizacion.ACTUALIZADO, actualiza(puerto));
		File dataDir = new File(home, ".captadesideratas18");
		String[] archivos = dataDir.list();
		Arrays.sort(archivos);
		assertArrayEquals(new String[] {JAR, INFO}, archivos);
		assertArrayEquals("jar 1".getBytes(), Files.readAllBytes(new File(dataDir, JAR).toPath()));
		assertArrayEquals(Files.readAllBytes(new File(servidos, INFO).toPath()), Files.readAllBytes(new File(dataDir, INFO).toPath()));

		sirve(JAR, "jar 2");
		assertEquals(EstadoAutoActualizacion.SIN_CAMBIOS, actualiza(puerto));
		assertArrayEquals("jar 1".getBytes(), Files.readAllBytes(new File(dataDir, JAR).toPath()));

		sirve(INFO, "18.2\n" + JAR + "\n");
		assertEquals(EstadoAutoActualizacion.ACTUALIZADO, actualiza(puerto));
		assertArrayEquals("jar 2".getBytes(), Files.readAllBytes(new File(dataDir, JAR).toPath()));
	}

	/**
	 * ERROR cuando no hay servidor, cuando falta en él un archivo listado (y no queda nada a medias
	 * ni se guarda la información) y cuando la información no trae el jar de la aplicación.
	 */
	@Test(timeout = 20000)
	public void errorSinServidorOSinElJar() throws Exception {
		int cerrado;
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			cerrado = s.getLocalPort();
		}
		assertEquals(EstadoAutoActualizacion.ERROR, actualiza(cerrado));

		sirve(INFO, "18.1\n" + JAR + "\n");
		new File(servidos, JAR).delete();
		assertEquals(EstadoAutoActualizacion.ERROR, actualiza(puerto));
		File dataDir = new File(home, ".captadesideratas18");
		assertEquals(0, dataDir.list().length);

		sirve("notas.txt", "otro archivo");
		sirve(INFO, "18.1\nnotas.txt\n");
		assertEquals(EstadoAutoActualizacion.ERROR, actualiza(puerto));
	}

	/**
	 * Un botón pulsado durante la descarga (servidor que no contesta) cancela: su evento llega una vez,
	 * la ventana se cierra, la actualización acaba enseguida y ya no avisa; otro botón no hace nada.
	 */
	@Test(timeout = 20000)
	public void losBotonesCancelanSinAvisarDelResultado() throws Exception {
		File dataDir = new File(home, ".captadesideratas18");
		dataDir.mkdirs();
		Files.write(new File(dataDir, JAR).toPath(), "copia anterior".getBytes());
		SwingUtilities.invokeAndWait(() -> {});
		try (ServerSocket mudo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final ActualizadorSwing act = nuevo(mudo.getLocalPort());
			final List<Object> avisos = new CopyOnWriteArrayList<Object>();
			act.setEscuchadorDeTerminacion(avisos::add);
			act.setActionListener(e -> avisos.add(e.getActionCommand()));
			Thread hilo = new Thread(act);
			hilo.start();
			JButton saltar = null;
			while (saltar == null || !saltar.isShowing()) {
				Thread.sleep(50);
				saltar = boton("CMD SALTAR ACTUALIZACION");
			}
			final JButton salir = boton("CMD SALIR");
			assertTrue(saltar.isEnabled());
			final JButton pulsado = saltar;
			SwingUtilities.invokeAndWait(() -> { pulsado.doClick(); salir.doClick(); });
			hilo.join(3000);
			assertFalse(hilo.isAlive());
			SwingUtilities.invokeAndWait(() -> {});
			assertEquals(Arrays.asList("CMD SALTAR ACTUALIZACION"), avisos);
			assertFalse(SwingUtilities.getWindowAncestor(salir).isDisplayable());
		}
	}

	private static ActualizadorSwing nuevo(int puerto) throws Exception {
		String base = "http://127.0.0.1:" + puerto + RUTA;
		return new ActualizadorSwing(".captadesideratas18", new URL(base + INFO), new URL(base), INFO);
	}

	private static EstadoAutoActualizacion actualiza(int puerto) throws Exception {
		final ActualizadorSwing act = nuevo(puerto);
		final EstadoAutoActualizacion[] resultado = new EstadoAutoActualizacion[1];
		act.setEscuchadorDeTerminacion(r -> { resultado[0] = r; act.cierraVentana(); });
		act.run();
		assertNotNull("No avisó del resultado", resultado[0]);
		return resultado[0];
	}

	private static void sirve(String nombre, String contenido) throws Exception {
		Files.write(new File(servidos, nombre).toPath(), contenido.getBytes(StandardCharsets.UTF_8));
	}

	private static JButton boton(String comando) {
		for (Frame f : Frame.getFrames()) {
			JButton b = boton(f, comando);
			if (b != null && f.isDisplayable()) {
				return b;
			}
		}
		return null;
	}

	private static JButton boton(Container c, String comando) {
		for (Component hijo : c.getComponents()) {
			if (hijo instanceof JButton && comando.equals(((JButton) hijo).getActionCommand())) {
				return (JButton) hijo;
			} else if (hijo instanceof Container) {
				JButton b = boton((Container) hijo, comando);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static void borra(File f) {
		File[] hijos = f.listFiles();
		if (hijos != null) {
			for (File h : hijos) {
				borra(h);
			}
		}
		f.delete();
	}
}
