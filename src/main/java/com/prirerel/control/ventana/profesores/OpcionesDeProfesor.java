package com.prirerel.control.ventana.profesores;

import JalneLix.GrupoType;

import java.util.List;
import java.util.ListIterator;

/**
 * Representa las opciones que un profesor establece cuando da su desiderata:
 * - Si quiere ser tutor o no
 * - De qué grupo querría ser tutor (si procede)
 * - Si prefiere guardias de pasillo o no
 * - Si prefiere guardias de recreo o no
 * - Si prefiere guardias de biblioteca o no
 * - Mensaje que incluye el profesor referente a las desiderata
 * <br><br><p> La representación como String de las opciones tiene el siguiente aspecto:
 *   mensaje + COD_COMIENZO + codigosOpciones + COD_FIN
 * donde<br>
 * 		codigosOpciones = 	quieresertutor= + booleano +
 * 							( si booleano -> ,delgrupo= + grupo + )
 * 							,prefiereguardiasdepasillo= + boleano
 * 							,prefiereguardiasderecreo= + boleano
 * 							,prefiereguardiasdebiblioteca= + boleano
 * </p>
 *
 */
public class OpcionesDeProfesor {
	//Códigos de los campos en el mensaje al profesor
	private static final String COD_COMIENZO = "-*-Opciones:";
	/**
	 * If the message holds the start marker but not this end marker, the options substring gets a
	 * negative end and throws. The parsing constructor then keeps the whole message and uses the
	 * default options.
	 */
	private static final String COD_FIN = ".*-*";
	/**
	 * These keys are written by toString and read by parseaEInicia in this order: OP_TUTOR,
	 * OP_GRUPO, OP_PASILLOS, OP_RECREO, OP_BIBLIOTECA. Each value is the text between one key and
	 * the next, so changing the order in either place breaks parsing.
	 */
	private static final String OP_TUTOR = "quieresertutor=";
	private static final String OP_GRUPO = ",delgrupo=";
	private static final String OP_PASILLOS = ",prefiereguardiasdepasillo=";
	private static final String OP_RECREO = ",prefiereguardiasderecreo=";
	private static final String OP_BIBLIOTECA = ",prefiereguardiasdebiblioteca=";

	// Mensaje original sin las opciones
	private String mensaje;
	// Valor que indica si quiere ser tutor
	private boolean quiereTutor;
	// Grupo del que quiere ser tutor si quiereTutor = true
	private Object grupo;
	// Valor que indica si el profesor prefiere est de guardia en pasillos
	private boolean guardiaPasillos;
	// Valor que indica si el profesor prefiere est de guardia en recreo
	private boolean guardiaRecreo;
	// Valor que indica si el profesor prefiere est de guardia en biblioteca
	private boolean guardiaBiblioteca;

	// Códigos de error para el parser
	private int errorAlParsear = PARSER_SIN_ERROR;
	/**
	 * Only these two codes exist. The parsing constructor sets the unknown one, and nothing in
	 * this class resets it afterwards.
	 */
	public static final int PARSER_SIN_ERROR			= 0;
	public static final int PARSER_ERROR_DESCONOCIDO	= 1;

	/**
	 * Crea un nuevo objeto OpcionesDeProfesor
	 */
	public OpcionesDeProfesor() {
		// Empty message, no group, and every preference false.
		inicializa("", false, null, false, false, false);
	}

	/**
	 * Parsea las opciones para obtener un objeto OpcionesDeProfesor a partir de una cadena
	 * con o sin código de opciones.
	 * Si la cadena contiene código de opciones, este códido es eliminado del mensaje
	 * tras parsearlo.
	 * Si el código estuviera mal formado, el objoeto resultante mantendra intacto el mensaje
	 * original y todas las opciones se configuraran a su valor por defecto. Además, se
	 * activará el código de error de forma que se pueda acceder a éste a través del método
	 * getErrorParser()
	 * @param mensaje El mensaje a parsear
	 * @param grupos Los diferentes grupos existentes, con los que se ha de poder buscar a
	 * 		qué grupo esta refiriendo el mensaje
	 */
	public OpcionesDeProfesor(String mensaje, List<GrupoType> grupos) {
		// A null message is treated as empty, so the result has no options and no error.
		if (mensaje == null) {
			mensaje = "";
		}
		int inicio = mensaje.indexOf(COD_COMIENZO);

		// Without a start marker the whole text is the message, every option takes its default,
		// and no error is recorded.
		if (inicio == -1) {
			inicializa(mensaje, false, null, false, false, false);
		} else {
			try {
				parseaEInicia(mensaje, grupos);
			} catch (Exception e) {
				// Any exception from the parser ends up here: a missing end marker, keys out of
				// order, or a null group list when a group is given. The message is kept whole,
				// with its options block still inside.
				errorAlParsear = PARSER_ERROR_DESCONOCIDO;
				inicializa(mensaje, false, null, false, false, false);
			}
		}
	}

