/*
 * Holds boolean switches and three counts read from the restriction and extra-function sections of
 * the loaded data, in one shared instance, opcionesGlobales. inicializa goes through the optional
 * sections of DatosGHCType and copies a value only when it is present, so each field it finds
 * missing keeps the default set below. The static flags are constants that no data changes.
 */
package com.prirerel.modelo.infoAplicacion;

import JalneLix.DatosGHCType;
import JalneLix.RestriccionesCDType;

/**
 * Esta clase controla las opciones de capta, que se pueden tomar desde el xml original.
 *
 */
public class Opciones {
	/**
	 * Defaults: every switch is off except permitirDefinirTutor and permitirEligirGuardia, which
	 * start on.
	 */
	private boolean permitirAgregarSesion = false;
	private boolean permitirAgregarDepartamento = false; 
	private boolean permitirAgregarProfesor = false;		 
	private boolean permitirCambiarDepSesion = false;
    private boolean permitirCambiarDepProfesor = false;	
    private boolean permitirCambiarDurSesion = false;
    private boolean permitirCambiarHorasReduccion = false;
    private boolean permitirCambiarAula = false;
    private boolean permitirDefinirTutor = true;
	private boolean permitirEligirGrupoTutor = false;
	private	boolean permitirEligirGuardia = true;
	private	boolean permitirDefDistAlter = false;
	/**
	 * With no template restriction the prohibited count stays 0 and both counts below stay -1.
	 */
	private int cantidadProhibidos = 0;
	private int cantidadNoPref2 = -1;
	private int cantidadNoPref1 = -1;
	
	/**
	 * inicializa writes only to this instance, never to objects made with the public constructor.
	 */
	public static final Opciones opcionesGlobales = new Opciones(); 
	
	public final static boolean VENTANAS_SCROLLABLES = true; // permite poner en el título de las ventanas scroll, que no se mueve
	public final static boolean SUMADETODOS = false; // sumar todas horas de todos los dptos.
	public final static boolean PEÑALARA = true;
	
	public Opciones(){}
	
	/**
	 * Sets only the fields whose value is present and never resets the others, so a second call
	 * keeps earlier values wherever the new data has none; dghc must not be null.
	 */
	public static void inicializa(DatosGHCType dghc){
		Opciones o = opcionesGlobales;
		
		// A missing Otros skips everything; a missing RestriccionesCD still lets
		// FuncionesAdicionales be read.
		if(dghc.getOtros() != null){
			if(dghc.getOtros().getRestriccionesCD() != null){
				RestriccionesCDType r = dghc.getOtros().getRestriccionesCD();
				
				// Each Boolean is unboxed only after the null check, so null means absent. The
				// asignatura flags here and below feed the fields named for sessions.
				if(r.isPermitirAgregarAsignatura() != null){
					o.permitirAgregarSesion = r.isPermitirAgregarAsignatura();
				}
				
				if(r.isPermitirAgregarDepartamento() != null){
					o.permitirAgregarDepartamento = r.isPermitirAgregarDepartamento();
				}
						
				if(r.isPermitirAgregarProfesor() != null){
					o.permitirAgregarProfesor = r.isPermitirAgregarProfesor();
				}
				
				if(r.isPermitirCamDepProfesor() != null){
					o.permitirCambiarDepProfesor = r.isPermitirCamDepProfesor();
				}
				
				if(r.isPermitirCamDepAsignatura() != null){
					o.permitirCambiarDepSesion = r.isPermitirCamDepAsignatura();
				}
				
				if(r.isPermitirCamDuracion() != null){
					o.permitirCambiarDurSesion = r.isPermitirCamDuracion();
				}
				
				if(r.isPermitirCamHorasReduccion() != null){
					o.permitirCambiarHorasReduccion = r.isPermitirCamHorasReduccion();
				}
			}
			
			if(dghc.getOtros().getFuncionesAdicionales() != null){
				DatosGHCType.Otros.FuncionesAdicionales f = dghc.getOtros().getFuncionesAdicionales();
			
				if(f.isCambiarAula()!= null) o.permitirCambiarAula = f.isCambiarAula(); 
				
				if(f.isDefinirTutor() != null) o.permitirDefinirTutor = f.isDefinirTutor();
				
				if(f.isElegirGrupoTutor() != null) o.permitirEligirGrupoTutor = f.isElegirGrupoTutor();
				
				if(f.isHacerGuardias() != null) o.permitirEligirGuardia = f.isHacerGuardias();
				
				if(f.isPermitirDistAlt() != null) o.permitirDefDistAlter = f.isPermitirDistAlt();

				// A missing template restriction leaves all three counts at their defaults.
				DatosGHCType.Otros.FuncionesAdicionales.RestriccionDePlantilla p = dghc.getOtros().getFuncionesAdicionales().getRestriccionDePlantilla();
				
				if(p != null ){
					// Each present count is read with intValue. For example, a level-2 count of 3
					// sets cantidadNoPref2 to 3 and leaves the other two counts as they were.
					if(p.getCantidadDeProhibidos() != null) o.cantidadProhibidos = p.getCantidadDeProhibidos().intValue();
					if(p.getCantidadDePrefNo2() != null) o.cantidadNoPref2 = p.getCantidadDePrefNo2().intValue();
					if(p.getCantidadDePrefNo1() != null) o.cantidadNoPref1 = p.getCantidadDePrefNo1().intValue();
				}
			}
		}
		
		
	}

