package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Clase Java para ReunionesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReunionesType", propOrder = {

})
public class ReunionesType {

    // The empty propOrder leaves element order free. Every element field, this one included, is
    // null when its element is absent.
    protected String nombre;
    // No default is declared, so an absent count reads as null and must be checked before
    // unboxing.
    protected Short numeroDeReuniones;
    // The annotated false is not applied by the getter, so null means "not given".
    @XmlElement(defaultValue = "false")
    protected Boolean dobleDuracion;
    protected String tipoDeTarea;
    @XmlElement(defaultValue = "false")
    protected Boolean lectiva;
    // These three references are null when absent and are never created on demand.
    protected PlantillaPDFType plantilla;
    protected ReunionesType.Integrantes integrantes;
    protected DistribucionPeriodicaType distribucionPeriodica;
    // The default is in XML form, "ignorar". The getter returns null when the element is absent.
    @XmlElement(defaultValue = "ignorar")
    protected PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType mismaPosicionDistintosPeriodos;
    // CollapsedStringAdapter trims leading and trailing whitespace on unmarshal and collapses
    // internal runs to one space, so " a   b " becomes "a b". NCName forbids spaces, so a value
    // like that breaks the schema type. The required flag is schema metadata; the field is a plain
    // reference.
    @XmlAttribute(name = "subMarco", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String subMarco;

    /**
     * Obtiene el valor de la propiedad nombre.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Define el valor de la propiedad nombre.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNombre(String value) {
        this.nombre = value;
    }

    /**
     * Obtiene el valor de la propiedad numeroDeReuniones.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNumeroDeReuniones() {
        return numeroDeReuniones;
    }

    /**
     * Define el valor de la propiedad numeroDeReuniones.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNumeroDeReuniones(Short value) {
        this.numeroDeReuniones = value;
    }

    /**
     * Obtiene el valor de la propiedad dobleDuracion.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDobleDuracion() {
        return dobleDuracion;
    }

    /**
     * Define el valor de la propiedad dobleDuracion.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDobleDuracion(Boolean value) {
        this.dobleDuracion = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoDeTarea.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoDeTarea() {
        return tipoDeTarea;
    }

    /**
     * Define el valor de la propiedad tipoDeTarea.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoDeTarea(String value) {
        this.tipoDeTarea = value;
    }

    /**
     * Obtiene el valor de la propiedad lectiva.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLectiva() {
        return lectiva;
    }

    /**
     * Define el valor de la propiedad lectiva.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLectiva(Boolean value) {
        this.lectiva = value;
    }

    /**
     * Obtiene el valor de la propiedad plantilla.
     * 
     * @return
     *     possible object is
     *     {@link PlantillaPDFType }
     *     
     */
    public PlantillaPDFType getPlantilla() {
        return plantilla;
    }

    /**
     * Define el valor de la propiedad plantilla.
     * 
     * @param value
     *     allowed object is
     *     {@link PlantillaPDFType }
     *     
     */
    public void setPlantilla(PlantillaPDFType value) {
        this.plantilla = value;
    }

    /**
     * Obtiene el valor de la propiedad integrantes.
     * 
     * @return
     *     possible object is
     *     {@link ReunionesType.Integrantes }
     *     
     */
    public ReunionesType.Integrantes getIntegrantes() {
        return integrantes;
    }

    /**
     * Define el valor de la propiedad integrantes.
     * 
     * @param value
     *     allowed object is
     *     {@link ReunionesType.Integrantes }
     *     
     */
    public void setIntegrantes(ReunionesType.Integrantes value) {
        this.integrantes = value;
    }

    /**
     * Obtiene el valor de la propiedad distribucionPeriodica.
     * 
     * @return
     *     possible object is
     *     {@link DistribucionPeriodicaType }
     *     
     */
    public DistribucionPeriodicaType getDistribucionPeriodica() {
        return distribucionPeriodica;
    }

    /**
     * Define el valor de la propiedad distribucionPeriodica.
     * 
     * @param value
     *     allowed object is
     *     {@link DistribucionPeriodicaType }
     *     
     */
    public void setDistribucionPeriodica(DistribucionPeriodicaType value) {
        this.distribucionPeriodica = value;
    }

    /**
     * Obtiene el valor de la propiedad mismaPosicionDistintosPeriodos.
     * 
     * @return
     *     possible object is
     *     {@link PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType }
     *     
     */
    public PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType getMismaPosicionDistintosPeriodos() {
        return mismaPosicionDistintosPeriodos;
    }

    /**
     * Define el valor de la propiedad mismaPosicionDistintosPeriodos.
     * 
     * @param value
     *     allowed object is
     *     {@link PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType }
     *     
     */
    public void setMismaPosicionDistintosPeriodos(PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType value) {
        this.mismaPosicionDistintosPeriodos = value;
    }

    /**
     * Obtiene el valor de la propiedad subMarco.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubMarco() {
        // Holds the collapsed value when read from XML, or whatever the setter last stored.
        return subMarco;
    }

    /**
     * Define el valor de la propiedad subMarco.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubMarco(String value) {
        // Stores the value as given, with no trimming or NCName check. The adapter's marshal side
        // passes strings through unchanged.
        this.subMarco = value;
    }


    /**
     * <p>Clase Java para anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "integrante"
    })
    public static class Integrantes {

        // Stored exactly as read, since no adapter applies, so surrounding whitespace is kept.
        // Duplicates are allowed and document order is preserved.
        protected List<String> integrante;

        /**
         * Gets the value of the integrante property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the integrante property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getIntegrante().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         * 
         * 
         */
        public List<String> getIntegrante() {
            // Created on first call so callers never see null. The same live list is returned each
            // time.
            if (integrante == null) {
                integrante = new ArrayList<String>();
            }
            return this.integrante;
        }

    }

}
