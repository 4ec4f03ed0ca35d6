package JalneLix;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType.
 * 
 */
@XmlType(name = "PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType")
@XmlEnum
public enum PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType {

    @XmlEnumValue("ignorar")
    IGNORAR("ignorar"),
    @XmlEnumValue("preferente")
    PREFERENTE("preferente"),
    @XmlEnumValue("obligado")
    OBLIGADO("obligado"),
    @XmlEnumValue("evitar")
    EVITAR("evitar"),
    @XmlEnumValue("prohibido")
    PROHIBIDO("prohibido");
    private final String value;

    PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType(String v) {
        value = v;
    }

    /**
     * Obtiene el texto XML del valor.
     * 
     */
    public String value() {
        return value;
    }

    /**
     * Obtiene el valor de un texto XML.
     * 
     * @throws IllegalArgumentException si el texto no corresponde a ning&uacute;n valor
     */
    public static PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType fromValue(String v) {
        for (PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType c: PreferenciasIgnorarPreferenteObligadoEvitarProhibidoType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
