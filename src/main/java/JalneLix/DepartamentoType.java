package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para DepartamentoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DepartamentoType", propOrder = {
    "nombre",
    "nombreCompleto",
    "mensajeAlDepartamento",
    "esNuevo"
})
public class DepartamentoType {

    // The department key, used by ProfesorType and SesionLectivaType.
    protected String nombre;
    protected String nombreCompleto;
    protected String mensajeAlDepartamento;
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
     * Obtiene el valor de la propiedad mensajeAlDepartamento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensajeAlDepartamento() {
        return mensajeAlDepartamento;
    }

    /**
     * Define el valor de la propiedad mensajeAlDepartamento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensajeAlDepartamento(String value) {
        this.mensajeAlDepartamento = value;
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
