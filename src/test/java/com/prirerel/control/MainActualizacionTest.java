/*
 * Tests Main's self-update start against a local download stub. prepara starts the stub as a child
 * process on a free port, reads its first output line to learn the port, sets it as the HTTP
 * proxy, and moves user.home to a temporary folder so the data folder is created there. One test
 * serves an info file and a tiny jar and waits for the launched copy to write its arguments. The
 * other points the proxy at a closed port and waits for the main window. limpia restores the
 * properties, stops the stub and deletes both folders.
 */
package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * La auto-actualización tal como la arranca Main (sin -n), contra el sustituto del servidor de
 * descargas (stubs/ServidorDescargas.java), al que se llega como proxy, con una carpeta personal temporal.
 * La aplicación que se "descarga" es un jar mínimo que escribe sus argumentos en args.txt.
 */
public class MainActualizacionTest {
	/**
	 * These are the two files the stub serves from the servidos folder.
	 */
	private static final String INFO = "vcaptadesideratas.info";
	private static final String JAR = "captadesideratas.jar";
	private Process servidor;
	private File servidos, home, dataDir;
	/**
	 * The real user.home is kept so limpia can put it back.
	 */
	private String homeOriginal;

	@Before
	public void prepara() throws Exception {
		servidos = Files.createTempDirectory("descargas").toFile();
		String java = System.getProperty("java.home") + "/bin/java";
		// Port 0 lets the stub choose a free port. Error output is merged, so a startup error
		// becomes the line shown in the assertion message.
		servidor = new ProcessBuilder(java, "stubs/ServidorDescargas.java", "0", servidos.getPath()).redirectErrorStream(true).start();
		String linea = new BufferedReader(new InputStreamReader(servidor.getInputStream(), StandardCharsets.UTF_8)).readLine();
		// String.valueOf turns a null line (stub ended early) into text, so the match fails with a
		// message instead of a NullPointerException.
		Matcher m = Pattern.compile("127\\.0\\.0\\.1:(\\d+)/").matcher(String.valueOf(linea));
		assertTrue("El sustituto no arrancó: " + linea, m.find());
		// Every HTTP request the program makes goes through this proxy, so the stub answers
		// whatever host is asked.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", m.group(1));
		homeOriginal = System.getProperty("user.home");
		home = Files.createTempDirectory("home").toFile();
		// Main builds its data folder from user.home, so the folder and any downloaded jar end up
		// inside the temporary home.
		System.setProperty("user.home", home.getPath());
		dataDir = new File(home, ".captadesideratas18");
	}

	@After
	public void limpia() throws Exception {
		// Clearing these in the same JVM keeps later tests from using a proxy that no longer
		// exists.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.setProperty("user.home", homeOriginal);
		servidor.destroy();
		servidor.waitFor();
		borra(servidos);
		borra(home);
	}

	/** Una versión nueva se descarga y arranca en la carpeta de datos con el -f relativo hecho absoluto. */
	@Test(timeout = 60000)
	public void descargaLaVersionNuevaYArrancaLaCopia() throws Exception {
		// The info file holds the version number and then the jar name, one per line.
		Files.write(new File(servidos, INFO).toPath(), ("18.1\n" + JAR + "\n").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(servidos, JAR).toPath(), jarQueApuntaSusArgumentos());

		File salida = new File(dataDir, "args.txt");
		Main.main(new String[] {"-f", "stubs/desideratas.xml"});
		// The copy runs as a separate process, so the test polls for its output; the test timeout
		// stops an endless wait.
		while (!salida.exists() || salida.length() == 0) {
			Thread.sleep(100);
		}
		// The extra pause gives the copy time to finish writing, since the file can exist before
		// its lines are complete.
		Thread.sleep(200);
		// The copy must get -n first, then -f with the relative path made absolute against the
		// test's working directory.
		assertEquals(Arrays.asList("-n", "-f", new File("stubs/desideratas.xml").getAbsolutePath()),
				Files.readAllLines(salida.toPath(), StandardCharsets.UTF_8));
	}

	/** Sin servidor que conteste, el programa arranca en el sitio con el archivo pedido. */
	@Test(timeout = 60000)
	public void sinServidorArrancaEnElSitio() throws Exception {
		// The port is bound and then closed at once, so no server listens there when Main tries to
		// connect.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		}
		Main.main(new String[] {"-f", "stubs/desideratas.xml"});
		Frame ventana = null;
		// The window shows the file name at the end of its title.
		while (ventana == null) {
			Thread.sleep(100);
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f.getTitle().endsWith("desideratas.xml")) {
					ventana = f;
				}
			}
		}
		ventana.dispose();
		assertTrue(!new File(dataDir, JAR).exists());
	}

	/** Un jar ejecutable cuya clase principal escribe sus argumentos, uno por línea, en args.txt. */
	private static byte[] jarQueApuntaSusArgumentos() throws Exception {
		File dir = Files.createTempDirectory("app").toFile();
		File fuente = new File(dir, "Apunta.java");
		// Apunta writes args.txt in its working directory; the test reads it from dataDir, so the
		// copy must be launched there.
		Files.write(fuente.toPath(), ("public class Apunta { public static void main(String[] a) throws Exception {"
				+ " java.nio.file.Files.write(java.nio.file.Paths.get(\"args.txt\"), java.util.Arrays.asList(a)); } }")
				.getBytes(StandardCharsets.UTF_8));
		// A result of 0 means compilation succeeded; the system compiler exists only when running
		// on a JDK.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fuente.getPath()));
		Manifest manifiesto = new Manifest();
		// Without Manifest-Version the manifest's main attributes are not written, and Main-Class
		// is what makes the jar runnable.
		manifiesto.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifiesto.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Apunta");
		File jar = new File(dir, JAR);
		try (JarOutputStream salida = new JarOutputStream(Files.newOutputStream(jar.toPath()), manifiesto)) {
			salida.putNextEntry(new JarEntry("Apunta.class"));
			salida.write(Files.readAllBytes(new File(dir, "Apunta.class").toPath()));
		}
		// The bytes are read before borra deletes the folder that holds the jar.
		byte[] bytes = Files.readAllBytes(jar.toPath());
		borra(dir);
		return bytes;
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty folder; listFiles
	 * returns null for a plain file.
	 */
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
