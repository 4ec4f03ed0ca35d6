package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para DistribucionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistribucionType", propOrder = {
    "numSesiones"
})
public class DistribucionType {

    // One entry per block: the number of sessions of that block in a day.
    protected List<String> numSesiones;

    /**
     * Obtiene la lista viva de la propiedad numSesiones (se crea vacía la primera vez).
     * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
     * 
     * <p>Objetos permitidos en la lista: {@link String }
     */
    public List<String> getNumSesiones() {
        if (numSesiones == null) {
            numSesiones = new ArrayList<String>();
        }
        return this.numSesiones;
    }

}
