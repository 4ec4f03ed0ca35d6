package com.prirerel.vista.tramo;

import JalneLix.DefinicionTramoType;
import JalneLix.PreferenciaSinFType;
import JalneLix.SubMarcoType;

import com.prirerel.modelo.datos.ConversorPreferencias;
import com.prirerel.modelo.datos.tramo.PreferenciaTramo;
import com.prirerel.utils.Dias;
import com.prirerel.utils.datos.DatosUtiles;
import com.prirerel.utils.datos.IdTramo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Este Panel contiene el submarco recibido como parámetro, permitiendo modificar
 * las preferencias de sus tramos.
 *
 */
public class ComponenteDefinidorMarco extends JPanel{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This submarco is not copied, and the time rewrite in iniciaAspectoVisual changes its slots
	 * in place.
	 */
	private SubMarcoType datos;
	private JPanel[] columnas;
	
	public ComponenteDefinidorMarco(SubMarcoType datos, ActionListener escuchador, 
			ItemListener escuchadorElemento, Collection<String> quitarPreferencia) {
		super(new GridBagLayout());
		this.datos = datos;
		iniciaAspectoVisual(this.datos, escuchador, escuchadorElemento, quitarPreferencia);
	}
	
	public ComponenteDefinidorMarco(SubMarcoType datos, ActionListener escuchador,
			HashMap<IdTramo, PreferenciaSinFType> tramos, ItemListener escuchadorElemento,
			Collection<String> quitarPreferencia) {
		super(new GridBagLayout());
		this.datos = datos;
		iniciaAspectoVisual(this.datos, escuchador, tramos, escuchadorElemento, quitarPreferencia);
	}
	
	/**
	 * Dado un marco cualquiera, crea la matriz con las columnas necesarias (una por cada día de la semana)
	 * y los tramos que contienen.
	 * @param datos Marco que se va a representar a través de un panel matricial.
	 */
	private void iniciaAspectoVisual(SubMarcoType datos,
			ActionListener escuchador, HashMap<IdTramo, PreferenciaSinFType> preferencias,
			ItemListener escuchadorElementos, Collection<String> quitarPreferencia) {
		// Builds a grid with a header row of day names, a left column holding the hour ruler, and
		// one column of preference combos per day. Only slots of type "lectivo" are placed in the
		// columns.
		int numeroDeDias = calculaNumDias(datos);
		//Construyendo los identificadores de cada columna
		GridBagConstraints c = new GridBagConstraints();
		c.fill=GridBagConstraints.BOTH;
		c.weightx = 0.5;
		c.gridx=0;
		c.gridy=0;
		JLabel lab = new JLabel("Hora\\Día");
		lab.setBorder(BorderFactory.createLoweredBevelBorder());
		lab.setHorizontalAlignment(JLabel.CENTER);
		add(lab,c);
		for(int i=0;i<numeroDeDias;i++){
			// Day labels wrap every 7 columns.
			lab = new JLabel(Dias.dia[i%7]);
			lab.setBorder(BorderFactory.createRaisedBevelBorder());
			lab.setHorizontalAlignment(JLabel.CENTER);
			c.gridx = i+1;
			add(lab,c);
		}
		
		c.weighty = 0.5;
		List<DefinicionTramoType> tramos = datos.getTramo();
		float minHora = Float.POSITIVE_INFINITY;
		float maxHora = Float.NEGATIVE_INFINITY;
		@SuppressWarnings("unchecked") //De todas formas, un array genérico no se puede inicializar
		ArrayList<DefinicionTramoType>[] tramosDia = new ArrayList[numeroDeDias];
		for(int i=0;i<tramosDia.length;i++){
			tramosDia[i] = new ArrayList<DefinicionTramoType>();
		}
		for(DefinicionTramoType tramo : tramos){
			if(tramo.getTipo().equals("lectivo")){
				tramosDia[tramo.getDia()].add(tramo);
				XMLGregorianCalendar h = tramo.getHoraEntrada();
				float hora = h.getHour();
				hora+= h.getMinute() / 60.f;
				minHora = (hora < minHora) ? hora : minHora;
				
				h = tramo.getHoraSalida();
				hora = h.getHour();
				hora+= h.getMinute() / 60.f;
				maxHora = (hora > maxHora) ? hora : maxHora;
			}
		}
		
		// This is reached only when every "lectivo" slot starts and ends at the same time, for
		// example all at 0:00. If there are no "lectivo" slots the two values stay at +inf and
		// -inf and are not equal. Every slot of every type is then given consecutive 30-minute
		// times per day starting at 0:00. For example, three slots on day 0 become 0:00–0:30,
		// 0:30–1:00 and 1:00–1:30, and the ruler then runs to 1.5.
		if(minHora == maxHora) {
			int ultimaHora[] = new int[numeroDeDias];
			int ultimoMinuto[] = new int[numeroDeDias];
			for(DefinicionTramoType tramo : tramos){
				short dia = tramo.getDia();
				XMLGregorianCalendar hEntrada = tramo.getHoraEntrada();
				hEntrada.setHour(ultimaHora[dia]);
				hEntrada.setMinute(ultimoMinuto[dia]);
				tramo.setHoraEntrada(hEntrada);
				
				XMLGregorianCalendar hSalida = tramo.getHoraSalida();
				
				ultimoMinuto[dia] += 30;
				if(ultimoMinuto[dia] >= 60) {
					ultimaHora[dia]++;
					ultimoMinuto[dia] %= 60;
				}
				hSalida.setHour(ultimaHora[dia]);
				hSalida.setMinute(ultimoMinuto[dia]);
				tramo.setHoraSalida(hSalida);
			}
			minHora = 0;
			maxHora = Float.NEGATIVE_INFINITY;
			for(int i=0; i<ultimaHora.length;i++) {
				float nuevaHora = ultimaHora[i] + ultimoMinuto[i]/60.f;
				if(maxHora < nuevaHora)
					maxHora = nuevaHora;
			}
		}
		
		// With no "lectivo" slots the bounds are still infinite; this clamps them to a full 0–24
		// range.
		if(minHora >= 24 || minHora < 0)
			minHora = 0; //Hora forzada a 0 si no coge las horas.
		if(maxHora <= 0 || maxHora > 24)
			maxHora = 24; //Hora forzada a 24 si no coge las horas.
		
		c.gridx=0;
		c.gridy=1;
		// The ruler takes whole hours, so 8:30–14:15 is shown as 8h–15h at 20 px per hour.
		add(new ReglaHoraria((int) Math.floor(minHora),(int) Math.ceil(maxHora),20),c);
		
		columnas = new JPanel[numeroDeDias];
		for(int i=0;i<numeroDeDias;i++){
			c.gridx = i+1;
			// The column offset is in minutes, from the ruler's first whole hour. For example,
			// minHora 8.5 gives 480.
			columnas[i] = creaColumna(Dias.dia[i%7], tramosDia[i], (int)Math.floor(minHora)*60, 
					escuchador, escuchadorElementos, preferencias, quitarPreferencia);
			add(columnas[i],c);
		}
	}
	
