package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para RestriccionesCDType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestriccionesCDType", propOrder = {

})
public class RestriccionesCDType {

    // Each flag is null when its element is absent; Opciones keeps its own default then.
    protected Boolean permitirAgregarAsignatura;
    protected Boolean permitirAgregarDepartamento;
    protected Boolean permitirAgregarProfesor;
    protected Boolean permitirCamDepProfesor;
    protected Boolean permitirCamDepAsignatura;
    protected Boolean permitirCamDuracion;
    protected Boolean permitirCamHorasReduccion;

    /**
     * Obtiene el valor de la propiedad permitirAgregarAsignatura.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirAgregarAsignatura() {
        return permitirAgregarAsignatura;
    }

    /**
     * Obtiene el valor de la propiedad permitirAgregarDepartamento.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirAgregarDepartamento() {
        return permitirAgregarDepartamento;
    }

    /**
     * Obtiene el valor de la propiedad permitirAgregarProfesor.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirAgregarProfesor() {
        return permitirAgregarProfesor;
    }

    /**
     * Obtiene el valor de la propiedad permitirCamDepProfesor.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirCamDepProfesor() {
        return permitirCamDepProfesor;
    }

    /**
     * Obtiene el valor de la propiedad permitirCamDepAsignatura.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirCamDepAsignatura() {
        return permitirCamDepAsignatura;
    }

    /**
     * Obtiene el valor de la propiedad permitirCamDuracion.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirCamDuracion() {
        return permitirCamDuracion;
    }

    /**
     * Obtiene el valor de la propiedad permitirCamHorasReduccion.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPermitirCamHorasReduccion() {
        return permitirCamHorasReduccion;
    }

}
