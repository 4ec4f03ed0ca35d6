/*
 * A time slot fixed at construction from submarco, day, entry hour and exit hour, so
 * ComparadorTramos, which reads only those four values, can order it. The setters leave these
 * values unchanged. getClavX, getTipo and getDuracion return null, and getIndice returns 0.
 */
package com.prirerel.modelo.datos.tramo;

import JalneLix.DefinicionTramoType;

import javax.xml.datatype.XMLGregorianCalendar;

public class DefinicionTramoDummy extends DefinicionTramoType {
	private final String marco;
	private final Short dia; 
	private final XMLGregorianCalendar horaEntrada;
	private final XMLGregorianCalendar horaSalida;
				
	/**
	 * Stores the arguments as given without checks, so a null day or hour reaches whoever reads
	 * it.
	 */
	public DefinicionTramoDummy(String marco, Short dia,
			XMLGregorianCalendar horaEntrada, XMLGregorianCalendar horaSalida) {
		super();
		this.marco = marco;
		this.dia = dia;
		this.horaEntrada = horaEntrada;
		this.horaSalida = horaSalida;
	}

	

	/**
	 * Prints the four stored values separated by single spaces.
	 */
	@Override
	public String toString() {
		return marco + " " + dia + " " + horaEntrada + " " + horaSalida;
	}



	@Override
	public String getClavX() {
		
		return null;
	}



	@Override
	public Short getDia() {
		return dia;
	}



	@Override
	public XMLGregorianCalendar getHoraEntrada() {
		return horaEntrada;
	}



	@Override
	public XMLGregorianCalendar getHoraSalida() {
		return horaSalida;
	}



	@Override
	public Long getIndice() {
		
		return 0l;
	}



	@Override
	public String getSubmarco() {
		return marco;
	}



	@Override
	public String getTipo() {
		
		return null;
	}



	@Override
	public void setClavX(String value) {
	
	}



	@Override
	public void setDia(Short value) {
	
	}



	@Override
	public void setHoraEntrada(XMLGregorianCalendar value) {
		
	}



	@Override
	public void setHoraSalida(XMLGregorianCalendar value) {
		
	}



	@Override
	public void setIndice(Long value) {
		
	}



	@Override
	public void setSubmarco(String value) {
	
	}



	@Override
	public void setTipo(String value) {
		
	}



	@Override
	public String getDuracion() {
		
		return null;
	}



	@Override
	public void setDuracion(String value) {
		
	}



 
}