	/**
	 * Dado un marco cualquiera, crea la matriz con las columnas necesarias (una por cada día de la semana)
	 * y los tramos que contienen.
	 * @param datos Marco que se va a representar a través de un panel matricial.
	 */
	private void iniciaAspectoVisual(SubMarcoType datos, ActionListener escuchador,
			ItemListener escuchadorElemento, Collection<String> quitarPreferencia) {
		// Same layout as the other overload, but each combo selects its last option instead of a
		// stored preference.
		int numeroDeDias = calculaNumDias(datos);
		//Construyendo los identificadores de cada columna
		GridBagConstraints c = new GridBagConstraints();
		c.fill=GridBagConstraints.BOTH;
		c.weightx = 0.5;
		c.gridx=0;
		c.gridy=0;
		
		JLabel lab = new JLabel("Hora\\Día");
		lab.setBorder(BorderFactory.createLoweredBevelBorder());
		lab.setHorizontalAlignment(JLabel.CENTER);
		add(lab,c);
		for(int i=0;i<numeroDeDias;i++){
			lab = new JLabel(Dias.dia[i%7]);
			lab.setBorder(BorderFactory.createRaisedBevelBorder());
			lab.setHorizontalAlignment(JLabel.CENTER);
			c.gridx = i+1;
			add(lab,c);
		}
		
		c.weighty = 0.5;
		List<DefinicionTramoType> tramos = datos.getTramo();
		float minHora = Float.POSITIVE_INFINITY;
		float maxHora = Float.NEGATIVE_INFINITY;
		@SuppressWarnings("unchecked") //De todas formas, un array genérico no se puede inicializar
		ArrayList<DefinicionTramoType>[] tramosDia = new ArrayList[numeroDeDias];
		for(int i=0;i<tramosDia.length;i++){
			tramosDia[i] = new ArrayList<DefinicionTramoType>();
		}
		for(DefinicionTramoType tramo : tramos){
			if(tramo.getTipo().equals("lectivo")){
				tramosDia[tramo.getDia()].add(tramo);
				XMLGregorianCalendar h = tramo.getHoraEntrada();
				float hora = h.getHour();
				hora+= h.getMinute() / 60.f;
				minHora = (hora < minHora) ? hora : minHora;
				
				h = tramo.getHoraSalida();
				hora = h.getHour();
				hora+= h.getMinute() / 60.f;
				maxHora = (hora > maxHora) ? hora : maxHora;
			}
		}
		
		if(minHora == maxHora) {
			int ultimaHora[] = new int[numeroDeDias];
			int ultimoMinuto[] = new int[numeroDeDias];
			for(DefinicionTramoType tramo : tramos){
				short dia = tramo.getDia();
				XMLGregorianCalendar hEntrada = tramo.getHoraEntrada();
				hEntrada.setHour(ultimaHora[dia]);
				hEntrada.setMinute(ultimoMinuto[dia]);
				tramo.setHoraEntrada(hEntrada);
				
				XMLGregorianCalendar hSalida = tramo.getHoraSalida();
				
				ultimoMinuto[dia] += 30;
				if(ultimoMinuto[dia] >= 60) {
					ultimaHora[dia]++;
					ultimoMinuto[dia] %= 60;
				}
				hSalida.setHour(ultimaHora[dia]);
				hSalida.setMinute(ultimoMinuto[dia]);
				tramo.setHoraSalida(hSalida);
			}
			minHora = 0;
			maxHora = Float.NEGATIVE_INFINITY;
			for(int i=0; i<ultimaHora.length;i++) {
				float nuevaHora = ultimaHora[i] + ultimoMinuto[i]/60.f;
				if(maxHora < nuevaHora)
					maxHora = nuevaHora;
			}
		}
		
		if(minHora >= 24 || minHora < 0)
			minHora = 0; //Hora forzada a 0 si no coge las horas.
		if(maxHora <= 0 || maxHora > 24)
			maxHora = 24; //Hora forzada a 24 si no coge las horas.
		
		c.gridx=0;
		c.gridy=1;
		add(new ReglaHoraria((int) Math.floor(minHora),(int) Math.ceil(maxHora),20),c);
		
		columnas = new JPanel[numeroDeDias];
		for(int i=0;i<numeroDeDias;i++){
			c.gridx = i+1;
			columnas[i] = creaColumna(Dias.dia[i%7], tramosDia[i], (int)Math.floor(minHora)*60, escuchador, escuchadorElemento, -1, quitarPreferencia);
			add(columnas[i],c);
		}
	}
	
