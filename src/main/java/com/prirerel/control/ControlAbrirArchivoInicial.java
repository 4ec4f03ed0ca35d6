package com.prirerel.control;

import JalneLix.DatosGHCType;

import com.prirerel.control.carga.ArchivoConPeriodosError;
import com.prirerel.control.carga.Cargador;
import com.prirerel.control.carga.ControlCarga;
import com.prirerel.control.carga.DatosErroneos;
import com.prirerel.control.cloud.IntercambioGHCCloud;
import com.prirerel.control.cloud.err.UnauthorizedException;
import com.prirerel.control.ventana.ControlVentanaPrincipal;
import com.prirerel.modelo.Estado;
import com.prirerel.modelo.cloud.Archivo;
import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.vista.dialogos.DialogoAbrirArchivoInicial;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Control de la ventana inicial: abre el primer archivo (local o de GHC-Cloud) y, con sus datos,
 * construye y muestra la ventana principal de la aplicación.
 */
public class ControlAbrirArchivoInicial implements ActionListener {

	/**
	 * Comando del botón para abrir un archivo local.
	 */
	public static final String ABRIR_LOCAL = "ABRIR_LOCAL";

	/**
	 * Comando del botón para descargar un archivo de GHC-Cloud.
	 */
	public static final String DESCARGAR_CLOUD = "DESCARGAR_CLOUD";

	/**
	 * Carpeta, dentro de la carpeta por defecto del usuario, donde se guardan los archivos de GHC.
	 */
	private static final String CARPETA_GHC = "misHorariosGH";

	private static Logger logger = Logger.getLogger(ControlAbrirArchivoInicial.class.getName());

	/**
	 * La ventana inicial que controla.
	 */
	private DialogoAbrirArchivoInicial dialogo;

	/**
	 * El controlador central, que recibe el control de la ventana principal.
	 */
	private Controlador control;

	/**
	 * Crea el control de la ventana inicial.
	 * @param dialogo la ventana inicial.
	 * @param control el controlador central de la aplicación.
	 */
	public ControlAbrirArchivoInicial(DialogoAbrirArchivoInicial dialogo, Controlador control) {
		this.dialogo = dialogo;
		this.control = control;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if (ABRIR_LOCAL.equals(comando)) {
			abrirLocal();
		} else if (DESCARGAR_CLOUD.equals(comando)) {
			descargarCloud();
		}
	}

	/**
	 * Pide un archivo local con el selector de archivos del controlador y lo abre. Si no se puede
	 * abrir se avisa y la ventana inicial sigue abierta.
	 */
	private void abrirLocal() {
		JFileChooser fc = control.getFileChooser();
		fc.setCurrentDirectory(new File(getDefaultPathGHCFiles(fc)));
		if (fc.showOpenDialog(dialogo) == JFileChooser.APPROVE_OPTION) {
			abrirArchivo(fc.getSelectedFile());
		}
	}

	/**
	 * Se autentica en GHC-Cloud con el usuario y la contraseña de la ventana inicial, ofrece los
	 * archivos activos y los de los departamentos (aún no hay ninguno elegido) y abre el elegido.
	 */
	private void descargarCloud() {
		try {
			IntercambioGHCCloud intercambio = new IntercambioGHCCloud(control.getEstado(), dialogo);
			if (!intercambio.autenticarCredenciales(dialogo.getUser(), dialogo.getPassword())) {
				// Sin conexión el intercambio ya ha avisado; si la hubo, las credenciales no son válidas.
				if (intercambio.isConectado()) {
					JOptionPane.showMessageDialog(dialogo, "El usuario o la contraseña no son correctos.",
							"Error de autenticación", JOptionPane.ERROR_MESSAGE);
					dialogo.cleanPassword();
				}
				return;
			}
			File archivo = muestraDescargaCloud(dialogo, intercambio.getArchivosActivos(),
					intercambio.getArchivoDepartamento(null));
			if (archivo != null) {
				abrirArchivo(archivo);
			}
		} catch (UnknownHostException e) {
			avisaSinConexion(dialogo, e);
		} catch (UnauthorizedException e) {
			JOptionPane.showMessageDialog(dialogo, "GHC-Cloud no ha aceptado sus credenciales.",
					"Error de autenticación", JOptionPane.ERROR_MESSAGE);
			dialogo.cleanPassword();
		}
	}

