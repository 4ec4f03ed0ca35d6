/*
 * Copies every field of another DefinicionTramoType through the parent setters. Slots are compared
 * only by the hour and minute of their entry and exit times, so two slots on different days or
 * submarcos with the same hours are equal.
 */
package com.prirerel.modelo.datos.tramo;

import JalneLix.DefinicionTramoType;

import java.util.Objects;

import javax.xml.datatype.XMLGregorianCalendar;

public class Tramo extends DefinicionTramoType {
	public Tramo(DefinicionTramoType t){
		super.setClavX(t.getClavX());
		super.setDia(t.getDia());
		super.setHoraEntrada(t.getHoraEntrada());
		super.setHoraSalida(t.getHoraSalida());
		super.setIndice(t.getIndice());
		super.setSubmarco(t.getSubmarco());
		super.setTipo(t.getTipo());
	}
	@Override
	public boolean equals(Object param) {
		// Accepts any DefinicionTramoType, not only Tramo; all four times must be non-null.
		if(param instanceof DefinicionTramoType){
			DefinicionTramoType o = (DefinicionTramoType)param;
			XMLGregorianCalendar c = o.getHoraEntrada();
			
			if(this.getHoraEntrada().getHour() != c.getHour()) return false;
			if(this.getHoraEntrada().getMinute() != c.getMinute()) return false;

			c = o.getHoraSalida();
			
			if(this.getHoraSalida().getHour() != c.getHour()) return false;
			if(this.getHoraSalida().getMinute() != c.getMinute()) return false;
			return true;
		}
		
		return false;
	
	}
	
	/**
	 * Consistent with equals: only the hour and minute of entry and exit count.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getHoraEntrada().getHour(), getHoraEntrada().getMinute(),
				getHoraSalida().getHour(), getHoraSalida().getMinute());
	}
}
