package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos completos de un archivo GHC. No lleva {@link javax.xml.bind.annotation.XmlRootElement}:
 * el elemento raíz <code>datosGHC</code> se declara en {@link ObjectFactory} y se lee
 * y escribe envuelto en un {@link javax.xml.bind.JAXBElement}.
 * 
 * <p>Clase Java para DatosGHCType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatosGHCType", propOrder = {
    "otros",
    "departamentos",
    "profesores",
    "materias",
    "grupos",
    "aulas",
    "tareas",
    "marcosDeHorario",
    "periodos",
    "sesionesLectivas",
    "listasDeRelacion"
})
public class DatosGHCType {

    // Every wrapper stays null when its element is absent; nothing creates them on demand.
    protected DatosGHCType.Otros otros;
    protected DatosGHCType.Departamentos departamentos;
    protected DatosGHCType.Profesores profesores;
    protected DatosGHCType.Materias materias;
    protected DatosGHCType.Grupos grupos;
    protected DatosGHCType.Aulas aulas;
    protected DatosGHCType.Tareas tareas;
    protected DatosGHCType.MarcosDeHorario marcosDeHorario;
    protected DatosGHCType.Periodos periodos;
    protected DatosGHCType.SesionesLectivas sesionesLectivas;
    protected ListasDeRelacionesType listasDeRelacion;

    /**
     * Obtiene el valor de la propiedad otros.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Otros }
     *     
     */
    public DatosGHCType.Otros getOtros() {
        return otros;
    }

    /**
     * Obtiene el valor de la propiedad departamentos.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Departamentos }
     *     
     */
    public DatosGHCType.Departamentos getDepartamentos() {
        return departamentos;
    }

    /**
     * Obtiene el valor de la propiedad profesores.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Profesores }
     *     
     */
    public DatosGHCType.Profesores getProfesores() {
        return profesores;
    }

    /**
     * Obtiene el valor de la propiedad materias.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Materias }
     *     
     */
    public DatosGHCType.Materias getMaterias() {
        return materias;
    }

    /**
     * Obtiene el valor de la propiedad grupos.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Grupos }
     *     
     */
    public DatosGHCType.Grupos getGrupos() {
        return grupos;
    }

    /**
     * Obtiene el valor de la propiedad aulas.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Aulas }
     *     
     */
    public DatosGHCType.Aulas getAulas() {
        return aulas;
    }

    /**
     * Obtiene el valor de la propiedad tareas.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Tareas }
     *     
     */
    public DatosGHCType.Tareas getTareas() {
        return tareas;
    }

    /**
     * Obtiene el valor de la propiedad marcosDeHorario.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.MarcosDeHorario }
     *     
     */
    public DatosGHCType.MarcosDeHorario getMarcosDeHorario() {
        return marcosDeHorario;
    }

    /**
     * Obtiene el valor de la propiedad periodos.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.Periodos }
     *     
     */
    public DatosGHCType.Periodos getPeriodos() {
        return periodos;
    }

    /**
     * Obtiene el valor de la propiedad sesionesLectivas.
     * 
     * @return
     *     possible object is
     *     {@link DatosGHCType.SesionesLectivas }
     *     
     */
    public DatosGHCType.SesionesLectivas getSesionesLectivas() {
        return sesionesLectivas;
    }

