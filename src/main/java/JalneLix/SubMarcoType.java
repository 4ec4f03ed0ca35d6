package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Marco horario: conjunto de tramos con un identificador y un nombre.
 * 
 * <p>Clase Java para SubMarcoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubMarcoType", propOrder = {
    "nombre",
    "tramo"
})
public class SubMarcoType {

    protected String nombre;
    protected List<DefinicionTramoType> tramo;
    // Referred to by DefinicionTramoType.submarco and TramoSinFType.marco.
    @XmlAttribute(name = "id", required = true)
    protected String id;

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
     * Obtiene la lista viva de la propiedad tramo (se crea vacía la primera vez).
     * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
     * 
     * <p>Objetos permitidos en la lista: {@link DefinicionTramoType }
     */
    public List<DefinicionTramoType> getTramo() {
        if (tramo == null) {
            tramo = new ArrayList<DefinicionTramoType>();
        }
        return this.tramo;
    }

    /**
     * Obtiene el valor de la propiedad id.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Define el valor de la propiedad id.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
