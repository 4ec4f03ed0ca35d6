package com.prirerel.xghctools.infoelementos;

import java.util.Comparator;

import JalneLix.AulaType;
import JalneLix.DepartamentoType;
import JalneLix.GrupoType;
import JalneLix.MateriaType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;
import JalneLix.TareasType;

/**
 * Obtiene el texto que se muestra de cada elemento según el atributo elegido.
 * Cuando el elemento no tiene ese atributo, o está vacío, se muestra su nombre.
 */
public class HerramientasInformacionElementos {

	/** Orden de los textos mostrados: sin distinguir mayúsculas, con los nulos primero. */
	static final Comparator<String> ORDEN_TEXTOS = Comparator.nullsFirst(
			String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));

	/** El valor, o el nombre si el valor es nulo o vacío. */
	private static String oNombre(String valor, String nombre) {
		return (valor == null || valor.isEmpty()) ? nombre : valor;
	}

	public static String getAtributo(DepartamentoType d, TipoInformacionElemento t) {
		return oNombre(t == TipoInformacionElemento.NOMBRE_COMPLETO ? d.getNombreCompleto() : null, d.getNombre());
	}

	public static String getAtributo(ProfesorType p, TipoInformacionElemento t) {
		String valor = null;
		if (t == TipoInformacionElemento.NOMBRE_COMPLETO) {
			valor = p.getNombreCompleto();
		} else if (t == TipoInformacionElemento.ABREVIATURA) {
			valor = p.getAbreviatura();
		} else if (t == TipoInformacionElemento.CLAVE_DE_EXPORTACION) {
			valor = p.getClaveDeExportacion();
		}
		return oNombre(valor, p.getNombre());
	}

	public static String getAtributo(AulaType a, TipoInformacionElemento t) {
		String valor = null;
		if (t == TipoInformacionElemento.ABREVIATURA) {
			valor = a.getAbreviatura();
		} else if (t == TipoInformacionElemento.DESCRIPCION) {
			valor = a.getDescripcion();
		}
		return oNombre(valor, a.getNombre());
	}

	/** Los grupos sólo tienen nombre. */
	public static String getAtributo(GrupoType g, TipoInformacionElemento t) {
		return g.getNombre();
	}

	/** Las materias sólo tienen nombre. */
	public static String getAtributo(MateriaType m, TipoInformacionElemento t) {
		return m.getNombre();
	}

	/** Las tareas sólo tienen nombre. */
	public static String getAtributo(TareasType ta, TipoInformacionElemento t) {
		return ta.getNombre();
	}

	/**
	 * Texto de una sesión: grupo y materia, y si se pide, el profesor y el departamento.
	 * Los elementos nulos (no encontrados) se sustituyen por el valor guardado en la sesión.
	 *
	 * @param s la sesión
	 * @param info atributos elegidos
	 * @param m materia de la sesión, o null
	 * @param g grupo de la sesión, o null
	 * @param mostrarProfesor si se añade el profesor
	 * @param p profesor de la sesión, o null
	 * @param mostrarDepartamento si se añade el departamento
	 * @param d departamento de la sesión, o null
	 * @return el texto de la sesión
	 */
	public static String getTexto(SesionLectivaType s, InformacionElementos info, MateriaType m, GrupoType g,
			boolean mostrarProfesor, ProfesorType p, boolean mostrarDepartamento, DepartamentoType d) {
		StringBuilder texto = new StringBuilder();
		texto.append(g != null ? getAtributo(g, info.getInfoGrupos()) : (s.getGrupo() != null ? s.getGrupo().getValue() : ""));
		texto.append(" - ").append(m != null ? getAtributo(m, info.getInfoMaterias()) : s.getMateria());
		if (mostrarProfesor) {
			if (p != null) {
				texto.append(" - ").append(getAtributo(p, info.getInfoProfesores()));
			} else if (s.getProfesor() != null) {
				texto.append(" - ").append(s.getProfesor().getValue());
			}
		}
		if (mostrarDepartamento) {
			if (d != null) {
				texto.append(" - ").append(getAtributo(d, info.getInfoDepartamento()));
			} else if (s.getDepartamento() != null) {
				texto.append(" - ").append(s.getDepartamento());
			}
		}
		return texto.toString();
	}
}