    /**
     * Obtiene el valor de la propiedad listasDeRelacion.
     * 
     * @return
     *     possible object is
     *     {@link ListasDeRelacionesType }
     *     
     */
    public ListasDeRelacionesType getListasDeRelacion() {
        return listasDeRelacion;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "aula"
    })
    public static class Aulas {

        protected List<AulaType> aula;

        /**
         * Obtiene la lista viva de la propiedad aula (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link AulaType }
         */
        public List<AulaType> getAula() {
            if (aula == null) {
                aula = new ArrayList<AulaType>();
            }
            return this.aula;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "departamento"
    })
    public static class Departamentos {

        protected List<DepartamentoType> departamento;

        /**
         * Obtiene la lista viva de la propiedad departamento (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link DepartamentoType }
         */
        public List<DepartamentoType> getDepartamento() {
            if (departamento == null) {
                departamento = new ArrayList<DepartamentoType>();
            }
            return this.departamento;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "grupo"
    })
    public static class Grupos {

        protected List<GrupoType> grupo;

        /**
         * Obtiene la lista viva de la propiedad grupo (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link GrupoType }
         */
        public List<GrupoType> getGrupo() {
            if (grupo == null) {
                grupo = new ArrayList<GrupoType>();
            }
            return this.grupo;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "marcoHorario"
    })
    public static class MarcosDeHorario {

        protected List<SubMarcoType> marcoHorario;

        /**
         * Obtiene la lista viva de la propiedad marcoHorario (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link SubMarcoType }
         */
        public List<SubMarcoType> getMarcoHorario() {
            if (marcoHorario == null) {
                marcoHorario = new ArrayList<SubMarcoType>();
            }
            return this.marcoHorario;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "materia"
    })
    public static class Materias {

        protected List<MateriaType> materia;

        /**
         * Obtiene la lista viva de la propiedad materia (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link MateriaType }
         */
        public List<MateriaType> getMateria() {
            if (materia == null) {
                materia = new ArrayList<MateriaType>();
            }
            return this.materia;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "restriccionesCD",
        "funcionesAdicionales",
        "mensajesIntercambio"
    })
    public static class Otros {

        protected RestriccionesCDType restriccionesCD;
        protected DatosGHCType.Otros.FuncionesAdicionales funcionesAdicionales;
        protected DatosGHCType.Otros.MensajesIntercambio mensajesIntercambio;

        /**
         * Obtiene el valor de la propiedad restriccionesCD.
         * 
         * @return
         *     possible object is
         *     {@link RestriccionesCDType }
         *     
         */
        public RestriccionesCDType getRestriccionesCD() {
            return restriccionesCD;
        }

        /**
         * Obtiene el valor de la propiedad funcionesAdicionales.
         * 
         * @return
         *     possible object is
         *     {@link DatosGHCType.Otros.FuncionesAdicionales }
         *     
         */
        public DatosGHCType.Otros.FuncionesAdicionales getFuncionesAdicionales() {
            return funcionesAdicionales;
        }

        /**
         * Obtiene el valor de la propiedad mensajesIntercambio.
         * 
         * @return
         *     possible object is
         *     {@link DatosGHCType.Otros.MensajesIntercambio }
         *     
         */
        public DatosGHCType.Otros.MensajesIntercambio getMensajesIntercambio() {
            return mensajesIntercambio;
        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cambiarAula",
            "definirTutor",
            "elegirGrupoTutor",
            "hacerGuardias",
            "permitirDistAlt",
            "restriccionDePlantilla"
        })
        public static class FuncionesAdicionales {

            // Each flag is null when its element is absent; Opciones keeps its own default then.
            protected Boolean cambiarAula;
            protected Boolean definirTutor;
            protected Boolean elegirGrupoTutor;
            protected Boolean hacerGuardias;
            protected Boolean permitirDistAlt;
            protected DatosGHCType.Otros.FuncionesAdicionales.RestriccionDePlantilla restriccionDePlantilla;

            /**
             * Obtiene el valor de la propiedad cambiarAula.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public Boolean isCambiarAula() {
                return cambiarAula;
            }

            /**
             * Obtiene el valor de la propiedad definirTutor.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public Boolean isDefinirTutor() {
                return definirTutor;
            }

            /**
             * Obtiene el valor de la propiedad elegirGrupoTutor.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public Boolean isElegirGrupoTutor() {
                return elegirGrupoTutor;
            }

            /**
             * Obtiene el valor de la propiedad hacerGuardias.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public Boolean isHacerGuardias() {
                return hacerGuardias;
            }

            /**
             * Obtiene el valor de la propiedad permitirDistAlt.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public Boolean isPermitirDistAlt() {
                return permitirDistAlt;
            }

            /**
             * Obtiene el valor de la propiedad restriccionDePlantilla.
             * 
             * @return
             *     possible object is
             *     {@link DatosGHCType.Otros.FuncionesAdicionales.RestriccionDePlantilla }
             *     
             */
            public DatosGHCType.Otros.FuncionesAdicionales.RestriccionDePlantilla getRestriccionDePlantilla() {
                return restriccionDePlantilla;
            }


            /**
             * Máximo de tramos que un profesor puede marcar como prohibido, preferentementeNo2 y
             * preferentementeNo1: -1 sin límite, 0 la opción no se ofrece.
             * 
             * <p>Clase Java para anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "cantidadDeProhibidos",
                "cantidadDePrefNo2",
                "cantidadDePrefNo1"
            })
            public static class RestriccionDePlantilla {

                protected Short cantidadDeProhibidos;
                protected Short cantidadDePrefNo2;
                protected Short cantidadDePrefNo1;

                /**
                 * Obtiene el valor de la propiedad cantidadDeProhibidos.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Short }
                 *     
                 */
                public Short getCantidadDeProhibidos() {
                    return cantidadDeProhibidos;
                }

                /**
                 * Obtiene el valor de la propiedad cantidadDePrefNo2.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Short }
                 *     
                 */
                public Short getCantidadDePrefNo2() {
                    return cantidadDePrefNo2;
                }

                /**
                 * Obtiene el valor de la propiedad cantidadDePrefNo1.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Short }
                 *     
                 */
                public Short getCantidadDePrefNo1() {
                    return cantidadDePrefNo1;
                }

            }

        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "haciaDesideratas"
        })
        public static class MensajesIntercambio {

            protected DatosGHCType.Otros.MensajesIntercambio.HaciaDesideratas haciaDesideratas;

            /**
             * Obtiene el valor de la propiedad haciaDesideratas.
             * 
             * @return
             *     possible object is
             *     {@link DatosGHCType.Otros.MensajesIntercambio.HaciaDesideratas }
             *     
             */
            public DatosGHCType.Otros.MensajesIntercambio.HaciaDesideratas getHaciaDesideratas() {
                return haciaDesideratas;
            }


            /**
             * Mensaje general dirigido a todos los profesores.
             * 
             * <p>Clase Java para anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "texto"
            })
            public static class HaciaDesideratas {

                protected String texto;

                /**
                 * Obtiene el valor de la propiedad texto.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getTexto() {
                    return texto;
                }

            }

        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "periodo"
    })
    public static class Periodos {

        // Periods are not modelled: any content is kept as xs:anyType. The program refuses
        // a file that has any.
        protected List<Object> periodo;

        /**
         * Obtiene la lista viva de la propiedad periodo (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link Object }
         */
        public List<Object> getPeriodo() {
            if (periodo == null) {
                periodo = new ArrayList<Object>();
            }
            return this.periodo;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "profesor"
    })
    public static class Profesores {

        protected List<ProfesorType> profesor;

        /**
         * Obtiene la lista viva de la propiedad profesor (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link ProfesorType }
         */
        public List<ProfesorType> getProfesor() {
            if (profesor == null) {
                profesor = new ArrayList<ProfesorType>();
            }
            return this.profesor;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sesion"
    })
    public static class SesionesLectivas {

        protected List<SesionLectivaType> sesion;

        /**
         * Obtiene la lista viva de la propiedad sesion (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link SesionLectivaType }
         */
        public List<SesionLectivaType> getSesion() {
            if (sesion == null) {
                sesion = new ArrayList<SesionLectivaType>();
            }
            return this.sesion;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "lectivaPorDefecto",
        "tarea"
    })
    public static class Tareas {

        // Name of the default lective task (a TareasType nombre).
        protected String lectivaPorDefecto;
        protected List<TareasType> tarea;

        /**
         * Obtiene el valor de la propiedad lectivaPorDefecto.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLectivaPorDefecto() {
            return lectivaPorDefecto;
        }

        /**
         * Obtiene la lista viva de la propiedad tarea (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link TareasType }
         */
        public List<TareasType> getTarea() {
            if (tarea == null) {
                tarea = new ArrayList<TareasType>();
            }
            return this.tarea;
        }

    }

}
