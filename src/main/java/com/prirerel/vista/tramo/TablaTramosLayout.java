package com.prirerel.vista.tramo;

import com.prirerel.modelo.datos.tramo.PreferenciaTramo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Layout idóneo para construir las tablas de tramos.
 * 
 *
 */
public class TablaTramosLayout implements LayoutManager2 {

	/**
	 * Entries keep the order they were first added in. Re-adding a component only replaces its
	 * hours, because Elemento equality looks at the component alone.
	 */
	private Vector<Elemento> objetos = new Vector<Elemento>();
	private float altoPorHora;
	private int ancho;

	/**
	 * Minutos que corresponden al inicio (y = 0) de la tabla.
	 */
	private int minutosMinimo;

	/**
	 * 
	 * @param altoPorHora
	 * @param ancho
	 * @param minutosInicio
	 */
	public TablaTramosLayout(float altoPorHora, int ancho, int minutosInicio) {
		this.altoPorHora = altoPorHora;
		this.ancho = ancho;
		this.minutosMinimo = minutosInicio;
		
		// Seeded with the fixed width and one hour of height, without insets or components.
		// Minimum and preferred size return this until the first cache clear.
		preDim = new Dimension(ancho, (int)altoPorHora);
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets inset = parent.getInsets();
		
		for(Elemento objeto: objetos) {
			
			// calcula la posición de inicio
			int horaEntrada = objeto.horas.horaEntrada.getHour(); // la hora
			int minutosEntrada = objeto.horas.horaEntrada.getMinute()
					+ horaEntrada*60; // los minutos
			
			int horaSalida = objeto.horas.horaSalida.getHour(); // la hora
			int minutosSalida = objeto.horas.horaSalida.getMinute()
					+ horaSalida*60; // los minutos
			
			// Height and y both scale minutes by altoPorHora/60. Example: altoPorHora 60,
			// minutosMinimo 480 and a span from 8:30 to 9:15 give alto 45 and y 30.
			int alto = Math.round((minutosSalida - minutosEntrada)*altoPorHora / 60f);
			
			// calcula la y
			int y = Math.round((minutosEntrada-minutosMinimo) * altoPorHora / 60f);
			
			// A width of zero or less lets each component take its own preferred width.
			if(ancho<=0) {
				objeto.elemento.setBounds(inset.left // x=inicio+margen izquierdo
						,y+inset.top  // y
						,objeto.getElemento().getPreferredSize().width  // ancho
						,alto); // alto
			}
			else {
				objeto.elemento.setBounds(inset.left // x=inicio+margen izquierdo
						,y+inset.top  // y
						,ancho  // ancho
						,alto); // alto
			}
		}
	}

	/**
	 * One cache serves minimum and preferred size, and the maximum size while it is set. It is
	 * filled by the minimum size and emptied by each change.
	 */
	private Dimension preDim;
	
	@Override
	public Dimension minimumLayoutSize(Container parent) {
		if(preDim != null) {
			return preDim;
		}
		
		// Starting at MIN_VALUE leaves both values below zero when there are no components. The
		// height then falls back to zero through minutosMinimo.
		int minutosMax = Integer.MIN_VALUE;
		int anchoMax = Integer.MIN_VALUE;
		for(Elemento elemento: objetos) {
			int minutos = elemento.horas.horaSalida.getMinute() +
					60*elemento.horas.horaSalida.getHour();
			if(minutos>minutosMax) {
				minutosMax = minutos;
			}
			
			if(elemento.getElemento().getMinimumSize().width > anchoMax) {
				anchoMax = elemento.getElemento().getMinimumSize().width;
			}
		}
		
		if(minutosMax<minutosMinimo) {
			minutosMax = minutosMinimo;
		}
		
		// Reached with no components and no fixed width. The width becomes that of a combo box
		// listing the preferences.
		if(anchoMax<0 && ancho<=0) {
			// sin componentes ni ancho fijo: se mide un desplegable con las preferencias
			PreferenciaTramo preferencias[] = ComponenteDefinidorMarco.obtenParesPrefInfo(null);
			JComboBox<PreferenciaTramo> cbPreferencia = new JComboBox<>(preferencias);
			cbPreferencia.setEditable(false);
			cbPreferencia.setRenderer(new VisualizadorTramo());
			anchoMax = cbPreferencia.getMinimumSize().width;
		}
		else if(anchoMax<0) {
			anchoMax = 0;
		}
		
		Insets inset = parent.getInsets();
		// suma los márgenes; un ancho de cero o menos toma el de los componentes, como en layoutContainer
		if(ancho<=0) {
			preDim = 
					new Dimension(anchoMax+inset.left+inset.right // ancho
						,Math.round((minutosMax-minutosMinimo)*altoPorHora / 60f)+inset.top+inset.bottom // alto
						);
		}
		else {
			preDim = 
					new Dimension(ancho+inset.left+inset.right // ancho
						,Math.round((minutosMax-minutosMinimo)*altoPorHora / 60f)+inset.top+inset.bottom // alto
						);
		}
		return preDim;
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		// Preferred size is always the minimum size.
		return minimumLayoutSize(parent);
	}

