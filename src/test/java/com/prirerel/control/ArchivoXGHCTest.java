/*
 * Writes a temporary .xghc file made of a chosen first line followed by the sample XML compressed
 * with GZIP, then loads it through Controlador.cargaArchivoPorTipo using the Cargador singleton.
 * Load errors are gathered by a listener into the errores list, and results are compared by
 * marshalling both data sets to XML text.
 */
package com.prirerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import JalneLix.DatosGHCType;
import JalneLix.ObjectFactory;

import com.prirerel.control.carga.Cargador;
import com.prirerel.control.carga.EscuchadorCarga;
import com.prirerel.xghctools.modelo.Cabecera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.xml.bind.JAXBContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Carga de archivos .xghc (cabecera y XML de GHC comprimido con GZIP) por
 * {@link Controlador#cargaArchivoPorTipo}, como al abrir o descargar un archivo.
 */
public class ArchivoXGHCTest {

	/**
	 * Relative path, resolved against the working directory the tests run in.
	 */
	private static final File EJEMPLO = new File("stubs/desideratas.xml");

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * JUnit 4 builds a new test-class instance for each test method, so this list starts empty in
	 * every test.
	 */
	private final List<Exception> errores = new ArrayList<Exception>();

	/** Crea un .xghc con la primera línea dada y el ejemplo comprimido. */
	private File creaXGHC(String primeraLinea) throws Exception {
		File f = carpeta.newFile("datos.xghc");
		try (OutputStream out = new FileOutputStream(f)) {
			out.write((primeraLinea + "\n").getBytes(StandardCharsets.UTF_8));
			// finish writes the GZIP trailer without closing out; out itself is closed by the
			// try-with-resources.
			GZIPOutputStream gz = new GZIPOutputStream(out);
			gz.write(Files.readAllBytes(EJEMPLO.toPath()));
			gz.finish();
		}
		return f;
	}

	private DatosGHCType carga(File f) {
		Cargador c = Cargador.getCargador();
		c.addEscuchadorCarga(new EscuchadorCarga() {
			public void completado() {
			}

			public void error(Exception e) {
				errores.add(e);
			}
		});
		return new Controlador().cargaArchivoPorTipo(c, f);
	}

	private static String xml(DatosGHCType d) throws Exception {
		StringWriter w = new StringWriter();
		// The data is wrapped by ObjectFactory.createDatosGHC so the marshaller has a root element
		// to write.
		JAXBContext.newInstance("JalneLix").createMarshaller().marshal(new ObjectFactory().createDatosGHC(d), w);
		return w.toString();
	}

	@Test
	public void unXGHCHechoDelEjemploTieneLosMismosDatosQueElXML() throws Exception {
		DatosGHCType d = carga(creaXGHC("XGHC 1"));
		assertTrue(errores.toString(), errores.isEmpty());
		assertNotNull(d);
		// The expected value comes from loading the plain XML through the same Cargador.
		assertEquals(xml(Cargador.getCargador().cargarArchivo(EJEMPLO)), xml(d));
	}

	@Test
	public void otraPrimeraLineaOUnCuerpoSinComprimirSonErroresDeCarga() throws Exception {
		// The first line does not start with XGHC, so Cabecera throws FormatoIncorrecto, the load
		// returns null and exactly one error is reported.
		assertNull(carga(creaXGHC("<?xml version=\"1.0\"?>")));
		assertEquals(1, errores.size());
		assertTrue(errores.get(0) instanceof Cabecera.FormatoIncorrecto);

		// Cabecera correcta, pero el XML sin comprimir: error de lectura.
		File f = carpeta.newFile("plano.xghc");
		// The header is valid but the body is plain XML, so GZIPInputStream rejects it with an
		// IOException and this second load also returns null.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write("XGHC 1\n".getBytes(StandardCharsets.UTF_8));
		b.write(Files.readAllBytes(EJEMPLO.toPath()));
		Files.write(f.toPath(), b.toByteArray());
		assertNull(carga(f));
		assertEquals(2, errores.size());
		assertTrue(errores.get(1) instanceof java.io.IOException);
	}
}
