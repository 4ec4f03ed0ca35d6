package com.prirerel.vista.dialogos;

import JalneLix.DatosGHCType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.ControlInformes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

/**
 * Implementación concreta de los informes de Departamento.
 */
public class DialogoInformeDepartamento extends DialogoInforme implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** El controlador que asigna las acciones de la ventana**/
	private ControlInformes control;
	/**
	 *  Un espacio donde se muestra el informe.
	 */
	private JEditorPane txtTexto;
	
	/**
	 * El nombre del departamento.
	 */
	private String nombreDepartamento;

	/**
	 * Crea una ventana de informes que se coloca sobre especificado
	 * por <code>owner</code>.
	 * 
	 * @param owner ventana para la cual esta ventana está encargada.
	 * @param datos los datos de los que se obtienen las sesiones lectivas.
	 * @param departamento el departamento del informe.
	 */
	public DialogoInformeDepartamento(final JFrame owner, DatosGHCType datos, String departamento) {
		// Modal report that lists, grouped by group, the sessions of one department that have a
		// teacher assigned. Closing it disposes it.
		super(owner, "Informe de horas del departamento " + departamento, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel root = new JPanel();
		root.setLayout(new BorderLayout());
		setContentPane(root);
		// Panel de Botones
		JPanel panelBotones = new JPanel(new FlowLayout());
		// Botón imprimir
		JButton itemImprimir = new JButton("Imprimir");
		itemImprimir.setToolTipText("Muestra la ventana de impresión del informe actual");
		itemImprimir.setMnemonic(KeyEvent.VK_I);
		itemImprimir.setActionCommand("IMPRIMIR");
		itemImprimir.addActionListener(this);
		panelBotones.add(itemImprimir);
		
		//Agrega el botón para guardar el informe
		JButton itemGuardar = new JButton("Guardar");
		itemGuardar.setToolTipText("Guarda el informe con formato html");
		itemGuardar.setMnemonic(KeyEvent.VK_G);
		itemGuardar.setActionCommand("GUARDAR");
		itemGuardar.addActionListener(this);
		panelBotones.add(itemGuardar);
		
		this.add(panelBotones, java.awt.BorderLayout.NORTH);

		// Sin controlador hasta que se asigne uno
		this.control = null;
		// Nombre del departamento para el pie de página
		this.nombreDepartamento=departamento;

		// Prepara el texto del informe.
		// Aplica la etiqueta HTML
		StringBuffer cuerpo = new StringBuffer();
		StringBuffer cabecera = new StringBuffer();
		// Construimos la cabecera del documento
		cabecera.append("<html>\n<head>\n" + "<title>Informe del departamento "
				+ departamento + "</title>\n" + "</head>\n" + "<body>\n");
		cabecera.append("	<p><font size=\"+5\"><u><center>" + departamento
				+ "</center></u></font></p>\n");

		//Buscar la/s sesión/es lectiva/s que pertenecen a dicho departamento y se han asignado a un profesor
		LinkedList<SesionLectivaType> asignaciones= new LinkedList<SesionLectivaType>();
		List<SesionLectivaType> sesiones= datos.getSesionesLectivas().getSesion();
		for(SesionLectivaType sesion:sesiones){
			// A null department matches only sessions with no department, and any other name needs
			// an exact match. Sessions without a teacher are always left out.
			if(	//Partiendo de que hay un departamento
				(departamento==null && sesion.getDepartamento()==null ||
				//Asegurarse de que sea el departamento especificado
				departamento!=null && departamento.equals(sesion.getDepartamento())) &&
				//Y de que haya asignación
				sesion.getProfesor()!=null){
				
				asignaciones.add(sesion);
			}
		}
		
		//Organizamos se/s sesiones en grupos
		HashMap<String,LinkedList<SesionLectivaType>> asignacionesPorGrupo= new HashMap<String,LinkedList<SesionLectivaType>>();
		for(SesionLectivaType asignacion: asignaciones){
			// Sessions are grouped by the group's value, so two sessions with the same group name
			// share one table.
			String grupo=asignacion.getGrupo().getValue();
			LinkedList<SesionLectivaType> lista=asignacionesPorGrupo.get(grupo);
			if(lista==null){
				lista=new LinkedList<SesionLectivaType>();
				asignacionesPorGrupo.put(grupo, lista);
			}
			lista.add(asignacion);
		}
		
		//Total de horas del departamento
		int totalDepartamento=0;
		
		//Agrega un resumen de las horas totales por grupo
		cuerpo.append("	<table>");
		// HashMap iteration order is not defined, so the group order in the report can vary.
		for(LinkedList<SesionLectivaType> sesionesDelDep: asignacionesPorGrupo.values()){
			StringBuffer textoGrupo=new StringBuffer();
			//Conseguir el nombre del grupo
			String grupo=sesionesDelDep.getFirst().getGrupo().getValue();
			// <!-- Fila -->
			cuerpo.append("	<tr><td>\n"
				+ "	<table>\n"
				+ "		<tr>\n"
				+ "			<td><font size=\"+1\">" + grupo + "</font></td>\n");
			
			int numHoras=0;
			
			// This table is closed by the "</table></td></tr>" appended after the loop, which also
			// closes the row opened for the group.
			textoGrupo.append("	<table border=\"1\"><thead><tr><th>Mat&eacute;ria</th><th>Profesor</th><th>Duraci&oacute;n semanal</th></tr></thead>\n");
			for(SesionLectivaType asignacion: sesionesDelDep){
								textoGrupo.append("		<tr>\n");
				textoGrupo.append("			<td>"+asignacion.getMateria()+"</td>\n");
				textoGrupo.append("			<td>"+asignacion.getProfesor().getValue()+"</td>\n");
				String duracion=String.valueOf(asignacion.getDuracionSemanal());
				textoGrupo.append("			<td>"+duracion+"</td>\n");				
				textoGrupo.append("		</tr>\n");
				numHoras=(int) (numHoras+asignacion.getDuracionSemanal());
			}
			textoGrupo.append("	</table></td></tr>\n");

			// The detail table is buffered in textoGrupo so the group total can be written in the
			// heading row before it. For example, sessions of 3 and 2 give "Total tramos/semana
			// 5".
			cuerpo.append("			<td><font size=\"+1\">Total tramos/semana "
					+ String.valueOf(numHoras) + "</font></td>\n"
					+ "		</tr>\n"
					+ "	</table>\n");
			
			cuerpo.append(textoGrupo);
			
			//Se suman las horas del grupo al total del departamento
			totalDepartamento+=numHoras;
		}
		cuerpo.append("</table>\n");
		cuerpo.append("<p>&nbsp;</p></body></html>");

		// The department total is only known after the loop, so it is placed between the header
		// and the body here rather than appended in order.
		String texto=cabecera.toString()
			+"<p><font size=\"+2\">Total de tramos del departamento por semana: "
			+ totalDepartamento+"</font></p>"
			+cuerpo.toString();
		
		
		txtTexto = new JEditorPane("text/html", texto);
		txtTexto.setBorder(BorderFactory.createEmptyBorder(1, 1, 5, 1));
		JScrollPane scrollPanel = new JScrollPane(txtTexto, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		this.add(scrollPanel, java.awt.BorderLayout.CENTER);
		this.pack();
	}

	public void setControl(ControlInformes control) {
		this.control = control;
	}

	public void actionPerformed(ActionEvent e) {
		if (control != null) {
			control.actionPerformed(e);
		}
	}

	public JTextComponent getComponenteInforme() {
		return txtTexto;
	}

	/**
	 * Crea el pie de página para el informe.
	 * 
	 * @return El pie del informe con el nombre del departamento
	 *         y el número de página
	 */
	public MessageFormat getPie() {
		// {0} is the only placeholder and receives the page number. The name is quoted, so its
		// apostrophes and braces are printed as they are.
		return new MessageFormat("Departamento '" + this.nombreDepartamento.replace("'", "''")
				+ "' .-. Página {0}");
	}

	
	/**
	 * Devuelve el texto en HTML del informe.
	 *  
	 * @return El HTML del informe
	 */
	public String getHTML(){
		// Returns the HTML as the editor currently serializes it, which need not match the string
		// passed in the constructor character for character.
		return txtTexto.getText();
	}
	


}
