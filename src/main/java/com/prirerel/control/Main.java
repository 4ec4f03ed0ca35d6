/*
 * Starts the desktop application: it sets up a rotating log file on the root logger and parses the
 * command-line options, then either opens the data file directly or first runs a Swing
 * self-update. When updating, the update window's completion callback or its buttons decide
 * between two paths: launch the updated module as a child process, or fall back to starting the
 * current one in this JVM. The child receives the same arguments with "-n" added in front, so it
 * does not try to update again. The chosen data file is carried between these paths as an absolute
 * path after "-f" in the argument list.
 */
package com.prirerel.control;

import com.prirerel.control.carga.ArchivoConPeriodosError;
import com.prirerel.control.carga.DatosErroneos;
import com.prirerel.control.cloud.ConfiguradorWeb;
import com.prirerel.ghactualizador.control.ActualizadorSwing;
import com.prirerel.ghactualizador.control.ProcesoTerminado;
import com.prirerel.ghactualizador.modelo.EstadoAutoActualizacion;
import com.prirerel.utils.SimpleFormatterExtraLine;
import com.prirerel.vista.dialogos.DialogoAbrirArchivoInicial;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class Main {

	/**
	 * FileHandler pattern where %t is the system temp directory and %g the generation number of
	 * each rotated file.
	 */
	private static String RUTA_ARCHIVO_LOG = "%t/captadesideratas%g.log";
	private static Logger logger = Logger.getLogger(Main.class.getName());
	private static String APP_DATA_DIR = ".captadesideratas18";
	private static String INFO_URL = "http://descargas.example/Captadesideratas/Captadesideratas18/vcaptadesideratas.info";
	private static String URL_BASE = "http://descargas.example/Captadesideratas/Captadesideratas18/";
	private static String NOMBRE_INFO_ARCHIVO_LOCAL = "vcaptadesideratas.info";
	
	public static void main(String[] args) {
		Handler manejadorDeLog = null;
		try {
			// Keeps up to 9 files of 100 KB (102400 bytes) each and appends to existing ones. If
			// creation fails, startup continues without file logging.
			manejadorDeLog = new FileHandler(RUTA_ARCHIVO_LOG, 100 * 1024, 9, true);
			manejadorDeLog.setFormatter(new SimpleFormatterExtraLine());
			manejadorDeLog.setLevel(Level.INFO);
			// Attached to the root logger so that records from every logger in the process reach
			// the file, not only this class's.
			Logger.getLogger("").addHandler(manejadorDeLog);
		} catch (SecurityException e) {
			e.printStackTrace();
			Logger.getLogger("").log(Level.WARNING, "Se produjo un error con el manejador de error mediante archivo.", e);
		} catch (IOException e) {
			e.printStackTrace();
			Logger.getLogger("").log(Level.WARNING, "Se produjo un error con el manejador de error mediante archivo.", e);
		}
		
		// Reads the version from the package manifest; it prints null when the package has no
		// specification version.
		logger.info(String.format("Iniciando la aplicación. Versión %s.", Main.class.getPackage().getSpecificationVersion()));
		logger.info("Cargando configuración.");
		
		boolean noAutoActualizar = false;
		// Default data file, relative to the working directory. It is not checked for existence
		// here; "-f" replaces or clears it.
		File ficheroLocal = new File("desideratas.xml");

		// Options are processed in order. "-dl" and "-f" advance i to consume their value, so that
		// value is never read as an option.
		for(int i = 0 ; i < args.length ; i++) {
			String argumento = args[i];
			if("-h".equals(argumento)) {
				System.out.println("" +
						"Se ejecutará el módulo de Captadesideratas de GHC.\n" + 
						"La forma de ejecutarlo es:\n" + 
						"\tjava -jar captadesideratas.jar [-h] [-v] [-n] [-dl <nivel>] [-f nombreFichero]\n" +
						"Donde los parámetros son:\n" +
						"\t-h : Muestra esta ayuda y continua con la ejecución del programa.\n" + 
						"\t-f <nombreFichero>: Fichero local sobre el que se quiere realizar la ejecución del programa.\n" + 
						"\t-n : Desactiva la auto-actualización de la aplicación.\n" + 
						"\t-dl <nivel>: Especifica el nivel de registro que usará el programa, útil si hay problemas.\n" + 
						"\t-v : Muestra la versión y continua con la ejecución del programa.\n");
			} else if("-v".equals(argumento)) {
				// Logged at WARNING so it still appears when "-dl" raises the level above INFO.
				logger.warning(new StringBuilder()
						.append("Nombre: ").append(Main.class.getPackage().getSpecificationTitle())
						.append("\nVersión: ").append(Main.class.getPackage().getSpecificationVersion())
						.append("\nRevisión: ").append(Main.class.getPackage().getImplementationVersion())
						.append("\nCopyright: ").append("2018 Ejemplo Software")
						.toString());
			} else if("-dl".equals(argumento)) {
				i++;
				if(i < args.length) {
					Level nuevoNivelDeLog = null;
					try {
						// Level.parse accepts names such as FINE or numeric values. An unknown
						// value throws IllegalArgumentException before any level is changed.
						nuevoNivelDeLog = Level.parse(args[i]);

						// Both handlers and loggers filter records, so both are lowered for finer
						// messages to reach the file.
						for (Handler manejador : Logger.getLogger("").getHandlers()) {
							manejador.setLevel(nuevoNivelDeLog);
						}
						logger.setLevel(nuevoNivelDeLog);
						Logger.getLogger("com.prirerel").setLevel(nuevoNivelDeLog);
						Logger.getLogger("org.ciscavate").setLevel(nuevoNivelDeLog);
						logger.fine(String.format("Nivel de log establecido a %s", logger.getLevel()));
					} catch (IllegalArgumentException e) {
						logger.warning(new StringBuilder()
								.append("El argumento -dl recibió un parámetro no válido (")
								.append(args[i])
								.append(").").toString());
					}
				} else {
					logger.warning("El parámetro -dl necesita un argumento. Ignorando parámetro.");
				}
			} else if("-f".equals(argumento)) {
				i++;
				if(i < args.length) {
					// A path that does not exist leaves ficheroLocal null. The open-file dialog is
					// then shown instead of loading the default file.
					ficheroLocal = new File(args[i]);
					if(ficheroLocal != null && ficheroLocal.exists()) {
						continue;
					}
					logger.warning(new StringBuilder()
							.append("El argumento ")
							.append(argumento)
							.append(" no se corresponde con ningún fichero local. Ignorando parámetro.")
							.toString());
					ficheroLocal = null;
				} else {
					logger.warning("El parámetro -f necesita un argumento. Ignorando parámetro.");
					// A trailing "-f" without a value also discards the default file.
					ficheroLocal = null;
				}
			} else if("-n".equals(argumento)) {
				noAutoActualizar = true;
			} else {
				logger.warning(new StringBuilder().append("El argumento ").append(argumento).append(" es desconocido. Será ignorado.").toString());
			}
		}
		
		if(noAutoActualizar) {
			ejecutarAplicacion(ficheroLocal);
		} else {
			logger.info("Iniciando proceso de auto-actualización");
			// Copies into a mutable list because the argument list is extended below; the two
			// extra slots fit an appended "-f" and path.
			List<String> argumentos = new ArrayList<String>(args.length + 2);
			argumentos.addAll(Arrays.asList(args));
			actualizaArgumentosConFicheroLocal(argumentos, ficheroLocal);
			ejecutaAutoActualziacion(argumentos);
		}
	}
	
	private static void ejecutarAplicacion(File ficheroLocal) {
		logger.info("Creando instancias principales.");
		Controlador control = new Controlador();
		DialogoAbrirArchivoInicial dialogoAbrirInicial = new DialogoAbrirArchivoInicial();
		ControlAbrirArchivoInicial controlAbrirInicial = new ControlAbrirArchivoInicial(dialogoAbrirInicial, control);
		// The web configurator receives the initial controller through a static setter.
		ConfiguradorWeb.setContoladorInicial(controlAbrirInicial);
		dialogoAbrirInicial.addActionListener(controlAbrirInicial);
		
		// Null means no usable file was given, so the user picks one in the dialog.
		if(ficheroLocal == null) {
			logger.info("Mostrando ventana principal por no haber definido fichero local.");
			dialogoAbrirInicial.pack();
			dialogoAbrirInicial.setLocationRelativeTo(null);
			dialogoAbrirInicial.setVisible(true);
		} else {
			try {
				// Both failures end with the open dialog shown; a file with periods also gets an
				// error message first.
				controlAbrirInicial.prepararAperturaDatos(ficheroLocal);
			} catch (ArchivoConPeriodosError err) {
				JOptionPane.showMessageDialog(dialogoAbrirInicial, "No se pueden abrir archivos que tienen definidos periodos.", 
						"Imposible abrir archivos con periodos", JOptionPane.ERROR_MESSAGE);
				logger.info(String.format("El archivo %s que se intentó cargar tenía definidos periodos.", ficheroLocal.toString()));
				dialogoAbrirInicial.pack();
				dialogoAbrirInicial.setLocationRelativeTo(null);
				dialogoAbrirInicial.setVisible(true);
			} catch (DatosErroneos ex) {
				logger.info("Mostrando ventana principal por archivo local erróneo o inexistente.");
				dialogoAbrirInicial.pack();
				dialogoAbrirInicial.setLocationRelativeTo(null);
				dialogoAbrirInicial.setVisible(true);
			}
		}
	}
	
	private static void ejecutaAutoActualziacion(List<String> args) {
		// Actualizar con preguntas la aplicación.
		int posicionParamFichero = args.indexOf("-f");
		// Recovered from the list rather than passed in, and final because the anonymous listeners
		// below use it. For example, ["-dl","FINE"] with the default file becomes
		// ["-dl","FINE","-f","<absolute>/desideratas.xml"], so any fallback opens that file.
		final File ficheroLocal = (posicionParamFichero != -1 && args.size() > posicionParamFichero + 1) ?
				new File(args.get(posicionParamFichero + 1)) :
				null;
		
		try {
			final ActualizadorSwing actualizador = new ActualizadorSwing(APP_DATA_DIR, new URL(INFO_URL), 
					new URL(URL_BASE), NOMBRE_INFO_ARCHIVO_LOCAL);
			// Any result other than ERROR launches the copy in the update data directory. ERROR,
			// or a failure to launch, starts the current version in this JVM instead.
			actualizador.setEscuchadorDeTerminacion(new ProcesoTerminado() {
				
				@Override
				public void procesoTerminado(EstadoAutoActualizacion resultado) {
					logger.info(String.format("Proceso de auto actualización terminado con el resultado: %s.", resultado));
					// Closes the update window before either version's window appears.
					actualizador.cierraVentana();
					if(!resultado.equals(EstadoAutoActualizacion.ERROR)) {
						try {
							ejecutarAplicacionActualizada(actualizador.getGestorDeActualizacion().getDataDir(), args);
						} catch (IOException e) {
							logger.log(Level.WARNING, "Hubo un error al ejecutar la aplicación actualizada. Se continua con la actual.", e);
							ejecutarAplicacion(ficheroLocal);
						}
					} else {
						ejecutarAplicacion(ficheroLocal);
					}
				}
			});
			// Cancels the running update first. "CMD SALIR" ends the JVM. "CMD SALTAR
			// ACTUALIZACION" still launches the copy in the data directory. Any other command only
			// cancels.
			actualizador.setActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					actualizador.cancelaActualizacion();
					if(e.getActionCommand().equals("CMD SALIR")) {
						logger.info("Saliendo de la aplicación por petición del usuario en la autoactualización.");
						System.exit(0);
					} else if(e.getActionCommand().equals("CMD SALTAR ACTUALIZACION")) {
						logger.info("Saltando actualización por petición del usuario.");
						try {
							ejecutarAplicacionActualizada(actualizador.getGestorDeActualizacion().getDataDir(), args);
						} catch (IOException err) {
							logger.log(Level.WARNING, "Hubo un error al ejecutar la aplicación actualizada. Se continua con la actual.", err);
							ejecutarAplicacion(ficheroLocal);
						}
					}
				}
			});
			
			actualizador.run();
		} catch (MalformedURLException e1) {
			logger.log(Level.WARNING, "Hubo un error al con la URL sobre la que se intenta actualizar el programa.", e1);
			ejecutarAplicacion(ficheroLocal);
		}

	}
	
	/**
	 * Makes the child process receive the resolved file. An existing "-f" value is replaced with
	 * the absolute path, and "-f" is appended when absent. A trailing "-f" with no value, or a
	 * null file, leaves the list unchanged.
	 */
	private static void actualizaArgumentosConFicheroLocal(List<String> args, File ficheroLocal) {
		if(ficheroLocal != null) {
			if(args.contains("-f")) {
				int posicion = args.indexOf("-f");
				if(posicion + 1 < args.size()) {
					args.set(posicion + 1, ficheroLocal.getAbsolutePath());
				}
			} else {
				args.add("-f");
				args.add(ficheroLocal.getAbsolutePath());
			}
		}
	}
	
	/**
	 * Mutates the given list by inserting in front. For ["-f","/x.xml"], Windows yields
	 * [dataDir/captadesideratas.exe,"-n","-f","/x.xml"]. Other systems yield
	 * ["java","-jar","captadesideratas.jar","-n","-f","/x.xml"], where the jar resolves against
	 * dataDir as the working directory.
	 */
	protected static void ejecutarAplicacionActualizada(File dataDir, List<String> args) throws IOException {
		args.add(0, "-n");
		// Any os.name containing "WIN" in upper case selects the exe launcher.
		String OS = System.getProperty("os.name").toUpperCase();
	    if (OS.contains("WIN")) {
			args.add(0, dataDir + File.separator + "captadesideratas.exe");
	    } else {
	    	args.add(0, "java");
	    	args.add(1, "-jar");
	    	args.add(2, "captadesideratas.jar");
	    }
	    logger.info(String.format("Ejecutando módulo actualizado (%s)", (OS.contains("WIN") ? "exe" : "jar")));
		ProcessBuilder pb = new ProcessBuilder(args);
		pb.directory(dataDir);
		// The child shares this process's standard streams, and start returns without waiting for
		// it to finish.
		pb.inheritIO();
	    pb.start();
	    logger.fine(String.format("Ejecutando '%s' en '%s'", args.toString(), pb.directory()));
	}
	

}
