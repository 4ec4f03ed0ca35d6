/*
 * Renders each session of a Swing list as a one-line label, striped white and very light grey
 * unless selected. The text comes from HerramientasInformacionElementos.getTexto, given the
 * subject, group, teacher and department that the shared Estado resolves from the session's keys.
 * Two flags fixed at construction decide whether teacher and department appear.
 */
package com.prirerel.vista.sesiones;

import JalneLix.DepartamentoType;
import JalneLix.GrupoType;
import JalneLix.MateriaType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.Controlador;
import com.prirerel.modelo.Estado;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;
import com.prirerel.xghctools.infoelementos.InformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SesionListRender extends JLabel implements ListCellRenderer<SesionLectivaType> {
	
	private static final long serialVersionUID = -4472658549302125031L;
	
	/**
	 * Bit flags for the int constructor that can be ORed together, so MOSTRAR_DEP_Y_PROF is 1 | 2
	 * = 3.
	 */
	public static final int MOSTRAR_NINGUNO = 0;
	public static final int MOSTRAR_DEPARTAMENTO = 1;
	public static final int MOSTRAR_PROFESOR = 2 ;
	public static final int MOSTRAR_DEP_Y_PROF = MOSTRAR_DEPARTAMENTO | MOSTRAR_PROFESOR;
	
	private boolean mostrarDepartamento;
	private boolean mostrarProfesor;
	private Estado estado;
	
	public SesionListRender(Estado estado) {
		inicializa(MOSTRAR_NINGUNO, estado);
	}
	
	public SesionListRender(boolean mostrarDepartamento, Estado estado) {
		inicializa(mostrarDepartamento, false, estado);
	}
	
	public SesionListRender(int opciones, Estado estado) {
		inicializa(opciones, estado);
	}
	
	/**
	 * True only when every bit of discriminante is set in opcion; for example 3 & 2 = 2 gives
	 * true, while 1 & 2 = 0 gives false.
	 */
	private static boolean comprueba(int opcion, int discriminante) {
		if((opcion & discriminante) == discriminante)
			return true;
		return false;
	}
	
	private void inicializa(int opciones, Estado estado) {
		inicializa(comprueba(opciones, MOSTRAR_DEPARTAMENTO), comprueba(opciones, MOSTRAR_PROFESOR), estado);
	}
	
	private void inicializa(boolean mostrarDepartamento, boolean mostrarProfesor, Estado estado) {
		// A JLabel is transparent by default, so without this the row backgrounds would not be
		// painted.
		setOpaque(true);
		this.mostrarDepartamento = mostrarDepartamento;
		this.mostrarProfesor = mostrarProfesor;
		this.estado = estado;
	}
	
	@Override
	public Component getListCellRendererComponent(JList<? extends SesionLectivaType> list,
			SesionLectivaType value, int index, boolean isSelected,
			boolean cellHasFocus) {
		
		if(isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			// Even indexes get white and odd ones very light grey, so rows 0, 2 and 4 share a
			// colour.
			if(index % 2 == 0)
				setBackground(DepartamentoListRender.BLANCO);
			else
				setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
			setForeground(list.getForeground());
		}
		if(value instanceof SesionLectivaType) {
			String texto = getValor(value);
			// isEsNuevo returns a Boolean that may be null, and checking it first keeps the
			// unboxing from throwing.
			if(value.isEsNuevo() != null && value.isEsNuevo())
				texto = texto.concat(" - <NUEVA>");
			setText(texto);
		} else {
			setText(value.toString());
		}
		setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);
		setFont(list.getFont());
		// The same label serves every cell, so text, colours, border, font and tooltip are all set
		// again on each call.
		return this;
	}
	
	private String getValor(SesionLectivaType sesion) {
		InformacionElementos infoElementos = Controlador.getInformacionElementos();
		setToolTipText(sesion.getGrupoMateria().getValue());
		MateriaType materia = estado.getMateria(sesion.getMateria());
		GrupoType grupo = estado.getGrupo(sesion.getGrupo().getValue());
		// A session without a teacher passes null instead of looking one up.
		ProfesorType profesor = (sesion.getProfesor() != null) ? estado.getProfesor(sesion.getProfesor().getValue()) : null;
		DepartamentoType departamento = estado.getDepartamento(sesion.getDepartamento());
		
		return HerramientasInformacionElementos.getTexto(sesion, infoElementos, materia,
				grupo, mostrarProfesor, profesor, mostrarDepartamento, departamento);
	}
	
}
