package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Clase Java para DefinicionTramoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefinicionTramoType", propOrder = {
    "submarco",
    "dia",
    "indice",
    "horaEntrada",
    "horaSalida",
    "tipo",
    "duracion",
    "clavX"
})
public class DefinicionTramoType {

    // Id of the SubMarcoType holding this slot.
    protected String submarco;
    // Day, 0 = lunes.
    protected Short dia;
    // Position of the slot within the day.
    protected Long indice;
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar horaEntrada;
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar horaSalida;
    // Only "lectivo" slots take a preference.
    protected String tipo;
    // "M", "T" or "S" mark a fractional slot; absent for a whole one.
    protected String duracion;
    protected String clavX;

    /**
     * Obtiene el valor de la propiedad submarco.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmarco() {
        return submarco;
    }

    /**
     * Define el valor de la propiedad submarco.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmarco(String value) {
        this.submarco = value;
    }

    /**
     * Obtiene el valor de la propiedad dia.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getDia() {
        return dia;
    }

    /**
     * Define el valor de la propiedad dia.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setDia(Short value) {
        this.dia = value;
    }

    /**
     * Obtiene el valor de la propiedad indice.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIndice() {
        return indice;
    }

    /**
     * Define el valor de la propiedad indice.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIndice(Long value) {
        this.indice = value;
    }

    /**
     * Obtiene el valor de la propiedad horaEntrada.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getHoraEntrada() {
        return horaEntrada;
    }

    /**
     * Define el valor de la propiedad horaEntrada.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setHoraEntrada(XMLGregorianCalendar value) {
        this.horaEntrada = value;
    }

    /**
     * Obtiene el valor de la propiedad horaSalida.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getHoraSalida() {
        return horaSalida;
    }

    /**
     * Define el valor de la propiedad horaSalida.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setHoraSalida(XMLGregorianCalendar value) {
        this.horaSalida = value;
    }

    /**
     * Obtiene el valor de la propiedad tipo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * Define el valor de la propiedad tipo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipo(String value) {
        this.tipo = value;
    }

    /**
     * Obtiene el valor de la propiedad duracion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDuracion() {
        return duracion;
    }

    /**
     * Define el valor de la propiedad duracion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDuracion(String value) {
        this.duracion = value;
    }

    /**
     * Obtiene el valor de la propiedad clavX.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClavX() {
        return clavX;
    }

    /**
     * Define el valor de la propiedad clavX.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClavX(String value) {
        this.clavX = value;
    }

}
