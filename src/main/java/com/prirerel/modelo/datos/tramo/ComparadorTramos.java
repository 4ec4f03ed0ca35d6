package com.prirerel.modelo.datos.tramo;

import JalneLix.DefinicionTramoType;

import java.util.Comparator;

/**
 * Compara datos de tipo DefinicionTramoType, escribiendo primero los de menor Submarco
 * luego los de menor Día, luego los menor horaEntrada y en último lugar los de menor 
 * horaSalida.
 */
public class ComparadorTramos implements Comparator<DefinicionTramoType>{

	@Override
	public int compare(DefinicionTramoType o1, DefinicionTramoType o2) {
		
		// A null submarco on o1 throws NullPointerException.
		int dif = o1.getSubmarco().compareTo(o2.getSubmarco());
		if(dif != 0) return dif;
		
		// Two short values cannot overflow an int when subtracted.
		dif = o1.getDia().shortValue() - o2.getDia().shortValue();
		if(dif != 0) return dif;
			
		// XMLGregorianCalendar.compare returns INDETERMINATE (2) for incomparable times, which
		// sorts o1 after o2.
		dif = o1.getHoraEntrada().compare(o2.getHoraEntrada());
		if(dif != 0) return dif;
			
		return o1.getHoraSalida().compare( o2.getHoraSalida());
	}

}
