package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirerel.modelo.infoAplicacion.InformacionGHCDesiderata;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.Test;

/**
 * Arranque por la línea de órdenes, menú Ayuda (ayuda, tutorial, consejos y versión) y salir con cambios
 * sin guardar.
 */
public class VentanaTest extends PruebaDeVentana {

	/** Ayuda › Mostrar ayuda abre en la página inicial, y una entrada del índice abre su página. */
	@Test
	public void ayuda() throws Exception {
		menu(Controlador.MOSTRAR_AYUDA);
		JDialog d = dialogoAbierto();
		JEditorPane pagina = todos(d, JEditorPane.class).get(0);
		JTree indice = todos(d, JTree.class).get(0);
		muestra(pagina, "Ayuda del captadesideratas");
		SwingUtilities.invokeAndWait(() -> indice.setSelectionRow(indice.getRowCount() - 1));
		muestra(pagina, "Errores frecuentes");
	}

	/** El diálogo no modal que se muestra sobre la ventana principal. */
	private JDialog dialogoAbierto() {
		return (JDialog) Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w.getOwner() == vp).findFirst().get();
	}

	/** La página se carga en segundo plano: espera a que sea la del título dado. */
	private static void muestra(JEditorPane pagina, String titulo) {
		for (int i = 0; i < 100 && !titulo.equals(pagina.getDocument().getProperty(Document.TitleProperty)); i++) {
			espera(50);
		}
		assertEquals(titulo, pagina.getDocument().getProperty(Document.TitleProperty));
	}

	/** Ayuda › Tutorial se recorre hasta el último paso y de vuelta, con los botones activos solo donde hay paso. */
	@Test
	public void tutorial() throws Exception {
		menu(Controlador.MOSTRAR_TUTORIAL);
		JDialog d = dialogoAbierto();
		AbstractButton anterior = boton(d, "ANTERIOR"), siguiente = boton(d, "SIGUIENTE");
		assertTrue(!anterior.isEnabled() && siguiente.isEnabled());
		int pasos = 1;
		for (; siguiente.isEnabled(); pasos++) {
			pulsa(d, "SIGUIENTE");
			assertTrue(anterior.isEnabled());
		}
		for (; anterior.isEnabled(); pasos--) {
			pulsa(d, "ANTERIOR");
			assertTrue(siguiente.isEnabled());
		}
		assertEquals(1, pasos);
	}

	/** Ayuda › Mostrar consejos enseña un consejo, y Versión... el nombre y la versión del programa. */
	@Test
	public void consejosYVersion() throws Exception {
		List<JDialog> vistos = new ArrayList<>();
		responde(d -> { vistos.add(d); clic(d, "Cerrar"); }, d -> { vistos.add(d); clic(d, "Aceptar"); });
		menu(Controlador.MOSTRAR_CONSEJOS);
		menu(Controlador.ABOUT);
		Document consejo = todos(vistos.get(0), JEditorPane.class).get(0).getDocument();
		assertTrue(consejo.getText(0, consejo.getLength()).trim().length() > 20);
		assertTrue(todos(vistos.get(1), JLabel.class).get(0).getText()
				.matches(".*GHC Desiderata.*Versión " + InformacionGHCDesiderata.version + ".*"));
	}

	/** Con cambios sin guardar, Archivo › Salir y cerrar la ventana avisan, y Cancelar no sale. */
	@Test
	public void salirSinGuardarSeCancela() throws Exception {
		responde(d -> { texto(d, "Nombre (obligatorio):", "FIS"); clic(d, "Aceptar"); }, PruebaDeVentana::cancela,
				PruebaDeVentana::cancela);
		pulsa(vp, "NUEVO DEPARTAMENTO");
		menu(Controlador.SALIR);
		SwingUtilities.invokeAndWait(() -> vp.dispatchEvent(new WindowEvent(vp, WindowEvent.WINDOW_CLOSING)));
		assertEquals(2, mensajes.size());
		assertEquals(mensajes.get(0), mensajes.get(1));
		assertTrue(mensajes.get(0).endsWith("¿Realmente desea salir de la aplicación sin guardar los cambios antes?"));
		assertTrue(vp.isShowing());
	}

	/** La línea de órdenes: -h escribe el uso y un nivel -dl no válido se avisa en el registro. */
	@Test
	public void lineaDeOrdenes() throws Exception {
		ByteArrayOutputStream salida = new ByteArrayOutputStream(), registro = new ByteArrayOutputStream();
		StreamHandler avisos = new StreamHandler(registro, new SimpleFormatter());
		Logger.getLogger(Main.class.getName()).addHandler(avisos);
		PrintStream out = System.out;
		System.setOut(new PrintStream(salida, true));
		Main.main(new String[] {"-n", "-h", "-dl", "MUCHO", "-f", "stubs/desideratas.xml"});
		System.setOut(out);
		Logger.getLogger(Main.class.getName()).removeHandler(avisos);
		avisos.flush();
		assertTrue(salida.toString().contains("java -jar captadesideratas.jar [-h] [-v] [-n] [-dl <nivel>] [-f nombreFichero]"));
		assertTrue(registro.toString().contains("El argumento -dl recibió un parámetro no válido (MUCHO)."));
	}
}
