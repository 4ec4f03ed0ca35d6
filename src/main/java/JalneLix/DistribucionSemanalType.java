package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reparto semanal de una sesión: solo una de las tres distribuciones debe estar definida.
 * 
 * <p>Clase Java para DistribucionSemanalType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistribucionSemanalType", propOrder = {
    "distribucionFija",
    "distribucionPersonalizada",
    "distribucionVariable"
})
public class DistribucionSemanalType {

    protected DistribucionType distribucionFija;
    protected DistribucionType distribucionPersonalizada;
    protected DistribucionVariableType distribucionVariable;

    /**
     * Obtiene el valor de la propiedad distribucionFija.
     * 
     * @return
     *     possible object is
     *     {@link DistribucionType }
     *     
     */
    public DistribucionType getDistribucionFija() {
        return distribucionFija;
    }

    /**
     * Define el valor de la propiedad distribucionFija.
     * 
     * @param value
     *     allowed object is
     *     {@link DistribucionType }
     *     
     */
    public void setDistribucionFija(DistribucionType value) {
        this.distribucionFija = value;
    }

    /**
     * Obtiene el valor de la propiedad distribucionPersonalizada.
     * 
     * @return
     *     possible object is
     *     {@link DistribucionType }
     *     
     */
    public DistribucionType getDistribucionPersonalizada() {
        return distribucionPersonalizada;
    }

    /**
     * Obtiene el valor de la propiedad distribucionVariable.
     * 
     * @return
     *     possible object is
     *     {@link DistribucionVariableType }
     *     
     */
    public DistribucionVariableType getDistribucionVariable() {
        return distribucionVariable;
    }

    /**
     * Define el valor de la propiedad distribucionVariable.
     * 
     * @param value
     *     allowed object is
     *     {@link DistribucionVariableType }
     *     
     */
    public void setDistribucionVariable(DistribucionVariableType value) {
        this.distribucionVariable = value;
    }

}
