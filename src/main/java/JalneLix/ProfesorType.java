package JalneLix;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ProfesorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProfesorType", propOrder = {
    "nombre",
    "nombreCompleto",
    "abreviatura",
    "claveDeExportacion",
    "departamento",
    "daPracticas",
    "reduccionCargaLectiva",
    "tomaDePosesion",
    "mensaje",
    "opciones",
    "plantilla",
    "esNuevo"
})
public class ProfesorType {

    // Short name: the teacher key, the text held by SesionLectivaType.profesor.
    protected String nombre;
    protected String nombreCompleto;
    protected String abreviatura;
    protected String claveDeExportacion;
    // DepartamentoType nombre; null means no department.
    protected String departamento;
    // Teaches FP practicals. The getter maps an absent element to false.
    @XmlElement(defaultValue = "false")
    protected Boolean daPracticas;
    // Reduction of the teaching load, in slots.
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger reduccionCargaLectiva;
    protected String tomaDePosesion;
    // The teacher's reply, including the options block written by OpcionesDeProfesor.
    protected String mensaje;
    protected OpcionesDeProfesorType opciones;
    protected PlantillaSinFType plantilla;
    // Creado en este programa; nulo (no definido) cuando el elemento no aparece.
    @XmlElement(defaultValue = "false")
    protected Boolean esNuevo;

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
     * Obtiene el valor de la propiedad nombreCompleto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNombreCompleto() {
        return nombreCompleto;
    }

    /**
     * Define el valor de la propiedad nombreCompleto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNombreCompleto(String value) {
        this.nombreCompleto = value;
    }

    /**
     * Obtiene el valor de la propiedad abreviatura.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbreviatura() {
        return abreviatura;
    }

    /**
     * Define el valor de la propiedad abreviatura.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbreviatura(String value) {
        this.abreviatura = value;
    }

    /**
     * Obtiene el valor de la propiedad claveDeExportacion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClaveDeExportacion() {
        return claveDeExportacion;
    }

    /**
     * Define el valor de la propiedad claveDeExportacion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClaveDeExportacion(String value) {
        this.claveDeExportacion = value;
    }

    /**
     * Obtiene el valor de la propiedad departamento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartamento() {
        return departamento;
    }

    /**
     * Define el valor de la propiedad departamento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartamento(String value) {
        this.departamento = value;
    }

    /**
     * Obtiene el valor de la propiedad daPracticas (false si no está definida).
     * 
     */
    public boolean isDaPracticas() {
        if (daPracticas == null) {
            return false;
        }
        return daPracticas;
    }

    /**
     * Define el valor de la propiedad daPracticas.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDaPracticas(Boolean value) {
        this.daPracticas = value;
    }

    /**
     * Obtiene el valor de la propiedad reduccionCargaLectiva.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getReduccionCargaLectiva() {
        return reduccionCargaLectiva;
    }

    /**
     * Define el valor de la propiedad reduccionCargaLectiva.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setReduccionCargaLectiva(BigInteger value) {
        this.reduccionCargaLectiva = value;
    }

    /**
     * Obtiene el valor de la propiedad tomaDePosesion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTomaDePosesion() {
        return tomaDePosesion;
    }

    /**
     * Define el valor de la propiedad tomaDePosesion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTomaDePosesion(String value) {
        this.tomaDePosesion = value;
    }

    /**
     * Obtiene el valor de la propiedad mensaje.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensaje() {
        return mensaje;
    }

    /**
     * Define el valor de la propiedad mensaje.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensaje(String value) {
        this.mensaje = value;
    }

    /**
     * Obtiene el valor de la propiedad opciones.
     * 
     * @return
     *     possible object is
     *     {@link OpcionesDeProfesorType }
     *     
     */
    public OpcionesDeProfesorType getOpciones() {
        return opciones;
    }

    /**
     * Define el valor de la propiedad opciones.
     * 
     * @param value
     *     allowed object is
     *     {@link OpcionesDeProfesorType }
     *     
     */
    public void setOpciones(OpcionesDeProfesorType value) {
        this.opciones = value;
    }

    /**
     * Obtiene el valor de la propiedad plantilla.
     * 
     * @return
     *     possible object is
     *     {@link PlantillaSinFType }
     *     
     */
    public PlantillaSinFType getPlantilla() {
        return plantilla;
    }

    /**
     * Define el valor de la propiedad plantilla.
     * 
     * @param value
     *     allowed object is
     *     {@link PlantillaSinFType }
     *     
     */
    public void setPlantilla(PlantillaSinFType value) {
        this.plantilla = value;
    }

    /**
     * Obtiene el valor de la propiedad esNuevo.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEsNuevo() {
        return esNuevo;
    }

    /**
     * Define el valor de la propiedad esNuevo.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEsNuevo(Boolean value) {
        this.esNuevo = value;
    }

}
