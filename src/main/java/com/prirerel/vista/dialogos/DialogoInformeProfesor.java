package com.prirerel.vista.dialogos;

import JalneLix.DatosGHCType;
import JalneLix.DefinicionTramoType;
import JalneLix.PreferenciaSinFType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;
import JalneLix.SubMarcoType;
import JalneLix.TramoSinFType;

import com.prirerel.control.ControlInformes;
import com.prirerel.modelo.datos.tramo.ComparadorTramos;
import com.prirerel.modelo.datos.tramo.DefinicionTramoDummy;
import com.prirerel.modelo.datos.tramo.Tramo;
import com.prirerel.utils.datos.IdTramo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

/**
 * Dialogo que muestra las desideratas formateadas del profesor seleccionado.
 */
public class DialogoInformeProfesor extends DialogoInforme implements ActionListener {

	/**
	 * Número de versión para serializable.
	 */
	private static final long serialVersionUID = 1L;

	private ControlInformes control=null;

	private JEditorPane txtTexto;
	private String nombreProfesor;

	/**
	 * Constructor por parámetros de la clase.
	 * @param owner Ventana padre del dialogo.
	 * @param datos Datos GHC contenedores del objeto
	 * desideratas mostrado y demás datos que contendrá
	 * la información mostrada.
	 * @param profesorSeleccionado Profesor seleccionado del cual
	 * mostrar informe.
	 */
	public DialogoInformeProfesor(JFrame owner,
			DatosGHCType datos,
			ProfesorType profesorSeleccionado) {
		// Modal dialog titled with a placeholder; the real title is set below, once the teacher's
		// name is known.
		super(owner,"Informe del profesor",true);

		// Use the full name if present, otherwise the short name. This value is used for the
		// title, the heading and the print footer.
		nombreProfesor=profesorSeleccionado.getNombreCompleto();
		if(nombreProfesor==null || nombreProfesor.isEmpty()) {
			nombreProfesor=profesorSeleccionado.getNombre();
		}

		this.setTitle("Informe del profesor "+nombreProfesor);
		
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		JPanel root=new JPanel();
		root.setLayout(new BorderLayout());
		this.setContentPane(root);
		
		JPanel panelBotones=new JPanel(new FlowLayout());
	    JButton itemImprimir = new JButton("Imprimir");
	    itemImprimir.setToolTipText("Muestra la ventana de impresión del informe actual");
	    itemImprimir.setMnemonic(KeyEvent.VK_I);
	    itemImprimir.setActionCommand("IMPRIMIR");
	    itemImprimir.addActionListener(this);
	    panelBotones.add(itemImprimir);
	    
	    JButton itemGuardar = new JButton("Guardar");
	    itemGuardar.setToolTipText("Guarda el informe con formato html");
	    itemGuardar.setMnemonic(KeyEvent.VK_G);
	    itemGuardar.setActionCommand("GUARDAR");
	    itemGuardar.addActionListener(this);
	    panelBotones.add(itemGuardar);
		
		this.add(panelBotones,BorderLayout.NORTH);
		
		// Obtener todas las sesiones del centro
		
		control=null;
		
		String cabezera="<html><head><title>Informe del profesor "+escapaHTML(this.nombreProfesor)+"</title></head><body><h1><center>"+escapaHTML(nombreProfesor)+"</center></h1>";
		
		StringBuffer tablaAsignaciones=new StringBuffer();
		
		tablaAsignaciones.append("<table border=\"1\">");
		tablaAsignaciones.append("<thead><tr>");
		tablaAsignaciones.append("<th>Grupo</th><th>Mat&eacute;ria</th><th>Duraci&oacute;n semanal</th>");
		tablaAsignaciones.append("</tr></thead>");
		
		List<SesionLectivaType> sesiones=datos.getSesionesLectivas().getSesion();
		int numHoras=0;
 		for(SesionLectivaType ses : sesiones) {
			// Sessions are matched on the short name (getNombre), not on the full name shown in
			// the report.
			if(ses.getProfesor()!=null && profesorSeleccionado.getNombre().equals(ses.getProfesor().getValue())) {

				tablaAsignaciones.append("<tr>");
				
				tablaAsignaciones.append("<td>"+ses.getGrupo().getValue()+"</td>");
				tablaAsignaciones.append("<td>"+ses.getMateria()+"</td>");
				String duracion=String.valueOf(ses.getDuracionSemanal());
				tablaAsignaciones.append("<td>"+duracion+"</td>");
				
				tablaAsignaciones.append("</tr>");
				
				// The weekly durations of all matching sessions are summed. For example, sessions
				// of 3 and 4 give a total of 7.
				numHoras+=ses.getDuracionSemanal();
				
			}
		}

 		tablaAsignaciones.append("</table>");
 		
		String horasTotal="<h2>Total de tramos asignados: "+numHoras+"</h2>";

		DecimalFormat myFormatter = new DecimalFormat("00");
		
		// Obtener datos de los marcos de horario

		StringBuffer tablasMarcos=new StringBuffer();
		tablasMarcos.append("<p>El significado de las letras de las casillas es (de menos restrictiva a más): vacia = Preferente, PN1 = Preferentemente no 1, PN2 = Preferentemente no 2, PH = No permitido.</p>");
		tablasMarcos.append("<table><tr valign=\"top\">");
		
		List<SubMarcoType> marcos=datos.getMarcosDeHorario().getMarcoHorario();

		for(SubMarcoType marco : marcos) {

			tablasMarcos.append("<td>");
			
			String nombre=marco.getNombre();
			if(nombre==null) {
				nombre=marco.getId();
			}
			
			tablasMarcos.append("<h3>"+nombre+"</h3>");
			
			tablasMarcos.append("<table border=\"1\">");
			tablasMarcos.append("<thead>");
			tablasMarcos.append("<tr>");
			tablasMarcos.append("<th>hora</th><th>L</th><th>M</th><th>X</th><th>J</th><th>V</th>");
			tablasMarcos.append("</tr>");
			tablasMarcos.append("</thead>");
			
			// Only "lectivo" slots are kept, with duplicates dropped by Tramo equality. Each
			// remaining slot becomes one row of the grid.
			LinkedList<Tramo> tramosDistintos=new LinkedList<Tramo>();
			List<DefinicionTramoType> tramos=marco.getTramo();
			for(DefinicionTramoType tramo : tramos) {
				if(tramo.getTipo().equals("lectivo")) {
					Tramo t=new Tramo(tramo);
					if(!tramosDistintos.contains(t)) {
						tramosDistintos.add(t);
					}
				}
			}
			
			// Ordenar la lista de tramos
			ComparadorTramos comparador=new ComparadorTramos();
			// The marco's own slot list is sorted in place. It must be sorted with the same
			// comparator that binarySearch uses below, otherwise lookups return wrong or negative
			// indices.
			Collections.sort(tramos,comparador);
			Collections.sort(tramosDistintos,comparador);
			
			// Generar linea por cada tramo X día
			for(DefinicionTramoType tramo : tramosDistintos) {
				tablasMarcos.append("<tr>");
				
				// Hours are not padded but minutes get two digits. For example, 9:05 to 14:30
				// shows as "9:05<br>14:30".
				tablasMarcos.append("<td>"+tramo.getHoraEntrada().getHour()+":"+myFormatter.format(tramo.getHoraEntrada().getMinute())+"<br>"+tramo.getHoraSalida().getHour()+":"+myFormatter.format(tramo.getHoraSalida().getMinute())+"</td>");
				
				// Por cada dia de la semana
				for(short i=0;i<5;i++) {
					//Obtener el siguiente tramo dummy que representa el de este dia
					DefinicionTramoType t=new DefinicionTramoDummy(marco.getId(), i, tramo.getHoraEntrada(), tramo.getHoraSalida());
					// Searches for a slot on day i with the same start and end times. A negative
					// index means there is none, and the cell stays blank.
					int indice=Collections.binarySearch(tramos, t,comparador);
					// Si el tramo es lectivo y existe un tramo equivalente
					// con la misma hora y minutos
					String preferencia;
					if(indice>=0) {
						t=tramos.get(indice);					

						// Obtener una version propia de idtramo
						IdTramo id = new IdTramo(marco.getId(), i, t.getIndice().intValue());

						// Preferencias del profesor, vacias si no tiene plantilla
						List<TramoSinFType> preferencias=(profesorSeleccionado.getPlantilla()==null ? new LinkedList<TramoSinFType>() : profesorSeleccionado.getPlantilla().getTramo());
						// buscar el indice correspondiente con un iterator comparando el marco y
						// el indice, dia
						ListIterator<TramoSinFType> iter=preferencias.listIterator();
						PreferenciaSinFType pref=null;
						// Stops at the first preference matching marco, day and index. Any later
						// duplicates are ignored.
						while(iter.hasNext() && pref==null) {
							TramoSinFType tramoActual=iter.next();
							if(tramoActual.getMarco().equals(id.getSubmarco()) &&
									tramoActual.getDia()==id.getDia() &&
									tramoActual.getIndice()==id.getIndice()) {
								pref=tramoActual.getValue();
							}
						}
						
						// No preference, "disponible" and any unrecognised value all render blank.
						// This matches "vacia = Preferente" in the legend.
						if(pref==null) {
							preferencia="&nbsp;&nbsp;";
						} else if(pref.value().value().equals("preferentementeNo1")) {
							preferencia="&nbsp;PN1";
						} else if(pref.value().value().equals("disponible")) {
							preferencia="&nbsp;&nbsp;";
						} else if(pref.value().value().equals("preferentementeNo2")) {
							preferencia="PN2";
						} else if(pref.value().value().equals("prohibido")) {
							preferencia="PH";
						} else {
							preferencia="&nbsp;&nbsp;";
						}
					} else {
						preferencia="&nbsp;&nbsp;";
					}
					tablasMarcos.append("<td>"+preferencia+"</td>");
				}
				
				tablasMarcos.append("</tr>");
			}			
			
			tablasMarcos.append("</table></td>");
			
		}
		tablasMarcos.append("</tr></table>");

		// Incluir texto
		if(profesorSeleccionado.getMensaje()!=null) {
			tablasMarcos.append("<h3>Texto de respuesta:</h3><p>");
			tablasMarcos.append(escapaHTML(profesorSeleccionado.getMensaje()));
			tablasMarcos.append("</p>");
		}
		
		// Incluir el final
		
		String fin="<p>&nbsp;</p></body></html>";
		
		// Assembly order: heading, total, assignments table, schedule grids, optional message,
		// closing tags.
		String texto=cabezera+horasTotal+tablaAsignaciones.toString()+tablasMarcos.toString()+fin;
		
		txtTexto=new JEditorPane("text/html",texto);
		txtTexto.setCaretPosition(0);
		txtTexto.setBorder(BorderFactory.createEmptyBorder(1,1,5,1));
		
		JScrollPane scrollPanel=new JScrollPane(txtTexto,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		this.add(scrollPanel,BorderLayout.CENTER);
		
		Dimension d=new Dimension(600,500);
		this.setMaximumSize(d);
		this.setPreferredSize(d);
		
		// pack uses the 600x500 preferred size set just above.
		pack();

	}

	@Override
	public void setControl(ControlInformes control) {
		this.control=control;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Button actions are ignored until setControl has been called, because the constructor
		// leaves control null.
		if(control!=null) {
			control.actionPerformed(e);
		}
		
	}
	
	@Override
	public JTextComponent getComponenteInforme() {
		return this.txtTexto;
	}
	
	/**
	 * El texto dado como texto de HTML: sus caracteres de marcado no se interpretan.
	 */
	private static String escapaHTML(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public MessageFormat getPie() {
		// {0} receives the page number when this MessageFormat is used as a JTextComponent print
		// footer. The name is quoted, so its apostrophes and braces are printed as they are.
		return new MessageFormat("Profesor '"+nombreProfesor.replace("'", "''")+"' .-. Página {0}");
	}
	
	@Override
	public String getHTML() {
		// Returns the pane's current HTML, which the editor kit re-serialises. It may differ
		// textually from the string passed to the constructor.
		return txtTexto.getText();
	}

}
