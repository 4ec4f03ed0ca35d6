/*
 * Shows a professor's time-slot preferences in a titled panel, with one tab per sub-frame, each
 * tab built by ComponenteDefinidorMarco. One constructor loads the professor's saved preferences
 * and wires listeners. Another builds the given frames with no listeners and disabled. The third
 * makes its own single frame, Monday to Friday from 8 to 21. setEnabledComponentes switches the
 * whole component tree at once.
 */
package com.prirerel.vista;

import JalneLix.DefinicionTramoType;
import JalneLix.PreferenciaSinFType;
import JalneLix.ProfesorType;
import JalneLix.SubMarcoType;
import JalneLix.TramoSinFType;

import com.prirerel.utils.TimeConverter;
import com.prirerel.utils.datos.IdTramo;
import com.prirerel.vista.tramo.ComponenteDefinidorMarco;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

public class PanelTramos extends JPanel { 

	private static final long serialVersionUID = 1L;
	private JTabbedPane panel;
	
	
		public PanelTramos(ActionListener escuchador, ItemListener escuchadorElemento, List<SubMarcoType> marcos, ProfesorType profesor, Collection<String> quitarPreferencia) {
			super(new BorderLayout());
			
			setBorder(BorderFactory.createTitledBorder("Preferencias de horario"));

			panel = new JTabbedPane();
			
			List<TramoSinFType> preferencias = null;
			// preferencias stays null when there is no professor or no template; a null or empty
			// list takes the branch that passes no preference map.
			if ( profesor!=null && profesor.getPlantilla()!=null) preferencias = profesor.getPlantilla().getTramo();
			if( preferencias!=null && preferencias.size()>0){
				HashMap<IdTramo, PreferenciaSinFType> tramos = new HashMap<>();

				for(TramoSinFType p:preferencias){
					// A slot is keyed by frame, day and index. If two entries give equal keys, the
					// later value replaces the earlier one in the map. marcos must not be null.
					IdTramo id = new IdTramo(p.getMarco(), p.getDia(), p.getIndice());
					tramos.put(id, p.getValue());
				}
				
				for(SubMarcoType marco : marcos){
					panel.addTab(marco.getNombre(), new ComponenteDefinidorMarco(marco, escuchador, tramos, escuchadorElemento, quitarPreferencia));
				}
			}
			else for(SubMarcoType marco : marcos){
				panel.addTab(marco.getNombre(), new ComponenteDefinidorMarco(marco, escuchador, escuchadorElemento, quitarPreferencia));
			}
		
		JScrollPane sp = new JScrollPane(panel);
		
		add(sp, BorderLayout.CENTER);
	
		}
		
		
		
		public PanelTramos(List<SubMarcoType> marcos, Collection<String> quitarPreferencias) {
			super(new BorderLayout());
			
			setBorder(BorderFactory.createTitledBorder("Preferencias de horario"));

			panel = new JTabbedPane();
			
			for(SubMarcoType marco : marcos){
				panel.addTab(marco.getNombre(), new ComponenteDefinidorMarco(marco, null, null, quitarPreferencias));
			}
		
		JScrollPane sp = new JScrollPane(panel);
		
		add(sp, BorderLayout.CENTER);
	
		// Runs after the tabs are added, because it only reaches components that already exist.
		setEnabledComponentes(false);
		}
		
		
		public PanelTramos(boolean modificable, Collection<String> quitarPreferencia) {
			super(new BorderLayout());
			
			setBorder(BorderFactory.createTitledBorder("Preferencias de horario"));

			panel = new JTabbedPane();
			
			SubMarcoType marco = new SubMarcoType();
			marco.setId("A");
			marco.setNombre("Mañana-Tarde");
			List<DefinicionTramoType> lista = marco.getTramo();
			
			// Days 0 to 4 by hours 8 to 20 give 65 one-hour slots. For example, hour 8 runs from
			// "8:00:00" to "9:00:00" with index 8. The index repeats each day, so the day and the
			// index together identify a slot.
			for(short dia = 0; dia<5; dia++)
				for(int hora = 8; hora < 21; hora++){
					try {
						DefinicionTramoType tramo = new DefinicionTramoType();
					
						tramo.setDia(dia);
						
						XMLGregorianCalendar c = TimeConverter.convertirHoraAXML(hora+":00:00");
						tramo.setHoraEntrada(c);
						
						c = TimeConverter.convertirHoraAXML((hora+1)+":00:00");
						tramo.setHoraSalida(c);
						
						tramo.setIndice((long) hora);
						tramo.setSubmarco("A");
						tramo.setTipo("lectivo");
						lista.add(tramo);
					} catch (DatatypeConfigurationException e1) {
						// A slot whose time fails to convert is left out, and the loop goes on
						// with the next hour.
						e1.printStackTrace();
					}
				}
			panel.addTab(marco.getNombre(), new ComponenteDefinidorMarco(marco, null, null, quitarPreferencia));
		
		JScrollPane sp = new JScrollPane(panel);
		
		add(sp, BorderLayout.CENTER);
	
		setEnabledComponentes(modificable);
		}


		public void setEnabledComponentes(boolean enabled){
			super.setEnabled(enabled);
			panel.setEnabled(enabled);
			
			// setEnabled does not pass down to children, so every descendant is visited
			// breadth-first through this queue.
			Queue<Component> listaComponentes = new LinkedList<>();
			listaComponentes.addAll(Arrays.asList(panel.getComponents()));
			while(listaComponentes.size()>0)
			{
				Component c = listaComponentes.poll();
	            c.setEnabled(enabled);
			    if (c instanceof Container) {
			        Container cont = (Container)c;
			        listaComponentes.addAll(Arrays.asList(cont.getComponents()));
			    }
			}
		}
}
