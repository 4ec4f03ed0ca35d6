package com.prirerel.vista;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Vector;

/**
 * Orden de tabulado cíclico sobre una lista fija de componentes: tras el último se vuelve al
 * primero y antes del primero va el último. Sólo los componentes de la lista reciben el foco.
 */
public class MyFocusTraversalPolicy extends FocusTraversalPolicy {

	/**
	 * Componentes en el orden en que reciben el foco.
	 */
	private Vector<Component> orden;

	/**
	 * Crea la política con el orden dado (no puede estar vacío).
	 * @param orden los componentes en el orden de tabulado.
	 */
	public MyFocusTraversalPolicy(Vector<Component> orden) {
		this.orden = new Vector<Component>(orden);
	}

	@Override
	public Component getComponentAfter(Container contenedor, Component componente) {
		// Un componente que no está en la lista (índice -1) lleva al primero.
		int indice = (orden.indexOf(componente) + 1) % orden.size();
		return orden.get(indice);
	}

	@Override
	public Component getComponentBefore(Container contenedor, Component componente) {
		int indice = orden.indexOf(componente) - 1;
		if (indice < 0) {
			indice = orden.size() - 1;
		}
		return orden.get(indice);
	}

	@Override
	public Component getFirstComponent(Container contenedor) {
		return orden.firstElement();
	}

	@Override
	public Component getLastComponent(Container contenedor) {
		return orden.lastElement();
	}

	@Override
	public Component getDefaultComponent(Container contenedor) {
		return orden.firstElement();
	}
}
