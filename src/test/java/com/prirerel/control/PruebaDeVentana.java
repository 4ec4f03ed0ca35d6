package com.prirerel.control;

import static org.junit.Assert.assertSame;

import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;
import JalneLix.TramoSinFType;

import com.prirerel.modelo.Estado;
import com.prirerel.modelo.datos.tramo.PreferenciaTramo;
import com.prirerel.vista.PanelDepartamento;
import com.prirerel.vista.dialogos.DialogoAbrirArchivoInicial;
import com.prirerel.vista.profesores.PanelSeleccionDeProfesor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Base de las pruebas que trabajan con la ventana principal abierta sobre stubs/desideratas.xml,
 * con los botones y menús como el usuario. Los diálogos modales los contesta un hilo aparte.
 */
public abstract class PruebaDeVentana {

	@Rule
	public Timeout limite = Timeout.seconds(60);

	protected Controlador control;
	protected Estado estado;
	protected JFrame vp;
	/** Textos de los mensajes (JOptionPane) que se han contestado. */
	protected final List<String> mensajes = Collections.synchronizedList(new ArrayList<>());

	@Before
	public void abre() throws Exception {
		control = new Controlador();
		new ControlAbrirArchivoInicial(new DialogoAbrirArchivoInicial(), control)
				.prepararAperturaDatos(new File("stubs/desideratas.xml"));
		estado = control.getEstado();
		vp = (JFrame) estado.getVP();
	}

	@After
	public void cierra() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	protected DepartamentoType eligeDepartamento(String nombre) throws Exception {
		DepartamentoType dep = estado.getDatos().getDepartamentos().getDepartamento().stream()
				.filter(d -> nombre.equals(d.getNombre())).findFirst().get();
		SwingUtilities.invokeAndWait(() -> lista(vp, PanelDepartamento.class).setSelectedValue(dep, false));
		return dep;
	}

	protected void eligeProfesor(ProfesorType p) throws Exception {
		SwingUtilities.invokeAndWait(() -> lista(vp, PanelSeleccionDeProfesor.class).setSelectedValue(p, false));
		assertSame(p, estado.getProfesorSeleccionado());
	}

	protected ProfesorType profesor(String nombre) {
		return estado.getDatos().getProfesores().getProfesor().stream().filter(p -> nombre.equals(p.getNombre()))
				.findFirst().get();
	}

	protected SesionLectivaType sesion(String grupoMateria) {
		return estado.getDatos().getSesionesLectivas().getSesion().stream()
				.filter(s -> grupoMateria.equals(s.getGrupoMateria().getValue())).findFirst().get();
	}

