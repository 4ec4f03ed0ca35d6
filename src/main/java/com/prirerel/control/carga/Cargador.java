package com.prirerel.control.carga;

import JalneLix.DatosGHCType;
import JalneLix.ListasDeRelacionesType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.ComparaSesion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

/**
 * Objeto que interactúa con la capa de persistencia.
 * <p>
 * Puede cargar un archivo GHC y analizar que es correcto desde un punto de vista conceptual.
 * Un archivo está mal conceptualmente cuando se referencia a un objeto que no existe (sesion, consecutiva u simultanea)
 * y cuando una sesión está enlazada a una consecutiva o simultanea y el bloque al que se le enlaza guarda el enlace en un
 * bloque distinto al que ella pertenece
 * 
 * @see EscuchadorCarga
 * @see ComparaSesion
 */
public class Cargador {
	
	/** Escuchadores que se han añadido a este objeto */
	private LinkedList<EscuchadorCarga> escuchadores = new LinkedList<EscuchadorCarga>();
	
	/**
	 * Devuelve un objeto cargador que se puede utilizar para cargar entradas.
	 * 
	 * @return un cargador
	 */
	public static Cargador getCargador(){
		return new Cargador();
	}
	
	/**
	 * Instantea un nuevo objeto cargador.
	 */
	private Cargador(){
		//Nada
	}
	
	/**
	 * Añade un nuevo escuchador que se avisará en caso que se produzcan errores en las distintas funciones, o de completado.
	 * 
	 * @param e escuchador a añadir
	 */
	public void addEscuchadorCarga(EscuchadorCarga e){
		escuchadores.add(e);
	}
	
	/**
	 * Elimina un escuchador
	 * 
	 * @param e escuchador a eliminar
	 */
	public void removeEscuchadorCarga(EscuchadorCarga e){
		escuchadores.remove(e);
	}
	
	/**
	 * Obtiene una copia de la lista de escuchadores.
	 * 
	 * @return escuchadores que han sido añadidos a Cargador
	 * @see EscuchadorCarga
	 * @see #addEscuchadorCarga(EscuchadorCarga)
	 * @see #removeEscuchadorCarga(EscuchadorCarga)
	 */
	public List<EscuchadorCarga> getEscuchadoresCarga(){
		// clone() gives a new list holding the same listeners, so callers can change it without
		// changing who gets notified. The cast is needed because clone() returns Object.
		return (List<EscuchadorCarga>) (escuchadores.clone());
	}
	
	/**
	 * Carga el archivo del que obtendrá las entradas que se utilizarán en la grabación.
	 * 
	 * @return datos de entradas, nulo si no existe o hay errores en el xml respecto a la sintaxis especificada
	 */
	public DatosGHCType cargarEntrada(){
	
		// A relative path is resolved against the working directory of the process, not against
		// the location of the program.
		File archivo = new File("desideratas.xml");
		
		return cargarArchivo(archivo);
		
	}
	
