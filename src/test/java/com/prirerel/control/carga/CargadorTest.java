package com.prirerel.control.carga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import JalneLix.DatosGHCType;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reglas de la carga de archivos GHC con {@link Cargador}, sobre el archivo de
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
	public void sesionEnlazadaAUnBloqueExistenteQueNoLaListaEsErronea() throws Exception {
		// El bloque 1 ya no lista la sesión 3, que sigue enlazando con él
		DatosGHCType datos = cargaVariante("<sesion>2</sesion><sesion>3</sesion></sesiones>", "<sesion>2</sesion></sesiones>");
		assertNotNull(datos);
		assertEquals(1, escuchador.errores.size());
		assertTrue(escuchador.errores.get(0) instanceof SesionErronea);
		assertEquals(BigInteger.valueOf(3), ((SesionErronea) escuchador.errores.get(0)).getIdSesion());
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
