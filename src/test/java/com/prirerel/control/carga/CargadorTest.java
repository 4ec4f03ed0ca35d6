package com.prirerel.control.carga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ObjectFactory;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;
import JalneLix.TramoSinFType;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Pruebas de la carga y el guardado de archivos GHC con {@link Cargador}, sobre el archivo de
 * ejemplo stubs/desideratas.xml.
 */
public class CargadorTest {

	private static final File EJEMPLO = new File("stubs/desideratas.xml");

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/** Escuchador que guarda los errores avisados y cuántas cargas se completaron. */
	private static class Escuchador implements EscuchadorCarga {
		List<Exception> errores = new ArrayList<Exception>();
		int completados = 0;

		public void completado() {
			completados++;
		}

		public void error(Exception e) {
			errores.add(e);
		}
	}

	private Escuchador escuchador;

	private DatosGHCType carga(File archivo) {
		Cargador c = Cargador.getCargador();
		escuchador = new Escuchador();
		c.addEscuchadorCarga(escuchador);
		return c.cargarArchivo(archivo);
	}

	/** Carga una variante del ejemplo con un cambio de texto. */
	private DatosGHCType cargaVariante(String original, String cambio) throws Exception {
		String xml = new String(Files.readAllBytes(EJEMPLO.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml.contains(original));
		File f = carpeta.newFile("variante.xml");
		Files.write(f.toPath(), xml.replace(original, cambio).getBytes(StandardCharsets.UTF_8));
		return carga(f);
	}

	/** Resumen de departamentos, profesores (con preferencias), sesiones y bloques. */
	private static String resumen(DatosGHCType d) {
		StringBuilder sb = new StringBuilder(d.getOtros().getMensajesIntercambio().getHaciaDesideratas().getTexto());
		for (DepartamentoType dep : d.getDepartamentos().getDepartamento()) {
			sb.append("\nD ").append(dep.getNombre()).append('|').append(dep.getNombreCompleto())
					.append('|').append(dep.getMensajeAlDepartamento());
		}
		for (ProfesorType p : d.getProfesores().getProfesor()) {
			sb.append("\nP ").append(p.getNombre()).append('|').append(p.getDepartamento()).append('|')
					.append(p.getReduccionCargaLectiva()).append('|').append(p.getMensaje());
			if (p.getPlantilla() != null) {
				for (TramoSinFType t : p.getPlantilla().getTramo()) {
					sb.append(" T").append(t.getMarco()).append(t.getDia()).append(t.getIndice())
							.append(t.getValue().value().value());
				}
			}
		}
		for (SesionLectivaType s : d.getSesionesLectivas().getSesion()) {
			sb.append("\nS ").append(s.getId()).append('|').append(s.getMateria()).append('|')
					.append(s.getGrupo().getValue()).append('|')
					.append(s.getProfesor() == null ? null : s.getProfesor().getValue()).append('|')
					.append(s.getGrupoMateria().getValue()).append('|').append(s.getConsecutivas());
		}
		sb.append("\nB ").append(d.getListasDeRelacion().getConsecutivas().getBloqueDeSesiones().get(0).getSesiones().getSesion());
		return sb.toString();
	}

	@Test
	public void cargaGuardaYRecargaElEjemplo() throws Exception {
		DatosGHCType datos = carga(EJEMPLO);
		assertNotNull(datos);
		assertEquals("[]", escuchador.errores.toString());
		assertEquals(2, datos.getDepartamentos().getDepartamento().size());
		assertEquals(4, datos.getProfesores().getProfesor().size());
		assertEquals(6, datos.getSesionesLectivas().getSesion().size());
		assertEquals(3, datos.getProfesores().getProfesor().get(0).getPlantilla().getTramo().size());
		assertTrue(datos.getOtros().getRestriccionesCD().isPermitirAgregarProfesor());
		assertEquals(3, datos.getOtros().getFuncionesAdicionales().getRestriccionDePlantilla().getCantidadDeProhibidos().intValue());

		// Asignamos la sesión sin profesor como lo hace la ventana de sesiones del profesor
		SesionLectivaType libre = datos.getSesionesLectivas().getSesion().get(4);
		assertEquals(null, libre.getProfesor());
		libre.setProfesor(new ObjectFactory().createSesionLectivaTypeProfesor("DSanz"));
		String antes = resumen(datos);

		File guardado = carpeta.newFile("guardado.xml");
		assertTrue(Cargador.getCargador().guardarArchivo(guardado, datos));
		DatosGHCType recargado = carga(guardado);
		assertEquals("[]", escuchador.errores.toString());
		assertEquals(1, escuchador.completados);
		assertEquals(antes, resumen(recargado));
		assertTrue(antes.contains("S 5|LEN1|1ESOA|DSanz|"));
		assertTrue(new String(Files.readAllBytes(guardado.toPath()), StandardCharsets.UTF_8).contains("<datosGHC>"));
	}

	@Test
	public void sesionEnlazadaAUnBloqueQueNoLaListaEsErronea() throws Exception {
		// La sesión 3 sigue en la lista del bloque 1 pero enlaza con el bloque 2, que no la lista (ni existe)
		DatosGHCType datos = cargaVariante("<grupoMateria>2ESOMAT21</grupoMateria>\n      <departamento>MAT</departamento>\n      <consecutivas>1<",
				"<grupoMateria>2ESOMAT21</grupoMateria>\n      <departamento>MAT</departamento>\n      <consecutivas>2<");
		assertNotNull(datos);
		assertEquals(2, escuchador.errores.size());
		for (Exception e : escuchador.errores) {
			assertTrue(e instanceof SesionErronea);
			assertEquals(BigInteger.valueOf(3), ((SesionErronea) e).getIdSesion());
		}
		assertEquals(1, escuchador.completados);
	}

	@Test
	public void bloqueConSesionInexistenteSeAvisa() throws Exception {
		DatosGHCType datos = cargaVariante("<sesion>3</sesion></sesiones>", "<sesion>3</sesion><sesion>9</sesion></sesiones>");
		assertNotNull(datos);
		assertEquals(1, escuchador.errores.size());
		assertTrue(escuchador.errores.get(0) instanceof SesionInexistente);
		assertEquals(BigInteger.valueOf(9), ((SesionInexistente) escuchador.errores.get(0)).getIdSesion());
	}
}
