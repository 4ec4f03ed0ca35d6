/*
 * Maps one session element to and from XML through JAXB, with each field bound to a child element
 * or an attribute of that element. The outer class holds the single-valued parts, such as subject,
 * group, teacher, counts and the flag, together with references to its nested wrapper classes.
 * Each wrapper holds one repeated child list, or a small set of attributes around a text value. A
 * null field means the element or attribute is absent, and the marshaller leaves it out. Lists are
 * created lazily on first access and are changed in place, because no setters exist for them.
 */
package JalneLix;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * FIELD access makes JAXB read and write the fields directly, not through the getters. The lazy
 * list creation and the zero default in getNumeroAlumnos therefore never reach the XML. propOrder
 * fixes the order of child elements on output, and every mapped field must be listed there, or
 * JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SesionLectivaType", propOrder = {
    "materia",
    "grupo",
    "profesor",
    "duracionSemanal",
    "distribucionSemanal",
    "distribucionPeriodica",
    "listaDeAulas",
    "listaDeAlternativas",
    "tarea",
    "grupoMateria",
    "departamento",
    "notas",
    "profesoresIntercambiables",
    "opciones",
    "plantilla",
    "otrasMateriasGrupos",
    "otrosGrupos",
    "otrosProfesores",
    "otrasMaterias",
    "otrasAulas",
    "sesionesSimultaneas",
    "enDistintoDia",
    "consecutivas",
    "noConsecutivas",
    "noCoincidentes",
    "previoA",
    "posteriorA",
    "separadosNDiasOMas",
    "separadosNDiasOMenos",
    "esNuevo"
})
public class SesionLectivaType {

