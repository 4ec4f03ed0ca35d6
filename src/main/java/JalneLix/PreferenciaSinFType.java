package JalneLix;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para PreferenciaSinFType.
 * 
 * <p>Preferencia de un tramo sin fracciones: restricci&oacute;n de {@link PreferenciaType},
 * por eso {@link #value()} devuelve la {@link PreferenciaType} correspondiente.
 * 
 */
@XmlType(name = "PreferenciaSinFType")
@XmlEnum
public enum PreferenciaSinFType {

    @XmlEnumValue("prohibido")
    PROHIBIDO(PreferenciaType.PROHIBIDO),
    @XmlEnumValue("preferentementeNo2")
    PREFERENTEMENTE_NO_2(PreferenciaType.PREFERENTEMENTE_NO_2),
    @XmlEnumValue("preferentementeNo1")
    PREFERENTEMENTE_NO_1(PreferenciaType.PREFERENTEMENTE_NO_1),
    @XmlEnumValue("disponible")
    DISPONIBLE(PreferenciaType.DISPONIBLE);
    private final PreferenciaType value;

    PreferenciaSinFType(PreferenciaType v) {
        value = v;
    }

    /**
     * Obtiene la preferencia base; su {@link PreferenciaType#value()} es el texto XML.
     * 
     */
    public PreferenciaType value() {
        return value;
    }

}
