/*
 * Maps five XML text values to Java constants for JAXB, which reads and writes the lowercase text
 * in each @XmlEnumValue rather than the constant name.
 */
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
    IGNORAR,
    @XmlEnumValue("preferente")
    PREFERENTE,
    @XmlEnumValue("obligado")
    OBLIGADO,
    @XmlEnumValue("evitar")
    EVITAR,
    /**
     * Shares its text with PreferenciaType.PROHIBIDO, but the two enums are separate types and
     * nothing here converts between them.
     */
    @XmlEnumValue("prohibido")
    PROHIBIDO;

}