	/**
	 * Returns permitirAgregarSesion, the field inicializa sets from isPermitirAgregarAsignatura.
	 */
	public final boolean isPermitirAgregarAsignatura() {
		return permitirAgregarSesion;
	}

	/**
	 * The setters change one field of this instance; on opcionesGlobales every holder of the
	 * shared object sees the change.
	 */
	public final void setPermitirAgregarAsignatura(boolean permitirAgregarAsignatura) {
		this.permitirAgregarSesion = permitirAgregarAsignatura;
	}

	public final boolean isPermitirAgregarDepartamento() {
		return permitirAgregarDepartamento;
	}

	public final void setPermitirAgregarDepartamento(boolean permitirAgregarDepartamento) {
		this.permitirAgregarDepartamento = permitirAgregarDepartamento;
	}

	public final boolean isPermitirAgregarProfesor() {
		return permitirAgregarProfesor;
	}

	public final void setPermitirAgregarProfesor(boolean permitirAgregarProfesor) {
		this.permitirAgregarProfesor = permitirAgregarProfesor;
	}

	public final boolean isPermitirCambiarDepSesion() {
		return permitirCambiarDepSesion;
	}

	public final void setPermitirCambiarDepSesion(boolean permitirCambiarDepAsignatura) {
		this.permitirCambiarDepSesion = permitirCambiarDepAsignatura;
	}

	public final boolean isPermitirCambiarDepProfesor() {
		return permitirCambiarDepProfesor;
	}

	public final void setPermitirCambiarDepProfesor(boolean permitirCambiarDepProfesor) {
		this.permitirCambiarDepProfesor = permitirCambiarDepProfesor;
	}

	public final boolean isPermitirCambiarDurSesion() {
		return permitirCambiarDurSesion;
	}

	public final void setPermitirCambiarDurSesion(boolean permitirCambiarDurSesion) {
		this.permitirCambiarDurSesion = permitirCambiarDurSesion;
	}

	public final boolean isPermitirCambiarHorasReduccion() {
		return permitirCambiarHorasReduccion;
	}

	public final void setPermitirCambiarHorasReduccion(boolean permitirCambiarHorasReduccion) {
		this.permitirCambiarHorasReduccion = permitirCambiarHorasReduccion;
	}

	public final boolean isPermitirCambiarAula() {
		return permitirCambiarAula;
	}

	public final void setPermitirCambiarAula(boolean permitirCambiarAula) {
		this.permitirCambiarAula = permitirCambiarAula;
	}

	public final boolean isPermitirDefinirTutor() {
		return permitirDefinirTutor;
	}

	public final void setPermitirDefinirTutor(boolean permitirDefinirTutor) {
		this.permitirDefinirTutor = permitirDefinirTutor;
	}

	public final boolean isPermitirEligirGrupoTutor() {
		return permitirEligirGrupoTutor;
	}

	public final void setPermitirEligirGrupoTutor(boolean permitirEligirGrupoTutor) {
		this.permitirEligirGrupoTutor = permitirEligirGrupoTutor;
	}

	public final boolean isPermitirEligirGuardia() {
		return permitirEligirGuardia;
	}

	public final void setPermitirEligirGuardia(boolean permitirEligirGuardia) {
		this.permitirEligirGuardia = permitirEligirGuardia;
	}

	public final boolean isPermitirDefDistAlter() {
		return permitirDefDistAlter;
	}

	public final void setPermitirDefDistAlter(boolean permitirDefDistAlter) {
		this.permitirDefDistAlter = permitirDefDistAlter;
	}

	public final int getCantidadProhibidos() {
		return cantidadProhibidos;
	}

	public final void setCantidadProhibidos(int cantidadProhibidos) {
		this.cantidadProhibidos = cantidadProhibidos;
	}

	public final int getCantidadNoPref2() {
		return cantidadNoPref2;
	}

	public final void setCantidadNoPref2(int cantidadNoPref2) {
		this.cantidadNoPref2 = cantidadNoPref2;
	}

	public final int getCantidadNoPref1() {
		return cantidadNoPref1;
	}

	public final void setCantidadNoPref1(int cantidadNoPref1) {
		this.cantidadNoPref1 = cantidadNoPref1;
	}

	/**
	 * Returns the static shared object, whichever instance it is called on.
	 */
	public final Opciones getOpcionesGlobales() {
		return opcionesGlobales;
	}

	/**
	 * Returns the VENTANAS_SCROLLABLES constant, which is true.
	 */
	public final boolean isVentanasSCcrollables() {
		return VENTANAS_SCROLLABLES;
	}

}
