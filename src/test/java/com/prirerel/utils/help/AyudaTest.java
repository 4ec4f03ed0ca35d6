package com.prirerel.utils.help;

import static org.junit.Assert.*;

import com.prirerel.modelo.ayuda.DatosAyuda;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

/**
 * La ayuda: el índice encuentra sus páginas, los enlaces llevan a páginas
 * existentes y la ventana se abre en la página inicial y muestra la entrada
 * elegida.
 */
public class AyudaTest {

	@Test
	public void elIndiceEncuentraTodasSusPaginasYSusEnlaces() throws Exception {
		CargadorAyuda<String> cargador = DatosAyuda.getCargador();
		Enumeration<TreeNode> nodos = ((DefaultMutableTreeNode) DatosAyuda.getRaizIndice()).breadthFirstEnumeration();
		int paginas = 0;
		Pattern enlace = Pattern.compile("href=\"([^\"]+)\"");
		while (nodos.hasMoreElements()) {
			String id = ((FileNamePaginaIndice) ((DefaultMutableTreeNode) nodos.nextElement()).getUserObject()).getIdentificador();
			URL url = cargador.getPagina(id);
			assertNotNull("Falta la página " + id, url);
			paginas++;
			String html;
			try (InputStream in = url.openStream()) {
				html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			assertTrue(id, html.contains("<title>") && html.contains("<h2>"));
			Matcher m = enlace.matcher(html);
			while (m.find())
				new URL(url, m.group(1)).openStream().close();
		}
		assertEquals(14, paginas);
		assertNull(cargador.getPagina("NoExiste.html"));
	}

	@Test
	public void abreEnLaPaginaInicialYMuestraLaEntradaElegida() throws Exception {
		CargadorAyuda<String> cargador = DatosAyuda.getCargador();
		Ayuda<String> ayuda = new Ayuda<>(cargador, "Prueba de ayuda", null, 2, DatosAyuda.getPáginaInicial());
		SwingUtilities.invokeAndWait(() -> ayuda.setVisible(true));
		JDialog d = null;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && "Prueba de ayuda".equals(((JDialog) w).getTitle()) && w.isVisible())
				d = (JDialog) w;
		assertNotNull(d);
		JEditorPane pagina = busca(d, JEditorPane.class);
		JTree indice = busca(d, JTree.class);
		assertEquals(cargador.getPagina("Introducción.html"), espera(pagina));
		SwingUtilities.invokeAndWait(() -> indice.setSelectionRow(indice.getRowCount() - 1));
		assertEquals(cargador.getPagina("ErroresFrecuentes.html"), espera(pagina));
		assertTrue(pagina.getText().contains("Errores frecuentes"));
		SwingUtilities.invokeAndWait(() -> ayuda.setVisible(false));
		d.dispose();
	}

	/** La página se carga en segundo plano: espera a que cambie. */
	private URL anterior = null;
	private URL espera(JEditorPane pagina) throws Exception {
		for (int i = 0; i < 100 && (pagina.getPage() == null || pagina.getPage().equals(anterior)); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {});
		}
		return anterior = pagina.getPage();
	}

	private static <C> C busca(Container c, Class<C> tipo) {
		for (Component h : c.getComponents()) {
			if (tipo.isInstance(h))
				return tipo.cast(h);
			if (h instanceof Container) {
				C r = busca((Container) h, tipo);
				if (r != null)
					return r;
			}
		}
		return null;
	}
}
