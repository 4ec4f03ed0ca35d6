package com.prirerel.utils.help;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.HyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Ventana de ayuda: el árbol del índice junto a la página seleccionada,
 * mostrada como HTML. Los enlaces entre páginas se siguen dentro de la
 * ventana.
 * <p>
 * Un diálogo no puede cambiar de propietario, así que la ventana se
 * construye (de nuevo) para el propietario actual cuando se muestra;
 * el índice y la página se conservan.
 *
 * @param <T> tipo del identificador de las páginas.
 */
public class Ayuda<T> {
	/**
	 * Opción: el índice conserva su ancho al cambiar el tamaño de la ventana.
	 */
	public static final int ANCHO_FIJO = 1;

	private final CargadorAyuda<T> cargador;
	private final String titulo;
	private Frame owner;
	private JDialog dialogo = null;

	private final JTree indice;
	private final JEditorPane pagina;
	private final JScrollPane scrPagina;
	private final JSplitPane panel;

	/**
	 * @param cargador proporciona el índice y las páginas.
	 * @param titulo título de la ventana.
	 * @param owner ventana propietaria, puede ser <code>null</code>.
	 * @param opcion {@link #ANCHO_FIJO}; con otro valor, el índice y la página se reparten el cambio de tamaño.
	 * @param paginaInicial página con la que se abre la ayuda.
	 */
	public Ayuda(CargadorAyuda<T> cargador, String titulo, Frame owner, int opcion, T paginaInicial) {
		this.cargador = cargador;
		this.titulo = titulo;
		this.owner = owner;

		pagina = new JEditorPane();
		pagina.setContentType("text/html");
		pagina.setEditable(false);
		pagina.addHyperlinkListener(e -> {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
				sigueEnlace(e.getURL());
		});
		scrPagina = new JScrollPane(pagina);

		indice = new JTree(cargador.getRaizIndice());
		indice.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		indice.addTreeSelectionListener(e -> {
			Object nodo = e.getPath().getLastPathComponent();
			if (nodo instanceof DefaultMutableTreeNode
					&& ((DefaultMutableTreeNode) nodo).getUserObject() instanceof PaginaDeIndice)
				muestraPagina(getPagina(nodo));
		});
		for (int i = 0; i < indice.getRowCount(); i++)
			indice.expandRow(i);

		panel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(indice), scrPagina);
		panel.setResizeWeight(opcion == ANCHO_FIJO ? 0.0 : 0.3);

		// Se abre en la página inicial, marcada en el índice si figura en él.
		sigueEnlace(cargador.getPagina(paginaInicial));
	}

	/**
	 * Tamaño preferido de la zona de la página.
	 */
	public void setPreferredPageSize(Dimension tamaño) {
		scrPagina.setPreferredSize(tamaño);
		if (dialogo != null)
			dialogo.pack();
	}

	/**
	 * Cambia la ventana propietaria. Si la ayuda estaba visible se vuelve a
	 * mostrar sobre la nueva propietaria.
	 */
	public void setOwner(Frame owner) {
		if (owner == this.owner)
			return;
		this.owner = owner;
		if (dialogo != null) {
			boolean visible = dialogo.isVisible();
			dialogo.dispose();
			dialogo = null;
			if (visible)
				setVisible(true);
		}
	}

	/**
	 * Muestra u oculta la ventana de ayuda.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			if (dialogo == null) {
				dialogo = new JDialog(owner, titulo, false);
				dialogo.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
				dialogo.add(panel);
				dialogo.pack();
				dialogo.setLocationRelativeTo(owner);
			}
			dialogo.setVisible(true);
			dialogo.toFront();
		} else if (dialogo != null) {
			dialogo.setVisible(false);
		}
	}

	@SuppressWarnings("unchecked")
	private URL getPagina(Object nodo) {
		Object pag = ((DefaultMutableTreeNode) nodo).getUserObject();
		return cargador.getPagina(((PaginaDeIndice<T>) pag).getIdentificador());
	}

	/**
	 * Un enlace se muestra marcando su entrada del índice; si no figura en
	 * él, se muestra sin más.
	 */
	private void sigueEnlace(URL url) {
		if (!selecciona(url))
			muestraPagina(url);
	}

	/**
	 * Marca en el índice la entrada de la página dada.
	 * @return <code>false</code> si ninguna entrada corresponde a la página.
	 */
	private boolean selecciona(URL url) {
		if (url == null || !(cargador.getRaizIndice() instanceof DefaultMutableTreeNode))
			return false;
		Enumeration<TreeNode> nodos = ((DefaultMutableTreeNode) cargador.getRaizIndice()).breadthFirstEnumeration();
		while (nodos.hasMoreElements()) {
			DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) nodos.nextElement();
			if (nodo.getUserObject() instanceof PaginaDeIndice) {
				URL u = getPagina(nodo);
				if (u != null && mismaPagina(u, url)) {
					TreePath camino = new TreePath(nodo.getPath());
					indice.setSelectionPath(camino);
					indice.scrollPathToVisible(camino);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Compara como URI, que no distingue mayúsculas en los caracteres escapados.
	 */
	private static boolean mismaPagina(URL a, URL b) {
		try {
			return a.toURI().equals(b.toURI());
		} catch (URISyntaxException e) {
			return a.toExternalForm().equals(b.toExternalForm());
		}
	}

	private void muestraPagina(URL url) {
		if (url == null) {
			pagina.setText("<html><body><p>No se encontró la página de ayuda.</p></body></html>");
			return;
		}
		try {
			pagina.setPage(url);
		} catch (IOException e) {
			pagina.setText("<html><body><p>No se pudo abrir la página de ayuda " + url + ".</p></body></html>");
		}
	}
}
