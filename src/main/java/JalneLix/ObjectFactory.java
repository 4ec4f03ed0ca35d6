package JalneLix;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registro de los elementos del paquete JalneLix para JAXB.
 * <p>
 * Declara el elemento ra&iacute;z <code>datosGHC</code> (sin espacio de nombres) y el elemento
 * <code>profesor</code> de {@link SesionLectivaType}, que se guarda como {@link JAXBElement}.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DatosGHC_QNAME = new QName("", "datosGHC");
    private final static QName _SesionLectivaTypeProfesor_QNAME = new QName("", "profesor");

    /**
     * Crea un ObjectFactory para el paquete JalneLix.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Crea el elemento ra&iacute;z <code>datosGHC</code> con los datos dados.
     * 
     */
    @XmlElementDecl(namespace = "", name = "datosGHC")
    public JAXBElement<DatosGHCType> createDatosGHC(DatosGHCType value) {
        return new JAXBElement<DatosGHCType>(_DatosGHC_QNAME, DatosGHCType.class, null, value);
    }

    /**
     * Crea el elemento <code>profesor</code> de una sesi&oacute;n con el nombre del profesor.
     * 
     */
    @XmlElementDecl(namespace = "", name = "profesor", scope = SesionLectivaType.class)
    public JAXBElement<String> createSesionLectivaTypeProfesor(String value) {
        return new JAXBElement<String>(_SesionLectivaTypeProfesor_QNAME, String.class, SesionLectivaType.class, value);
    }

}
