package com.prirerel.control.ventana.profesores;

import JalneLix.GrupoType;
import JalneLix.ProfesorType;

import com.prirerel.control.EscuchadorCambiosProfesor;
import com.prirerel.modelo.Estado;
import com.prirerel.vista.profesores.PanelOpcionesDeProfesor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * Controlador para el panel de opciones del profesor seleccionado.
 * 
 *
 */
public class ControlOpcionesDeProf implements ActionListener, FocusListener {

	/* ******************************************************************** *
	 * **************************** CONSTANTES **************************** *
	 * ******************************************************************** */
	/**
	 * El comando de la acción para cuando se escoge un grupo
	 */
	public static final String GRUPO_SELECCIONADO = "GRUPO SELECCIONADO";
	
	/**
	 * El nombre de la caja de texto donde se escribe la respuesta al
	 * profesor, o su mensaje.
	 */
	public static final String NOMBRE_RESP_PROF = "NOMBRE RESP PROF";
	
	/* ******************************************************************** *
	 * ************************** ATRIBUTOS ****************************** *
	 * ******************************************************************** */
	/**
	 * El panel de interfaz gráfica de esta aplicación.
	 */
	private PanelOpcionesDeProfesor panel;
	/**
	 * Las opciones guardadas por profesores durante la ejecución de la 
	 * aplicación, cuando se cierra el sistema se pierden estas opciones.
	 */
	private HashMap<ProfesorType, OpcionesDeProfesor> opciones;
	/**
	 * La referencia del escuchador esperado para los cambios del profesor.
	 */
	private EscuchadorCambiosProfesor escuchadorEventos;
	/**
	 * Para obtener los grupos, departamentos que dicta, rango de GH permitido
	 * y otras opciones de elección de operaciones.
	 */
	private Estado estado;
	/**
	 * El ignorador de cambios en el grupo seleccionado
	 */
	private boolean generarEventoGrupo;
	
	/**
	 * Options of the professor on display. They stay null until the first professor is selected,
	 * and until then the action and focus handlers ignore all events.
	 */
	private OpcionesDeProfesor opcionesProfActual;
	
	/**
	 * Permite inicializar el controlador principal para clase con el modelo
	 * de profesores y su panel grafico.
	 * @param cbModelProfesores el modelo de profesores para el combo box.
	 * @param cbmGrupos el modelo de combobox de los grupos
	 * @param escuchador el rector de eventos para saber que ha cambiado
	 * @param estado para saber muchas cosas mas
	 */
	public ControlOpcionesDeProf(ComboBoxModel<ProfesorType> cbModelProfesores, ComboBoxModel<GrupoType> cbmGrupos,
			EscuchadorCambiosProfesor escuchador, Estado estado){
		// Keyed by the professor object, so two professors with the same name keep their own entries.
		opciones = new HashMap<ProfesorType, OpcionesDeProfesor>();
		escuchadorEventos = escuchador;
		// While false, group combo changes are not written to the options. This keeps the
		// selections made in code from counting as user choices.
		generarEventoGrupo = true;
		this.estado = estado;
		opcionesProfActual = null;
		panel = new PanelOpcionesDeProfesor(this, this, cbModelProfesores, cbmGrupos);
	}
	
	/**
	 * Permite ottener la referencia al panel grafico de la aplicación, para
	 * que otras clases se encarguen de mostrarlo.
	 * @return el panel grafico de esta aplicación
	 */
	public JPanel getPanel(){
		return panel;
	}

	/**
	 * Reacciona a la selección de un profesor actualizando la lista de grupos que
	 * este profesor puede escoger en su GH y sus opciones.
	 * @param prof el profesor escogido
	 * @param modeloGrupos el nuevo modelo para escoger los grupos del profesor
	 * @param grupos la lista de los grupos que puede ser tutor este profesor
	 */
	public void profesorSeleccionado(ProfesorType prof, ComboBoxModel<GrupoType> modeloGrupos, List<GrupoType> grupos) {
		// Establece el profesor seleccionado
		if( prof == null ) return;
		// A null professor returns early, leaving the panel and the current options as they were.
		panel.setSelectedProfesor(prof);
		// Establece el nuevo modelo
		panel.setModeloGrupos(modeloGrupos);
		// Only the first selection parses the professor's message. Later selections reuse the
		// stored entry and do not read the message again.
		OpcionesDeProfesor op = opciones.get(prof);
		// Si este profesor es nuevo
		if( op == null ){
			op = new OpcionesDeProfesor(prof.getMensaje(), grupos);
			opciones.put(prof, op);
		}
		panel.setTextoRespuesta(op.getMensaje());
		// Marca las opciones como indico el profesor
		panel.setQuiereSerTutor(op.isQuiereTutor());
		// Set false while the group is chosen in code, so the event it fires does not overwrite
		// the stored group or the message.
		generarEventoGrupo = false;
		// Solo marca el grupo si el profesor quiere ser tutor
		if( op.isQuiereTutor() ) {
			panel.setSelectedGrupo(op.getGrupo());
			panel.setEnabledGrupo(true);
		} else {
			panel.setEnabledGrupo(false);
			panel.setSelectedGrupo(null);
		}
		generarEventoGrupo = true;
		panel.setSelectedGuardiaBiblioteca(op.isGuardiaBiblioteca());
		panel.setSelectedGuardiaPasillo(op.isGuardiaPasillos());
		panel.setSelectedGuardiaRecreo(op.isGuardiaRecreo());
		opcionesProfActual = op;
		// The options are still used after a parse error; only a notice is shown.
		if( op.haveErrorParser() ) panel.setTextoInformacion("No se consiguió obtener las opciones del mensaje del profesor.");
	}

