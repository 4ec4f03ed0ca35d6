package JalneLix;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bloques de sesiones que deben ir consecutivas o simultáneas. Cada sesión del bloque
 * guarda el id del bloque en {@link SesionLectivaType#getConsecutivas()} o
 * {@link SesionLectivaType#getSesionesSimultaneas()}.
 * 
 * <p>Clase Java para ListasDeRelacionesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListasDeRelacionesType", propOrder = {
    "consecutivas",
    "simultaneas"
})
public class ListasDeRelacionesType {

    protected ListasDeRelacionesType.Consecutivas consecutivas;
    protected ListasDeRelacionesType.Simultaneas simultaneas;

    /**
     * Obtiene el valor de la propiedad consecutivas.
     * 
     * @return
     *     possible object is
     *     {@link ListasDeRelacionesType.Consecutivas }
     *     
     */
    public ListasDeRelacionesType.Consecutivas getConsecutivas() {
        return consecutivas;
    }

    /**
     * Obtiene el valor de la propiedad simultaneas.
     * 
     * @return
     *     possible object is
     *     {@link ListasDeRelacionesType.Simultaneas }
     *     
     */
    public ListasDeRelacionesType.Simultaneas getSimultaneas() {
        return simultaneas;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bloqueDeSesiones"
    })
    public static class Consecutivas {

        protected List<ListasDeRelacionesType.Consecutivas.BloqueDeSesiones> bloqueDeSesiones;

        /**
         * Obtiene la lista viva de la propiedad bloqueDeSesiones (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link ListasDeRelacionesType.Consecutivas.BloqueDeSesiones }
         */
        public List<ListasDeRelacionesType.Consecutivas.BloqueDeSesiones> getBloqueDeSesiones() {
            if (bloqueDeSesiones == null) {
                bloqueDeSesiones = new ArrayList<ListasDeRelacionesType.Consecutivas.BloqueDeSesiones>();
            }
            return this.bloqueDeSesiones;
        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "sesiones"
        })
        public static class BloqueDeSesiones {

            protected ListasDeRelacionesType.Consecutivas.BloqueDeSesiones.Sesiones sesiones;
            @XmlAttribute(name = "id", required = true)
            @XmlSchemaType(name = "nonNegativeInteger")
            protected BigInteger id;

            /**
             * Obtiene el valor de la propiedad sesiones.
             * 
             * @return
             *     possible object is
             *     {@link ListasDeRelacionesType.Consecutivas.BloqueDeSesiones.Sesiones }
             *     
             */
            public ListasDeRelacionesType.Consecutivas.BloqueDeSesiones.Sesiones getSesiones() {
                return sesiones;
            }

            /**
             * Obtiene el valor de la propiedad id.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getId() {
                return id;
            }


            /**
             * <p>Clase Java para anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "sesion"
            })
            public static class Sesiones {

                // Ids of the member sessions; each one must carry this block id back.
                @XmlSchemaType(name = "nonNegativeInteger")
                protected List<BigInteger> sesion;

                /**
                 * Obtiene la lista viva de la propiedad sesion (se crea vacía la primera vez).
                 * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
                 * 
                 * <p>Objetos permitidos en la lista: {@link BigInteger }
                 */
                public List<BigInteger> getSesion() {
                    if (sesion == null) {
                        sesion = new ArrayList<BigInteger>();
                    }
                    return this.sesion;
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
        "bloqueDeSesiones"
    })
    public static class Simultaneas {

        protected List<ListasDeRelacionesType.Simultaneas.BloqueDeSesiones> bloqueDeSesiones;

        /**
         * Obtiene la lista viva de la propiedad bloqueDeSesiones (se crea vacía la primera vez).
         * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
         * 
         * <p>Objetos permitidos en la lista: {@link ListasDeRelacionesType.Simultaneas.BloqueDeSesiones }
         */
        public List<ListasDeRelacionesType.Simultaneas.BloqueDeSesiones> getBloqueDeSesiones() {
            if (bloqueDeSesiones == null) {
                bloqueDeSesiones = new ArrayList<ListasDeRelacionesType.Simultaneas.BloqueDeSesiones>();
            }
            return this.bloqueDeSesiones;
        }


        /**
         * <p>Clase Java para anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "sesiones"
        })
        public static class BloqueDeSesiones {

            protected ListasDeRelacionesType.Simultaneas.BloqueDeSesiones.Sesiones sesiones;
            @XmlAttribute(name = "id", required = true)
            @XmlSchemaType(name = "nonNegativeInteger")
            protected BigInteger id;

            /**
             * Obtiene el valor de la propiedad sesiones.
             * 
             * @return
             *     possible object is
             *     {@link ListasDeRelacionesType.Simultaneas.BloqueDeSesiones.Sesiones }
             *     
             */
            public ListasDeRelacionesType.Simultaneas.BloqueDeSesiones.Sesiones getSesiones() {
                return sesiones;
            }

            /**
             * Obtiene el valor de la propiedad id.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getId() {
                return id;
            }


            /**
             * <p>Clase Java para anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "sesion"
            })
            public static class Sesiones {

                // Ids of the member sessions; each one must carry this block id back.
                @XmlSchemaType(name = "nonNegativeInteger")
                protected List<BigInteger> sesion;

                /**
                 * Obtiene la lista viva de la propiedad sesion (se crea vacía la primera vez).
                 * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
                 * 
                 * <p>Objetos permitidos en la lista: {@link BigInteger }
                 */
                public List<BigInteger> getSesion() {
                    if (sesion == null) {
                        sesion = new ArrayList<BigInteger>();
                    }
                    return this.sesion;
                }

            }

        }

    }

}
