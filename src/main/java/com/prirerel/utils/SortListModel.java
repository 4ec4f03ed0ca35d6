package com.prirerel.utils;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista que mantiene sus elementos ordenados según un comparador.
 * <p>
 * Cada elemento añadido se coloca en su posición. Si el criterio del comparador
 * cambia, {@link #sort()} vuelve a ordenar la lista.
 *
 * @param <T> tipo de los elementos de la lista
 */
public class SortListModel<T> extends AbstractListModel<T> {

	private static final long serialVersionUID = 1L;

	/** Comparador con el que se ordena la lista. */
	private final Comparator<? super T> comparador;

	/** Elementos de la lista, en orden. */
	private final ArrayList<T> elementos = new ArrayList<T>();

	/**
	 * Crea una lista vacía ordenada por el comparador dado.
	 *
	 * @param comparador comparador que fija el orden de los elementos
	 */
	public SortListModel(Comparator<? super T> comparador) {
		this.comparador = comparador;
	}

	/**
	 * Añade un elemento en su posición, detrás de los que son iguales a él.
	 *
	 * @param e elemento a añadir
	 */
	public void addElement(T e) {
		// Linear scan: the sort keys may have changed since the last sort, so a binary search
		// could pick a wrong position.
		int i = 0;
		while (i < elementos.size() && comparador.compare(e, elementos.get(i)) >= 0) {
			i++;
		}
		elementos.add(i, e);
		fireIntervalAdded(this, i, i);
	}

	/**
	 * Quita un elemento de la lista. Si no está, no hace nada.
	 *
	 * @param e elemento a quitar
	 * @return true si el elemento estaba en la lista
	 */
	public boolean removeElement(Object e) {
		int i = elementos.indexOf(e);
		if (i < 0) {
			return false;
		}
		elementos.remove(i);
		fireIntervalRemoved(this, i, i);
		return true;
	}

	/**
	 * Vuelve a ordenar la lista con el criterio actual del comparador.
	 */
	public void sort() {
		elementos.sort(comparador);
		if (!elementos.isEmpty()) {
			fireContentsChanged(this, 0, elementos.size() - 1);
		}
	}

	/**
	 * Obtiene el comparador dado al crear la lista (el mismo objeto).
	 *
	 * @return el comparador de la lista
	 */
	public Comparator<? super T> getComparador() {
		return comparador;
	}

	@Override
	public int getSize() {
		return elementos.size();
	}

	@Override
	public T getElementAt(int index) {
		return elementos.get(index);
	}
}
