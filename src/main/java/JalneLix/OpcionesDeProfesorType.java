package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Clase Java para OpcionesDeProfesorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpcionesDeProfesorType", propOrder = {
    "intervalosDePermanenciaSemanales",
    "intervalosDePermanenciaDiarios",
    "eliminarHuecos",
    "maximasHorasSeguidas",
    "penalizarAlrededorGuardiaRecreo",
    "periodosLibres",
    "periodoLibreJornadaPartida",
    "otrosPeriodosLibresJornadaPartida",
    "incompatibilidadEntreSesiones",
    "maximoSesionesDiarias",
    "minimoSesionesDiarias",
    "minimizarDiasOcupados",
    "considerarMaximasHorasDiariasSolamenteLectivas",
    "valorMaximasHorasCalculadoSolamenteLectivas",
    "considerarMinimasHorasDiariasSolamenteLectivas",
    "valorMinimasHorasCalculadoSolamenteLectivas",
    "considerarMaximasHorasDiarias",
    "valorMaximasHorasCalculado",
    "considerarMinimasHorasDiarias",
    "valorMinimasHorasCalculado"
})
public class OpcionesDeProfesorType {

    // With field access, each field's name is its XML element name, so renaming a field renames
    // the element. The propOrder list above must name every field here and nothing else, or JAXB
    // refuses to build a context for the class. Each entry in this list holds a numeric value plus
    // an optional estricto flag.
    @XmlElement(defaultValue = "30")
    protected List<OpcionesDeProfesorType.IntervalosDePermanenciaSemanales> intervalosDePermanenciaSemanales;
    @XmlElement(defaultValue = "5")
    protected List<OpcionesDeProfesorType.IntervalosDePermanenciaDiarios> intervalosDePermanenciaDiarios;
    // Boolean rather than boolean, so an absent element leaves this null. The getter returns that
    // null rather than the annotated "false", so unboxing it directly throws NullPointerException.
    @XmlElement(defaultValue = "false")
    protected Boolean eliminarHuecos;
    // Short limits the value to -32768 to 32767. The getter returns null, not 5, when the element
    // is absent.
    @XmlElement(defaultValue = "5")
    protected Short maximasHorasSeguidas;
    @XmlElement(defaultValue = "false")
    protected Boolean penalizarAlrededorGuardiaRecreo;
    // These four references stay null when their elements are absent. Unlike the list fields, no
    // getter creates them on demand.
    protected PeriodosLibresType periodosLibres;
    protected PeriodosLibresJornadaPartidaType periodoLibreJornadaPartida;
    protected OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida otrosPeriodosLibresJornadaPartida;
    protected IncopatibilidadEntreSesionesType incompatibilidadEntreSesiones;
    // Free text. Nothing here restricts it to "limitado" or any other word, so comparisons must
    // handle null and exact spelling.
    @XmlElement(defaultValue = "limitado")
    protected String maximoSesionesDiarias;
    @XmlElement(defaultValue = "limitado")
    protected String minimoSesionesDiarias;
    @XmlElement(defaultValue = "false")
    protected Boolean minimizarDiasOcupados;
    // These eight strings come in considerar/valor pairs, and propOrder keeps each pair adjacent.
    // Every one reads as null when absent; the getters never fall back to "estricto" or
    // "automatico".
    @XmlElement(defaultValue = "estricto")
    protected String considerarMaximasHorasDiariasSolamenteLectivas;
    @XmlElement(defaultValue = "automatico")
    protected String valorMaximasHorasCalculadoSolamenteLectivas;
    @XmlElement(defaultValue = "estricto")
    protected String considerarMinimasHorasDiariasSolamenteLectivas;
    @XmlElement(defaultValue = "automatico")
    protected String valorMinimasHorasCalculadoSolamenteLectivas;
    @XmlElement(defaultValue = "estricto")
    protected String considerarMaximasHorasDiarias;
    @XmlElement(defaultValue = "automatico")
    protected String valorMaximasHorasCalculado;
    @XmlElement(defaultValue = "estricto")
    protected String considerarMinimasHorasDiarias;
    @XmlElement(defaultValue = "automatico")
    protected String valorMinimasHorasCalculado;

