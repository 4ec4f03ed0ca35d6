package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para PeriodosLibresJornadaPartidaType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriodosLibresJornadaPartidaType", propOrder = {
    "cantidad",
    "tipoDePeriodoLibre"
})
public class PeriodosLibresJornadaPartidaType {

    protected Short cantidad;
    protected String tipoDePeriodoLibre;

    /**
     * Obtiene el valor de la propiedad cantidad.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getCantidad() {
        return cantidad;
    }

    /**
     * Define el valor de la propiedad cantidad.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setCantidad(Short value) {
        this.cantidad = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoDePeriodoLibre.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoDePeriodoLibre() {
        return tipoDePeriodoLibre;
    }

    /**
     * Define el valor de la propiedad tipoDePeriodoLibre.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoDePeriodoLibre(String value) {
        this.tipoDePeriodoLibre = value;
    }

}