	/**
	 * Carga archivo que contiene las entradas.
	 * 
	 * @param archivo que se debe cargar
	 * @return datos de entradas, nulo si no existe o hay errores en el xml respecto a la sintaxis especificada
	 */
	public DatosGHCType cargarArchivo(File archivo){
		
		DatosGHCType datosGHC = null;
		
		//Comprobamos si el archivo existe
		if (!archivo.exists()) {
			// A missing file returns null without calling either error() or completado() on the
			// listeners.
			return null;
		}
		
	    //El contexto es la representación de alto nivel de los datos JAXB en memoria.
	    //Usamos el nombre del paquete que contiene el generado en esquema XML y los jaxb.index
	    
	    Class<DatosGHCType> docClass = DatosGHCType.class;
	    String packageName = docClass.getPackage().getName();

	    JAXBContext jc = null;
	    
	    try {
	        // The context is built from the package of DatosGHCType, so it knows every generated
	        // class in that package. Any JAXB failure is reported to every listener and ends the
	        // load with null.
	        jc = JAXBContext.newInstance(packageName);
	    } catch (JAXBException e) {
	        for(EscuchadorCarga es : escuchadores){
	        	es.error(e);
	        }
	        return null;
	    }
	    
	    //Ahora, lo usamos para realizar las conversiones (deserialización)
	    Unmarshaller u = null;
	    try {
	        u = jc.createUnmarshaller();
	    } catch (JAXBException e) {
	    	for(EscuchadorCarga es : escuchadores){
	        	es.error(e);
	        }
	        return null;
	    }
	    
	    //Obtenemos los datos, que pueden encontrarse envueltos en un JAXBElement
	    @SuppressWarnings("unchecked")
		JAXBElement<DatosGHCType> doc;
	    
	    try {
	        // The root element has no @XmlRootElement (see guardarArchivo), so unmarshal yields a
	        // JAXBElement wrapper and getValue() takes out the data.
	        doc = (JAXBElement<DatosGHCType>) u.unmarshal(archivo);
	        datosGHC = doc.getValue();
	    } catch (JAXBException e) {
	    	for(EscuchadorCarga es : escuchadores){
	        	es.error(e);
	        }
	        return null;
	    }

	    // Comprobar integridad del archivo
	    compruebaIntegridad(datosGHC);
	    
	    // completado() fires and the data is returned even when the integrity check has reported
	    // errors, because those errors only reach the listeners.
	    for(EscuchadorCarga es : escuchadores){
        	es.completado();
        }
	    
		return datosGHC;
	}
	
