package com.prirerel.modelo;

import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.GrupoType;
import JalneLix.MateriaType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.Comprobador;

import java.awt.Frame;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Representa el estado del programa en un momento determinado. Su principal utilidad
 * es recordar todos los objetos que han sido seleccionados por el usuario (los cuáles
 * pueden ser consultados cambiados e incluso borrados desde diferentes partes del
 * programa y en diferentes momentos).
 */
public class Estado {
	
	//Objetos seleccionados
	private DepartamentoType depActual = null;
	private ProfesorType profActual = null;
	private SesionLectivaType sesiónActual = null;
	
	//Ventana principal
	private Frame vp = null;
	
	//Campos sobre el archivo actual
	private boolean modificado = true;
	private File archivo = null;
	private DatosGHCType datos = null;
	//Map de datos...
	private HashMap<String, MateriaType> materias;
	/**
	 * Keyed by exact, case-sensitive name and filled only by setDatos. getMaterias and getGrupos
	 * return these same maps, so changes made through them affect the lookups.
	 */
	private HashMap<String, GrupoType> grupos;
	private HashMap<String, ProfesorType> profesores;
	private HashMap<String, DepartamentoType>  departamentos;
	//Valor del archivo
	private Boolean tramosFraccionarios; //Es posible tb null
	//Mensaje desiderata:
	private String mensajeDesiderata = null;
	
	/**
	 * Construye un nuevo objeto Estado (se inicializará todo a sus valores por defecto)
	 */
	public Estado() {
		materias = new HashMap<>();
		grupos = new HashMap<>();
		profesores = new HashMap<>();
		departamentos = new HashMap<>();
		// Null means no data has been set yet, and getTramosFracionarios throws until setDatos
		// receives non-null data.
		tramosFraccionarios = null;
		
	}
	
	/**
	 * Obtiene el departamento seleccionado, es decir, el objeto cargado en memoria indicando
	 * que departamento está seleccionado.
	 * Si el departamento es borrado o deja de esta seleccionado de alguna forma, este método
	 * devolverá <b>null</b>.
	 * @return El departamento seleccionado
	 */
	public DepartamentoType getDepartamentoSeleccionado() {
		return depActual;
	}
	
	/**
	 * Establece el departamento seleccionado
	 * @param nuevoDepartamento Departamento que será seleccionado (<b>null</b> si se quiere borrar su valor)
	 */
	public void setDepartamentoSeleccionado(DepartamentoType nuevoDepartamento) {
		depActual = nuevoDepartamento;
	}
	
	/**
	 * Deselecciona el departamento seleccionado.
	 * Equivale a un método reset() para el departamento seleccionado.
	 */
	public void deseleccionarDepartamento() {
		depActual = null;
	}
	
	/**
	 * Obtiene el profesor seleccionado, es decir, el objeto cargado en memoria indicando
	 * que profesor está seleccionado.
	 * Si el profesor es borrado o deja de esta seleccionado de alguna forma, este método
	 * devolverá <b>null</b>.
	 * @return El profesor seleccionado
	 */
	public ProfesorType getProfesorSeleccionado() {
		return profActual;
	}
	
	/**
	 * Establece el profesor seleccionado
	 * @param nuevoProfesor Profesor que será seleccionado (<b>null</b> si se quiere borrar su valor)
	 */
	public void setProfesorSeleccionado(ProfesorType nuevoProfesor) {
		profActual = nuevoProfesor;
	}
	
	/**
	 * Deselecciona el profesor seleccionado.
	 * Equivale a un método reset() para el profesor seleccionado.
	 */
	public void deseleccionarProfesor() {
		profActual = null;
	}
	
	/**
	 * Obtiene la sesión seleccionada, es decir, el objeto cargado en memoria indicando
	 * que se encuentra seleccionada.
	 * Si la sesión es borrada o deja de esta seleccionado de alguna forma, este método
	 * devolverá <b>null</b>.
	 * @return la sesión seleccionada
	 */
	public SesionLectivaType getSesionSeleccionada() {
		return sesiónActual;
	}
	
	/**
	 * Establece la sesión seleccionada
	 * @param nuevaSesión sesión que será seleccionada (<b>null</b> si se quiere borrar su valor)
	 */
	public void setSesionSeleccionado(SesionLectivaType nuevaSesión) {
		sesiónActual = nuevaSesión;
	}
	