    /**
     * Gets the value of the intervalosDePermanenciaSemanales property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the intervalosDePermanenciaSemanales property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntervalosDePermanenciaSemanales().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OpcionesDeProfesorType.IntervalosDePermanenciaSemanales }
     * 
     * 
     */
    public List<OpcionesDeProfesorType.IntervalosDePermanenciaSemanales> getIntervalosDePermanenciaSemanales() {
        // The list is created on first call, so callers never get null. Later calls return this
        // same instance, and since there is no setter, changes made through it are the only way to
        // alter what gets marshalled.
        if (intervalosDePermanenciaSemanales == null) {
            intervalosDePermanenciaSemanales = new ArrayList<OpcionesDeProfesorType.IntervalosDePermanenciaSemanales>();
        }
        return this.intervalosDePermanenciaSemanales;
    }

    /**
     * Gets the value of the intervalosDePermanenciaDiarios property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the intervalosDePermanenciaDiarios property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntervalosDePermanenciaDiarios().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OpcionesDeProfesorType.IntervalosDePermanenciaDiarios }
     * 
     * 
     */
    public List<OpcionesDeProfesorType.IntervalosDePermanenciaDiarios> getIntervalosDePermanenciaDiarios() {
        // Same lazy creation as the weekly list: never null, and always the same live instance.
        if (intervalosDePermanenciaDiarios == null) {
            intervalosDePermanenciaDiarios = new ArrayList<OpcionesDeProfesorType.IntervalosDePermanenciaDiarios>();
        }
        return this.intervalosDePermanenciaDiarios;
    }

    /**
     * Obtiene el valor de la propiedad eliminarHuecos.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEliminarHuecos() {
        // Returns the stored field as is, so this is null when the element was absent, not the
        // annotated false.
        return eliminarHuecos;
    }

    /**
     * Define el valor de la propiedad eliminarHuecos.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEliminarHuecos(Boolean value) {
        this.eliminarHuecos = value;
    }

    /**
     * Obtiene el valor de la propiedad maximasHorasSeguidas.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getMaximasHorasSeguidas() {
        // Null when absent; callers must not assume 5.
        return maximasHorasSeguidas;
    }

    /**
     * Define el valor de la propiedad maximasHorasSeguidas.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setMaximasHorasSeguidas(Short value) {
        // Passing null makes the element disappear when marshalled instead of writing an empty
        // one.
        this.maximasHorasSeguidas = value;
    }

    /**
     * Obtiene el valor de la propiedad penalizarAlrededorGuardiaRecreo.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenalizarAlrededorGuardiaRecreo() {
        return penalizarAlrededorGuardiaRecreo;
    }

    /**
     * Define el valor de la propiedad penalizarAlrededorGuardiaRecreo.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenalizarAlrededorGuardiaRecreo(Boolean value) {
        this.penalizarAlrededorGuardiaRecreo = value;
    }

    /**
     * Obtiene el valor de la propiedad periodosLibres.
     * 
     * @return
     *     possible object is
     *     {@link PeriodosLibresType }
     *     
     */
    public PeriodosLibresType getPeriodosLibres() {
        return periodosLibres;
    }

    /**
     * Define el valor de la propiedad periodosLibres.
     * 
     * @param value
     *     allowed object is
     *     {@link PeriodosLibresType }
     *     
     */
    public void setPeriodosLibres(PeriodosLibresType value) {
        this.periodosLibres = value;
    }

    /**
     * Obtiene el valor de la propiedad periodoLibreJornadaPartida.
     * 
     * @return
     *     possible object is
     *     {@link PeriodosLibresJornadaPartidaType }
     *     
     */
    public PeriodosLibresJornadaPartidaType getPeriodoLibreJornadaPartida() {
        return periodoLibreJornadaPartida;
    }

    /**
     * Define el valor de la propiedad periodoLibreJornadaPartida.
     * 
     * @param value
     *     allowed object is
     *     {@link PeriodosLibresJornadaPartidaType }
     *     
     */
    public void setPeriodoLibreJornadaPartida(PeriodosLibresJornadaPartidaType value) {
        this.periodoLibreJornadaPartida = value;
    }

    /**
     * Obtiene el valor de la propiedad otrosPeriodosLibresJornadaPartida.
     * 
     * @return
     *     possible object is
     *     {@link OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida }
     *     
     */
    public OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida getOtrosPeriodosLibresJornadaPartida() {
        return otrosPeriodosLibresJornadaPartida;
    }

