package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.carga.Cargador;
import com.prirerel.modelo.datos.tramo.PreferenciaTramo;
import com.prirerel.vista.PanelDepartamento;
import com.prirerel.vista.profesores.PanelSeleccionDeProfesor;
import com.prirerel.xghctools.infoelementos.TipoInformacionElemento;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Trabajos de edición de la ventana principal (departamentos, profesores, sesiones,
 * preferencias, opciones, sugerencias, configuración y guardado), hechos con los botones y menús.
 */
public class EdicionTest extends PruebaDeVentana {

	/**
	 * Departamento nuevo, nombre repetido rechazado, el nuevo sin profesores se pinta, se edita y se
	 * elimina; uno del archivo no se edita.
	 */
	@Test
	public void departamentos() throws Exception {
		List<DepartamentoType> deps = estado.getDatos().getDepartamentos().getDepartamento();
		responde(d -> { texto(d, "Nombre (obligatorio):", "FIS"); clic(d, "Aceptar"); });
		pulsa(vp, "NUEVO DEPARTAMENTO");
		DepartamentoType fis = deps.get(deps.size() - 1);
		assertEquals("FIS", fis.getNombre());
		assertTrue(fis.isEsNuevo());
		assertEquals(3, lista(vp, PanelDepartamento.class).getModel().getSize());

		responde(d -> { texto(d, "Nombre (obligatorio):", "MAT"); clic(d, "Aceptar"); }, EdicionTest::acepta,
				d -> clic(d, "Cancelar"));
		pulsa(vp, "NUEVO DEPARTAMENTO");
		assertEquals(3, deps.size());
		assertTrue(mensajes.get(0).startsWith("Ya existe un departamento"));

		eligeDepartamento("FIS");
		// Sin profesores, los selectores de profesor quedan vacíos y se pintan con el valor null.
		Graphics g = new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB).getGraphics();
		SwingUtilities.invokeAndWait(() -> todos(vp, JComboBox.class).forEach(cb -> cb.paint(g)));
		responde(d -> { texto(d, "Nombre completo:", "Física y Química"); clic(d, "Aceptar"); });
		pulsa(vp, "Editar departamento");
		assertEquals("Física y Química", fis.getNombreCompleto());
		responde(EdicionTest::acepta);
		pulsa(vp, "Eliminar departamento");
		assertFalse(deps.contains(fis));

