package com.prirerel.xghctools.infoelementos;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import JalneLix.GrupoType;
import JalneLix.MateriaType;
import JalneLix.SesionLectivaType;

/**
 * Ordena las sesiones por grupo, materia y profesor, con la prioridad que se
 * fije entre esos criterios. Los grupos y las materias se comparan por el
 * atributo que se muestra de ellos. Las sesiones iguales en todo se ordenan por
 * grupo-materia y por id.
 */
public class ComparatorSesiones implements Comparator<SesionLectivaType> {

	/** Criterios por los que se pueden ordenar las sesiones. */
	public enum Criterio {
		GRUPO, MATERIA, PROFESOR
	}

	private InformacionElementos info;
	private Map<String, MateriaType> materias;
	private Map<String, GrupoType> grupos;
	private List<Criterio> orden = Arrays.asList(Criterio.GRUPO, Criterio.MATERIA, Criterio.PROFESOR);

	/**
	 * @param info atributos que se muestran de los elementos
	 * @param materias materias por nombre
	 * @param grupos grupos por nombre
	 */
	public ComparatorSesiones(InformacionElementos info, Map<String, MateriaType> materias,
			Map<String, GrupoType> grupos) {
		setDatos(info, materias, grupos);
	}

	/**
	 * Cambia los datos con los que se comparan las sesiones (tras cargar otro archivo).
	 *
	 * @param info atributos que se muestran de los elementos
	 * @param materias materias por nombre
	 * @param grupos grupos por nombre
	 */
	public void setDatos(InformacionElementos info, Map<String, MateriaType> materias,
			Map<String, GrupoType> grupos) {
		this.info = info;
		this.materias = materias;
		this.grupos = grupos;
	}

	/**
	 * Obtiene el orden de prioridad de los criterios.
	 *
	 * @return una copia de la lista de criterios, del más al menos prioritario
	 */
	public List<Criterio> getOrden() {
		return new ArrayList<Criterio>(orden);
	}

	/**
	 * Fija el orden de prioridad de los criterios. Los criterios que falten no se usan.
	 *
	 * @param orden criterios, del más al menos prioritario
	 */
	public void setOrden(List<Criterio> orden) {
		this.orden = new ArrayList<Criterio>(orden);
	}

	@Override
	public int compare(SesionLectivaType s1, SesionLectivaType s2) {
		if (s1 == s2) {
			return 0;
		}
		if (s1 == null || s2 == null) {
			return s1 == null ? -1 : 1;
		}
		for (Criterio c : orden) {
			int r = HerramientasInformacionElementos.ORDEN_TEXTOS.compare(getTexto(s1, c), getTexto(s2, c));
			if (r != 0) {
				return r;
			}
		}
		int r = HerramientasInformacionElementos.ORDEN_TEXTOS.compare(
				s1.getGrupoMateria() != null ? s1.getGrupoMateria().getValue() : null,
				s2.getGrupoMateria() != null ? s2.getGrupoMateria().getValue() : null);
		if (r != 0) {
			return r;
		}
		return Comparator.nullsFirst(Comparator.<BigInteger>naturalOrder()).compare(s1.getId(), s2.getId());
	}

	/** Texto de la sesión para un criterio, o null si la sesión no tiene ese dato. */
	private String getTexto(SesionLectivaType s, Criterio c) {
		switch (c) {
		case GRUPO:
			if (s.getGrupo() == null) {
				return null;
			}
			GrupoType g = grupos.get(s.getGrupo().getValue());
			return g != null ? HerramientasInformacionElementos.getAtributo(g, info.getInfoGrupos()) : s.getGrupo().getValue();
		case MATERIA:
			if (s.getMateria() == null) {
				return null;
			}
			MateriaType m = materias.get(s.getMateria());
			return m != null ? HerramientasInformacionElementos.getAtributo(m, info.getInfoMaterias()) : s.getMateria();
		default:
			return s.getProfesor() != null ? s.getProfesor().getValue() : null;
		}
	}
}
