package JalneLix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para PlantillaPDFType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlantillaPDFType", propOrder = {

})
public class PlantillaPDFType {

    // Not modelled: the content of this element is not read, and is not written back.

}