		DepartamentoType mat = eligeDepartamento("MAT");
		responde(EdicionTest::acepta);
		pulsa(vp, "Editar departamento");
		assertTrue(mensajes.get(2).startsWith("No se pueden editar los departamentos"));
		assertEquals("Matemáticas", mat.getNombreCompleto());
	}

	/** Profesor nuevo: nombre y clave repetidos se rechazan hasta que son únicos; luego se edita. */
	@Test
	public void nuevoYEditarProfesor() throws Exception {
		eligeDepartamento("MAT");
		responde(d -> { texto(d, "Nombre:", "AGarcia"); clic(d, "Aceptar"); }, EdicionTest::acepta,
				d -> { texto(d, "Nombre:", "EMora"); texto(d, "Clave de exportación:", "P001"); clic(d, "Aceptar"); },
				EdicionTest::acepta,
				d -> { texto(d, "Clave de exportación:", "P099"); clic(d, "Aceptar"); });
		pulsa(vp, "NUEVO PROFESOR");
		assertTrue(mensajes.get(0).startsWith("Ya existe un profesor con el nombre AGarcia"));
		assertTrue(mensajes.get(1).startsWith("Ya existe un profesor con la clave de exportación P001"));
		ProfesorType nuevo = profesor("EMora");
		assertEquals("P099", nuevo.getClaveDeExportacion());
		assertEquals("MAT", nuevo.getDepartamento());
		assertEquals(3, lista(vp, PanelSeleccionDeProfesor.class).getModel().getSize());

		eligeProfesor(nuevo);
		responde(d -> { texto(d, "Nombre completo:", "Elena Mora"); clic(d, "Aceptar"); });
		pulsa(vp, "EDITAR PROFESOR");
		assertEquals("Elena Mora", nuevo.getNombreCompleto());
	}

	/** Eliminar un profesor: se rechaza si es del archivo o tiene sesiones; sin sesiones se elimina. */
	@Test
	public void eliminarProfesor() throws Exception {
		eligeDepartamento("LEN");
		eligeProfesor(profesor("CRuiz"));
		responde(EdicionTest::acepta);
		pulsa(vp, "ELIMINAR PROFESOR");
		assertTrue(mensajes.get(0).endsWith("que no se ha creado en la sesión actual del captadesideratas."));

		responde(d -> { texto(d, "Nombre:", "FLopez"); clic(d, "Aceptar"); });
		pulsa(vp, "NUEVO PROFESOR");
		ProfesorType nuevo = profesor("FLopez");
		eligeProfesor(nuevo);
		mueveSesiones("LISTA DISPONIBLES", "AGREGAR SESION PROFESOR", sesion("1ESOLEN11"));
		responde(EdicionTest::acepta);
		pulsa(vp, "ELIMINAR PROFESOR");
		assertTrue(mensajes.get(1).endsWith("que tiene sesiones asignadas a él."));
		assertTrue(estado.getDatos().getProfesores().getProfesor().contains(nuevo));

		mueveSesiones("LISTA ASIGNADAS", "QUITAR SESION PROFESOR", sesion("1ESOLEN11"));
		responde(EdicionTest::acepta);
		pulsa(vp, "ELIMINAR PROFESOR");
		assertFalse(estado.getDatos().getProfesores().getProfesor().contains(nuevo));
	}

	/** Agregar al departamento un profesor de otro y quitar uno del departamento. */
	@Test
	public void agregarYQuitarProfesorDelDepartamento() throws Exception {
		eligeDepartamento("MAT");
		ProfesorType cruiz = profesor("CRuiz");
		responde(d -> { lista(d, JDialog.class).setSelectedValue(cruiz, false); clic(d, "Agregar"); });
		pulsa(vp, "AGREGAR PROFESOR");
		assertEquals("MAT", cruiz.getDepartamento());
		ListModel<?> profes = lista(vp, PanelSeleccionDeProfesor.class).getModel();
		assertEquals(3, profes.getSize());

		eligeProfesor(cruiz);
		pulsa(vp, "QUITAR PROFESOR");
		assertNull(cruiz.getDepartamento());
		assertEquals(2, profes.getSize());
	}

	/** Asignar varias sesiones a un profesor y quitarlas todas a la vez; las horas siguen a las listas. */
	@Test
	public void asignarYQuitarVariasSesiones() throws Exception {
		eligeDepartamento("LEN");
		ProfesorType cruiz = profesor("CRuiz");
		eligeProfesor(cruiz);
		SesionLectivaType s5 = sesion("1ESOLEN11"), s6 = sesion("2ESOLEN20");
		mueveSesiones("LISTA DISPONIBLES", "AGREGAR SESION PROFESOR", s5, s6);
		assertEquals("CRuiz", s5.getProfesor().getValue());
		assertEquals("CRuiz", s6.getProfesor().getValue());
		assertEquals(3, lista(vp, "LISTA ASIGNADAS").getModel().getSize());

		mueveSesiones("LISTA ASIGNADAS", "QUITAR SESION PROFESOR", sesion("1ESOLEN10"), s5, s6);
		assertEquals(0, lista(vp, "LISTA ASIGNADAS").getModel().getSize());
		assertEquals(3, lista(vp, "LISTA DISPONIBLES").getModel().getSize());
		assertNull(s5.getProfesor());
		assertNull(s6.getProfesor());
		assertNull(sesion("1ESOLEN10").getProfesor());
	}

	/** Los tramos de reducción se piden con el diálogo numérico y se guardan en el profesor elegido. */
	@Test
	public void editarReduccion() throws Exception {
		eligeDepartamento("LEN");
		// Sin profesor elegido no se pide la reducción: no hay a quién ponérsela.
		pulsa(vp, "EDITAR REDUCCION");
		ProfesorType dsanz = profesor("DSanz");
		eligeProfesor(dsanz);
		responde(d -> { valor(d, 0, 5); acepta(d); });
		pulsa(vp, "EDITAR REDUCCION");
		assertEquals(5, dsanz.getReduccionCargaLectiva().intValue());
		responde(d -> { valor(d, 0, 9); cancela(d); });
		pulsa(vp, "EDITAR REDUCCION");
		assertEquals(5, dsanz.getReduccionCargaLectiva().intValue());
	}

	/**
	 * Sugerir duración, aula y distribución escribe cada marca en la nota de la sesión, conserva el
	 * resto de la nota, y una segunda sugerencia sustituye a la primera. Cancelar no cambia nada.
	 */
	@Test
	public void sugerenciasEnLaNota() throws Exception {
		eligeDepartamento("MAT");
		eligeProfesor(profesor("AGarcia"));
		SesionLectivaType s = sesion("1ESOMAT10");
		s.setNotas("Ver horario. ");
		SwingUtilities.invokeAndWait(() -> lista(vp, "LISTA ASIGNADAS").setSelectedValue(s, false));

		responde(d -> { valor(d, 0, 5.0); acepta(d); });
		pulsa(vp, "EDITAR DURACION");
		responde(d -> { valor(d, 0, 3.0); acepta(d); });
		pulsa(vp, "EDITAR DURACION");
		assertEquals("Ver horario. -*Cambiar la duración semanal a 3.0 horas*-", s.getNotas());

		List<String> primera = new ArrayList<>();
		responde(d -> {
			JList<?> aulas = lista(d, JDialog.class);
			primera.add(texto(aulas, 0));
			aulas.setSelectedIndex(2);
			clic(d, "Aceptar");
		});
		pulsa(vp, "SUGERIR AULA");
		assertEquals("-- Cualquiera --", primera.get(0));
		responde(d -> { lista(d, JDialog.class).setSelectedIndex(3); clic(d, "Aceptar"); });
		pulsa(vp, "SUGERIR AULA");
		assertTrue(s.getNotas().endsWith("horas*--*Cambiar el aula a BIBLIO *-"));

		responde(d -> { valor(d, 0, 2); valor(d, 1, 2.0); valor(d, 2, 2.0); clic(d, "Aceptar"); });
		pulsa(vp, "SUGERIR DISTRIBUCION");
		responde(d -> { valor(d, 0, 3); clic(d, "Aceptar"); });
		pulsa(vp, "SUGERIR DISTRIBUCION");
		String nota = "Ver horario. -*Cambiar la duración semanal a 3.0 horas*--*Cambiar el aula a BIBLIO *-"
				+ "-*Cambiar la distribución semanal a fija: 221.*-";
		assertEquals(nota, s.getNotas());
		responde(d -> { valor(d, 0, 1); clic(d, "Cancelar"); });
		pulsa(vp, "SUGERIR DISTRIBUCION");
		assertEquals(nota, s.getNotas());
	}

	/** La rejilla de preferencias admite tantos tramos prohibidos como fija el archivo (3), no más. */
	@Test
	@SuppressWarnings("unchecked")
	public void preferenciasConLimiteDeProhibidos() throws Exception {
		eligeDepartamento("MAT");
		ProfesorType ag = profesor("AGarcia");
		eligeProfesor(ag);
		List<JComboBox<PreferenciaTramo>> tramos = new ArrayList<>();
		for (JComboBox<?> cb : todos(vp, JComboBox.class)) {
			if ("PREFERENCIA CAMBIADA".equals(cb.getActionCommand()) && cb.getSelectedIndex() == cb.getItemCount() - 1) {
				tramos.add((JComboBox<PreferenciaTramo>) cb);
			}
		}
		for (int i = 0; i < 2; i++) {
			prefiere(tramos.get(i), "prohibido");
		}
		assertEquals(3, cuenta(ag, "prohibido"));
		responde(EdicionTest::acepta);
		prefiere(tramos.get(2), "prohibido");
		assertTrue(mensajes.get(0).startsWith("Se alcanzó el límite de"));
		assertEquals(3, cuenta(ag, "prohibido"));
		assertEquals(tramos.get(2).getItemCount() - 1, tramos.get(2).getSelectedIndex());
		prefiere(tramos.get(2), "preferentementeNo1");
		assertEquals(2, cuenta(ag, "preferentementeNo1"));

		// El tramo del lunes a las 8:30 queda media hora (10 px) bajo la marca de las 8h de la regla.
		JComboBox<?> lunes830 = todos(vp, JComboBox.class).stream().filter(cb -> cb.getItemCount() > 0
				&& cb.getItemAt(0) instanceof PreferenciaTramo && ((PreferenciaTramo) cb.getItemAt(0)).getId().getDia() == 0
				&& ((PreferenciaTramo) cb.getItemAt(0)).getId().getIndice() == 1).findFirst().get();
		assertEquals(lunes830.getParent().getInsets().top + 10, lunes830.getY());
	}

	/** Las opciones (tutor, guardias) quedan en el profesor y se vuelven a mostrar al elegirlo. */
	@Test
	public void opcionesDelProfesor() throws Exception {
		eligeDepartamento("MAT");
		ProfesorType bp = profesor("BPerez");
		eligeProfesor(bp);
		AbstractButton tutor = boton(vp, "OPCION QUIERE TUTOR"), recreo = boton(vp, "OPCION QUIERE GUARDIA RECREOS");
		boolean eraTutor = tutor.isSelected(), recreoAntes = recreo.isSelected();
		pulsa(vp, "OPCION QUIERE TUTOR");
		pulsa(vp, "OPCION QUIERE GUARDIA RECREOS");
		String mensaje = bp.getMensaje();
		assertNotNull(mensaje);
		eligeProfesor(profesor("AGarcia"));
		eligeProfesor(bp);
		assertEquals(mensaje, bp.getMensaje());
		assertEquals(!eraTutor, tutor.isSelected());
		assertEquals(!recreoAntes, recreo.isSelected());
	}

	/**
	 * Pestaña Sesiones: agregar y quitar una sesión al departamento; crear una sesión, editarla con
	 * un profesor elegido (la sesión no tiene profesor) y eliminarla; el mensaje nombra su grupo-materia.
	 */
	@Test
	public void sesionesDelDepartamento() throws Exception {
		eligeDepartamento("LEN");
		eligeProfesor(profesor("CRuiz"));
		SesionLectivaType s1 = sesion("1ESOMAT10");
		mueveSesiones("NOM LISTA SIN ASIG", "AGREGAR SESION DEPARTAMENTO", s1);
		assertEquals("LEN", s1.getDepartamento());
		mueveSesiones("NOM LISTA ASIGNADAS", "QUITAR SESION DEPARTAMENTO", s1);
		assertNull(s1.getDepartamento());

		List<SesionLectivaType> sesiones = estado.getDatos().getSesionesLectivas().getSesion();
		int antes = sesiones.size();
		responde(d -> { elige(d, "Materia (obligatorio):", 2); elige(d, "Grupo (obligatorio):", 2); clic(d, "Aceptar"); });
		pulsa(vp, "AÑADIR SESION DEPARTAMENTO");
		SesionLectivaType nueva = sesiones.get(antes);
		assertTrue(nueva.isEsNuevo());
		assertEquals("LEN", nueva.getDepartamento());

		SwingUtilities.invokeAndWait(() -> lista(vp, "NOM LISTA ASIGNADAS").setSelectedValue(nueva, false));
		responde(d -> { valor(d, 0, 6); ((JComboBox<?>) campo(d, "Aula:")).setSelectedItem(estado.getDatos().getAulas().getAula().get(0)); clic(d, "Aceptar"); });
		pulsa(vp, "EDITAR SESION");
		assertEquals(6f, nueva.getDuracionSemanal(), 0f);
		assertEquals(1, nueva.getListaDeAulas().getAula().size());
		// La entrada vacía del aula la quita: cualquier aula vale.
		responde(d -> { ((JComboBox<?>) campo(d, "Aula:")).setSelectedItem(null); clic(d, "Aceptar"); });
		pulsa(vp, "EDITAR SESION");
		assertNull(nueva.getListaDeAulas());

		ListModel<?> disponibles = lista(vp, "LISTA DISPONIBLES").getModel();
		assertTrue(IntStream.range(0, disponibles.getSize()).anyMatch(i -> disponibles.getElementAt(i) == nueva));
		responde(EdicionTest::acepta);
		pulsa(vp, "ELIMINAR SESION DEPARTAMENTO");
		assertEquals("¿Quiere eliminar realmente la sesión " + nueva.getGrupoMateria().getValue() + "?", mensajes.get(0));
		assertFalse(sesiones.contains(nueva));
		// Tampoco se ofrece ya al profesor.
		assertTrue(IntStream.range(0, disponibles.getSize()).noneMatch(i -> disponibles.getElementAt(i) == nueva));
	}

	/** Configuración: el campo elegido cambia el texto y el orden de las listas; el orden de sesiones también. */
	@Test
	public void elegirCampoYOrdenDeSesiones() throws Exception {
		eligeDepartamento("MAT");
		responde(d -> {
			List<?> cbs = todos(d, JComboBox.class);
			((JComboBox<?>) cbs.get(0)).setSelectedItem(TipoInformacionElemento.NOMBRE);
			((JComboBox<?>) cbs.get(1)).setSelectedItem(TipoInformacionElemento.CLAVE_DE_EXPORTACION);
			clic(d, "Aceptar");
		});
		menu("ELEGIR CAMPO");
		assertEquals("MAT", texto(lista(vp, PanelDepartamento.class), 1));
		JList<?> profes = lista(vp, PanelSeleccionDeProfesor.class);
		assertEquals("BPerez", texto(profes, 0));
		assertEquals("P001", texto(profes, 1));

		eligeDepartamento("LEN");
		eligeProfesor(profesor("DSanz"));
		mueveSesiones("LISTA DISPONIBLES", "AGREGAR SESION PROFESOR", sesion("1ESOLEN11"));
		ListModel<?> delDep = lista(vp, "NOM LISTA ASIGNADAS").getModel();
		assertSame(sesion("1ESOLEN11"), delDep.getElementAt(0));
		responde(d -> { lista(d, JDialog.class).setSelectedIndex(2); clic(d, "Subir"); clic(d, "Subir"); clic(d, "Aceptar"); });
		menu("ELEGIR ORDEN SESIONES");
		assertSame(sesion("1ESOLEN10"), delDep.getElementAt(0));
		assertSame(sesion("1ESOLEN11"), delDep.getElementAt(1));
		assertSame(sesion("2ESOLEN20"), delDep.getElementAt(2));
	}

	/**
	 * Dos profesores nuevos sin clave de exportación no chocan; Archivo › Guardar escribe
	 * <departamento>.xml, que se vuelve a cargar con los dos y sin clave vacía.
	 */
	@Test
	public void guardarDosProfesoresNuevosSinClave() throws Exception {
		eligeDepartamento("MAT");
		for (String nombre : new String[] { "HSoto", "IVela" }) {
			responde(d -> { texto(d, "Nombre:", nombre); clic(d, "Aceptar"); });
			pulsa(vp, "NUEVO PROFESOR");
		}
		assertTrue(mensajes.toString(), mensajes.isEmpty());
		File dir = Files.createTempDirectory("guardar").toFile();
		responde(eligeArchivo(dir), PruebaDeVentana::acepta, d -> todos(d, JOptionPane.class).get(0).setValue(JOptionPane.NO_OPTION));
		menu("GUARDAR");
		File guardado = new File(dir, "MAT.xml");
		assertFalse(estado.getArchivoModificado());
		DatosGHCType d = Cargador.getCargador().cargarArchivo(guardado);
		assertEquals(2, d.getProfesores().getProfesor().stream().filter(p -> p.getNombre().matches("HSoto|IVela")
				&& "MAT".equals(p.getDepartamento()) && p.getClaveDeExportacion() == null).count());
		guardado.delete();
		dir.delete();
	}

	/** Archivo › Abrir de un archivo con periodos: se rechaza y los datos mostrados siguen siendo los del estado. */
	@Test
	public void abrirArchivoConPeriodosNoCambiaLosDatos() throws Exception {
		DatosGHCType datos = estado.getDatos();
		File conPeriodos = File.createTempFile("periodos", ".xml");
		String xml = new String(Files.readAllBytes(new File("stubs/desideratas.xml").toPath()), StandardCharsets.UTF_8);
		Files.write(conPeriodos.toPath(), xml.replace("</datosGHC>", "<periodos><periodo/></periodos></datosGHC>")
				.getBytes(StandardCharsets.UTF_8));
		responde(eligeArchivo(conPeriodos), PruebaDeVentana::acepta);
		menu("ABRIR");
		conPeriodos.delete();
		assertEquals("No se pueden abrir archivos que tengan definidos varios periodos", mensajes.get(0));
		assertSame(datos, control.getEstado().getDatos());
		assertEquals(new File("stubs/desideratas.xml"), control.getEstado().getArchivoActual());
	}
}
