package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Preferencia de un profesor para el tramo (marco, dia, indice).
 * 
 * <p>Clase Java para TramoSinFType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TramoSinFType", propOrder = {
    "value"
})
public class TramoSinFType {

    @XmlValue
    protected PreferenciaSinFType value;
    // SubMarcoType id.
    @XmlAttribute(name = "marco", required = true)
    protected String marco;
    @XmlAttribute(name = "dia", required = true)
    protected short dia;
    @XmlAttribute(name = "indice", required = true)
    protected int indice;

    /**
     * Obtiene el valor de la propiedad value.
     * 
     * @return
     *     possible object is
     *     {@link PreferenciaSinFType }
     *     
     */
    public PreferenciaSinFType getValue() {
        return value;
    }

    /**
     * Define el valor de la propiedad value.
     * 
     * @param value
     *     allowed object is
     *     {@link PreferenciaSinFType }
     *     
     */
    public void setValue(PreferenciaSinFType value) {
        this.value = value;
    }

    /**
     * Obtiene el valor de la propiedad marco.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarco() {
        return marco;
    }

    /**
     * Define el valor de la propiedad marco.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarco(String value) {
        this.marco = value;
    }

    /**
     * Obtiene el valor de la propiedad dia.
     * 
     */
    public short getDia() {
        return dia;
    }

    /**
     * Define el valor de la propiedad dia.
     * 
     */
    public void setDia(short value) {
        this.dia = value;
    }

    /**
     * Obtiene el valor de la propiedad indice.
     * 
     */
    public int getIndice() {
        return indice;
    }

    /**
     * Define el valor de la propiedad indice.
     * 
     */
    public void setIndice(int value) {
        this.indice = value;
    }

}
