package JalneLix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Preferencias de un profesor, una por tramo.
 * 
 * <p>Clase Java para PlantillaSinFType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlantillaSinFType", propOrder = {
    "tramo"
})
public class PlantillaSinFType {

    protected List<TramoSinFType> tramo;

    /**
     * Obtiene la lista viva de la propiedad tramo (se crea vacía la primera vez).
     * Los cambios en la lista quedan en el objeto JAXB, por eso no hay método <CODE>set</CODE>.
     * 
     * <p>Objetos permitidos en la lista: {@link TramoSinFType }
     */
    public List<TramoSinFType> getTramo() {
        if (tramo == null) {
            tramo = new ArrayList<TramoSinFType>();
        }
        return this.tramo;
    }

}