	/**
	 * Comprueba que las relaciones entre las sesiones y los bloques de consecutivas y simultaneas
	 * son coherentes, avisando a los escuchadores de cada error encontrado.
	 * 
	 * @param datosGHC datos cargados que se comprueban
	 */
	private void compruebaIntegridad(DatosGHCType datosGHC) {
		// Recogemos los bloques de simultaneas, sesiones y consescutivas
		ComparadorBloqueCons cbc = new ComparadorBloqueCons();
		
		// With no sesiones lectivas, no block is checked at all, even blocks that list session
		// ids.
		if(datosGHC.getSesionesLectivas() == null){
			return;	// No hay sesiones lectivas
		}
		
		List<SesionLectivaType> sesiones = datosGHC.getSesionesLectivas().getSesion();
		Comparator<Object> c = new ComparaSesion();
		// This sorts the list inside datosGHC in place, so sessions are later saved in id order.
		// The binary searches below need this order. Since they search with a BigInteger key, the
		// comparator must accept both a session and a BigInteger.
		Collections.sort(sesiones, c);	// Ordenamos las sesiones por id
		if(datosGHC.getListasDeRelacion() != null && datosGHC.getListasDeRelacion().getConsecutivas() != null){
			List<ListasDeRelacionesType.Consecutivas.BloqueDeSesiones> bloquesCons = datosGHC.getListasDeRelacion().getConsecutivas().getBloqueDeSesiones();
			// Sorting by id, in place, lets the loop over sessions below find blocks by a
			// BigInteger id with binarySearch.
			Collections.sort(bloquesCons, cbc);
			
			// Comprobamos la integridad de los bloques de consecutivas y de las sesiones que van dentro
			for(ListasDeRelacionesType.Consecutivas.BloqueDeSesiones bloque : bloquesCons){
				BigInteger id = bloque.getId();
				List<BigInteger> idSesiones = bloque.getSesiones().getSesion();
				for(BigInteger sesionId : idSesiones){
					// A negative result means no session has that id. With duplicate ids, any one
					// of the matching sessions may be returned.
					int ind = Collections.binarySearch(sesiones, sesionId, c);
					if(ind < 0){
						// No se ha encontrado la sesión, lo indicamos a los escuchadores para que se encargen del error
						for(EscuchadorCarga escuchador : escuchadores) {
							// Each missing id is reported once to every listener, and checking
							// goes on with the next id.
							escuchador.error(new SesionInexistente("No existía la sesión con id " + sesionId, sesionId));
						}
					} else {
						SesionLectivaType ses = sesiones.get(ind);
						// Comprobamos los enlaces de las sesiones con los bloques
						if(ses.getConsecutivas() == null) {
							// Erroneo, no tiene el bloque relacionado
							for(EscuchadorCarga escuchador : escuchadores) {
								escuchador.error(new SesionErronea("La sesión " + sesionId + " estaba en un bloque de consecutivas\n" +
										"pero no tenía un enlace a ella.", ses));
							}
						} else if(!ses.getConsecutivas().equals(id)){
							// Bloque de consecutivas erroneo, no coincide con ese en el que se supone que debe estar
							for(EscuchadorCarga escuchador : escuchadores) {
								// This is reported when the session does link to a block, but to a
								// block other than the one that lists it.
								escuchador.error(new SesionErronea("El bloque de consecutivas referenciado no corresponde\ncon el bloque en que se encuetra la sesión " + sesionId, ses));
							}
						} // Si comprueba entonces está todo ok
					}
				}
			} // El caso contrario (el enlace existe y no está en la lista de consecutivas del bloque) se detecta después
			
			// Sesiones con bloques de consecutivas inexistentes
			for(SesionLectivaType sesion : sesiones){
				// A session without a link is accepted here. It is only an error when some block
				// lists it, which the loop above already checks.
				if(sesion.getConsecutivas() != null){
					BigInteger idBloque = sesion.getConsecutivas();
					// Comprobamos si existe
					int indBloque = Collections.binarySearch(bloquesCons, idBloque, cbc);
					if(indBloque < 0){
						for(EscuchadorCarga escuchador : escuchadores) {
							escuchador.error(new SesionErronea("No existe el bloque de consecutivas referenciado en la sesión " + sesion.getId(), sesion));
						}
					} else if(!bloquesCons.get(indBloque).getSesiones().getSesion().contains(sesion.getId())){
						// El bloque existe pero no lista la sesión
						for(EscuchadorCarga escuchador : escuchadores) {
							escuchador.error(new SesionErronea("El bloque de consecutivas referenciado en la sesión " + sesion.getId() + "\nno contiene esa sesión", sesion));
						}
					}
				}
			}	// Ahora ya sabemos que no hay relaciones a bloques inexistentes, ni enlaces que no se correspondan a bloques
		}
		
		// The return is placed after the consecutivas checks, so a file without simultaneas still
		// gets those checks.
		if(datosGHC.getListasDeRelacion() == null || datosGHC.getListasDeRelacion().getSimultaneas() == null){
			return;	// No hay bloques de simultaneas
		}
		
		// Bloques de simultaneas
		List<ListasDeRelacionesType.Simultaneas.BloqueDeSesiones> bloquesSimul = datosGHC.getListasDeRelacion().getSimultaneas().getBloqueDeSesiones();
		ComparadorBloqueSim cbs = new ComparadorBloqueSim();
		// Same in-place sort by id as for the consecutivas blocks, needed for the binary search on
		// block ids below.
		Collections.sort(bloquesSimul, cbs);
		
		// Comprobamos integridad bloques simultaneas
		for(ListasDeRelacionesType.Simultaneas.BloqueDeSesiones bloqueSim : bloquesSimul){
			BigInteger idBloque = bloqueSim.getId();
			List<BigInteger> idSesionesSimul = bloqueSim.getSesiones().getSesion();
			for(BigInteger sesionId : idSesionesSimul){
				// The search uses the same session list, already sorted above.
				int ind = Collections.binarySearch(sesiones, sesionId, c);
				if(ind < 0){
					// No se ha encontrado la sesión, lo indicamos a los escuchadores para que se encargen del error
					for(EscuchadorCarga escuchador : escuchadores) {
						escuchador.error(new SesionInexistente("No existía la sesión con id " + sesionId, sesionId));
					}
				} else {
					SesionLectivaType ses = sesiones.get(ind);
					// Comprobamos los enlaces de las sesiones con los bloques
					if(ses.getSesionesSimultaneas() == null) {
						// Erroneo, no tiene el bloque relacionado
						for(EscuchadorCarga escuchador : escuchadores) {
							escuchador.error(new SesionErronea("La sesión " + sesionId + " estaba en un bloque de simultaneas\n" +
									"pero no tenía un enlace a ella.", ses));
						}
					} else if(!ses.getSesionesSimultaneas().equals(idBloque)){
						// Bloque de simultaneas erroneo, no coincide con ese en el que se supone que debe estar
						for(EscuchadorCarga escuchador : escuchadores) {
							escuchador.error(new SesionErronea("El bloque de simultaneas referenciado no corresponde\ncon el bloque en que se encuetra la sesión " + sesionId, ses));
						}
					} // Si comprueba entonces está todo ok
				}
			}
		}	// El caso contrario (el enlace existe y no está en la lista de simultaneas del bloque) se detecta después
		
		// Sesiones con bloques de simultaneas inexistentes
		for(SesionLectivaType sesion : sesiones){
			if(sesion.getSesionesSimultaneas() != null){
				BigInteger idBloqueSimultanea = sesion.getSesionesSimultaneas();
				// Comprobamos si existe
				int indBloque = Collections.binarySearch(bloquesSimul, idBloqueSimultanea, cbs);
				if(indBloque < 0){
					for(EscuchadorCarga escuchador : escuchadores) {
						escuchador.error(new SesionErronea("No existe el bloque de simultaneas referenciado en la sesión " + sesion.getId(), sesion));
					}
				} else if(!bloquesSimul.get(indBloque).getSesiones().getSesion().contains(sesion.getId())){
					// El bloque existe pero no lista la sesión
					for(EscuchadorCarga escuchador : escuchadores) {
						escuchador.error(new SesionErronea("El bloque de simultaneas referenciado en la sesión " + sesion.getId() + "\nno contiene esa sesión", sesion));
					}
				}
			}
		}
	}
	
