package com.prirerel.vista.dialogos;

import static org.junit.Assert.*;

import JalneLix.DatosGHCType;
import JalneLix.ProfesorType;

import com.prirerel.control.ControlInformes;
import com.prirerel.control.carga.Cargador;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los informes del profesor y del departamento y el impreso vacío, hechos
 * con los datos de ejemplo, y su guardado como HTML.
 */
public class InformesTest {
	private static DatosGHCType datos;

	@BeforeClass
	public static void carga() {
		datos = Cargador.getCargador().cargarArchivo(new File("stubs/desideratas.xml"));
		assertNotNull(datos);
	}

	/** El HTML del informe, sin espacios duros ni blancos entre etiquetas. */
	private static String html(DialogoInforme d) {
		String h = d.getHTML().replace("&#160;", "").replaceAll(">\\s+", ">").replaceAll("\\s+<", "<");
		d.dispose();
		return h;
	}

	private static ProfesorType profesor(String nombre) {
		for (ProfesorType p : datos.getProfesores().getProfesor())
			if (p.getNombre().equals(nombre))
				return p;
		throw new AssertionError(nombre);
	}

	@Test
	public void informeDelProfesorConSusSesionesPreferenciasYMensaje() {
		// El archivo tiene una sesión sin profesor: el informe debe abrirse igual.
		String h = html(new DialogoInformeProfesor(null, datos, profesor("AGarcia")));
		assertTrue(h, h.contains("Ana Garc"));
		assertTrue(h, h.contains("<tr><td>1ESOA</td><td>MAT1</td><td>4.0</td></tr>"));
		assertFalse(h, h.contains("LEN1") || h.contains("MAT2"));
		assertTrue(h, h.contains("Total de tramos asignados: 4"));
		// Lunes 8:30 prohibido; miércoles 8:30 PN1; viernes 10:20 PN2.
		assertTrue(h, h.contains("8:30<br>9:25</td><td>PH</td><td></td><td>PN1</td><td></td><td></td></tr>"));
		assertTrue(h, h.contains("10:20<br>11:15</td><td></td><td></td><td></td><td></td><td>PN2</td></tr>"));
		assertTrue(h, h.contains("Prefiero no tener clase a primera hora."));
	}

	@Test
	public void informeDelDepartamentoConSusProfesoresYSesiones() {
		String h = html(new DialogoInformeDepartamento(null, datos, "MAT"));
		assertTrue(h, h.contains("<td>MAT1</td><td>AGarcia</td><td>4"));
		assertTrue(h, h.contains("<td>MAT2</td><td>BPerez</td><td>1"));
		assertTrue(h, h.contains("2ESOA") && h.contains("1ESOA"));
		assertFalse(h, h.contains("CRuiz") || h.contains("LEN"));
	}

	@Test
	public void impresoVacioConLaRejillaYSinDatosDeProfesorSeGuardaComoHtml() throws Exception {
		DialogoPlantilla d = new DialogoPlantilla(null, datos);
		String h = html(d);
		assertTrue(h, h.contains("<th>hora</th><th>L</th><th>M</th><th>X</th><th>J</th><th>V</th>"));
		assertTrue(h, h.contains("8:30<br>9:25</td><td></td><td></td><td></td><td></td><td></td></tr>"));
		assertTrue(h, h.contains("Profesor/a: ____"));
		for (String dato : new String[] { "Garc", "MAT1", "1ESOA", "<td>PH", "<td>PN", "Prefiero" })
			assertFalse(dato, h.contains(dato));

		// Guardar sin extensión: se escribe <nombre>.html con el informe.
		File dir = Files.createTempDirectory("impreso").toFile();
		assertTrue(guarda(d, new File(dir, "impreso")).isEmpty());
		File f = new File(dir, "impreso.html");
		assertTrue(f.exists());
		assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("8:30"));
		f.delete();

		// Si no se puede escribir (el nombre es el de una carpeta) se avisa.
		File carpeta = new File(dir, "carpeta.html");
		carpeta.mkdir();
		List<String> mensajes = guarda(d, carpeta);
		assertEquals(1, mensajes.size());
		assertTrue(mensajes.get(0), mensajes.get(0).startsWith("No se pudo guardar el informe"));
		carpeta.delete();
		dir.delete();
	}

	/**
	 * Guarda el informe como HTML eligiendo ese archivo en el selector; cierra los mensajes que
	 * salgan y devuelve sus textos.
	 */
	private static List<String> guarda(DialogoInforme d, File elegido) throws Exception {
		List<String> mensajes = new ArrayList<>();
		Set<Window> contestadas = new HashSet<>();
		AtomicBoolean hecho = new AtomicBoolean();
		Thread contesta = new Thread(() -> {
			while (!hecho.get()) {
				for (Window w : Window.getWindows()) {
					JFileChooser fc = w.isShowing() ? busca(w, JFileChooser.class) : null;
					JOptionPane op = w.isShowing() ? busca(w, JOptionPane.class) : null;
					if (fc != null && contestadas.add(w)) {
						SwingUtilities.invokeLater(() -> {
							fc.setSelectedFile(elegido);
							fc.approveSelection();
						});
					} else if (op != null) {
						if (contestadas.add(w))
							mensajes.add(String.valueOf(op.getMessage()));
						// Hasta que se cierre: al mostrarse, el diálogo vuelve a dejar su valor sin contestar.
						SwingUtilities.invokeLater(() -> op.setValue(JOptionPane.OK_OPTION));
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		contesta.start();
		new ControlInformes(d, null).guardar();
		hecho.set(true);
		contesta.join();
		return mensajes;
	}

	private static <T> T busca(Container c, Class<T> clase) {
		for (Component h : c.getComponents()) {
			if (clase.isInstance(h))
				return clase.cast(h);
			if (h instanceof Container) {
				T r = busca((Container) h, clase);
				if (r != null)
					return r;
			}
		}
		return null;
	}
}