    /**
     * Define el valor de la propiedad otrosPeriodosLibresJornadaPartida.
     * 
     * @param value
     *     allowed object is
     *     {@link OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida }
     *     
     */
    public void setOtrosPeriodosLibresJornadaPartida(OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida value) {
        this.otrosPeriodosLibresJornadaPartida = value;
    }

    /**
     * Obtiene el valor de la propiedad incompatibilidadEntreSesiones.
     * 
     * @return
     *     possible object is
     *     {@link IncopatibilidadEntreSesionesType }
     *     
     */
    public IncopatibilidadEntreSesionesType getIncompatibilidadEntreSesiones() {
        return incompatibilidadEntreSesiones;
    }

    /**
     * Define el valor de la propiedad incompatibilidadEntreSesiones.
     * 
     * @param value
     *     allowed object is
     *     {@link IncopatibilidadEntreSesionesType }
     *     
     */
    public void setIncompatibilidadEntreSesiones(IncopatibilidadEntreSesionesType value) {
        this.incompatibilidadEntreSesiones = value;
    }

    /**
     * Obtiene el valor de la propiedad maximoSesionesDiarias.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaximoSesionesDiarias() {
        // May be null. The annotated "limitado" is not applied here.
        return maximoSesionesDiarias;
    }

    /**
     * Define el valor de la propiedad maximoSesionesDiarias.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaximoSesionesDiarias(String value) {
        this.maximoSesionesDiarias = value;
    }

    /**
     * Obtiene el valor de la propiedad minimoSesionesDiarias.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMinimoSesionesDiarias() {
        return minimoSesionesDiarias;
    }

    /**
     * Define el valor de la propiedad minimoSesionesDiarias.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMinimoSesionesDiarias(String value) {
        this.minimoSesionesDiarias = value;
    }

    /**
     * Obtiene el valor de la propiedad minimizarDiasOcupados.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMinimizarDiasOcupados() {
        return minimizarDiasOcupados;
    }

    /**
     * Define el valor de la propiedad minimizarDiasOcupados.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMinimizarDiasOcupados(Boolean value) {
        this.minimizarDiasOcupados = value;
    }

    /**
     * Obtiene el valor de la propiedad considerarMaximasHorasDiariasSolamenteLectivas.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsiderarMaximasHorasDiariasSolamenteLectivas() {
        return considerarMaximasHorasDiariasSolamenteLectivas;
    }

    /**
     * Define el valor de la propiedad considerarMaximasHorasDiariasSolamenteLectivas.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsiderarMaximasHorasDiariasSolamenteLectivas(String value) {
        this.considerarMaximasHorasDiariasSolamenteLectivas = value;
    }

    /**
     * Obtiene el valor de la propiedad valorMaximasHorasCalculadoSolamenteLectivas.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValorMaximasHorasCalculadoSolamenteLectivas() {
        return valorMaximasHorasCalculadoSolamenteLectivas;
    }

    /**
     * Define el valor de la propiedad valorMaximasHorasCalculadoSolamenteLectivas.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValorMaximasHorasCalculadoSolamenteLectivas(String value) {
        this.valorMaximasHorasCalculadoSolamenteLectivas = value;
    }

    /**
     * Obtiene el valor de la propiedad considerarMinimasHorasDiariasSolamenteLectivas.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsiderarMinimasHorasDiariasSolamenteLectivas() {
        return considerarMinimasHorasDiariasSolamenteLectivas;
    }

    /**
     * Define el valor de la propiedad considerarMinimasHorasDiariasSolamenteLectivas.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsiderarMinimasHorasDiariasSolamenteLectivas(String value) {
        this.considerarMinimasHorasDiariasSolamenteLectivas = value;
    }

    /**
     * Obtiene el valor de la propiedad valorMinimasHorasCalculadoSolamenteLectivas.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValorMinimasHorasCalculadoSolamenteLectivas() {
        return valorMinimasHorasCalculadoSolamenteLectivas;
    }

    /**
     * Define el valor de la propiedad valorMinimasHorasCalculadoSolamenteLectivas.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValorMinimasHorasCalculadoSolamenteLectivas(String value) {
        this.valorMinimasHorasCalculadoSolamenteLectivas = value;
    }

    /**
     * Obtiene el valor de la propiedad considerarMaximasHorasDiarias.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsiderarMaximasHorasDiarias() {
        return considerarMaximasHorasDiarias;
    }

    /**
     * Define el valor de la propiedad considerarMaximasHorasDiarias.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsiderarMaximasHorasDiarias(String value) {
        this.considerarMaximasHorasDiarias = value;
    }

    /**
     * Obtiene el valor de la propiedad valorMaximasHorasCalculado.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValorMaximasHorasCalculado() {
        return valorMaximasHorasCalculado;
    }

    /**
     * Define el valor de la propiedad valorMaximasHorasCalculado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValorMaximasHorasCalculado(String value) {
        this.valorMaximasHorasCalculado = value;
    }

    /**
     * Obtiene el valor de la propiedad considerarMinimasHorasDiarias.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsiderarMinimasHorasDiarias() {
        return considerarMinimasHorasDiarias;
    }

    /**
     * Define el valor de la propiedad considerarMinimasHorasDiarias.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsiderarMinimasHorasDiarias(String value) {
        this.considerarMinimasHorasDiarias = value;
    }

    /**
     * Obtiene el valor de la propiedad valorMinimasHorasCalculado.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValorMinimasHorasCalculado() {
        return valorMinimasHorasCalculado;
    }

    /**
     * Define el valor de la propiedad valorMinimasHorasCalculado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValorMinimasHorasCalculado(String value) {
        this.valorMinimasHorasCalculado = value;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "periodoLibreJornadaPartida"
    })
    public static class OtrosPeriodosLibresJornadaPartida {

        // A wrapper around repeated entries of the same type as the single
        // periodoLibreJornadaPartida field in the outer class. The wrapper itself may be null even
        // when this list is not.
        protected List<PeriodosLibresJornadaPartidaType> periodoLibreJornadaPartida;

        /**
         * Gets the value of the periodoLibreJornadaPartida property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the periodoLibreJornadaPartida property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPeriodoLibreJornadaPartida().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PeriodosLibresJornadaPartidaType }
         * 
         * 
         */
        public List<PeriodosLibresJornadaPartidaType> getPeriodoLibreJornadaPartida() {
            // Created on first call so callers never see null. Additions through the returned list
            // are what get marshalled.
            if (periodoLibreJornadaPartida == null) {
                periodoLibreJornadaPartida = new ArrayList<PeriodosLibresJornadaPartidaType>();
            }
            return this.periodoLibreJornadaPartida;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class IntervalosDePermanenciaDiarios {

        // The element's text content maps here. As a primitive short it reads 0 until set, so a
        // missing value and an explicit 0 look the same. The range is -32768 to 32767.
        @XmlValue
        protected short value;
        // An attribute on the same element. It is null when the attribute is not written.
        @XmlAttribute(name = "estricto")
        protected Boolean estricto;

        /**
         * Obtiene el valor de la propiedad value.
         * 
         */
        public short getValue() {
            return value;
        }

        /**
         * Define el valor de la propiedad value.
         * 
         */
        public void setValue(short value) {
            this.value = value;
        }

        /**
         * Obtiene el valor de la propiedad estricto.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isEstricto() {
            // Turns an absent attribute into false, unlike the outer class's Boolean getters,
            // which pass null through. Callers therefore cannot tell "absent" from "false".
            if (estricto == null) {
                return false;
            } else {
                return estricto;
            }
        }

        /**
         * Define el valor de la propiedad estricto.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setEstricto(Boolean value) {
            // Passing null puts the attribute back to absent, and isEstricto then reports false.
            this.estricto = value;
        }

    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class IntervalosDePermanenciaSemanales {

        // A long here, whereas the daily counterpart uses a short, so values are not
        // interchangeable between the two without a range check. It reads 0 until set.
        @XmlValue
        protected long value;
        @XmlAttribute(name = "estricto")
        protected Boolean estricto;

        /**
         * Obtiene el valor de la propiedad value.
         * 
         */
        public long getValue() {
            return value;
        }

        /**
         * Define el valor de la propiedad value.
         * 
         */
        public void setValue(long value) {
            this.value = value;
        }

        /**
         * Obtiene el valor de la propiedad estricto.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public boolean isEstricto() {
            // Null maps to false, the same as the daily variant.
            if (estricto == null) {
                return false;
            } else {
                return estricto;
            }
        }

        /**
         * Define el valor de la propiedad estricto.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setEstricto(Boolean value) {
            this.estricto = value;
        }

    }

}