	/**
	 * Permite cargar toda una nueva lista de profesores en el panel.
	 * @param cbModelPrefesores el nuevo modelo de profesores
	 */
	public void setModeloProfesores(DefaultComboBoxModel<ProfesorType> cbModelPrefesores){
		panel.setModeloProfesores(cbModelPrefesores);
	}
	
	/**
	 * Reacciona a los eventos generados en el panel de opciones del profesor, que incluyen
	 * el cambiar el profesor del combo box, cambiar las opciones del prof y cambiar de grupo.
	 * @param e el evento a tratar
	 */
	public void actionPerformed(ActionEvent e) {
		// Obtiene el comando llamado principal
		String comando = e.getActionCommand();
		// Se selecciona un profesor diferente
		if( "PROFESOR SELECCIONADO".equals(comando)){
			// Avisa al control principal a través del escuchador de la creación de esta clase
			if( e.getSource() instanceof JComboBox<?> ){
				@SuppressWarnings("unchecked")
				JComboBox<ProfesorType> cb = (JComboBox<ProfesorType>) e.getSource();
				// The selection goes to the main listener, if there is one. The main listener is
				// expected to call profesorSeleccionado back.
				if( escuchadorEventos != null )
					escuchadorEventos.profesorSeleccionado( (ProfesorType)cb.getSelectedItem());
			}
		} else {
			// Se trata de una acción de cambiar las opciones de un profesor
			if( opcionesProfActual != null ){
				if( "OPCION QUIERE TUTOR".equals(comando) ){
					// Each option change rewrites the selected professor's message from the
					// options' toString. That professor is assumed to be the one in
					// opcionesProfActual.
					opcionesProfActual.setQuiereTutor(panel.isQuiereSerTutor());
					estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
					// The group combo is usable only while the professor wants to be tutor.
					panel.setEnabledGrupo(panel.isQuiereSerTutor());
				} else if( "OPCION QUIERE GUARDIA BIBLIOTECA".equals(comando) ){
					opcionesProfActual.setGuardiaBiblioteca(panel.isGuardiaBiblioteca());
					estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
				} else if( "OPCION QUIERE GUARDIA PASILLO".equals(comando) ){
					opcionesProfActual.setGuardiaPasillos(panel.isGuardiaPasillo());
					estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
				} else if( "OPCION QUIERE GUARDIA RECREOS".equals(comando) ){
					opcionesProfActual.setGuardiaRecreo(panel.isGuardiaRecreo());
					estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
				} else if( GRUPO_SELECCIONADO.equals(comando) && generarEventoGrupo ){
					// Se escoje el grupo de tutoría
					if( e.getSource() instanceof JComboBox<?> ){
						@SuppressWarnings("unchecked")
						JComboBox<GrupoType> cb = (JComboBox<GrupoType>) e.getSource();
						// The selected item can be null, and it is stored as is.
						opcionesProfActual.setGrupo(cb.getSelectedItem());
						estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
					}
				}	
			}
		}
	}

	/**
	 * No hace nada al ganar el foco.
	 * @param e cualquier evento.
	 */
	public void focusGained(FocusEvent e) {return;}

	/**
	 * Guarda los posibles cambios hechos en la información suministrada por el profesor en sus
	 * repuestas. Esta información se guarda al perder el foco del control: txtMensaje.
	 * @param e el evento generado al cambiar de control de entrada.
	 */
	public void focusLost(FocusEvent e) {
		// Solo se ejecuta si hay un profesor cargado
		if( opcionesProfActual != null ){
			// Obtiene el componente que perdió el foco
			Object o = e.getComponent();
			if( o instanceof JTextComponent ){
				JTextComponent txtMensaje = (JTextComponent) o;
				// Only the reply text box is saved. Typed text is committed when focus leaves it,
				// not while typing.
				if( NOMBRE_RESP_PROF.equals( txtMensaje.getName() ) ){
					opcionesProfActual.setMensaje(txtMensaje.getText());
					estado.getProfesorSeleccionado().setMensaje(opcionesProfActual.toString());
				}
			}
		}
	}

	/**
	 * Permite activar o desactivar el ecuchador de eventos del panel de opciones del profesor
	 * @param activar si true activa
	 */
	public void enableEcuchadorProf(boolean activar) {
		// Lets callers stop panel events, for example while the panel is being refilled.
		if( activar ) panel.addEscuchador(this);
		else panel.removeEscuchador(this);
	}

	
}
