package JalneLix;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para PreferenciaType.
 * 
 * <p>Preferencia de un profesor por un tramo; {@link PreferenciaSinFType} restringe este tipo.
 * 
 */
@XmlType(name = "PreferenciaType")
@XmlEnum
public enum PreferenciaType {

    @XmlEnumValue("prohibido")
    PROHIBIDO("prohibido"),
    @XmlEnumValue("preferentementeNo2")
    PREFERENTEMENTE_NO_2("preferentementeNo2"),
    @XmlEnumValue("preferentementeNo1")
    PREFERENTEMENTE_NO_1("preferentementeNo1"),
    @XmlEnumValue("disponible")
    DISPONIBLE("disponible");
    private final String value;

    PreferenciaType(String v) {
        value = v;
    }

    /**
     * Obtiene el texto XML de la preferencia.
     * 
     */
    public String value() {
        return value;
    }

}
