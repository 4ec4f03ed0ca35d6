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

import javax.swing.JFileChooser;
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
		Thread eligeArchivo = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					JFileChooser fc = w.isVisible() ? busca(w) : null;
					if (fc != null) {
						SwingUtilities.invokeLater(() -> {
							fc.setSelectedFile(new File(dir, "impreso"));
							fc.approveSelection();
						});
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		eligeArchivo.start();
		new ControlInformes(d, null).guardar();
		eligeArchivo.join();
		File f = new File(dir, "impreso.html");
		assertTrue(f.exists());
		assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("8:30"));
		f.delete();
		dir.delete();
	}

	private static JFileChooser busca(Container c) {
		for (Component h : c.getComponents()) {
			if (h instanceof JFileChooser)
				return (JFileChooser) h;
			if (h instanceof Container) {
				JFileChooser r = busca((Container) h);
				if (r != null)
					return r;
			}
		}
		return null;
	}
}
