package com.prirerel.control.ventana;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.Controlador;
import com.prirerel.control.EscuchadorCambioAtributoElementos;
import com.prirerel.control.EscuchadorCambioOrdenSesiones;
import com.prirerel.control.EscuchadorCambiosDepartamento;
import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.control.EscuchadorDepartamento;
import com.prirerel.control.EscuchadorProfesor;
import com.prirerel.modelo.Estado;
import com.prirerel.vista.VentanaPrincipal;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Este controlador sirve para manejar las peticiones del usuario en la ventana
 * principal de la aplicación.
 * 
 */
public class ControlVentanaPrincipal 
implements ActionListener, EscuchadorCambiosDepartamento, EscuchadorCambiosProfesor, WindowListener, EscuchadorCambioAtributoElementos, EscuchadorCambioOrdenSesiones{

	/**
	 * La ventana principal de la aplicación.
	 */
	private VentanaPrincipal ventanaPrincipal;
	
	/**
	 * Department panel controller. It is replaced along with cPro and cSes each time
	 * limpiaEInicializa loads new data.
	 */
	private ControlDepartamentos cDep;
	
	private ControlProfesores cPro;
	
	private ControlSesiones cSes;
	
	/**
	 * El rector contralador de eventos de esta ventana
	 */
	private ActionListener escuchadorAcciones;
	
	/**
	 * El comparador de sesiones para saber cuál va primero
	 */
	private static ComparatorSesiones comparadorSesiones;
	
	/**
	 * Construct el contralador de la ventanda principal.
	 * @param dghc el acceso a los datos de ghc.
	 * @param estado el estado de configuraciones y evento seleccionados
	 * @param escuchador el rector central de eventos
	 * @param escuchadorDep el escuchador para los eventos de los departamentos
	 * @param escuchadorProf el escuchador para los eventos de los profs
	 */
	public ControlVentanaPrincipal(DatosGHCType dghc,  Estado estado, ActionListener escuchador, 
			EscuchadorDepartamento escuchadorDep, EscuchadorProfesor escuchadorProf){

		// The comparator is static, so every instance shares it and each constructor call replaces
		// it. It must exist before the professor and session controllers are built, because they
		// receive it here.
		comparadorSesiones = new ComparatorSesiones(Controlador.getInformacionElementos(), estado.getMaterias(), estado.getGrupos());
		
		ControlDepartamentos cDep = new ControlDepartamentos(dghc, escuchadorDep, estado);
		ControlProfesores cPro = new ControlProfesores(dghc, estado, escuchadorProf, comparadorSesiones);
		ControlSesiones cSes = new ControlSesiones(dghc, estado, escuchadorDep, comparadorSesiones);
		
		VentanaPrincipal ventana = new VentanaPrincipal(cDep.getPanel(), cPro.getPanel(), cSes.getPanel(), false);
		ventana.setTitle(ventana.getTitle()+" - "+estado.getArchivoActual());
		ventana.setEscuchador(this);
		// Closing goes through windowClosing, which hands "SALIR" to the central listener. The
		// close operation set on the next line keeps Swing from hiding the frame on its own.
		ventana.addWindowListener(this);
		ventana.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		inicializa(dghc, estado, escuchador, escuchadorDep, escuchadorProf, ventana, cDep, cPro, cSes);
		// Pack before centering, because setLocationRelativeTo(null) centers a frame using its
		// current size.
		ventana.pack();
		ventana.setLocationRelativeTo(null);
	}
	
	/**
	 * Inicializa los atributos del controlador de la ventana principal
	 * @param dghc el acceso a los datos de ghc.
	 * @param estado de las elecciones de configuración
	 * @param escuchador el rector central de eventos
	 * @param escuchadorDep el escuchador para los eventos de los departamentos
	 * @param escuchadorProf el escuchador para los eventos de los profs
	 * @param ventanaPrincipal la ventana grafica principal
	 * @param cDep el controlador para el panel de departamentos
	 * @param cPro el controlador para el panel de profesores
	 * @param cSes el controlador para el panel de sesiones
	 */
	private void inicializa(DatosGHCType dghc,  Estado estado, ActionListener escuchador, 
			EscuchadorDepartamento escuchadorDep, EscuchadorProfesor escuchadorProf, 
			VentanaPrincipal ventanaPrincipal, ControlDepartamentos cDep, ControlProfesores cPro, ControlSesiones cSes){
		// Only stores references. The data, state and listener parameters are not read here.
		escuchadorAcciones = escuchador;
		this.cDep = cDep;
		this.cPro = cPro;
		this.cSes = cSes;
		this.ventanaPrincipal = ventanaPrincipal;
	}
	
	/**
	 * Rebuilds the three sub-controllers for new data inside the same window. It reuses the
	 * comparator built in the constructor (so the constructor must have run first), pointed at the
	 * new data; the session-order dialog keeps the same comparator.
	 */
	public void limpiaEInicializa(DatosGHCType dghc, Estado estado, ActionListener escuchador, 
			EscuchadorDepartamento escuchadorDep, EscuchadorProfesor escuchadorProf){
		comparadorSesiones.setDatos(Controlador.getInformacionElementos(), estado.getMaterias(), estado.getGrupos());
		
		ControlDepartamentos cDep = new ControlDepartamentos(dghc, escuchadorDep, estado);
		ControlProfesores cPro = new ControlProfesores(dghc, estado, escuchadorProf, comparadorSesiones);
		ControlSesiones cSes = new ControlSesiones(dghc, estado, escuchadorDep, comparadorSesiones);
		ventanaPrincipal.limpiaEInicia(cDep.getPanel(), cPro.getPanel(), cSes.getPanel(), false);
		ventanaPrincipal.setTitle(ventanaPrincipal.getTitle()+" - "+estado.getArchivoActual());
		ventanaPrincipal.setEscuchador(this);
		// Removing before adding keeps exactly one registration. AWT accepts duplicate listeners,
		// so repeated reloads would otherwise send "SALIR" several times per close.
		ventanaPrincipal.removeWindowListener(this);
		ventanaPrincipal.addWindowListener(this);
		ventanaPrincipal.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		inicializa(dghc, estado, escuchador, escuchadorDep, escuchadorProf, ventanaPrincipal, cDep, cPro, cSes);
	}
	
	/**
	 * Retorna la ventana.
	 * @return la ventana principal de la aplicación.
	 */
	public JFrame getVentanaPrincipal(){
		return ventanaPrincipal;
	}

	/**
	 * Retorna el comparador de cuál sesión va primero basado en los la
	 * prioridad de los grupos, materias y profesores.
	 * @return el comparador de sesiones.
	 */
	public static ComparatorSesiones getComparadorSesiones() {
		// Null until the first ControlVentanaPrincipal has been constructed.
		return comparadorSesiones;
	}

	/**
	 * @see javax.swing.JFrame#setVisible(boolean)
	 */
	public void setVisible(boolean b) {
		ventanaPrincipal.setVisible(b);

	}

	public void pack(){
		ventanaPrincipal.pack();
	}
	
	/**
	 * Activa o desactiva la vista de los tabs, para indicar que
	 * no hay nada que mostrar.
	 * @param b si true activa la vista
	 */
	public void setEnabledTabs(boolean b){
		ventanaPrincipal.setEnabledTabs(b);
	}

	/**
	 * Metodo para recibir los eventos de todos los botones y menús de la
	 * aplicación, menos de alguno que ocupe un escuchador especial.
	 * @param e el evento para manejar
	 */
	public void actionPerformed(ActionEvent e) {
		// Every button and menu action is passed on unchanged to the central listener.
		escuchadorAcciones.actionPerformed(e);
	}

	/**
	 * Permite reaccionar a la selección de un departamento en el panel de 
	 * seleccion de departamentos.
	 * @param dep el departamento seleccionado.
	 */
	public void departamentoSeleccionado(DepartamentoType dep) {
		// A null department disables the tabs but is still forwarded to all three controllers, so
		// they can clear their views.
		if( dep == null ) ventanaPrincipal.setEnabledTabs(false);
		else ventanaPrincipal.setEnabledTabs(true);
		
		cDep.departamentoSeleccionado(dep);
		cPro.departamentoSeleccionado(dep);
		cSes.departamentoSeleccionado(dep);
	}

	/**
	 * Permite reaccionar a la selección de un profesor.
	 * @param prof el profesor seleccionado.
	 */
	public void profesorSeleccionado(ProfesorType prof) {
		cPro.profesorSeleccionado(prof);
	}

	/**
	 * Empty methods that WindowListener requires; only closing is handled.
	 */
	public void windowActivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	/**
	 * Lanza una opción de salir cuando se pide cerrar la ventana.
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		// The close request is reported as an action with command "SALIR", keeping the window's
		// source and id. The central listener then handles it the same way as the exit option.
		ActionEvent evento = new ActionEvent(e.getSource(), e.getID(), "SALIR");
		escuchadorAcciones.actionPerformed(evento);
	}
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}



	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema ingreso un profesor en GHC.
	 * @param prof el nuevo profesor
	 */
	public void profesorAgregado(ProfesorType prof) {
		// Professor changes reach the professor panel first, then departments, then sessions.
		cPro.profesorAgregado(prof);
		cDep.profesorAgregado(prof);
		cSes.profesorAgregado(prof);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema quito un profesor en GHC.
	 * @param prof el profesor quitado
	 */
	public void profesorQuitado(ProfesorType prof) {
		cPro.profesorQuitado(prof);
		cDep.profesorQuitado(prof);
		cSes.profesorQuitado(prof);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema ingreso una nueva sesión en GHC.
	 * @param ses la nueva sesión
	 */
	public void sesionAgregada(SesionLectivaType ses) {
		cPro.sesionAgregada(ses);
		cDep.sesionAgregada(ses);
		cSes.sesionAgregada(ses);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema quito una sesión en GHC.
	 * @param ses la sesión quitada
	 */
	public void sesionQuitada(SesionLectivaType ses) {
		cPro.sesionQuitada(ses);
		cDep.sesionQuitada(ses);
		cSes.sesionQuitada(ses);		
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema ingreso un departamento en GHC.
	 * @param dep el departamento
	 */
	public void departamentoAgregado(DepartamentoType dep) {
		// Department changes reach the department panel first.
		cDep.departamentoAgregado(dep);
		cPro.departamentoAgregado(dep);
		cSes.departamentoAgregado(dep);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema quito un departamento en GHC.
	 * @param dep el departamento
	 */
	public void departamentoQuitado(DepartamentoType dep) {
		cDep.departamentoQuitado(dep);
		cPro.departamentoQuitado(dep);
		cSes.departamentoQuitado(dep);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema edito una sesión en GHC.
	 * @param ses la sesión editada
	 */
	public void sesionEditada(SesionLectivaType ses) {
		cDep.sesionEditada(ses);
		cPro.sesionEditada(ses);
		cSes.sesionEditada(ses);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que al sistema elimino una sesión en GHC.
	 * @param ses la sesión eliminada
	 */
	public void sesionEliminada(SesionLectivaType ses) {
		cDep.sesionEliminada(ses);
		cPro.sesionEliminada(ses);
		cSes.sesionEliminada(ses);
	}

	/**
	 * Se encarga dejar a sus subordinados en el estado correcto ante un evento
	 * de que se creó una nueva sesión en GHC.
	 * @param ses la sesión nueva
	 */
	public void sesionNueva(SesionLectivaType ses) {
		cDep.sesionNueva(ses);
		cPro.sesionNueva(ses);
		cSes.sesionNueva(ses);
	}

	/**
	 * @see com.prirerel.control.EscuchadorCambioAtributoElementos#cambioSeleccionAtributos()
	 */
	public void cambioSeleccionAtributos() {
		cDep.cambioSeleccionAtributos();
		cPro.cambioSeleccionAtributos();
		cSes.cambioSeleccionAtributos();
	}

	/**
	 * @see com.prirerel.control.EscuchadorCambiosDepartamento#departamentoEditado(JalneLix.DepartamentoType)
	 */
	public void departamentoEditado(DepartamentoType dep) {
		cDep.departamentoEditado(dep);
		cPro.departamentoEditado(dep);
		cSes.departamentoEditado(dep);
	}

	/**
	 * @see com.prirerel.control.EscuchadorCambiosProfesor#profesorEditado(JalneLix.ProfesorType)
	 */
	public void profesorEditado(ProfesorType prof) {
		// Only the professor panel reacts to an edited professor.
		cPro.profesorEditado(prof);
	}

	/** 
	 *@see com.prirerel.control.EscuchadorCambioOrdenSesiones#cambioOrdenSesiones()
	 */
	public void cambioOrdenSesiones() {
		// The department panel does not show session order, so only professors and sessions are
		// notified.
		cPro.cambioOrdenSesiones();
		cSes.cambioOrdenSesiones();
	}

}