	@Override
	public void removeLayoutComponent(Component comp) {
		// los elementos se comparan solo por el componente
		objetos.remove(new Elemento(comp, null));
		limpiaCacheDeTamaños();
	}


	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		// Only Horas constraints are accepted; anything else throws. Both times must be non-null
		// before layout, since hour and minute are read from them.
		if(constraints instanceof Horas) {
			Horas horas = (Horas)constraints;
			Elemento elemento = new Elemento(comp, horas);
			
			if(objetos.contains(elemento)) {
				// The existing entry keeps its place in the list and only its hours change.
				objetos.get(objetos.indexOf(elemento)).horas = horas;
				limpiaCacheDeTamaños();
			}
			else {
				objetos.add(elemento);
				limpiaCacheDeTamaños();
			}
		}
		else {
			throw new IllegalArgumentException("cannot add to layout: constraint must be a Horas instance.");
		}
	}

	private void limpiaCacheDeTamaños() {
		preDim = null;
	}

	/**
	 * Hora de entrada y de salida para el componente.
	 *
	 */
	public static class Horas {
		/**
		 * The layout reads only the hour and minute of these fields.
		 */
		public XMLGregorianCalendar horaEntrada;
		
		public XMLGregorianCalendar horaSalida;

		/**
		 * Inicializa el objeto con los campos indicados.
		 * 
		 * @param horaEntrada
		 * @param horaSalida
		 */
		public Horas(XMLGregorianCalendar horaEntrada,
				XMLGregorianCalendar horaSalida) {
			super();
			this.horaEntrada = horaEntrada;
			this.horaSalida = horaSalida;
		}
	}
	
	/**
	 * Objeto movible.
	 *
	 */
	private class Elemento {
		private Component elemento;
		private Horas horas;
		
		/**
		 * 
		 * @param elemento
		 * @param horas
		 */
		public Elemento(Component elemento, Horas horas) {
			super();
			this.elemento = elemento;
			this.horas = horas;
		}

		/**
		 * @return the elemento
		 */
		public Component getElemento() {
			return elemento;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime
					* result
					+ ((elemento == null) ? 0 : elemento.hashCode());
			return result;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			Elemento other = (Elemento) obj;
			if (elemento == null) {
				if (other.elemento != null) {
					return false;
				}
			} else if (!elemento.equals(other.elemento)) {
				return false;
			}
			return true;
		}
	}

	@Override
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	@Override
	public void invalidateLayout(Container target) {
		limpiaCacheDeTamaños();
	}

	@Override
	public Dimension maximumLayoutSize(Container target) {
		if(preDim != null) {
			return preDim;
		}
		
		int minutosMax = Integer.MIN_VALUE;
		int anchoMax = Integer.MIN_VALUE;
		for(Elemento elemento: objetos) {
			int minutos = elemento.horas.horaSalida.getMinute() +
					60*elemento.horas.horaSalida.getHour();
			if(minutos>minutosMax) {
				minutosMax = minutos;
			}
			
			if(elemento.getElemento().getMinimumSize().width > anchoMax) {
				anchoMax = elemento.getElemento().getMinimumSize().width;
			}
		}
		
		if(minutosMax<minutosMinimo) {
			minutosMax = minutosMinimo;
		}
		
		if(anchoMax<0) {
			// el máximo no está definido
			anchoMax = Integer.MAX_VALUE;
		}
		
		Insets inset = target.getInsets();
		// suma los márgenes sin pasar de Integer.MAX_VALUE; el máximo no se guarda en la caché
		// del mínimo y el preferido
		if(ancho<=0) {
			return 
					new Dimension((int)Math.min(Integer.MAX_VALUE, (long)anchoMax+inset.left+inset.right) // ancho
						,Math.round((minutosMax-minutosMinimo)*altoPorHora / 60f)+inset.top+inset.bottom // alto
						);
		}
		else {
			return 
					new Dimension(ancho+inset.left+inset.right // ancho
						,Math.round((minutosMax-minutosMinimo)*altoPorHora / 60f)+inset.top+inset.bottom // alto
						);
		}
	}

	/**
	 * Ajusta al valor de minutos indicado la hora de mínimo en el primer
	 * tramo. Así podremos ajustar de mejor manera las tablas para los
	 * tramos.
	 * 
	 * @param minutos
	 *  Los minutos de la hora de mínimo.
	 */
	public void setMinutosMinimo(int minutos) {
		// The start minute shifts every y and the total height, so the cached size is dropped.
		this.minutosMinimo = minutos;
		limpiaCacheDeTamaños();
	}
}
