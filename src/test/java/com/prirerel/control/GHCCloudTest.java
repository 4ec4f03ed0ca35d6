package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirerel.control.carga.Cargador;
import com.prirerel.control.cloud.ConfiguradorWeb;
import com.prirerel.vista.dialogos.DialogoAbrirArchivoInicial;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Publicar y Descargar del menú Archivo contra el sustituto de GHC-Cloud (stubs/ServidorGHCCloud.java),
 * arrancado aquí en un puerto libre de 127.0.0.1 con una carpeta temporal y el usuario ana.
 */
public class GHCCloudTest extends PruebaDeVentana {

	private Process servidor;
	private Path carpeta;
	private Field urlBase;
	private Object urlOriginal;

	@Before
	public void arrancaServidor() throws Exception {
		// El programa lee la dirección de GHC_CLOUD_URL al cargar ConfiguradorWeb; aquí se cambia ese valor.
		urlBase = ConfiguradorWeb.class.getDeclaredField("urlBase");
		urlBase.setAccessible(true);
		urlOriginal = urlBase.get(null);
		carpeta = Files.createTempDirectory("ghc-cloud");
		Files.writeString(carpeta.resolve("usuarios.properties"), "ana=secreta\n");
		servidor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServidorGHCCloud.java", "0",
				carpeta.toString()).redirectErrorStream(true).start();
		String linea = new BufferedReader(new InputStreamReader(servidor.getInputStream())).readLine();
		Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:\\d+/").matcher(String.valueOf(linea));
		assertTrue("El sustituto no arrancó: " + linea, m.find());
		urlBase.set(null, m.group() + "GHC-Cloud/");
		// Como en Main: el diálogo inicial es quien muestra la elección de archivo a descargar.
		ConfiguradorWeb.setContoladorInicial(new ControlAbrirArchivoInicial(new DialogoAbrirArchivoInicial(), control));
	}

	@After
	public void paraServidor() throws Exception {
		servidor.destroy();
		servidor.waitFor();
		urlBase.set(null, urlOriginal);
		ConfiguradorWeb.setCredenciales(null, null);
		ConfiguradorWeb.setContoladorInicial(null);
		try (Stream<Path> rutas = Files.walk(carpeta)) {
			rutas.sorted(Comparator.reverseOrder()).forEach(r -> r.toFile().delete());
		}
	}

	/**
	 * Publicar, tras pedir las credenciales, sube el departamento elegido como departamentos/MAT.xml;
	 * Descargar trae el archivo que jefatura dejó en activos/, que pasa a ser el archivo actual y los datos.
	 */
	@Test
	public void publicaYDescarga() throws Exception {
		eligeDepartamento("MAT");
		responde(d -> { List<JTextField> t = todos(d, JTextField.class); t.get(0).setText("ana"); t.get(1).setText("secreta"); acepta(d); },
				GHCCloudTest::acepta);
		menu("PUBLICAR");
		assertEquals("Se ha publicado el fichero del departamento MAT", mensajes.get(1));
		File publicado = carpeta.resolve("departamentos/MAT.xml").toFile();
		assertEquals("Matemáticas", Cargador.getCargador().cargarArchivo(publicado).getDepartamentos().getDepartamento().get(0).getNombreCompleto());

		Path activo = carpeta.resolve("activos/Horario.xml");
		Files.writeString(activo, Files.readString(Path.of("stubs/desideratas.xml")).replace(">Matemáticas<", ">Matemáticas (GHC-Cloud)<"));
		responde(GHCCloudTest::acepta, GHCCloudTest::acepta);
		menu("DESCARGAR");
		File actual = control.getEstado().getArchivoActual();
		assertEquals("Horario.xml", actual.getName());
		assertEquals(Files.readString(activo), Files.readString(actual.toPath()));
		assertEquals("Matemáticas (GHC-Cloud)", control.getEstado().getDatos().getDepartamentos().getDepartamento().get(0).getNombreCompleto());
		actual.delete();
		actual.getParentFile().delete();
	}
}