	/**
	 * Deselecciona la sesión seleccionada en ese momento.
	 * Equivale a un método reset() para la sesión seleccionada.
	 */
	public void deseleccionarSesión() {
		sesiónActual = null;
	}
	
	/**
	 * Devuelve una cadena que explica todo el estado de la aplicación
	 * @return Una cadena que explica todo el estado de la aplicación
	 */
	@Override
	public String toString() {
		// Relies on the toString of the selected objects; anything not selected prints as "null".
		return "[profesor=" + profActual + "][departamento=" + depActual + "][sesión=" + sesiónActual + "]";
	}

	/**
	 * Obtiene el objeto Frame con la referencia a la ventana principal del programa
	 * @return El objeto Frame que representa la ventana principal del programa
	 */
	public Frame getVP() {
		return vp;
	}

	/**
	 * Establece el objeto que representa la ventan principal del programa
	 * @param vp El objeto que representa la ventan principal del programa
	 */
	public void setVP(Frame vp) {
		this.vp = vp;
	}
	
	/**
	 * Indica si el archivo ha sido modificado desde su última carga o grabación
	 * @return True si y solo si el archivo ha sido modificado
	 */
	public boolean getArchivoModificado() {
		return modificado;
	}
	
	/**
	 * Actualiza el campo que indica que el archivo abierto fue modificado o no fue modificado
	 * desde que se cargó
	 * @param modificado True si y solo si se quiere indicar que el archivo ha sido modificado
	 */
	public void setArchivoModificado(boolean modificado) {
		this.modificado = modificado;
	}

	/**
	 * Obtiene el archivo que se está actualmente editando
	 * @return El archivo que se está actualmente editando (<b>null</b> si no hay ninguno cargado)
	 */
	public File getArchivoActual() {
		return archivo;
	}

	/**
	 * Establece el archivo que se está actualmente editando
	 */
	public void setArchivoActual(File archivo) {
		this.archivo = archivo;
	}
	
	/**
	 * Establece los datos cargados (previamente puede usarse getArchivoActual()
	 * para saber que archivo está actualmente cargado en el programa). Esto es,
	 * toda la información de GHC cargada en memoria
	 * @param dghc Datos a establecer
	 */
	public void setDatos(DatosGHCType dghc) {
		// The selected department, teacher and session are not touched here, so they may still
		// refer to objects from the previous data.
		datos = dghc;
		
		//Actualiza el campo del mensaje de las desiderata
		if (datos == null || datos.getOtros() == null || datos.getOtros().getMensajesIntercambio() == null ||
				datos.getOtros().getMensajesIntercambio().getHaciaDesideratas() == null ||
				datos.getOtros().getMensajesIntercambio().getHaciaDesideratas().getTexto() == null) {
			
			// A null at any link of the chain leaves the message null instead of throwing. The
			// links are: data, otros, exchange messages, the desiderata message, and its text.
			mensajeDesiderata =  null;
		} else {
			mensajeDesiderata = datos.getOtros().getMensajesIntercambio().getHaciaDesideratas().getTexto();
		}
				
		//Actualizamos los grupos, profesores, departamentos... sin dejar los de datos anteriores
		materias.clear();
		grupos.clear();
		profesores.clear();
		departamentos.clear();
		if (datos != null) {
			//Materias:
			if (datos.getMaterias() != null && datos.getMaterias().getMateria() != null) {
				List<MateriaType> materiasList = datos.getMaterias().getMateria();
				for (MateriaType mat : materiasList) {
					// With duplicate names, the later entry in the list replaces the earlier one
					// in the map.
					materias.put(mat.getNombre(), mat);
				}
			}
			//Grupos:
			if (datos.getGrupos() != null && datos.getGrupos().getGrupo() != null) {
				List<GrupoType> gruposList = datos.getGrupos().getGrupo();
				for (GrupoType gru : gruposList) {
					grupos.put(gru.getNombre(), gru);
				}
			}
			//Profesores:
			if (datos.getProfesores() != null && datos.getProfesores().getProfesor() != null) {
				List<ProfesorType> profesoresList = datos.getProfesores().getProfesor();
				for (ProfesorType prof : profesoresList) {
					profesores.put(prof.getNombre(), prof);
				}
			}
			//Departamentos:
			if (datos.getDepartamentos() != null && datos.getDepartamentos().getDepartamento() != null) {
				List<DepartamentoType> departamentosList = datos.getDepartamentos().getDepartamento();
				for (DepartamentoType dep : departamentosList) {
					departamentos.put(dep.getNombre(), dep);
				}
			}
			
			// Computed only for non-null data; this is what makes getTramosFracionarios usable.
			tramosFraccionarios = Comprobador.tieneTramosFraccionados(datos);
			
		} else {
			// Null data leaves every map empty and resets tramosFraccionarios, so
			// getTramosFracionarios throws again.
			tramosFraccionarios = null;
		}
		
		
	}
	
