package JalneLix;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para DistribucionVariableType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistribucionVariableType", propOrder = {
    "numSesiones",
    "numMaximoDeSesiones"
})
public class DistribucionVariableType {

    protected BigDecimal numSesiones;
    protected String numMaximoDeSesiones;

    /**
     * Obtiene el valor de la propiedad numSesiones.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNumSesiones() {
        return numSesiones;
    }

    /**
     * Define el valor de la propiedad numSesiones.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNumSesiones(BigDecimal value) {
        this.numSesiones = value;
    }

    /**
     * Obtiene el valor de la propiedad numMaximoDeSesiones.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumMaximoDeSesiones() {
        return numMaximoDeSesiones;
    }

    /**
     * Define el valor de la propiedad numMaximoDeSesiones.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumMaximoDeSesiones(String value) {
        this.numMaximoDeSesiones = value;
    }

}