	/** Selecciona las sesiones en la lista con ese nombre y pulsa el botón. */
	protected void mueveSesiones(String nombreLista, String comando, SesionLectivaType... sesiones) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JList<?> l = lista(vp, nombreLista);
			l.clearSelection();
			for (SesionLectivaType s : sesiones) {
				for (int i = 0; i < l.getModel().getSize(); i++) {
					if (l.getModel().getElementAt(i) == s) {
						l.addSelectionInterval(i, i);
					}
				}
			}
		});
		pulsa(vp, comando);
	}

	protected static int cuenta(ProfesorType p, String preferencia) {
		int n = 0;
		for (TramoSinFType t : p.getPlantilla().getTramo()) {
			n += preferencia.equals(t.getValue().value().value()) ? 1 : 0;
		}
		return n;
	}

	protected static void prefiere(JComboBox<PreferenciaTramo> cb, String preferencia) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < cb.getItemCount(); i++) {
				if (preferencia.equals(cb.getItemAt(i).getPreferencia().value().value())) {
					cb.setSelectedIndex(i);
				}
			}
		});
	}

	/** Pulsa (en el hilo de eventos) el botón con ese comando; vuelve cuando se cierran sus diálogos. */
	protected static void pulsa(Container c, String comando) throws Exception {
		SwingUtilities.invokeAndWait(() -> boton(c, comando).doClick());
	}

	protected void menu(String comando) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < vp.getJMenuBar().getMenuCount(); i++) {
				for (Component c : vp.getJMenuBar().getMenu(i).getMenuComponents()) {
					if (c instanceof AbstractButton && comando.equals(((AbstractButton) c).getActionCommand())) {
						((AbstractButton) c).doClick();
						return;
					}
				}
			}
		});
	}

	/**
	 * Contesta, en orden, los próximos diálogos modales que se abran: cada acción se ejecuta en el
	 * hilo de eventos sobre un diálogo nuevo, cuando el anterior ya se ha cerrado.
	 */
	@SafeVarargs
	protected final void responde(Consumer<JDialog>... acciones) {
		Thread t = new Thread(() -> {
			JDialog anterior = null;
			for (Consumer<JDialog> accion : acciones) {
				JDialog d = null;
				for (int i = 0; i < 200 && d == null; i++) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && w != anterior) {
							d = (JDialog) w;
						}
					}
					espera(50);
				}
				if (d == null) {
					return;
				}
				JDialog dialogo = d;
				for (JOptionPane p : todos(dialogo, JOptionPane.class)) {
					mensajes.add(String.valueOf(p.getMessage()));
				}
				SwingUtilities.invokeLater(() -> accion.accept(dialogo));
				for (int i = 0; i < 200 && dialogo.isShowing(); i++) {
					espera(50);
				}
				anterior = dialogo;
			}
		});
		t.setDaemon(true);
		t.start();
	}

	protected static void espera(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Contesta el selector de archivos del diálogo eligiendo ese archivo o carpeta. */
	protected static Consumer<JDialog> eligeArchivo(File f) {
		return d -> { JFileChooser fc = todos(d, JFileChooser.class).get(0); fc.setSelectedFile(f); fc.approveSelection(); };
	}

	protected static void acepta(JDialog d) {
		todos(d, JOptionPane.class).get(0).setValue(JOptionPane.OK_OPTION);
	}

	protected static void cancela(JDialog d) {
		todos(d, JOptionPane.class).get(0).setValue(JOptionPane.CANCEL_OPTION);
	}

	protected static void clic(Container d, String texto) {
		for (JButton b : todos(d, JButton.class)) {
			if (texto.equals(b.getText())) {
				b.doClick();
				return;
			}
		}
		throw new AssertionError("Sin botón " + texto);
	}

	/** Componente al que apunta la etiqueta con ese texto. */
	protected static Component campo(Container d, String etiqueta) {
		for (JLabel l : todos(d, JLabel.class)) {
			if (etiqueta.equals(l.getText())) {
				return l.getLabelFor();
			}
		}
		throw new AssertionError("Sin etiqueta " + etiqueta);
	}

	protected static void texto(Container d, String etiqueta, String texto) {
		((JTextField) campo(d, etiqueta)).setText(texto);
	}

	protected static void elige(Container d, String etiqueta, int indice) {
		((JComboBox<?>) campo(d, etiqueta)).setSelectedIndex(indice);
	}

	/** Da un valor al selector numérico número i (en el orden del diálogo). */
	protected static void valor(Container d, int i, Object valor) {
		todos(d, JSpinner.class).get(i).setValue(valor);
	}

	/** Texto con el que se pinta la fila i de la lista. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static String texto(JList l, int i) {
		return ((JLabel) l.getCellRenderer().getListCellRendererComponent(l, l.getModel().getElementAt(i), i, false, false)).getText();
	}

	protected static AbstractButton boton(Container c, String comando) {
		for (AbstractButton b : todos(c, AbstractButton.class)) {
			if (comando.equals(b.getActionCommand())) {
				return b;
			}
		}
		throw new AssertionError("Sin botón " + comando);
	}

	/** La lista con ese nombre, o la primera dentro de un componente de esa clase. */
	protected static JList<?> lista(Container c, Object nombreOClase) {
		for (JList<?> l : todos(c, JList.class)) {
			if (nombreOClase.equals(l.getName()) || (nombreOClase instanceof Class
					&& SwingUtilities.getAncestorOfClass((Class<?>) nombreOClase, l) != null)) {
				return l;
			}
		}
		throw new AssertionError("Sin lista " + nombreOClase);
	}

	/** Todos los componentes de la clase dada dentro del contenedor, en profundidad. */
	protected static <T> List<T> todos(Container c, Class<T> clase) {
		List<T> r = new ArrayList<>();
		for (Component h : c.getComponents()) {
			if (clase.isInstance(h)) {
				r.add(clase.cast(h));
			}
			if (h instanceof Container) {
				r.addAll(todos((Container) h, clase));
			}
		}
		return r;
	}
}