    // A null here, as in the other reference fields below, leaves the element out of the output
    // rather than writing an empty one.
    protected String materia;
    protected Grupo grupo;
    // Because of the JAXBElement wrapper, a null field means the element is absent, while a
    // wrapper with a null value can carry a nil element. JAXB resolves the reference through a
    // registered element declaration named profesor.
    @XmlElementRef(name = "profesor", type = JAXBElement.class, required = false)
    protected JAXBElement<String> profesor;
    protected Float duracionSemanal;
    protected DistribucionSemanalType distribucionSemanal;
    protected DistribucionPeriodicaType distribucionPeriodica;
    protected ListaDeAulas listaDeAulas;
    protected ListaDeAlternativas listaDeAlternativas;
    protected String tarea;
    protected SesionLectivaType.GrupoMateria grupoMateria;
    protected String departamento;
    protected String notas;
    protected SesionLectivaType.ProfesoresIntercambiables profesoresIntercambiables;
    protected OpcionesDeSesionType opciones;
    protected PlantillaType plantilla;
    protected SesionLectivaType.OtrasMateriasGrupos otrasMateriasGrupos;
    protected SesionLectivaType.OtrosGrupos otrosGrupos;
    protected SesionLectivaType.OtrosProfesores otrosProfesores;
    protected SesionLectivaType.OtrasMaterias otrasMaterias;
    protected SesionLectivaType.OtrasAulas otrasAulas;
    // The schema type affects only the generated schema. The setter takes any BigInteger,
    // including negative values, without a check.
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger sesionesSimultaneas;
    protected SesionLectivaType.EnDistintoDia enDistintoDia;
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger consecutivas;
    protected SesionLectivaType.NoConsecutivas noConsecutivas;
    protected SesionLectivaType.NoCoincidentes noCoincidentes;
    protected SesionLectivaType.PrevioA previoA;
    protected SesionLectivaType.PosteriorA posteriorA;
    protected SesionLectivaType.SeparadosNDiasOMas separadosNDiasOMas;
    protected SesionLectivaType.SeparadosNDiasOMenos separadosNDiasOMenos;
    // The default applies only when the element is present but empty. When the element is absent
    // the field stays null, and isEsNuevo returns that null.
    @XmlElement(defaultValue = "false")
    protected Boolean esNuevo;
    // The attribute is marked required for the schema, but setId stores whatever it is given,
    // including null.
    @XmlAttribute(name = "id", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger id;

	public String getMateria() {
		return materia;
	}

	public void setMateria(String materia) {
		this.materia = materia;
	}

	public Grupo getGrupo() {
		return grupo;
	}

	public void setGrupo(Grupo grupo) {
		this.grupo = grupo;
	}

	// Returns the wrapper itself, so callers read the text with getValue() after a null check on
	// the wrapper.
	public JAXBElement<String> getProfesor() {
		return profesor;
	}

	// Takes a ready-built element wrapper, not a plain String. Passing null removes the teacher
	// element from the output.
	public void setProfesor(JAXBElement<String> jaxbElement) {
		this.profesor = jaxbElement;
	}

	public Float getDuracionSemanal() {
		return duracionSemanal;
	}

	public void setDuracionSemanal(Float duracionSemanal) {
		this.duracionSemanal = duracionSemanal;
	}

	public DistribucionSemanalType getDistribucionSemanal() {
		return distribucionSemanal;
	}

	public void setDistribucionSemanal(DistribucionSemanalType distribucionSemanal) {
		this.distribucionSemanal = distribucionSemanal;
	}

	public DistribucionPeriodicaType getDistribucionPeriodica() {
		return distribucionPeriodica;
	}

	public void setDistribucionPeriodica(DistribucionPeriodicaType distribucionPeriodica) {
		this.distribucionPeriodica = distribucionPeriodica;
	}

	public ListaDeAulas getListaDeAulas() {
		return listaDeAulas;
	}

	public void setListaDeAulas(ListaDeAulas listaDeAulas) {
		this.listaDeAulas = listaDeAulas;
	}

	public ListaDeAlternativas getListaDeAlternativas() {
		return listaDeAlternativas;
	}

	public void setListaDeAlternativas(ListaDeAlternativas listaDeAlternativas) {
		this.listaDeAlternativas = listaDeAlternativas;
	}

	public String getTarea() {
		return tarea;
	}

	public void setTarea(String tarea) {
		this.tarea = tarea;
	}

	// Returns the nested GrupoMateria, whose text and attributes come together as one object.
	public GrupoMateria getGrupoMateria() {
		return grupoMateria;
	}

	public void setGrupoMateria(GrupoMateria grupoMateria) {
		this.grupoMateria = grupoMateria;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getNotas() {
		return notas;
	}

	public void setNotas(String notas) {
		this.notas = notas;
	}

	public ProfesoresIntercambiables getProfesoresIntercambiables() {
		return profesoresIntercambiables;
	}

	public void setProfesoresIntercambiables(ProfesoresIntercambiables profesoresIntercambiables) {
		this.profesoresIntercambiables = profesoresIntercambiables;
	}

	public OpcionesDeSesionType getOpciones() {
		return opciones;
	}

	public void setOpciones(OpcionesDeSesionType opciones) {
		this.opciones = opciones;
	}

	public PlantillaType getPlantilla() {
		return plantilla;
	}

	public void setPlantilla(PlantillaType plantilla) {
		this.plantilla = plantilla;
	}

	public OtrasMateriasGrupos getOtrasMateriasGrupos() {
		return otrasMateriasGrupos;
	}

	public void setOtrasMateriasGrupos(OtrasMateriasGrupos otrasMateriasGrupos) {
		this.otrasMateriasGrupos = otrasMateriasGrupos;
	}

	public OtrosGrupos getOtrosGrupos() {
		return otrosGrupos;
	}

	public void setOtrosGrupos(OtrosGrupos otrosGrupos) {
		this.otrosGrupos = otrosGrupos;
	}

	public OtrosProfesores getOtrosProfesores() {
		return otrosProfesores;
	}

	public void setOtrosProfesores(OtrosProfesores otrosProfesores) {
		this.otrosProfesores = otrosProfesores;
	}

	public OtrasMaterias getOtrasMaterias() {
		return otrasMaterias;
	}

	public void setOtrasMaterias(OtrasMaterias otrasMaterias) {
		this.otrasMaterias = otrasMaterias;
	}

	public OtrasAulas getOtrasAulas() {
		return otrasAulas;
	}

	public void setOtrasAulas(OtrasAulas otrasAulas) {
		this.otrasAulas = otrasAulas;
	}

	public BigInteger getSesionesSimultaneas() {
		return sesionesSimultaneas;
	}

	public void setSesionesSimultaneas(BigInteger sesionesSimultaneas) {
		this.sesionesSimultaneas = sesionesSimultaneas;
	}

	public EnDistintoDia getEnDistintoDia() {
		return enDistintoDia;
	}

	public void setEnDistintoDia(EnDistintoDia enDistintoDia) {
		this.enDistintoDia = enDistintoDia;
	}

	public BigInteger getConsecutivas() {
		return consecutivas;
	}

	public void setConsecutivas(BigInteger consecutivas) {
		this.consecutivas = consecutivas;
	}

	public NoConsecutivas getNoConsecutivas() {
		return noConsecutivas;
	}

	public void setNoConsecutivas(NoConsecutivas noConsecutivas) {
		this.noConsecutivas = noConsecutivas;
	}

	public NoCoincidentes getNoCoincidentes() {
		return noCoincidentes;
	}

	public void setNoCoincidentes(NoCoincidentes noCoincidentes) {
		this.noCoincidentes = noCoincidentes;
	}

	public PrevioA getPrevioA() {
		return previoA;
	}

	public void setPrevioA(PrevioA previoA) {
		this.previoA = previoA;
	}

	public PosteriorA getPosteriorA() {
		return posteriorA;
	}

	public void setPosteriorA(PosteriorA posteriorA) {
		this.posteriorA = posteriorA;
	}

	public SeparadosNDiasOMas getSeparadosNDiasOMas() {
		return separadosNDiasOMas;
	}

	public void setSeparadosNDiasOMas(SeparadosNDiasOMas separadosNDiasOMas) {
		this.separadosNDiasOMas = separadosNDiasOMas;
	}

	public SeparadosNDiasOMenos getSeparadosNDiasOMenos() {
		return separadosNDiasOMenos;
	}

	public void setSeparadosNDiasOMenos(SeparadosNDiasOMenos separadosNDiasOMenos) {
		this.separadosNDiasOMenos = separadosNDiasOMenos;
	}

	// Returns a boxed Boolean that is null when the element was absent. Using it directly in a
	// condition unboxes it and throws a NullPointerException in that case.
	public Boolean isEsNuevo() {
		return esNuevo;
	}

	public void setEsNuevo(Boolean esNuevo) {
		this.esNuevo = esNuevo;
	}

	// Holds the value of the required id attribute, stored exactly as it was set.
	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}



    // An empty propOrder makes JAXB treat the children as unordered, so sesiones and
    // enDiasSeguidos may appear in either order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class EnDistintoDia {

        protected Sesiones sesiones;
        // The default is used only for an empty element. getEnDiasSeguidos returns null when the
        // element is missing, not the default text.
        @XmlElement(defaultValue = "preferentemente")
        protected String enDiasSeguidos;


		public Sesiones getSesiones() {
			return sesiones;
		}


		public void setSesiones(Sesiones sesiones) {
			this.sesiones = sesiones;
		}


		public String getEnDiasSeguidos() {
			return enDiasSeguidos;
		}


		public void setEnDiasSeguidos(String enDiasSeguidos) {
			this.enDiasSeguidos = enDiasSeguidos;
		}


		// Wraps the repeated sesion numbers so that they nest under a single sesiones element.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "sesion"
        })
        public static class Sesiones {

            @XmlSchemaType(name = "nonNegativeInteger")
            protected List<BigInteger> sesion;


			// Creates the list on first call and returns the live list. Items added to it are
			// marshalled, and a list left empty produces no sesion elements.
			public List<BigInteger> getSesion() {
				if (sesion == null) {
					sesion = new ArrayList<>();
				}
				return sesion;
			}

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Grupo {

        // XmlValue makes this string the element's text, while numeroAlumnos becomes an attribute
        // on the same element.
        @XmlValue
        protected String value;
        @XmlAttribute(name = "numeroAlumnos")
        @XmlSchemaType(name = "unsignedInt")
        protected Long numeroAlumnos;


		public String getValue() {
			return value;
		}


		public void setValue(String value) {
			this.value = value;
		}

		// Returns 0 when the attribute is missing, so a missing count and an explicit 0 look the
		// same to callers. The unboxing of a present value into a primitive long cannot fail.
		public long getNumeroAlumnos() {
			if (numeroAlumnos == null) {
				return 0;
			} else {
				return numeroAlumnos;
			}
		}


		// Passing null drops the attribute from the output. After that the getter reports 0.
		public void setNumeroAlumnos(Long numeroAlumnos) {
			this.numeroAlumnos = numeroAlumnos;
		}

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class GrupoMateria {

        @XmlValue
        protected String value;
        // Like tipo below, this is an optional attribute on the element that carries the text in
        // value.
        @XmlAttribute(name = "modificado")
        protected Boolean modificado;
        @XmlAttribute(name = "tipo")
        protected String tipo;


		public String getValue() {
			return value;
		}


		public void setValue(String value) {
			this.value = value;
		}


		// Treats a missing attribute as false. Setting false explicitly still writes
		// modificado="false", which the getter cannot tell apart from absence.
		public boolean isModificado() {
			if (modificado == null) {
				return false;
			}
			return modificado;
		}


		public void setModificado(Boolean modificado) {
			this.modificado = modificado;
		}


		public String getTipo() {
			return tipo;
		}


		public void setTipo(String tipo) {
			this.tipo = tipo;
		}

		// Messages and titles concatenate grupoMateria directly, so its text is shown.
		@Override
		public String toString() {
			return value;
		}

    }

    // Holds the repeated conjuntoAlternativo strings under one wrapper element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "conjuntoAlternativo"
    })
    public static class ListaDeAlternativas {

        protected List<String> conjuntoAlternativo;


		// Created lazily and returned live, with no setter. Callers add, remove or clear on this
		// list to change the output.
		public List<String> getConjuntoAlternativo() {
			if (conjuntoAlternativo == null) {
				conjuntoAlternativo = new ArrayList<>();
			}
			return conjuntoAlternativo;
		}

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "aula"
    })
    public static class ListaDeAulas {

        protected List<String> aula;


		// Same lazy pattern: the first call replaces null with an empty list, and each string
		// becomes one aula element in list order.
		public List<String> getAula() {
			if (aula == null) {
				aula = new ArrayList<>();
			}
			return aula;
		}

    }

    // Holds the sesion numbers for this constraint as nonNegativeInteger values, stored without
    // range checks.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class NoCoincidentes {

        @XmlSchemaType(name = "nonNegativeInteger")
        protected List<BigInteger> sesion;


		public List<BigInteger> getSesion() {
			if (sesion == null) {
				sesion = new ArrayList<>();
			}
			return sesion;
		}

    }

    // Same shape as NoCoincidentes, but it is a separate class bound to the noConsecutivas
    // element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class NoConsecutivas {

        @XmlSchemaType(name = "nonNegativeInteger")
        protected List<BigInteger> sesion;


		public List<BigInteger> getSesion() {
			if (sesion == null) {
				sesion = new ArrayList<>();
			}
			return sesion;
		}

    }

    // Wraps the repeated otraAula entries, each of which carries its own attributes.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "otraAula"
    })
    public static class OtrasAulas {

        protected List<SesionLectivaType.OtrasAulas.OtraAula> otraAula;


		public List<OtrasAulas.OtraAula> getOtraAula() {
			if (otraAula == null) {
				otraAula = new ArrayList<>();
			}
			return otraAula;
		}


		// The aula and grupo fields are child elements written in that order. tarea, origenAula
		// and claveX are attributes, and any of them left null is omitted.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "aula",
            "grupo"
        })
        public static class OtraAula {

            protected String aula;
            protected String grupo;
            @XmlAttribute(name = "tarea")
            protected String tarea;
            @XmlAttribute(name = "origenAula")
            protected String origenAula;
			@XmlAttribute(name = "claveX")
			protected String claveX;

			public String getAula() {
				return aula;
			}

			public void setAula(String aula) {
				this.aula = aula;
			}

			public String getGrupo() {
				return grupo;
			}

			public void setGrupo(String grupo) {
				this.grupo = grupo;
			}

			public String getTarea() {
				return tarea;
			}

			public void setTarea(String tarea) {
				this.tarea = tarea;
			}

			public String getOrigenAula() {
				return origenAula;
			}

			public void setOrigenAula(String origenAula) {
				this.origenAula = origenAula;
			}

			public String getClaveX() {
				return claveX;
			}

			public void setClaveX(String claveX) {
				this.claveX = claveX;
			}

		}

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "materia"
    })
    public static class OtrasMaterias {

        // Entries are the nested Materia class, so each one carries its text together with the
        // tarea and claveX attributes.
        protected List<SesionLectivaType.OtrasMaterias.Materia> materia;


		public List<OtrasMaterias.Materia> getMateria() {
			if (materia == null) {
				materia = new ArrayList<>();
			}
			return materia;
		}


		// The text goes into value. tarea and claveX are optional attributes on the same element.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class Materia {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "tarea")
            protected String tarea;
			@XmlAttribute(name = "claveX")
			protected String claveX;

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getTarea() {
				return tarea;
			}

			public void setTarea(String tarea) {
				this.tarea = tarea;
			}

			public String getClaveX() {
				return claveX;
			}

			public void setClaveX(String claveX) {
				this.claveX = claveX;
			}


		}

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "materiaGrupo"
    })
    public static class OtrasMateriasGrupos {

        protected List<SesionLectivaType.OtrasMateriasGrupos.MateriaGrupo> materiaGrupo;


		public List<OtrasMateriasGrupos.MateriaGrupo> getMateriaGrupo() {
			if (materiaGrupo == null) {
				materiaGrupo = new ArrayList<>();
			}
			return materiaGrupo;
		}


		// An empty propOrder lets materia and grupo appear in either order inside each
		// materiaGrupo element.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class MateriaGrupo {

            protected String materia;
            // This Grupo resolves to the nested MateriaGrupo.Grupo, not to
            // SesionLectivaType.Grupo. The two have the same shape but are different types, so one
            // cannot be assigned to the other.
            protected Grupo grupo;
            @XmlAttribute(name = "tarea")
            protected String tarea;
			@XmlAttribute(name = "claveX")
			protected String claveX;

			public String getMateria() {
				return materia;
			}

			public void setMateria(String materia) {
				this.materia = materia;
			}

			public Grupo getGrupo() {
				return grupo;
			}

			public void setGrupo(Grupo grupo) {
				this.grupo = grupo;
			}

			public String getTarea() {
				return tarea;
			}

			public void setTarea(String tarea) {
				this.tarea = tarea;
			}

			public String getClaveX() {
				return claveX;
			}

			public void setClaveX(String claveX) {
				this.claveX = claveX;
			}

            // This class mirrors the outer Grupo: the text goes in value and the count is an
            // optional unsignedInt attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Grupo {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "numeroAlumnos")
                @XmlSchemaType(name = "unsignedInt")
                protected Long numeroAlumnos;

				public String getValue() {
					return value;
				}

				public void setValue(String value) {
					this.value = value;
				}


				// Returns 0 for a missing count, following the same rule as the outer Grupo.
				public long getNumeroAlumnos() {
					if (numeroAlumnos == null) {
						return 0;
					}else {
						return numeroAlumnos;
					}
				}

				public void setNumeroAlumnos(Long numeroAlumnos) {
					this.numeroAlumnos = numeroAlumnos;
				}

            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "grupo"
    })
    public static class OtrosGrupos {

        // Entries use OtrosGrupos.Grupo, which adds tarea and claveX to the text and count.
        protected List<SesionLectivaType.OtrosGrupos.Grupo> grupo;


		public List<OtrosGrupos.Grupo> getGrupo() {
			if (grupo == null) {
				grupo = new ArrayList<>();
			}
			return grupo;
		}


		// Differs from the other Grupo classes by having tarea and claveX attributes. Code that
		// copies between them has to move each field by hand.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class Grupo {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "tarea")
            protected String tarea;
			@XmlAttribute(name = "numeroAlumnos")
			@XmlSchemaType(name = "unsignedInt")
			protected Long numeroAlumnos;
            @XmlAttribute(name = "claveX")
            protected String claveX;

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getTarea() {
				return tarea;
			}

			public void setTarea(String tarea) {
				this.tarea = tarea;
			}

			// Also maps a missing numeroAlumnos to 0. Set it to null to omit the attribute.
			public long getNumeroAlumnos() {
				if (numeroAlumnos == null) {
					return 0;
				}else {
					return numeroAlumnos;
				}
			}

			public void setNumeroAlumnos(Long numeroAlumnos) {
				this.numeroAlumnos = numeroAlumnos;
			}

			public String getClaveX() {
				return claveX;
			}

			public void setClaveX(String claveX) {
				this.claveX = claveX;
			}


		}

    }

    // Each profesor entry here is a plain text element with attributes, unlike the outer profesor,
    // which uses a JAXBElement wrapper.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "profesor"
    })
    public static class OtrosProfesores {

        protected List<SesionLectivaType.OtrosProfesores.Profesor> profesor;


		public List<OtrosProfesores.Profesor> getProfesor() {
			if (profesor == null) {
				profesor = new ArrayList<>();
			}
			return profesor;
		}


		// The text goes in value, and tarea and claveX are optional attributes.
		@XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class Profesor {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "tarea")
            protected String tarea;
            @XmlAttribute(name = "claveX")
            protected String claveX;

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getTarea() {
				return tarea;
			}

			public void setTarea(String tarea) {
				this.tarea = tarea;
			}

			public String getClaveX() {
				return claveX;
			}

			public void setClaveX(String claveX) {
				this.claveX = claveX;
			}


		}

    }

    // Holds sesion numbers, and each entry marshals as one sesion element in list order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class PosteriorA {

        @XmlSchemaType(name = "nonNegativeInteger")
        protected List<BigInteger> sesion;


		public List<BigInteger> getSesion() {
			if (sesion == null) {
				sesion = new ArrayList<>();
			}
			return sesion;
		}

    }

    // Same structure as PosteriorA, but a separate class bound to previoA. Entries are kept in
    // insertion order, and duplicates are not removed.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class PrevioA {

        @XmlSchemaType(name = "nonNegativeInteger")
        protected List<BigInteger> sesion;


		public List<BigInteger> getSesion() {
			if (sesion == null) {
				sesion = new ArrayList<>();
			}
			return sesion;
		}

    }

    // Holds sesion numbers with the same lazy-list behaviour as the other number wrappers.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class ProfesoresIntercambiables {

        @XmlSchemaType(name = "nonNegativeInteger")
        protected List<BigInteger> sesion;


		public List<BigInteger> getSesion() {
			if (sesion == null) {
				sesion = new ArrayList<>();
			}
			return sesion;
		}

    }

    // Wraps a list of SeparacionSesionesType entries, each written as one separacion element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "separacion"
    })
    public static class SeparadosNDiasOMas {

        // Remains null until getSeparacion is called or unmarshalling fills it in.
        protected List<SeparacionSesionesType> separacion;


		public List<SeparacionSesionesType> getSeparacion() {
			if (separacion == null) {
				separacion = new ArrayList<>();
			}
			return separacion;
		}

    }

    // Has the same shape as SeparadosNDiasOMas but is bound to its own element, so the two lists
    // are independent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "separacion"
    })
    public static class SeparadosNDiasOMenos {

        protected List<SeparacionSesionesType> separacion;


		// Creates and returns the live list. Clearing it leaves the wrapper element in place with
		// no separacion children.
		public List<SeparacionSesionesType> getSeparacion() {
			if (separacion == null) {
				separacion = new ArrayList<>();
			}
			return separacion;
		}

    }

}
