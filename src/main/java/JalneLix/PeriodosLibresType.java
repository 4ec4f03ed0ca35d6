package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Clase Java para PeriodosLibresType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriodosLibresType", propOrder = {

})
public class PeriodosLibresType {

    // The empty propOrder leaves element order free. Because this is a Short, an absent element
    // reads as null, and that stays distinct from an explicit 0 despite the annotated default.
    @XmlElement(defaultValue = "0")
    protected Short cantidadDeDias;
    // Null when the element is absent.
    protected PeriodosLibresType.TipoDePeriodo tipoDePeriodo;

    /**
     * Obtiene el valor de la propiedad cantidadDeDias.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getCantidadDeDias() {
        // Returns null rather than 0 when absent, so unbox only after a null check.
        return cantidadDeDias;
    }

    /**
     * Define el valor de la propiedad cantidadDeDias.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setCantidadDeDias(Short value) {
        this.cantidadDeDias = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoDePeriodo.
     * 
     * @return
     *     possible object is
     *     {@link PeriodosLibresType.TipoDePeriodo }
     *     
     */
    public PeriodosLibresType.TipoDePeriodo getTipoDePeriodo() {
        return tipoDePeriodo;
    }

    /**
     * Define el valor de la propiedad tipoDePeriodo.
     * 
     * @param value
     *     allowed object is
     *     {@link PeriodosLibresType.TipoDePeriodo }
     *     
     */
    public void setTipoDePeriodo(PeriodosLibresType.TipoDePeriodo value) {
        this.tipoDePeriodo = value;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "diasCompletos",
        "losPrimerosIntervalos",
        "losUltimosIntervalos",
        "intervalosSeguidos"
    })
    public static class TipoDePeriodo {

        // Marshalled in the propOrder order: diasCompletos, losPrimerosIntervalos,
        // losUltimosIntervalos, intervalosSeguidos. Nothing here stops several being set at once.
        // Typed as Object, so the class places no constraint on what it holds; check it for null
        // before use.
        protected Object diasCompletos;
        // Held as a wrapper object, not a number, so null means the element is absent. A non-null
        // wrapper with value 0 means the element was present.
        protected PeriodosLibresType.TipoDePeriodo.LosPrimerosIntervalos losPrimerosIntervalos;
        protected PeriodosLibresType.TipoDePeriodo.LosUltimosIntervalos losUltimosIntervalos;
        protected PeriodosLibresType.TipoDePeriodo.IntervalosSeguidos intervalosSeguidos;

        /**
         * Obtiene el valor de la propiedad diasCompletos.
         * 
         * @return
         *     possible object is
         *     {@link Object }
         *     
         */
        public Object getDiasCompletos() {
            return diasCompletos;
        }

        /**
         * Define el valor de la propiedad diasCompletos.
         * 
         * @param value
         *     allowed object is
         *     {@link Object }
         *     
         */
        public void setDiasCompletos(Object value) {
            this.diasCompletos = value;
        }

        /**
         * Obtiene el valor de la propiedad losPrimerosIntervalos.
         * 
         * @return
         *     possible object is
         *     {@link PeriodosLibresType.TipoDePeriodo.LosPrimerosIntervalos }
         *     
         */
        public PeriodosLibresType.TipoDePeriodo.LosPrimerosIntervalos getLosPrimerosIntervalos() {
            return losPrimerosIntervalos;
        }

        /**
         * Define el valor de la propiedad losPrimerosIntervalos.
         * 
         * @param value
         *     allowed object is
         *     {@link PeriodosLibresType.TipoDePeriodo.LosPrimerosIntervalos }
         *     
         */
        public void setLosPrimerosIntervalos(PeriodosLibresType.TipoDePeriodo.LosPrimerosIntervalos value) {
            this.losPrimerosIntervalos = value;
        }

        /**
         * Obtiene el valor de la propiedad losUltimosIntervalos.
         * 
         * @return
         *     possible object is
         *     {@link PeriodosLibresType.TipoDePeriodo.LosUltimosIntervalos }
         *     
         */
        public PeriodosLibresType.TipoDePeriodo.LosUltimosIntervalos getLosUltimosIntervalos() {
            return losUltimosIntervalos;
        }

        /**
         * Define el valor de la propiedad losUltimosIntervalos.
         * 
         * @param value
         *     allowed object is
         *     {@link PeriodosLibresType.TipoDePeriodo.LosUltimosIntervalos }
         *     
         */
        public void setLosUltimosIntervalos(PeriodosLibresType.TipoDePeriodo.LosUltimosIntervalos value) {
            this.losUltimosIntervalos = value;
        }

        /**
         * Obtiene el valor de la propiedad intervalosSeguidos.
         * 
         * @return
         *     possible object is
         *     {@link PeriodosLibresType.TipoDePeriodo.IntervalosSeguidos }
         *     
         */
        public PeriodosLibresType.TipoDePeriodo.IntervalosSeguidos getIntervalosSeguidos() {
            return intervalosSeguidos;
        }

        /**
         * Define el valor de la propiedad intervalosSeguidos.
         * 
         * @param value
         *     allowed object is
         *     {@link PeriodosLibresType.TipoDePeriodo.IntervalosSeguidos }
         *     
         */
        public void setIntervalosSeguidos(PeriodosLibresType.TipoDePeriodo.IntervalosSeguidos value) {
            this.intervalosSeguidos = value;
        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class IntervalosSeguidos {

            // Text content as a primitive short. It is 0 until set and limited to -32768 to 32767.
            @XmlValue
            protected short value;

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

        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class LosPrimerosIntervalos {

            // Same shape as IntervalosSeguidos: a short, 0 until set.
            @XmlValue
            protected short value;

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

        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class LosUltimosIntervalos {

            // Same shape as IntervalosSeguidos: a short, 0 until set.
            @XmlValue
            protected short value;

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

        }

    }

}