	/**
	 * Guarda en archivo en el nombre especificado. En el objeto guardado se encuentran los datos como sesiones
	 * y bloques de relaciones que se desean guardar, incluso información referente a las desideratas.
	 * 
	 * @param archivo el archivo en el que se guarda
	 * @param dghc datos a guardar
	 * @return true si se guarda con éxito, false si hay problemas
	 */
	public boolean guardarArchivo(File archivo, DatosGHCType dghc){
		
		FileOutputStream streamArchivo = null;
		try {
			// Opening the stream creates or truncates the file before anything is written, so a
			// later marshal error leaves it empty or half written.
			streamArchivo = new FileOutputStream(archivo);
		} catch (FileNotFoundException e) {
			for(EscuchadorCarga es : escuchadores){
	        	es.error(e);
	        }
			return false;
		}
		
	    //El contexto es la representación de alto nivel de los datos JAXB en memoria.
	    //Usamos el nombre del paquete que contiene el generado en esquema XML y los jaxb.index
	    
	    JAXBContext jc = null;
	    
	    try {
	        // "JalneLix" is the package of DatosGHCType, so this is the same context that
	        // cargarArchivo builds from the class.
	        jc = JAXBContext.newInstance("JalneLix");
	        
	        // Preparamos el objeto con los datos que queremos para escribirlo, indicándole que queremos que se formatee
	        Marshaller m = jc.createMarshaller();
	        // Formatted output adds line breaks and indentation, without changing the data.
	        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
	        
	        // El elemento raíz es datos GHC, pero al no tener una @XMLRootElement usamos este JAXBElement
	        // como capa superior
	        JAXBElement<DatosGHCType> root = new JAXBElement<DatosGHCType>(	// Elemento GHC
	        		new QName("datosGHC"),	// Nombre elemento raiz
	        		DatosGHCType.class,	// Tipo del elemento raiz
	        		dghc);
	        
	        // Marshal (Instanciar objeto java en xml)
	        m.marshal(root, streamArchivo);
	    } catch (JAXBException e) {
	        for(EscuchadorCarga es : escuchadores){
	        	es.error(e);
	        }
	        
	        return false;	// Se ha producido un error al guardar
	    } finally {
	    	try {
				// The stream is closed on success and on failure alike. A close error is only
				// reported, so a successful marshal still returns true and still fires
				// completado().
				streamArchivo.close();
	    	} catch (IOException e) {
				for(EscuchadorCarga es : escuchadores){
		        	es.error(e);
		        }
			}
	    }
	    
	    for(EscuchadorCarga es : escuchadores){
        	es.completado();
        }
	    
	    return true;	// Se ha producido con éxito
	}
	
}