	/**
	 * Método estático para crear la columna de cada día de la semana.
	 * @param titulo Título de la columna.
	 * @param tramosAColocar Arraylist que contiene todos los tramos que debe
	 * mostrar esta columna.
	 * @param minutosMinimo Menor número de hora, expresada en minutos.
	 * @return Panel que contiene la columna resultante.
	 */
	private static JPanel creaColumna(String titulo, ArrayList<DefinicionTramoType> tramosAColocar,
			int minutosMinimo, ActionListener escuchadorAcciones, ItemListener escuchadorElementos,
			int ancho, Collection<String> quitarPreferencia) {
		JPanel panel = new JPanel();
		// 20 is the same value given to ReglaHoraria as pixels per hour.
		panel.setLayout(new TablaTramosLayout(20, ancho, minutosMinimo));
		panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		for(DefinicionTramoType tramo : tramosAColocar){
			PreferenciaTramo[] preferencias = new PreferenciaTramo[0];
			List<PreferenciaTramo> prefe = obtenParesPrefInfoList(tramo);
			// For each name, only the first option with that value is removed.
			if(quitarPreferencia != null) {
				for(String preferencia : quitarPreferencia) {
					Iterator<PreferenciaTramo> iter = prefe.iterator();
					boolean eliminado = false;
					while(!eliminado && iter.hasNext()) {
						PreferenciaTramo pt = iter.next();
						if(pt.getPreferencia().value().value().equals(preferencia)) {
							iter.remove();
							eliminado = true;
						}
					}
				}
			}
			
			preferencias = prefe.toArray(preferencias);
			JComboBox<PreferenciaTramo> cbPreferencia = new JComboBox<PreferenciaTramo>(preferencias);
			// Selects the last option. If every option was removed the length is 0 and the index
			// is -1, which leaves nothing selected.
			cbPreferencia.setSelectedIndex(preferencias.length-1);
			cbPreferencia.setEditable(false);
			cbPreferencia.setRenderer(new VisualizadorTramo());
			cbPreferencia.setActionCommand("PREFERENCIA CAMBIADA");
			cbPreferencia.addActionListener(escuchadorAcciones);
			cbPreferencia.addItemListener(escuchadorElementos);
			
			TablaTramosLayout.Horas horas = new TablaTramosLayout.Horas(
					tramo.getHoraEntrada(), tramo.getHoraSalida());
			panel.add(cbPreferencia,horas);
		}
		return panel;
	}
	
	/**
	 * Returns one option per entry of DatosUtiles.preferencias, in that order.
	 */
	public static PreferenciaTramo[] obtenParesPrefInfo(DefinicionTramoType tramo) {
		ArrayList<PreferenciaTramo> tmp = obtenParesPrefInfoList(tramo);
		return tmp.toArray(new PreferenciaTramo[tmp.size()]);
	}
	