	/**
	 * Parsea una cadena e inicia las opciones que se pueden obtener de ella.
	 * El mensaje deberá contener un código de comienzo y un código de fin de opciones
	 * Si se produce alguna excepción, no se captura
	 * @param mensaje Cadena a parsear
	 * @param grupos La lisa de grupos existentes, para buscar el grupo especificado en el
	 * 		código de opciones, si lo hay
	 */
	public void parseaEInicia(String mensaje, List<GrupoType> grupos) {
		// Precondition: the message contains COD_COMIENZO and, after it, COD_FIN. Exceptions are
		// not caught here, and errorAlParsear is left as it was.
		int inicio = mensaje.indexOf(COD_COMIENZO);
		String txt = mensaje.substring(0, inicio);
		int indFin = mensaje.indexOf(COD_FIN);
		// The stored message is the text before the block followed by the text after it. For
		// example, "Hola " + block + " adiós" gives "Hola  adiós".
		txt += mensaje.substring(indFin + COD_FIN.length());
		String opciones = mensaje.substring(inicio+COD_COMIENZO.length(), indFin);
		// Lower-casing and removing all whitespace lets keys match regardless of case or spacing.
		// For example, "QuiereSerTutor = TRUE" becomes "quieresertutor=true".
		opciones = opciones.toLowerCase().replaceAll("\\s","");
		int indTutor = opciones.indexOf(OP_TUTOR);
		int indGrupo = opciones.indexOf(OP_GRUPO);
		int indPasillo = opciones.indexOf(OP_PASILLOS);
		int indRecreo = opciones.indexOf(OP_RECREO);
		int indBiblioteca = opciones.indexOf(OP_BIBLIOTECA);
		//Valores por defecto...
		boolean quiereTutor = false;
		boolean guardiaPasillos = false;
		boolean guardiaRecreo = false;
		boolean guardiaBiblioteca = false;
		if (indGrupo != -1) {
			// Boolean.parseBoolean never throws: any value other than "true", ignoring case, gives
			// false. The tutor value ends where the group key starts, or at the corridor key when
			// there is no group.
			quiereTutor = Boolean.parseBoolean(opciones.substring(indTutor + OP_TUTOR.length(), indGrupo));
		} else {
			quiereTutor = Boolean.parseBoolean(opciones.substring(indTutor + OP_TUTOR.length(), indPasillo));
		}
		GrupoType g = null;
		if (indGrupo != -1) {
			// The group name ends at the corridor key, so the group must come right after the
			// tutor value.
			String grupo = opciones.substring(indGrupo + OP_GRUPO.length(), indPasillo);
			// Linear search where the first group whose normalized name equals the text wins. For
			// example, "1º A" in the list matches "1ºa". If none matches, g stays null while
			// quiereTutor may still be true.
			ListIterator<GrupoType> it = grupos.listIterator();
			while (it.hasNext() && g == null) {
				g = it.next();
				// Las opciones se han normalizado, así que el nombre se compara igual de normalizado
				if (!g.getNombre().toLowerCase().replaceAll("\\s","").equals(grupo)) {
					g = null;
				}
			}
		}
		guardiaPasillos = Boolean.parseBoolean(
				opciones.substring(indPasillo + OP_PASILLOS.length(), indRecreo));
		guardiaRecreo = Boolean.parseBoolean(
				opciones.substring(indRecreo + OP_RECREO.length(), indBiblioteca));
		// The library value runs to the end of the options text, because COD_FIN was already cut
		// off.
		guardiaBiblioteca = Boolean.parseBoolean(opciones.substring(indBiblioteca + OP_BIBLIOTECA.length()));
		// Fields are written only in this last step, so an exception above leaves the object
		// unchanged.
		inicializa(txt, quiereTutor, g, guardiaPasillos, guardiaRecreo, guardiaBiblioteca);
	}

	/**
	 * Crea un objeto OpcionesDeProfesor con las opciones indicadas
	 * @param mensaje El mensaje
	 * @param quiereTutor El valor de la opción quereTutor
	 * @param grupo El valor de la opción grupo
	 * @param guardiaPasillos El valor de la opción guardiaPasillos
	 * @param guardiaRecreo El valor de la opción guardiaRecreo
	 * @param guardiaBiblioteca El valor de la opción guardiaBiblioteca
	 */
	public OpcionesDeProfesor(String mensaje, boolean quiereTutor, Object grupo,
			boolean guardiaPasillos, boolean guardiaRecreo, boolean guardiaBiblioteca) {
		inicializa(mensaje, quiereTutor, grupo, guardiaPasillos,  guardiaRecreo, guardiaBiblioteca);
	}

	private void inicializa(String mensaje, boolean quiereTutor, Object grupo, boolean guardiaPasillos,
			boolean guardiaRecreo, boolean guardiaBiblioteca) {
			this.mensaje = mensaje;
			this.quiereTutor = quiereTutor;
			this.grupo = grupo;
			this.guardiaPasillos = guardiaPasillos;
			this.guardiaRecreo = guardiaRecreo;
			this.guardiaBiblioteca = guardiaBiblioteca;
	}

