package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para OpcionesDeSesionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpcionesDeSesionType", propOrder = {

})
public class OpcionesDeSesionType {

    // The empty propOrder imposes no element order, so these may appear in any sequence. Every
    // field is nullable and its getter returns null when the element is absent. Several defaults
    // are "true", so treating null as false inverts the annotated default.
    @XmlElement(defaultValue = "true")
    protected Boolean penaSesionesAPrimera;
    @XmlElement(defaultValue = "true")
    protected Boolean penaSesionesAUltima;
    @XmlElement(defaultValue = "true")
    protected Boolean penaSalirUltimaEntrarPrimera;
    // Free text with annotated default "distinta". Nothing here restricts its values.
    @XmlElement(defaultValue = "distinta")
    protected String penaSesionMismaHora;
    @XmlElement(defaultValue = "true")
    protected Boolean penaCoincidanPorLaTarde;
    @XmlElement(defaultValue = "true")
    protected Boolean penaCoincidanDespuesDelRecreo;
    @XmlElement(defaultValue = "false")
    protected Boolean noPermitirRecreosEntreSesiones;
    @XmlElement(defaultValue = "false")
    protected Boolean recreosSeparanSesionesContinuas;
    // Free text. The annotated "preferiblemente" is not substituted for null.
    @XmlElement(defaultValue = "preferiblemente")
    protected String permitirImpartanEnDiasSeguidos;
    @XmlElement(defaultValue = "false")
    protected Boolean considerarLunesViernesSeguidos;
    // An enum-typed element. The default is given in its XML form, "ignorar", which need not match
    // the Java constant's name.
    @XmlElement(defaultValue = "ignorar")
    protected PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType mismaPosicionDistintosPeriodos;

    /**
     * Obtiene el valor de la propiedad penaSesionesAPrimera.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenaSesionesAPrimera() {
        // Null when absent. The annotated true is not applied.
        return penaSesionesAPrimera;
    }

    /**
     * Define el valor de la propiedad penaSesionesAPrimera.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenaSesionesAPrimera(Boolean value) {
        // Null removes the element on marshal rather than writing false.
        this.penaSesionesAPrimera = value;
    }

    /**
     * Obtiene el valor de la propiedad penaSesionesAUltima.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenaSesionesAUltima() {
        return penaSesionesAUltima;
    }

    /**
     * Define el valor de la propiedad penaSesionesAUltima.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenaSesionesAUltima(Boolean value) {
        this.penaSesionesAUltima = value;
    }

    /**
     * Obtiene el valor de la propiedad penaSalirUltimaEntrarPrimera.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenaSalirUltimaEntrarPrimera() {
        return penaSalirUltimaEntrarPrimera;
    }

    /**
     * Define el valor de la propiedad penaSalirUltimaEntrarPrimera.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenaSalirUltimaEntrarPrimera(Boolean value) {
        this.penaSalirUltimaEntrarPrimera = value;
    }

    /**
     * Obtiene el valor de la propiedad penaSesionMismaHora.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPenaSesionMismaHora() {
        return penaSesionMismaHora;
    }

    /**
     * Define el valor de la propiedad penaSesionMismaHora.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPenaSesionMismaHora(String value) {
        this.penaSesionMismaHora = value;
    }

    /**
     * Obtiene el valor de la propiedad penaCoincidanPorLaTarde.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenaCoincidanPorLaTarde() {
        return penaCoincidanPorLaTarde;
    }

    /**
     * Define el valor de la propiedad penaCoincidanPorLaTarde.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenaCoincidanPorLaTarde(Boolean value) {
        this.penaCoincidanPorLaTarde = value;
    }

    /**
     * Obtiene el valor de la propiedad penaCoincidanDespuesDelRecreo.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPenaCoincidanDespuesDelRecreo() {
        return penaCoincidanDespuesDelRecreo;
    }

    /**
     * Define el valor de la propiedad penaCoincidanDespuesDelRecreo.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPenaCoincidanDespuesDelRecreo(Boolean value) {
        this.penaCoincidanDespuesDelRecreo = value;
    }

    /**
     * Obtiene el valor de la propiedad noPermitirRecreosEntreSesiones.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNoPermitirRecreosEntreSesiones() {
        return noPermitirRecreosEntreSesiones;
    }

    /**
     * Define el valor de la propiedad noPermitirRecreosEntreSesiones.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoPermitirRecreosEntreSesiones(Boolean value) {
        this.noPermitirRecreosEntreSesiones = value;
    }

    /**
     * Obtiene el valor de la propiedad recreosSeparanSesionesContinuas.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRecreosSeparanSesionesContinuas() {
        return recreosSeparanSesionesContinuas;
    }

    /**
     * Define el valor de la propiedad recreosSeparanSesionesContinuas.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRecreosSeparanSesionesContinuas(Boolean value) {
        this.recreosSeparanSesionesContinuas = value;
    }

    /**
     * Obtiene el valor de la propiedad permitirImpartanEnDiasSeguidos.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPermitirImpartanEnDiasSeguidos() {
        return permitirImpartanEnDiasSeguidos;
    }

    /**
     * Define el valor de la propiedad permitirImpartanEnDiasSeguidos.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPermitirImpartanEnDiasSeguidos(String value) {
        this.permitirImpartanEnDiasSeguidos = value;
    }

    /**
     * Obtiene el valor de la propiedad considerarLunesViernesSeguidos.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isConsiderarLunesViernesSeguidos() {
        return considerarLunesViernesSeguidos;
    }

    /**
     * Define el valor de la propiedad considerarLunesViernesSeguidos.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConsiderarLunesViernesSeguidos(Boolean value) {
        this.considerarLunesViernesSeguidos = value;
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
        // Null when absent. Callers wanting the "ignorar" behaviour must supply it themselves.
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
        // Null removes the element on marshal.
        this.mismaPosicionDistintosPeriodos = value;
    }

}
