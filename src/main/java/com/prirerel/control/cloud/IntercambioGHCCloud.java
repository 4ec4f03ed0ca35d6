package com.prirerel.control.cloud;

import com.prirerel.control.carga.Cargador;
import com.prirerel.control.carga.ControlCarga;
import com.prirerel.control.cloud.err.CanceledUserException;
import com.prirerel.control.cloud.err.MaxIntentosAuthException;
import com.prirerel.control.cloud.err.UnauthorizedException;
import com.prirerel.modelo.Estado;
import com.prirerel.modelo.cloud.Archivo;

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Intercambio de archivos con el servidor GHC-Cloud: autenticación, listas de archivos,
 * descarga y publicación del archivo del departamento seleccionado.
 * <p>
 * Cada petición es HTTP, relativa a {@link ConfiguradorWeb#getUrlBase()}, y lleva las
 * credenciales con autenticación <i>Basic</i>:
 * <ul>
 * <li><code>GET auth</code>: 200 si las credenciales son válidas, 401 si no.</li>
 * <li><code>GET archivos/activos</code>: lista de los archivos activos (publicados por jefatura).</li>
 * <li><code>GET archivos/departamento[?nombre=dep]</code>: lista del archivo del departamento
 * (de todos los departamentos sin <code>nombre</code>).</li>
 * <li><code>PUT archivos/departamento?nombre=dep&amp;sobrescribir=true|false</code>: publica el XML
 * del cuerpo; 201 creado, 200 sustituido, 409 ya existía y no se pidió sobrescribir.</li>
 * <li><code>GET archivos/descarga?id=id</code>: el contenido del archivo.</li>
 * </ul>
 * Las listas son texto UTF-8 con un archivo por línea:
 * <code>id&lt;TAB&gt;nombre&lt;TAB&gt;departamento&lt;TAB&gt;fecha</code> (departamento vacío en los
 * archivos activos). Cualquier otra respuesta 401 se convierte en {@link UnauthorizedException}.
 */
public class IntercambioGHCCloud {

	private static final Logger logger = Logger.getLogger(IntercambioGHCCloud.class.getName());

	/** Intentos de autenticación que se permiten en el cuadro de credenciales. */
	private static final int MAX_INTENTOS = 3;

	private final URL urlBase;
	private Estado estado;
	private JFrame ventana;

	/**
	 * Falso cuando la última petición no llegó a completarse; entonces ya se avisó al usuario y no
	 * se le vuelve a avisar hasta la siguiente operación.
	 */
	private boolean conectado = true;

	/**
	 * Crea el intercambio con el servidor de {@link ConfiguradorWeb#getUrlBase()}.
	 * 
	 * @param estado estado de la aplicación (departamento seleccionado y datos en memoria)
	 * @param ventana ventana padre de los cuadros de diálogo
	 * @throws UnknownHostException si no se puede resolver el servidor (o su dirección no es válida)
	 */
	public IntercambioGHCCloud(Estado estado, JFrame ventana) throws UnknownHostException {
		String base = ConfiguradorWeb.getUrlBase();
		try {
			urlBase = new URL(base);
		} catch (MalformedURLException e) {
			throw (UnknownHostException) new UnknownHostException("Dirección de GHC-Cloud no válida: " + base).initCause(e);
		}
		InetAddress.getByName(urlBase.getHost());
		actualizar(estado, ventana);
	}

	/**
	 * Cambia el estado y la ventana con los que se trabaja, al empezar una nueva operación.
	 */
	public void actualizar(Estado estado, JFrame ventana) {
		this.estado = estado;
		this.ventana = ventana;
		conectado = true;
	}

	/**
	 * Comprueba las credenciales en el servidor y, si son válidas, las guarda en
	 * {@link ConfiguradorWeb}.
	 * 
	 * @return true si el servidor las acepta; false si las rechaza o no se ha podido conectar
	 *         (entonces ya se ha avisado al usuario, ver {@link #isConectado()}).
	 * @throws UnknownHostException si no se puede resolver el servidor
	 */
	public boolean autenticarCredenciales(String usuario, String clave) throws UnknownHostException {
		try {
			if (!comprobar(usuario, clave))
				return false;
			ConfiguradorWeb.setCredenciales(usuario, clave);
			return true;
		} catch (UnknownHostException e) {
			throw e;
		} catch (IOException e) {
			avisarSinConexion(e);
			return false;
		}
	}

	/**
	 * @return false si la última petición no llegó a completarse.
	 */
	public boolean isConectado() {
		return conectado;
	}

	/**
	 * Pide usuario y contraseña hasta que el servidor los acepte, con un máximo de intentos. Si el
	 * usuario cancela, se agotan los intentos o no hay conexión, se le avisa aquí.
	 * 
	 * @return true si queda autenticado (con las credenciales guardadas en {@link ConfiguradorWeb}).
	 */
	public boolean pedirAutenticacion() {
		// Sin conexión en la última petición el aviso ya se mostró: no tiene sentido pedir credenciales.
		if (!conectado)
			return false;
		try {
			solicitarCredenciales();
			return true;
		} catch (CanceledUserException e) {
			JOptionPane.showMessageDialog(ventana, "Ha cancelado la autenticación en GHC-Cloud.",
					"Autenticación cancelada", JOptionPane.INFORMATION_MESSAGE);
		} catch (MaxIntentosAuthException e) {
			JOptionPane.showMessageDialog(ventana, e.getMessage(), "Autenticación fallida",
					JOptionPane.WARNING_MESSAGE);
		} catch (IOException e) {
			avisarSinConexion(e);
		}
		return false;
	}

	/**
	 * @return los archivos activos, publicados por jefatura de estudios, o null si no se ha podido
	 *         obtener la lista (el usuario ya ha sido avisado).
	 * @throws UnauthorizedException si el servidor no acepta las credenciales guardadas
	 */
	public List<Archivo> getArchivosActivos() throws UnauthorizedException {
		try {
			return lista(enviar("GET", "archivos/activos", null));
		} catch (IOException e) {
			avisarSinConexion(e);
			return null;
		}
	}

	/**
	 * @param nombreDepartamento el departamento o null para los de todos los departamentos
	 * @return los archivos publicados del departamento, o null si no se ha podido obtener la lista
	 *         (el usuario ya ha sido avisado).
	 * @throws UnauthorizedException si el servidor no acepta las credenciales guardadas
	 */
	public List<Archivo> getArchivoDepartamento(String nombreDepartamento) throws UnauthorizedException {
		String ruta = "archivos/departamento";
		if (nombreDepartamento != null)
			ruta += "?nombre=" + URLEncoder.encode(nombreDepartamento, StandardCharsets.UTF_8);
		try {
			return lista(enviar("GET", ruta, null));
		} catch (IOException e) {
			avisarSinConexion(e);
			return null;
		}
	}

	/**
	 * @return true si el servidor ya tiene un archivo del departamento seleccionado.
	 * @throws CanceledUserException si hubo que pedir las credenciales y el usuario canceló
	 * @throws MaxIntentosAuthException si hubo que pedir las credenciales y se agotaron los intentos
	 */
	public boolean existeFicheroDepartamento() throws UnsupportedEncodingException, UnauthorizedException,
			CanceledUserException, MaxIntentosAuthException {
		String ruta = "archivos/departamento?nombre=" + URLEncoder.encode(getNombreDepartamento(), "UTF-8");
		try {
			if (!ConfiguradorWeb.esAutenticado())
				solicitarCredenciales();
			return !lista(enviar("GET", ruta, null)).isEmpty();
		} catch (IOException e) {
			avisarSinConexion(e);
			return false;
		}
	}

	/**
	 * Publica los datos en memoria como archivo <code>&lt;departamento&gt;.xml</code> del
	 * departamento seleccionado.
	 * 
	 * @param sobrescribir si se sustituye el archivo que ya tuviera publicado el departamento
	 * @return true si el servidor ha guardado el archivo.
	 * @throws CanceledUserException si hubo que pedir las credenciales y el usuario canceló
	 * @throws MaxIntentosAuthException si hubo que pedir las credenciales y se agotaron los intentos
	 */
	public boolean publicar(boolean sobrescribir) throws UnsupportedEncodingException, UnauthorizedException,
			CanceledUserException, MaxIntentosAuthException {
		String ruta = "archivos/departamento?nombre=" + URLEncoder.encode(getNombreDepartamento(), "UTF-8")
				+ "&sobrescribir=" + sobrescribir;
		try {
			if (!ConfiguradorWeb.esAutenticado())
				solicitarCredenciales();
			byte[] xml = getDatosXML();
			if (xml == null)
				return false;
			int codigo = enviar("PUT", ruta, xml).codigo;
			if (codigo == HttpURLConnection.HTTP_OK || codigo == HttpURLConnection.HTTP_CREATED)
				return true;
			logger.warning(String.format("GHC-Cloud no ha aceptado la publicación (HTTP %d).", codigo));
			return false;
		} catch (IOException e) {
			avisarSinConexion(e);
			return false;
		}
	}

	/**
	 * Descarga el contenido de un archivo de GHC-Cloud.
	 * 
	 * @param archivo el archivo de la lista del servidor
	 * @param destino dónde se guarda
	 * @return el archivo local o null si no se ha podido descargar (el usuario ya ha sido avisado).
	 * @throws UnauthorizedException si el servidor no acepta las credenciales guardadas
	 */
	public File descargar(Archivo archivo, File destino) throws UnauthorizedException {
		try {
			Respuesta r = enviar("GET", "archivos/descarga?id=" + URLEncoder.encode(archivo.getId(), StandardCharsets.UTF_8), null);
			if (r.codigo != HttpURLConnection.HTTP_OK)
				throw new IOException(String.format("el servidor respondió HTTP %d a la descarga de %s", r.codigo, archivo.getNombre()));
			Files.write(destino.toPath(), r.datos);
			return destino;
		} catch (IOException e) {
			avisarSinConexion(e);
			return null;
		}
	}

	private String getNombreDepartamento() {
		return estado.getDepartamentoSeleccionado().getNombre();
	}

	/**
	 * Datos en memoria en XML, escritos como los guarda {@link Cargador#guardarArchivo}.
	 * 
	 * @return el XML o null si no se han podido escribir (el cargador ya lo ha notificado).
	 */
	private byte[] getDatosXML() throws IOException {
		File temporal = File.createTempFile("ghc-cloud", ".xml");
		try {
			Cargador c = Cargador.getCargador();
			c.addEscuchadorCarga(new ControlCarga(ventana));
			return c.guardarArchivo(temporal, estado.getDatos()) ? Files.readAllBytes(temporal.toPath()) : null;
		} finally {
			temporal.delete();
		}
	}

	/**
	 * Muestra el cuadro de credenciales hasta que el servidor las acepte y las guarda.
	 */
	private void solicitarCredenciales() throws CanceledUserException, MaxIntentosAuthException, IOException {
		JTextField txtUsuario = new JTextField(ConfiguradorWeb.getUser(), 20);
		JPasswordField txtClave = new JPasswordField(20);
		JLabel lblAviso = new JLabel("Introduzca sus credenciales de GHC-Cloud.");
		JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
		panel.add(lblAviso);
		panel.add(new JLabel("Usuario:"));
		panel.add(txtUsuario);
		panel.add(new JLabel("Contraseña:"));
		panel.add(txtClave);
		for (int intento = 1; intento <= MAX_INTENTOS; intento++) {
			int respuesta = JOptionPane.showConfirmDialog(ventana, panel, "Autenticación en GHC-Cloud",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (respuesta != JOptionPane.OK_OPTION)
				throw new CanceledUserException("El usuario ha cancelado la autenticación.");
			String usuario = txtUsuario.getText();
			String clave = String.valueOf(txtClave.getPassword());
			if (comprobar(usuario, clave)) {
				ConfiguradorWeb.setCredenciales(usuario, clave);
				return;
			}
			txtClave.setText("");
			lblAviso.setText(String.format("Usuario o contraseña incorrectos. Le quedan %d intentos.", MAX_INTENTOS - intento));
		}
		throw new MaxIntentosAuthException(String.format(
				"Ha alcanzado el máximo de %d intentos de autenticación en GHC-Cloud.", MAX_INTENTOS));
	}

	/**
	 * @return true si el servidor acepta las credenciales, false si las rechaza.
	 */
	private boolean comprobar(String usuario, String clave) throws IOException {
		int codigo = peticion("GET", "auth", usuario, clave, null).codigo;
		if (codigo == HttpURLConnection.HTTP_OK)
			return true;
		if (codigo == HttpURLConnection.HTTP_UNAUTHORIZED)
			return false;
		throw new IOException(String.format("el servidor respondió HTTP %d a la autenticación", codigo));
	}

	/**
	 * Petición con las credenciales guardadas.
	 */
	private Respuesta enviar(String metodo, String ruta, byte[] cuerpo) throws IOException, UnauthorizedException {
		Respuesta r = peticion(metodo, ruta, ConfiguradorWeb.getUser(), ConfiguradorWeb.getPass(), cuerpo);
		if (r.codigo == HttpURLConnection.HTTP_UNAUTHORIZED)
			throw new UnauthorizedException("GHC-Cloud no acepta las credenciales.");
		return r;
	}

	private Respuesta peticion(String metodo, String ruta, String usuario, String clave, byte[] cuerpo) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(urlBase, ruta).openConnection();
		try {
			con.setRequestMethod(metodo);
			if (usuario != null && clave != null)
				con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
						.encodeToString((usuario + ":" + clave).getBytes(StandardCharsets.UTF_8)));
			if (cuerpo != null) {
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/xml");
				try (OutputStream out = con.getOutputStream()) {
					out.write(cuerpo);
				}
			}
			int codigo = con.getResponseCode();
			InputStream in = codigo < HttpURLConnection.HTTP_BAD_REQUEST ? con.getInputStream() : con.getErrorStream();
			byte[] datos = new byte[0];
			if (in != null) {
				try (InputStream i = in) {
					datos = i.readAllBytes();
				}
			}
			conectado = true;
			return new Respuesta(codigo, datos);
		} finally {
			con.disconnect();
		}
	}

	/**
	 * Convierte una respuesta con lista en archivos.
	 */
	private static List<Archivo> lista(Respuesta r) throws IOException {
		if (r.codigo != HttpURLConnection.HTTP_OK)
			throw new IOException(String.format("el servidor respondió HTTP %d a la lista de archivos", r.codigo));
		List<Archivo> archivos = new ArrayList<>();
		for (String linea : new String(r.datos, StandardCharsets.UTF_8).split("\n")) {
			String[] campos = linea.split("\t", -1);
			if (campos.length == 4)
				archivos.add(new Archivo(campos[0], campos[1], campos[2].isEmpty() ? null : campos[2], campos[3]));
		}
		return archivos;
	}

	/**
	 * Avisa (una vez por operación) de que no se ha podido completar la comunicación.
	 */
	private void avisarSinConexion(IOException e) {
		logger.log(Level.WARNING, "No se ha podido completar el intercambio con GHC-Cloud " + urlBase, e);
		if (conectado) {
			conectado = false;
			JOptionPane.showMessageDialog(ventana
					, String.format("<html><h2>Conexión no realizada.</h2>"
							+ "<p>No se ha podido completar el intercambio con el servidor GHC-Cloud<br>(%s).</p>"
							+ "<p>Motivo: %s</p></html>", urlBase, e.getMessage() != null ? e.getMessage() : e.toString())
					, "Error de conexión con GHC-Cloud", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Código y contenido de una respuesta del servidor. */
	private static class Respuesta {
		private final int codigo;
		private final byte[] datos;

		private Respuesta(int codigo, byte[] datos) {
			this.codigo = codigo;
			this.datos = datos;
		}
	}
}