	@Override
	public String toString() {
		// Example: message "Hola", tutor true, group "1A" and the rest false gives
		// "Hola-*-Opciones:quieresertutor=true,delgrupo=1A,prefiereguardiasdepasillo=false,prefiereguardiasderecreo=false,prefiereguardiasdebiblioteca=false.*-*".
		// Text that followed the block when parsed now precedes it, and a null message is written
		// as "null".
		StringBuffer sb = new StringBuffer();
		sb.append(mensaje);
		sb.append(COD_COMIENZO);
		sb.append(OP_TUTOR);
		sb.append(this.quiereTutor);
		// The group is written only when quiereTutor is true. Its name is not normalized here
		// because the parser normalizes both sides, and a null group is written as "null".
		if (this.quiereTutor) {
			if (this.grupo instanceof GrupoType) {
				sb.append(OP_GRUPO + ((GrupoType) this.grupo).getNombre());
			} else {
				sb.append(OP_GRUPO + this.grupo);
			}
		}
		sb.append(OP_PASILLOS);
		sb.append(this.guardiaPasillos);
		sb.append(OP_RECREO);
		sb.append(this.guardiaRecreo);
		sb.append(OP_BIBLIOTECA);
		sb.append(this.guardiaBiblioteca);
		sb.append(COD_FIN);
		return sb.toString();
	}

	/**
	 * Obtiene el valor de la opción QuiereSerTutor
	 * @return El valor de la opción QuiereSerTutor
	 */
	public boolean isQuiereTutor() {
		return quiereTutor;
	}

	/**
	 * Establece el valor de la opción QuiereSerTutor
	 * @param quiereTutor El nuevo valor de la opción QuiereSerTutor
	 */
	public void setQuiereTutor(boolean quiereTutor) {
		this.quiereTutor = quiereTutor;
	}

	/**
	 * Obtiene el valor de la opción DelGrupo
	 * @return El valor de la opción DelGrupo
	 */
	public Object getGrupo() {
		return grupo;
	}

	/**
	 * Establece el valor de la opción DelGrupo
	 * @param grupo El nuevo valor de la opción DelGrupo
	 */
	public void setGrupo(Object grupo) {
		this.grupo = grupo;
	}

	/**
	 * Obtiene el valor de la opción GuardiaPasillos
	 * @return El valor de la opción GuardiaPasillos
	 */
	public boolean isGuardiaPasillos() {
		return guardiaPasillos;
	}

	/**
	 * Establece el valor de la opción GuardiaPasillos
	 * @param guardiaPasillos El nuevo valor de la opción GuardiaPasillos
	 */
	public void setGuardiaPasillos(boolean guardiaPasillos) {
		this.guardiaPasillos = guardiaPasillos;
	}

	/**
	 * Obtiene el valor de la opción GuardiaRecreo
	 * @return El valor de la opción GuardiaRecreo
	 */
	public boolean isGuardiaRecreo() {
		return guardiaRecreo;
	}

	/**
	 * Establece el valor de la opción GuardiaRecreo
	 * @param guardiaRecreo El nuevo valor de la opción GuardiaRecreo
	 */
	public void setGuardiaRecreo(boolean guardiaRecreo) {
		this.guardiaRecreo = guardiaRecreo;
	}

	/**
	 * Obtiene el valor de la opción GuardiaBiblioteca
	 * @return El valor de la opción GuardiaBiblioteca
	 */
	public boolean isGuardiaBiblioteca() {
		return guardiaBiblioteca;
	}

	/**
	 * Establece el valor de la opción GuardiaBiblioteca
	 * @param guardiaBiblioteca El nuevo valor de la opción GuardiaBiblioteca
	 */
	public void setGuardiaBiblioteca(boolean guardiaBiblioteca) {
		this.guardiaBiblioteca = guardiaBiblioteca;
	}

	/**
	 * Obtiene el mensaje, sin código de opciones.
	 * @return El mensaje, sin código de opciones.
	 */
	public String getMensaje() {
		return mensaje;
	}

	/**
	 * Establece el mensaje, sin código de opciones
	 * al campo 'mensaje' se le puede establecer un valor con código de opciones,
	 * pero si cambia directamente al objeto con el método setMensaje(), el código
	 * de opciones se mantendrá.
	 * @param mensaje El mensaje, sin código de opciones
	 */
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	/**
	 * Devuelve el código del error ocurrido al parsear el mensaje.
	 * Para los códigos posibles, consultar las constantes de esta clase.
	 * @return El código del error ocurrido al parsear el mensaje.
	 */
	public int getErrorParser() {
		return errorAlParsear;
	}

	/**
	 * Devuelve si hay o no error al parsear el mensaje.
	 * @return True si y solo si hay error al parsear el mensaje.
	 */
	public boolean haveErrorParser() {
		if (errorAlParsear != PARSER_SIN_ERROR) {
			return true;
		}
		return false;
	}
}