	/**
	 * Muestra los archivos de GHC-Cloud para que el usuario elija uno, y lo descarga en una carpeta
	 * temporal con las credenciales de la última autenticación.
	 * @param padre ventana padre del diálogo.
	 * @param archivosActivos archivos publicados por jefatura de estudios (null si no se pudo obtener
	 * la lista, de lo que ya se avisó).
	 * @param archivosDepartamento archivos publicados de departamento (null igual que el anterior).
	 * @return el archivo descargado o null si se cancela, no hay archivos o no se pudo descargar.
	 * @throws UnauthorizedException si el servidor no acepta las credenciales guardadas.
	 */
	public File muestraDescargaCloud(JFrame padre, List<Archivo> archivosActivos,
			List<Archivo> archivosDepartamento) throws UnauthorizedException {
		if (archivosActivos == null || archivosDepartamento == null) {
			return null;
		}
		if (archivosActivos.isEmpty() && archivosDepartamento.isEmpty()) {
			JOptionPane.showMessageDialog(padre, "No hay archivos publicados en GHC-Cloud que pueda descargar.",
					"Sin archivos en GHC-Cloud", JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		JList<Archivo> lstActivos = new JList<Archivo>(archivosActivos.toArray(new Archivo[0]));
		JList<Archivo> lstDepartamento = new JList<Archivo>(archivosDepartamento.toArray(new Archivo[0]));
		// Se elige un único archivo entre las dos listas.
		lstActivos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstDepartamento.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstActivos.addListSelectionListener(e -> {
			if (!lstActivos.isSelectionEmpty())
				lstDepartamento.clearSelection();
		});
		lstDepartamento.addListSelectionListener(e -> {
			if (!lstDepartamento.isSelectionEmpty())
				lstActivos.clearSelection();
		});
		(archivosActivos.isEmpty() ? lstDepartamento : lstActivos).setSelectedIndex(0);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JLabel lblActivos = new JLabel("Archivos activos (publicados por jefatura de estudios):");
		JLabel lblDepartamento = new JLabel("Archivo del departamento:");
		JScrollPane scrActivos = new JScrollPane(lstActivos);
		JScrollPane scrDepartamento = new JScrollPane(lstDepartamento);
		for (JComponent c : new JComponent[] {lblActivos, scrActivos, lblDepartamento, scrDepartamento}) {
			c.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel.add(c);
		}
		int respuesta = JOptionPane.showConfirmDialog(padre, panel, "Descargar archivo de GHC-Cloud",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		Archivo elegido = lstActivos.isSelectionEmpty() ? lstDepartamento.getSelectedValue() : lstActivos.getSelectedValue();
		if (respuesta != JOptionPane.OK_OPTION || elegido == null) {
			return null;
		}

		IntercambioGHCCloud intercambio;
		try {
			intercambio = new IntercambioGHCCloud(control.getEstado(), padre);
		} catch (UnknownHostException e) {
			avisaSinConexion(padre, e);
			return null;
		}
		File destino;
		try {
			// Carpeta temporal propia: se conserva el nombre (y su extensión) sin pisar ningún archivo.
			destino = new File(Files.createTempDirectory("ghc-cloud").toFile(), new File(elegido.getNombre()).getName());
		} catch (IOException e) {
			logger.log(Level.WARNING, "No se pudo crear la carpeta temporal de descarga.", e);
			JOptionPane.showMessageDialog(padre, "No se pudo crear la carpeta temporal para la descarga.",
					"Error en la descarga", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return intercambio.descargar(elegido, destino);
	}

	/**
	 * Avisa de que no se ha podido llegar al servidor de GHC-Cloud.
	 */
	private static void avisaSinConexion(Component padre, UnknownHostException e) {
		logger.log(Level.WARNING, "No se ha podido establecer conexión con el servidor GHC-Cloud.", e);
		JOptionPane.showMessageDialog(padre
				, "<html><h2>Conexión no realizada.</h2>"
						+ "<p>No se ha podido establecer conexión con el servidor.<br>"
						+ "Seguramente, no tenga conexión a internet, o el antivirus o firewall lo esté bloqueando.</p></html>"
				, "Error de conexión", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Abre el archivo en la ventana principal, avisando al usuario si no es posible.
	 * @param archivo el archivo a abrir.
	 */
	private void abrirArchivo(File archivo) {
		try {
			prepararAperturaDatos(archivo);
		} catch (ArchivoConPeriodosError err) {
			logger.info(String.format("El archivo %s que se intentó cargar tenía definidos periodos.", archivo));
			JOptionPane.showMessageDialog(dialogo, "No se pueden abrir archivos que tienen definidos periodos.",
					"Imposible abrir archivos con periodos", JOptionPane.ERROR_MESSAGE);
		} catch (DatosErroneos err) {
			JOptionPane.showMessageDialog(dialogo
					, new StringBuilder().append(err.getMessage()).append("\n")
							.append("Deberá seleccionar un archivo válido.").toString()
					, new StringBuilder().append("Error al abrir ").append(archivo).toString()
					, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Carga los datos del archivo (.xml o .xghc) y, si son válidos, crea con ellos la ventana
	 * principal, se la entrega al controlador, oculta la ventana inicial y muestra la principal.
	 * @param archivo el archivo a abrir.
	 * @throws ArchivoConPeriodosError si el archivo tiene definidos periodos.
	 * @throws DatosErroneos si no se pudieron cargar datos del archivo (no existe, tipo desconocido
	 * o erróneo).
	 */
	public void prepararAperturaDatos(File archivo) throws ArchivoConPeriodosError, DatosErroneos {
		Cargador c = Cargador.getCargador();
		c.addEscuchadorCarga(new ControlCarga());
		DatosGHCType dGHC = control.cargaArchivoPorTipo(c, archivo);
		if (dGHC == null) {
			throw new DatosErroneos(new StringBuilder()
					.append("No se pudo abrir el archivo \"").append(archivo).append("\".").toString());
		}
		// La misma regla que al abrir desde el menú: se rechaza un archivo que defina periodos.
		if (dGHC.getPeriodos() != null && !dGHC.getPeriodos().getPeriodo().isEmpty()) {
			throw new ArchivoConPeriodosError(new StringBuilder()
					.append("El archivo \"").append(archivo).append("\" tiene definidos periodos.").toString());
		}

		// El estado y las opciones deben estar listos antes de crear la ventana, que los lee.
		Estado estado = control.getEstado();
		estado.setArchivoActual(archivo);
		// El estado nace como modificado; un archivo recién cargado no lo está.
		estado.setArchivoModificado(false);
		estado.setDatos(dGHC);
		Opciones.inicializa(dGHC);

		ControlVentanaPrincipal cvp = new ControlVentanaPrincipal(dGHC, estado, control, control, control);
		control.setControlVentanaPrincipal(cvp);
		estado.setVP(cvp.getVentanaPrincipal());

		dialogo.dispose();
		cvp.setVisible(true);
	}

	/**
	 * Obtiene la carpeta por defecto de los archivos de GHC: misHorariosGH dentro de la carpeta
	 * por defecto del usuario, o esta última si aquella no existe.
	 * @param fc el selector de archivos del que se toma la vista del sistema de archivos.
	 * @return la ruta de la carpeta.
	 */
	public static String getDefaultPathGHCFiles(JFileChooser fc) {
		File porDefecto = fc.getFileSystemView().getDefaultDirectory();
		File carpetaGHC = new File(porDefecto, CARPETA_GHC);
		return (carpetaGHC.isDirectory() ? carpetaGHC : porDefecto).getAbsolutePath();
	}
}
