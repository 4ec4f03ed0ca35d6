/*
 * Holds, for each of six kinds of element, which attribute the lists show, all starting at NOMBRE.
 * Only departments, professors and classrooms have setters, so groups, subjects and tasks always
 * keep NOMBRE. HerramientasInformacionElementos reads these values and falls back to the element's
 * name when the chosen attribute is null or empty.
 */
package com.prirerel.xghctools.infoelementos;

/**
 * Atributo que se muestra de cada clase de elemento. Por omisión, el nombre.
 */
public class InformacionElementos {

	private TipoInformacionElemento infoDepartamento = TipoInformacionElemento.NOMBRE;
	private TipoInformacionElemento infoProfesores = TipoInformacionElemento.NOMBRE;
	private TipoInformacionElemento infoAulas = TipoInformacionElemento.NOMBRE;
	private TipoInformacionElemento infoGrupos = TipoInformacionElemento.NOMBRE;
	private TipoInformacionElemento infoMaterias = TipoInformacionElemento.NOMBRE;
	private TipoInformacionElemento infoTarea = TipoInformacionElemento.NOMBRE;

	public TipoInformacionElemento getInfoDepartamento() {
		return infoDepartamento;
	}

	public void setInfoDepartamento(TipoInformacionElemento infoDepartamento) {
		this.infoDepartamento = infoDepartamento;
	}

	public TipoInformacionElemento getInfoProfesores() {
		return infoProfesores;
	}

	public void setInfoProfesores(TipoInformacionElemento infoProfesores) {
		this.infoProfesores = infoProfesores;
	}

	public TipoInformacionElemento getInfoAulas() {
		return infoAulas;
	}

	public void setInfoAulas(TipoInformacionElemento infoAulas) {
		this.infoAulas = infoAulas;
	}

	public TipoInformacionElemento getInfoGrupos() {
		return infoGrupos;
	}

	/**
	 * For groups and subjects this value changes nothing in the shown text, because getAtributo
	 * returns their name whatever type it receives.
	 */
	public TipoInformacionElemento getInfoMaterias() {
		return infoMaterias;
	}

	public TipoInformacionElemento getInfoTarea() {
		return infoTarea;
	}
}
