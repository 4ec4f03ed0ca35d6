package com.prirerel.xghctools.infoelementos;

import static org.junit.Assert.assertEquals;

import JalneLix.AulaType;
import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.carga.Cargador;
import com.prirerel.modelo.Estado;
import com.prirerel.utils.SortListModel;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones.Criterio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Texto mostrado de los elementos y orden de las listas (departamentos y sesiones), con los
 * datos de ejemplo.
 */
public class InformacionElementosTest {

	private static DatosGHCType datos;

	@BeforeClass
	public static void carga() {
		datos = Cargador.getCargador().cargarArchivo(new File("stubs/desideratas.xml"));
	}

	private static DepartamentoType departamento(String nombre, String nombreCompleto) {
		DepartamentoType d = new DepartamentoType();
		d.setNombre(nombre);
		d.setNombreCompleto(nombreCompleto);
		return d;
	}

	private static String nombres(ListModel<DepartamentoType> l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.getSize(); i++) {
			sb.append(l.getElementAt(i).getNombre()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void getAtributoMuestraElAtributoElegidoOElNombreSiNoLoTiene() {
		ProfesorType ana = datos.getProfesores().getProfesor().get(0);
		ProfesorType benito = datos.getProfesores().getProfesor().get(1);
		assertEquals("AGL", HerramientasInformacionElementos.getAtributo(ana, TipoInformacionElemento.ABREVIATURA));
		assertEquals("BPerez", HerramientasInformacionElementos.getAtributo(benito, TipoInformacionElemento.ABREVIATURA));
		assertEquals("Benito Pérez Ruiz",
				HerramientasInformacionElementos.getAtributo(benito, TipoInformacionElemento.NOMBRE_COMPLETO));
		DepartamentoType mat = datos.getDepartamentos().getDepartamento().get(0);
		assertEquals("Matemáticas", HerramientasInformacionElementos.getAtributo(mat, TipoInformacionElemento.NOMBRE_COMPLETO));
		assertEquals("MAT", HerramientasInformacionElementos.getAtributo(mat, TipoInformacionElemento.NOMBRE));
		assertEquals("MAT", HerramientasInformacionElementos.getAtributo(departamento("MAT", ""),
				TipoInformacionElemento.NOMBRE_COMPLETO));
		AulaType aula = datos.getAulas().getAula().get(0);
		assertEquals("Aula 101", HerramientasInformacionElementos.getAtributo(aula, TipoInformacionElemento.DESCRIPCION));
		assertEquals("A101", HerramientasInformacionElementos.getAtributo(aula, TipoInformacionElemento.NOMBRE_COMPLETO));
	}

	@Test
	public void laListaOrdenadaColocaCadaAltaYSeReordenaAlCambiarElAtributo() {
		// Como ControlDepartamentos: alta, baja y cambio del atributo mostrado.
		SortListModel<DepartamentoType> l = new SortListModel<>(
				new ComparatorDepartamentos(TipoInformacionElemento.NOMBRE));
		final List<String> eventos = new ArrayList<String>();
		l.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				eventos.add("+" + e.getIndex0());
			}

			public void intervalRemoved(ListDataEvent e) {
				eventos.add("-" + e.getIndex0());
			}

			public void contentsChanged(ListDataEvent e) {
				eventos.add("*");
			}
		});
		DepartamentoType fis = departamento("FIS", "Ciencias");
		l.addElement(departamento("LEN", "Lengua"));
		l.addElement(departamento("BIO", "Zoología"));
		l.addElement(fis);
		l.addElement(departamento("ART", "Plástica"));
		assertEquals("ART BIO FIS LEN", nombres(l));
		((ComparatorDepartamentos) l.getComparador()).setInfoDepartamentos(TipoInformacionElemento.NOMBRE_COMPLETO);
		l.sort();
		assertEquals("FIS LEN ART BIO", nombres(l));
		l.removeElement(fis);
		l.removeElement(fis);
		assertEquals("LEN ART BIO", nombres(l));
		assertEquals("[+0, +0, +1, +0, *, -0]", eventos.toString());
	}

	@Test
	public void lasSesionesSeOrdenanPorLosCriteriosEnElOrdenDado() {
		Estado estado = new Estado();
		estado.setDatos(datos);
		ComparatorSesiones c = new ComparatorSesiones(new InformacionElementos(), estado.getMaterias(), estado.getGrupos());
		SortListModel<SesionLectivaType> l = new SortListModel<>(c);
		for (SesionLectivaType s : datos.getSesionesLectivas().getSesion()) {
			l.addElement(s);
		}
		assertEquals("5 1 4 6 2 3", ids(l));
		c.setOrden(Arrays.asList(Criterio.MATERIA, Criterio.GRUPO, Criterio.PROFESOR));
		l.sort();
		assertEquals("5 4 6 1 2 3", ids(l));
		// Las sesiones sin profesor van primero.
		c.setOrden(Arrays.asList(Criterio.PROFESOR, Criterio.GRUPO, Criterio.MATERIA));
		l.sort();
		assertEquals("5 1 2 3 4 6", ids(l));
	}

	private static String ids(ListModel<SesionLectivaType> l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.getSize(); i++) {
			sb.append(l.getElementAt(i).getId()).append(' ');
		}
		return sb.toString().trim();
	}
}
