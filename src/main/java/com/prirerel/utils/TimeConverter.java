package com.prirerel.utils;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversiones de horas a los tipos de XML.
 */
public class TimeConverter {

	/**
	 * Convierte una hora del tipo "8:00:00" o "08:30:00" (H:mm:ss) en una hora de XML.
	 *
	 * @param hora hora en formato H:mm:ss (la hora puede ir sin cero a la izquierda)
	 * @return la hora como XMLGregorianCalendar, sin fecha ni zona horaria
	 * @throws DatatypeConfigurationException si no se puede crear la factoría de tipos de XML
	 */
	public static XMLGregorianCalendar convertirHoraAXML(String hora) throws DatatypeConfigurationException {
		String[] partes = hora.trim().split(":");
		int h = Integer.parseInt(partes[0]);
		int m = partes.length > 1 ? Integer.parseInt(partes[1]) : 0;
		int s = partes.length > 2 ? Integer.parseInt(partes[2]) : 0;
		return DatatypeFactory.newInstance().newXMLGregorianCalendarTime(h, m, s,
				DatatypeConstants.FIELD_UNDEFINED);
	}
}