	/**
	 * Obtiene todos los datos cargados en memoria, es decir, todo el archivo
	 */
	public DatosGHCType getDatos() {
		return datos;
	}
	
	/**
	 * Obtiene el mensaje que se les envía a todos los profesores para la desiderata.
	 * Si ocurre algún error, o el mensaje no existe devolverá <b>null</b>
	 * @return El mensaje que se les envía a todos los profesores para la desiderata,
	 * 		o null si no existe o ha ocurrido algún otro error.
	 */
	public String getMensajeDesiderata() {
		return mensajeDesiderata;
	}
	
	/**
	 * Obtiene el objeto MateriaType que representa a la materia seleccionada con el nombre, o un null en caso
	 * de que no exista tal materia.
	 * Sería lo mismo que obtener la lista de materias del archivo, pero es más eficiente, método HashMap.get(nombre)
	 * @param materia El nombre de la materia
	 * @return El objeto MateriaType que representa a la materia, o <b>null</b> si no existe.
	 */
	public MateriaType getMateria(String materia) {
		// Exact-name lookup. Returns null when there is no match, or when no data has been set.
		return materias.get(materia);
	}
	
	/**
	 * Obtiene el objeto GrupoType que representa al grupo seleccionado con el nombre, o un null en caso
	 * de que no exista tal grupo.
	 * Sería lo mismo que obtener la lista de grupos del archivo, pero es más eficiente, método HashMap.get(nombre)
	 * @param grupo El nombre del grupo
	 * @return El objeto GrupoType que representa al grupo, o <b>null</b> si no existe.
	 */
	public GrupoType getGrupo(String grupo) {
		return grupos.get(grupo);
	}
	
	/**
	 * Obtiene el objeto ProfesorType que representa al profesor seleccionado con el nombre, o un null en caso
	 * de que no exista tal profesor.
	 * Sería lo mismo que obtener la lista de profesores del archivo, pero es más eficiente, método HashMap.get(nombre)
	 * @param profesor El nombre del profesor
	 * @return El objeto ProfesorType que representa al profesor, o <b>null</b> si no existe.
	 */
	public ProfesorType getProfesor(String profesor) {
		return profesores.get(profesor);
	}
	
	/**
	 * Obtiene el objeto DepartamentoType que representa al departamento seleccionado con el nombre, o un null en caso
	 * de que no exista tal departamento.
	 * Sería lo mismo que obtener la lista de departamentos del archivo, pero es más eficiente, método HashMap.get(nombre)
	 * @param departamento El nombre del departamento
	 * @return El objeto DepartamentoType que representa al departamento, o null si no existe.
	 */
	public DepartamentoType getDepartamento(String departamento) {
		return departamentos.get(departamento);
	}
	
	/**
	 * Indica si los datos cargados en memoria tienen tramos fraccionarios o no
	 * @return True si y solo si los datos cargados tienen tramos fraccionarios. En
	 * 		cualquier otro caso false.
	 * @throws IllegalStateException Si se lanza esta excepción se está intentando acceder a este dato, pero
	 * 		no existe. La causa más habitual para esto es que no se han establecido los datos con setDatos()
	 */
	public boolean getTramosFracionarios() {
		// Thrown before setDatos has received non-null data, and again after setDatos(null).
		if (tramosFraccionarios == null) {
			throw new IllegalStateException("Antes de llamar a getTramosFraccionados" +
					" se deben establecer los datos de GHC llamando a setDatosGHC()");
		}
		return tramosFraccionarios;
	}
	
	
	/**
	 * Obtiene todas las materias.
	 * @return Un Map que es una función entre el nombre de la materia y el objeto que la representa.
	 */
	public Map<String, MateriaType> getMaterias() {
		// Returns the internal map itself, not a copy.
		return materias;
	}
	
	
	/**
	 * Obtiene todos los grupos.
	 * @return Un Map que es una función entre el nombre del grupo y el objeto que la representa.
	 */
	public Map<String, GrupoType> getGrupos() {
		// Returns the internal map itself, not a copy.
		return grupos;
	}
	
	
}