	/**
	 * Returns a new list that callers are free to remove from. A null slot gets the id ("", 0,
	 * -1).
	 */
	public static ArrayList<PreferenciaTramo> obtenParesPrefInfoList(DefinicionTramoType tramo) {
		IdTramo id = null;
		ArrayList<PreferenciaTramo> preferencias = new ArrayList<PreferenciaTramo>(DatosUtiles.preferencias.size());
		if(tramo == null)
			id = new IdTramo("",(short) 0, -1);
		else
			id = new IdTramo(tramo.getSubmarco(), tramo.getDia(), tramo.getIndice().intValue());
		
		for(int i=0;i<DatosUtiles.preferencias.size();i++){
			String nombre = DatosUtiles.preferencias.get(i);
			String representacion = DatosUtiles.preferenciasNombre.get(nombre);
			preferencias.add(new PreferenciaTramo(id,ConversorPreferencias.convierteSinFType(nombre),representacion));
		}
		
		return preferencias;
	}
	
	/**
	 * Método estático para crear la columna de cada día de la semana.
	 * @param titulo Título de la columna.
	 * @param tramosAColocar Arraylist que contiene todos los tramos que debe
	 * mostrar esta columna.
	 * @param minutosMinimo Menor número de hora, expresada en minutos.
	 * @return Panel que contiene la columna resultante.
	 */
	private static JPanel creaColumna(String titulo, ArrayList<DefinicionTramoType> tramosAColocar,
			int minutosMinimo, ActionListener escuchador, ItemListener escuchadorElementos,
			HashMap<IdTramo,PreferenciaSinFType> preferenciasOri, Collection<String> quitarPreferencia) {
		JPanel panel = new JPanel();
		panel.setLayout(new TablaTramosLayout(20, -1, minutosMinimo));
		panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		for(DefinicionTramoType tramo : tramosAColocar){
			List<PreferenciaTramo> preferencias = obtenParesPrefInfoList(tramo);
			IdTramo id = new IdTramo(tramo.getSubmarco(), tramo.getDia(), tramo.getIndice().intValue());
			// This is the preference already stored for this slot, or null if there is none.
			PreferenciaSinFType pref = preferenciasOri.get(id);
			if(quitarPreferencia != null) {
				for(String preferencia : quitarPreferencia) {
					
					// The stored preference is never removed, so it can still be selected. When
					// nothing is stored, no option is removed at all.
					if((preferenciasOri.get(id) != null) && !preferencia.equals(preferenciasOri.get(id).value().value())) {
						boolean noEncontrada = true;
						for(int i=0;i<preferencias.size() && noEncontrada;i++) {
							if(preferencias.get(i).getPreferencia().value().value().equals(preferencia)) {
								preferencias.remove(i);
								noEncontrada = false;
							}
						}
					}
				}
			}
			
			JComboBox<PreferenciaTramo> cbPreferencia = new JComboBox<PreferenciaTramo>(preferencias.toArray(new PreferenciaTramo[preferencias.size()]));
			// Selects the option that equals the stored preference, or the last option when
			// nothing is stored.
			if(pref != null){
				boolean noEncontrado = true;
				for(int i=0;i<cbPreferencia.getModel().getSize() && noEncontrado;i++){
					if(pref.equals(cbPreferencia.getModel().getElementAt(i).getPreferencia())){
						cbPreferencia.setSelectedIndex(i);
						noEncontrado = false;
					}
				}
			}else{
				cbPreferencia.setSelectedIndex(preferencias.size()-1);
			}
			
			cbPreferencia.setEditable(false);
			cbPreferencia.setRenderer(new VisualizadorTramo());
			cbPreferencia.setActionCommand("PREFERENCIA CAMBIADA");
			cbPreferencia.addActionListener(escuchador);
			cbPreferencia.addItemListener(escuchadorElementos);
			
			TablaTramosLayout.Horas horas = new TablaTramosLayout.Horas(
					tramo.getHoraEntrada(), tramo.getHoraSalida());
			panel.add(cbPreferencia,horas);
		}
		return panel;
	}
	
	/**
	 * Falls back to the id when the submarco has no name.
	 */
	public String getNombreOId(){
		String nombre = datos.getNombre();
		if(nombre != null)
			return nombre;
		else
			return datos.getId();
	}
	
	public SubMarcoType getDatos(){
		return datos;
	}
	
	/**
	 * The number of columns is the highest day index plus one. An empty submarco gives 1.
	 */
	private static int calculaNumDias(SubMarcoType datos){
		int numDias = 0;
		for(DefinicionTramoType tramo : datos.getTramo()){
			numDias = Math.max(numDias, (int) tramo.getDia());
		}
		return numDias+1;
	}
}
