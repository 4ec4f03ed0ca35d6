// Sustituto de la biblioteca de auto-actualización (la original no está disponible): solo lo que usa Main.
package com.prirerel.ghactualizador.control;

import com.prirerel.ghactualizador.modelo.EstadoAutoActualizacion;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Auto-actualización con una pequeña ventana de progreso. {@link #run()} descarga la versión publicada
 * en la carpeta de datos (ver {@link GestorDeActualizacion}) y avisa del resultado al
 * {@link ProcesoTerminado}. Los botones "Saltar actualización" y "Salir" cancelan la actualización
 * (ya no se avisa del resultado) y pasan su evento al escuchador de {@link #setActionListener(ActionListener)}.
 */
public class ActualizadorSwing implements Runnable {
	public static final String CMD_SALIR = "CMD SALIR";
	public static final String CMD_SALTAR_ACTUALIZACION = "CMD SALTAR ACTUALIZACION";
	private static Logger logger = Logger.getLogger(ActualizadorSwing.class.getName());

	private final GestorDeActualizacion gestor;
	private ProcesoTerminado escuchadorDeTerminacion;
	private ActionListener escuchadorDeBotones;
	private boolean terminado = false;
	// Componentes de la ventana: sólo se usan en el hilo de eventos.
	private JFrame ventana;
	private JLabel etiqueta;
	private JProgressBar barra;

	public ActualizadorSwing(String nombreDirDatos, URL urlInfo, URL urlBase, String nombreInfoLocal) {
		gestor = new GestorDeActualizacion(nombreDirDatos, urlInfo, urlBase, nombreInfoLocal);
	}

	public void setEscuchadorDeTerminacion(ProcesoTerminado escuchador) {
		this.escuchadorDeTerminacion = escuchador;
	}

	public void setActionListener(ActionListener escuchador) {
		this.escuchadorDeBotones = escuchador;
	}

	public GestorDeActualizacion getGestorDeActualizacion() {
		return gestor;
	}

	/**
	 * Realiza toda la actualización y avisa del resultado, salvo que se haya cancelado.
	 */
	public void run() {
		final boolean haySaltar = gestor.tieneAplicacion();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				creaVentana(haySaltar);
			}
		});
		EstadoAutoActualizacion resultado;
		try {
			informa("Buscando actualizaciones...");
			List<String> archivos = gestor.compruebaVersion();
			for (int i = 0; i < archivos.size(); i++) {
				informa(String.format("Descargando %s (%d de %d)...", archivos.get(i), i + 1, archivos.size()));
				gestor.descarga(archivos.get(i), this::avanza);
			}
			if (!archivos.isEmpty()) {
				gestor.guardaInfoLocal();
			}
			if (!gestor.tieneAplicacion()) {
				logger.warning(String.format("No está %s en %s.", GestorDeActualizacion.ARCHIVO_APLICACION, gestor.getDataDir()));
				resultado = EstadoAutoActualizacion.ERROR;
			} else {
				resultado = archivos.isEmpty() ? EstadoAutoActualizacion.SIN_CAMBIOS : EstadoAutoActualizacion.ACTUALIZADO;
			}
		} catch (IOException e) {
			logger.warning("No se pudo completar la actualización: " + e);
			logger.log(Level.FINE, "Detalle del error de la actualización.", e);
			resultado = EstadoAutoActualizacion.ERROR;
		}
		if (marcaFin() && escuchadorDeTerminacion != null) {
			escuchadorDeTerminacion.procesoTerminado(resultado);
		}
	}

	/**
	 * Cierra la ventana de progreso.
	 */
	public void cierraVentana() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (ventana != null) {
					ventana.dispose();
				}
			}
		});
	}

	/**
	 * Detiene la actualización y cierra la ventana. Después ya no se avisa al {@link ProcesoTerminado}.
	 */
	public void cancelaActualizacion() {
		marcaFin();
		gestor.cancela();
		cierraVentana();
	}

	/**
	 * Marca el fin del proceso la primera vez que se llama (por cancelación o por terminación).
	 * @return si esta llamada fue la que lo marcó.
	 */
	private synchronized boolean marcaFin() {
		if (terminado) {
			return false;
		}
		terminado = true;
		return true;
	}

	private void informa(final String texto) {
		logger.fine(texto);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (ventana != null) {
					etiqueta.setText(texto);
					barra.setValue(0);
				}
			}
		});
	}

	private void avanza(final int porcentaje) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (ventana != null) {
					barra.setValue(porcentaje);
				}
			}
		});
	}

	private void creaVentana(boolean haySaltar) {
		synchronized (this) {
			if (terminado) {
				return;
			}
		}
		ventana = new JFrame("Actualización de la aplicación");
		etiqueta = new JLabel("Buscando actualizaciones...");
		barra = new JProgressBar(0, 100);
		barra.setStringPainted(true);
		ActionListener reenvio = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Sólo el primer botón y sólo si la actualización no avisó ya: así no se arranca dos veces.
				if (marcaFin()) {
					cancelaActualizacion();
					if (escuchadorDeBotones != null) {
						escuchadorDeBotones.actionPerformed(e);
					}
				}
			}
		};
		JButton saltar = new JButton("Saltar actualización");
		saltar.setActionCommand(CMD_SALTAR_ACTUALIZACION);
		saltar.setToolTipText("Arranca la copia ya descargada sin esperar a la actualización.");
		saltar.setEnabled(haySaltar);
		saltar.addActionListener(reenvio);
		final JButton salir = new JButton("Salir");
		salir.setActionCommand(CMD_SALIR);
		salir.addActionListener(reenvio);

		JPanel centro = new JPanel(new BorderLayout(0, 8));
		centro.setBorder(BorderFactory.createEmptyBorder(12, 12, 0, 12));
		centro.add(etiqueta, BorderLayout.NORTH);
		centro.add(barra, BorderLayout.CENTER);
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botones.add(saltar);
		botones.add(salir);
		ventana.getContentPane().add(centro, BorderLayout.CENTER);
		ventana.getContentPane().add(botones, BorderLayout.SOUTH);
		ventana.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		ventana.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				salir.doClick();
			}
		});
		ventana.setSize(420, 130);
		ventana.setLocationRelativeTo(null);
		ventana.setVisible(true);
	}
}
