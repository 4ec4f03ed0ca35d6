/*
 * Tests opening the first data file through ControlAbrirArchivoInicial.prepararAperturaDatos with
 * a fresh Controlador whose Estado is then inspected. One test loads the sample file, checks that
 * the Estado exposes a visible main window, and drives the department list and then the teacher
 * list, checking that each selection reaches the Estado and enables the matching tab. The other
 * checks that a missing file throws DatosErroneos and a file with periods throws
 * ArchivoConPeriodosError, with no window and no data left in the Estado. busca finds the widgets
 * by class inside the window.
 */
package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;

import com.prirerel.control.carga.ArchivoConPeriodosError;
import com.prirerel.control.carga.DatosErroneos;
import com.prirerel.modelo.Estado;
import com.prirerel.vista.PanelDepartamento;
import com.prirerel.vista.PanelProfesores;
import com.prirerel.vista.profesores.PanelSeleccionDeProfesor;
import com.prirerel.vista.dialogos.DialogoAbrirArchivoInicial;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * Apertura del primer archivo desde la ventana inicial, como la hacen Main y el botón Abrir.
 */
public class ControlAbrirArchivoInicialTest {

	/**
	 * The path is relative, so the tests only find the sample when run from the project root.
	 */
	private static final File DATOS = new File("stubs/desideratas.xml");

	/**
	 * El archivo abre la ventana principal y el Controlador recibe su control: elegir en las
	 * listas un departamento y luego un profesor llega al estado y activa las pestañas.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void abreLaVentanaPrincipalConLosDatosDelArchivo() throws Exception {
		Controlador control = new Controlador();
		ControlAbrirArchivoInicial ctrl = new ControlAbrirArchivoInicial(new DialogoAbrirArchivoInicial(), control);
		ctrl.prepararAperturaDatos(DATOS);
		Estado estado = control.getEstado();
		JFrame vp = (JFrame) estado.getVP();
		// The finally block disposes the frame even when an assertion fails, so no window stays
		// open for later tests.
		try {
			assertTrue(vp.isVisible());
			assertEquals(DATOS, estado.getArchivoActual());
			assertFalse(estado.getArchivoModificado());

			// The list model must hold exactly one entry per department in the loaded data.
			JList<DepartamentoType> lstDep = busca(busca(vp, PanelDepartamento.class), JList.class);
			assertEquals(estado.getDatos().getDepartamentos().getDepartamento().size(), lstDep.getModel().getSize());
			// Selecting through the Swing list fires its listeners, which must store the very same
			// object in the Estado and enable tab 1.
			lstDep.setSelectedIndex(0);
			DepartamentoType dep = lstDep.getSelectedValue();
			assertSame(dep, estado.getDepartamentoSeleccionado());
			assertTrue(busca(vp, JTabbedPane.class).isEnabledAt(1));

			JList<ProfesorType> lstProf = busca(busca(vp, PanelSeleccionDeProfesor.class), JList.class);
			// The expected count is the teachers whose departamento string equals the chosen
			// department's nombre.
			long delDep = estado.getDatos().getProfesores().getProfesor().stream()
					.filter(p -> dep.getNombre().equals(p.getDepartamento())).count();
			assertEquals(delDep, lstProf.getModel().getSize());
			JTabbedPane pestañasProf = busca(busca(vp, PanelProfesores.class), JTabbedPane.class);
			// No teacher is chosen yet, so the first tab of the teacher panel must still be
			// disabled.
			assertFalse(pestañasProf.isEnabledAt(0));
			lstProf.setSelectedIndex(0);
			assertSame(lstProf.getSelectedValue(), estado.getProfesorSeleccionado());
			assertTrue(pestañasProf.isEnabledAt(0));
		} finally {
			vp.dispose();
		}
	}

	/**
	 * Un archivo que no carga y uno con periodos se rechazan sin crear la ventana principal.
	 */
	@Test
	public void rechazaArchivosSinDatosOConPeriodos() throws Exception {
		File conPeriodos = File.createTempFile("periodos", ".xml");
		conPeriodos.deleteOnExit();
		String xml = new String(Files.readAllBytes(DATOS.toPath()), StandardCharsets.UTF_8);
		// This inserts a periods block just before the closing root tag; if the sample had no such
		// tag, the text would be unchanged and the second rejection would not happen.
		xml = xml.replace("</datosGHC>", "<periodos><periodo/></periodos></datosGHC>");
		Files.write(conPeriodos.toPath(), xml.getBytes(StandardCharsets.UTF_8));

		Controlador control = new Controlador();
		ControlAbrirArchivoInicial ctrl = new ControlAbrirArchivoInicial(new DialogoAbrirArchivoInicial(), control);
		try {
			ctrl.prepararAperturaDatos(new File("no-existe.xml"));
			fail("Un archivo inexistente no tiene datos");
		} catch (DatosErroneos e) {
			// esperado
		}
		try {
			ctrl.prepararAperturaDatos(conPeriodos);
			fail("Un archivo con periodos se debe rechazar");
		} catch (ArchivoConPeriodosError e) {
			// esperado
		}
		// Both failed openings must leave the Estado without a window and without data.
		assertNull(control.getEstado().getVP());
		assertNull(control.getEstado().getDatos());
	}

	/**
	 * Primer componente de la clase dada dentro del contenedor (en profundidad).
	 */
	private static <T> T busca(Container contenedor, Class<T> clase) {
		// The search is depth-first pre-order: each child is tested before its own children are
		// searched. It returns null when nothing in the tree matches.
		for (Component c : contenedor.getComponents()) {
			if (clase.isInstance(c)) {
				return clase.cast(c);
			}
			if (c instanceof Container) {
				T encontrado = busca((Container) c, clase);
				if (encontrado != null) {
					return encontrado;
				}
			}
		}
		return null;
	}
}
