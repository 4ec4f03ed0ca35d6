package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para IncopatibilidadEntreSesionesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncopatibilidadEntreSesionesType", propOrder = {

})
public class IncopatibilidadEntreSesionesType {

    protected String entrarPrimeraSalirUltima;
    protected String entrarPrimeraSalirUltimaManana;
    protected String entrarPrimeraSalirUltimaTarde;
    protected String menosDeDosIntervalosLibres;
    protected String salirUltimaEntrarPrimera;
    protected String salirUltimaMananaEntrarPrimeraTarde;
    protected String salirUltimaMananaTardeCompleta;
    protected String tipoDeIncompatibilidad;

    /**
     * Obtiene el valor de la propiedad entrarPrimeraSalirUltima.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntrarPrimeraSalirUltima() {
        return entrarPrimeraSalirUltima;
    }

    /**
     * Define el valor de la propiedad entrarPrimeraSalirUltima.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntrarPrimeraSalirUltima(String value) {
        this.entrarPrimeraSalirUltima = value;
    }

    /**
     * Obtiene el valor de la propiedad entrarPrimeraSalirUltimaManana.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntrarPrimeraSalirUltimaManana() {
        return entrarPrimeraSalirUltimaManana;
    }

    /**
     * Define el valor de la propiedad entrarPrimeraSalirUltimaManana.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntrarPrimeraSalirUltimaManana(String value) {
        this.entrarPrimeraSalirUltimaManana = value;
    }

    /**
     * Obtiene el valor de la propiedad entrarPrimeraSalirUltimaTarde.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntrarPrimeraSalirUltimaTarde() {
        return entrarPrimeraSalirUltimaTarde;
    }

    /**
     * Define el valor de la propiedad entrarPrimeraSalirUltimaTarde.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntrarPrimeraSalirUltimaTarde(String value) {
        this.entrarPrimeraSalirUltimaTarde = value;
    }

    /**
     * Obtiene el valor de la propiedad menosDeDosIntervalosLibres.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMenosDeDosIntervalosLibres() {
        return menosDeDosIntervalosLibres;
    }

    /**
     * Define el valor de la propiedad menosDeDosIntervalosLibres.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMenosDeDosIntervalosLibres(String value) {
        this.menosDeDosIntervalosLibres = value;
    }

    /**
     * Obtiene el valor de la propiedad salirUltimaEntrarPrimera.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalirUltimaEntrarPrimera() {
        return salirUltimaEntrarPrimera;
    }

    /**
     * Define el valor de la propiedad salirUltimaEntrarPrimera.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalirUltimaEntrarPrimera(String value) {
        this.salirUltimaEntrarPrimera = value;
    }

    /**
     * Obtiene el valor de la propiedad salirUltimaMananaEntrarPrimeraTarde.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalirUltimaMananaEntrarPrimeraTarde() {
        return salirUltimaMananaEntrarPrimeraTarde;
    }

    /**
     * Define el valor de la propiedad salirUltimaMananaEntrarPrimeraTarde.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalirUltimaMananaEntrarPrimeraTarde(String value) {
        this.salirUltimaMananaEntrarPrimeraTarde = value;
    }

    /**
     * Obtiene el valor de la propiedad salirUltimaMananaTardeCompleta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalirUltimaMananaTardeCompleta() {
        return salirUltimaMananaTardeCompleta;
    }

    /**
     * Define el valor de la propiedad salirUltimaMananaTardeCompleta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalirUltimaMananaTardeCompleta(String value) {
        this.salirUltimaMananaTardeCompleta = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoDeIncompatibilidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoDeIncompatibilidad() {
        return tipoDeIncompatibilidad;
    }

    /**
     * Define el valor de la propiedad tipoDeIncompatibilidad.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoDeIncompatibilidad(String value) {
        this.tipoDeIncompatibilidad = value;
    }

}
