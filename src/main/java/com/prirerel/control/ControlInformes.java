package com.prirerel.control;

import JalneLix.DatosGHCType;
import JalneLix.ProfesorType;

import com.prirerel.modelo.filtros.FiltroHTML;
import com.prirerel.utils.FileUtils;
import com.prirerel.vista.dialogos.DialogoInforme;
import com.prirerel.vista.dialogos.DialogoInformeDepartamento;
import com.prirerel.vista.dialogos.DialogoInformeProfesor;
import com.prirerel.vista.dialogos.DialogoPlantilla;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Clase de control para los di&aacute;logos basados en {@link DialogoInforme}  
 */
public class ControlInformes implements ActionListener {
	public final static String IMPRIMIR = "IMPRIMIR";
	public final static String GUARDAR = "GUARDAR";
	private DialogoInforme dialogo;
	/**
	 * A single chooser is shared by every instance, so the folder and selection from one save
	 * carry over to later reports.
	 */
	private static JFileChooser fc = null;

	/**
	 * Muestra un informe base, con los datos de la estructura guardados en la entrada
	 * 
	 * @param ghc
	 *            la estructura guardada que conforman los datos GHC
	 * 
	 */
	public static void showInformeDepartamento(JFrame owner , DatosGHCType ghc,
			String nombreDepartamento) {
		showInformeDepartamento(owner, ghc, nombreDepartamento, null);
	}

	/**
	 * Muestra un informe base, con los datos de la estructura guardados en la entrada
	 * 
	 * @param ghc
	 *            la estructura que conforman los datos GHC
	 * 
	 */
	public static void showInformeDepartamento(JFrame owner , DatosGHCType ghc,
			String nombreDepartamento, File archivoOrigen) {
		showInforme(archivoOrigen,new DialogoInformeDepartamento(owner, ghc,
				nombreDepartamento));
	}

	/**
	 * Muestra un informe base, con los datos de la estructura guardados en la entrada
	 * 
	 * @param ghc
	 *            la estructura guardada que conforman los datos GHC
	 * 
	 */
	public static void showInformeProfesor(JFrame owner , DatosGHCType ghc,
			ProfesorType profesorSeleccionado) {
		showInformeProfesor(owner, ghc, profesorSeleccionado, null);
	}

	/**
	 * Muestra un informe base, con los datos de la estructura guardados en la entrada
	 * 
	 * @param ghc
	 *            la estructura que conforman los datos GHC
	 * 
	 */
	public static void showInformeProfesor(JFrame owner , DatosGHCType ghc,
			ProfesorType profesorSeleccionado, File archivoOrigen) {
		showInforme(archivoOrigen, new DialogoInformeProfesor(owner, ghc,
				profesorSeleccionado));
	}

	/**
	 * Muestra el di&aacute;logo con la plantilla.
	 * 
	 * @param ghc
	 *            la estructura que conforman los datos GHC
	 * 
	 */
	public static void showImpresoPlantilla(JFrame owner , DatosGHCType ghc,
			File archivoOrigen) {
		showInforme(archivoOrigen, new DialogoPlantilla(owner,
				ghc));

	}
	
	/**
	 * The control is attached before the dialog is shown, so it is already in place when the user
	 * first acts.
	 */
	private static void showInforme(File archivoOrigen,DialogoInforme dialogo){
		ControlInformes c = new ControlInformes(dialogo,archivoOrigen);
		dialogo.setControl(c);
		dialogo.setLocationRelativeTo(dialogo.getParent());
		dialogo.setVisible(true);
	}

	/**
	 * Constructor
	 * @param archivoOrigen archivo cuyo directorio se usa como inicial al guardar
	 */
	public ControlInformes(DialogoInforme dialogo, File archivoOrigen) {
		this.dialogo = dialogo;
		// Only the first construction decides the starting directory, and the archivoOrigen of
		// later instances is ignored. A null origin leaves the chooser in its default directory.
		if (fc==null)
			fc = new JFileChooser( archivoOrigen==null?null:archivoOrigen.getAbsoluteFile().getParent());
		// The HTML filter is set again on each construction because the chooser is shared.
		fc.setFileFilter(new FiltroHTML());
	}

	/**
	 * Corresponde a {@link ActionListener#actionPerformed(ActionEvent)} 
	 */
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();


		// Commands other than IMPRIMIR and GUARDAR are ignored without notice.
		if (comando.equals(IMPRIMIR)) {
			imprimir();

		} else if (comando.equals(GUARDAR)) {
			guardar();
		}
	}

	/**
	 * Env&iacute;a a imprimir el informe del di&aacute;logo.
	 * 
	 * 
	 **/
	public void imprimir() {

			try {
				// The success message appears only when print returns true. A false result gives
				// no feedback. The header argument is null and the footer comes from the dialog.
				if (dialogo.getComponenteInforme().print(null,  dialogo.getPie()))
					JOptionPane.showMessageDialog(dialogo,
							"Se ha impreso correctamente el informe",
							"Informe impreso correctamente",
							JOptionPane.INFORMATION_MESSAGE);
			} catch (HeadlessException e) {
				// The full stack trace is shown in the error dialog. The three catch blocks handle
				// the error identically.
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				JOptionPane.showMessageDialog(dialogo,
						"Se produjo un error al imprimir\n" + sw.toString(),
						"Error al imprimir", JOptionPane.ERROR_MESSAGE);
			} catch (PrinterException e) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				JOptionPane.showMessageDialog(dialogo,
						"Se produjo un error al imprimir\n" + sw.toString(),
						"Error al imprimir", JOptionPane.ERROR_MESSAGE);
			} catch (Exception e) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				JOptionPane.showMessageDialog(dialogo,
						"Se produjo un error al imprimir\n" + sw.toString(),
						"Error al imprimir", JOptionPane.ERROR_MESSAGE);
			}
	}

	/**
	 * Guarda el informe registrado en formato HTML. Para lo que solicitar&aacute;
	 * al usuario un archivo en el cual almacenarlo
	 * 
	 * 
	 */
	public void guardar() {

		int returnVal = fc.showSaveDialog(dialogo);
		if (returnVal != JFileChooser.APPROVE_OPTION)
			return;

		File f = fc.getSelectedFile();
		String ext = FileUtils.getExtension(f);

		// A name without an extension gets ".html" appended. A name with any other extension is
		// kept as typed.
		if (ext == null)
			f = new File(f.getPath() + "." + "html");
		// A file that does not exist passes this check. An existing writable file is overwritten
		// without asking.
		if (f.exists() && !f.canWrite()) {
			JOptionPane
					.showMessageDialog(dialogo,
							"El archivo seleccionado no es válido o no se puede escribir.",
							"Archivo invalido", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The HTML is built only after the user has confirmed a file.
		String html = dialogo.getHTML();

		FileWriter fw = null;
		try {
			fw = new FileWriter(f);
			fw.write(html);
		} catch (IOException e1) {
			e1.printStackTrace();
			avisaErrorAlGuardar(f);
		} finally {
			if (fw != null)
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
					avisaErrorAlGuardar(f);
				}
		}

	}

	/**
	 * Avisa al usuario de que el informe no se ha podido escribir en el archivo.
	 */
	private void avisaErrorAlGuardar(File f) {
		JOptionPane.showMessageDialog(dialogo,
				"No se pudo guardar el informe en " + f + ".",
				"Error al guardar", JOptionPane.ERROR_MESSAGE);
	}
}
