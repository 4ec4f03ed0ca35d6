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
