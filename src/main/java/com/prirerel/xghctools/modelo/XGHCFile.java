package com.prirerel.xghctools.modelo;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import JalneLix.DatosGHCType;

/**
 * Archivo XGHC: una línea de {@link Cabecera} y, tras ella, los datos de GHC en
 * XML comprimidos con GZIP.
 * <p>
 * Se crea un archivo así desde un XML de GHC con:
 * <code>{ echo "XGHC 1"; gzip -c datos.xml; } &gt; datos.xghc</code>
 */
public class XGHCFile {

	private final File archivo;

	/** XML descomprimido, o null si aún no se ha descomprimido. */
	private byte[] xml;

	/**
	 * @param archivo el archivo XGHC
	 */
	public XGHCFile(File archivo) {
		this.archivo = archivo;
	}

	/**
	 * Lee el archivo, comprueba su cabecera y descomprime los datos.
	 *
	 * @throws IOException si no se puede leer o los datos no están comprimidos con GZIP
	 * @throws Cabecera.FormatoIncorrecto si el archivo no empieza por una cabecera XGHC
	 */
	public void descomprimir() throws IOException, Cabecera.FormatoIncorrecto {
		try (InputStream in = new BufferedInputStream(new FileInputStream(archivo))) {
			new Cabecera(in);
			try (GZIPInputStream gz = new GZIPInputStream(in)) {
				xml = gz.readAllBytes();
			}
		}
	}

	/**
	 * Obtiene los datos de GHC del archivo descomprimido.
	 *
	 * @return los datos, o null si el archivo no se ha descomprimido
	 * @throws JAXBException si el XML no es de GHC
	 */
	public DatosGHCType getGHCDOM() throws JAXBException {
		if (xml == null) {
			return null;
		}
		// The root has no @XmlRootElement, as in Cargador: the data comes wrapped in a JAXBElement.
		@SuppressWarnings("unchecked")
		JAXBElement<DatosGHCType> doc = (JAXBElement<DatosGHCType>) JAXBContext
				.newInstance(DatosGHCType.class.getPackage().getName()).createUnmarshaller()
				.unmarshal(new ByteArrayInputStream(xml));
		return doc.getValue();
	}
}
