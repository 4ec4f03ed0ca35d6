/*
 * Builds the startup window where the user either downloads a file from GHC-Web with a user name
 * and password or opens a file from the local computer. The constructor sets the window properties
 * and calls inicializa, which creates the components, hands them to colocaComponentes for a
 * GroupLayout arrangement and then fixes the Tab order with definirOrdenTabulado. The two buttons
 * carry the action commands DESCARGAR_CLOUD and ABRIR_LOCAL, and addActionListener registers one
 * ControlAbrirArchivoInicial for both. Through getUser, getPassword and cleanPassword, the
 * controller reads the credentials and clears the password.
 */
package com.prirerel.vista.dialogos;

import com.prirerel.control.ControlAbrirArchivoInicial;
import com.prirerel.vista.MyFocusTraversalPolicy;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Dialogo en donde se podrá conectar a CloudGHC para abrir un
 * archivo alojado en el propio servidor o abrir un archivo
 * local.
 */
public class DialogoAbrirArchivoInicial extends JFrame{

	private static final long serialVersionUID = 4848832252475436618L;

	// Campos para el usuario y la clave.
	private JTextField txtUser;
	private JPasswordField txtPassword;
	
	/**
	 *  Botón que acepta la conexión y el acceso al archivo.
	 */
	private JButton btnCloud;
	
	/**
	 * Botón que lleva a cabo la elección del archivo local a
	 * abrir.
	 */
	private JButton btnLocal;
	
	
	public DialogoAbrirArchivoInicial() {
		super("Elección Archivo Inicial");
		// Closing this window ends the whole application, so leaving without choosing either
		// option terminates the program.
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setMinimumSize(new Dimension(580,380));
		this.setPreferredSize(new Dimension(740,390));
		// inicializa assigns all four component fields, so the getters, cleanPassword and
		// addActionListener only work once the constructor has finished.
		inicializa();
	}

	
	private void inicializa() {		
		/* SUPERIOR */
		/* Información sobre descargar de CloudGHC */
		JLabel lblTextCloud = new JLabel(
				"<html><h1 ALIGN=center>Captadesidertas</h1>" +
				"<h2>Descarga archivo desde GHC-Web</h2>" +
				"<p>Si desea descargar un archivo desde GHC-Web, introduzca sus credenciales y pulse"+
				" sobre el botón <b>Descarga Web</b>.</p>" +
				"<p>Este es el procedimiento más adecuado, ya que le permitirá descargar el archivo " +
				"publicado por su jefe de estudios, o descargar el archivo de su departamento si lo " +
				"subió previamente.</p>" +
				"<br>"+
				"</html>");
		
		
		/* Campos de Usuario y Clave */
		txtUser = new JTextField();
		txtUser.setToolTipText("El identificador del usuario (Obligatorio)");
		JLabel labUser = new JLabel("Usuario:");
		// Linking the label to its field makes the displayed mnemonic move focus into the field,
		// so Alt+U lands in txtUser and Alt+C in txtPassword.
		labUser.setLabelFor(txtUser);
		labUser.setDisplayedMnemonic(KeyEvent.VK_U);
		
		txtPassword = new JPasswordField();
		txtPassword.setToolTipText("La contraseña del usuario (Obligatorio)");
		JLabel labPass = new JLabel("Contraseña:");
		labPass.setLabelFor(txtPassword);
		labPass.setDisplayedMnemonic(KeyEvent.VK_C);

		//Botón del Cloud
		btnCloud =new JButton("Descarga Web");
		btnCloud.setToolTipText("Descaraga el archivo correspondiente desde GHC-Web.");
		// Both buttons share the same listener, so this command string is what lets the controller
		// tell a web download from a local open.
		btnCloud.setActionCommand("DESCARGAR_CLOUD");
		btnCloud.setMnemonic(KeyEvent.VK_W);
		// Pressing Enter anywhere in the window, including while typing in either text field,
		// fires the web download button.
		rootPane.setDefaultButton(btnCloud);
		
		/* CENTRAL */
		JSeparator separador=new JSeparator(SwingConstants.HORIZONTAL);
	
		/* INFERIOR */
		/* Lado izquierdo */
		JLabel lblTextLocal = new JLabel(
				"<html><h3>Abrir archivo local</h3>" +
				"<p>Si desea abrir un archivo ubicado en su propio ordenador, también "+
				"puede hacerlo, pulsando sobre <b>Archivo Local</b></html>");

		/* Lado derecho */
		btnLocal = new JButton("Archivo Local");
		btnLocal.setToolTipText("Abrir un archivo local");
		btnLocal.setActionCommand("ABRIR_LOCAL");
		btnLocal.setMnemonic(KeyEvent.VK_L);
		
		/* Gestión de los componentes */
		GroupLayout layout= new GroupLayout(getContentPane());
		// The GroupLayout has to be created on, and installed in, the same content pane, or
		// GroupLayout rejects the layout at layout time.
		getContentPane().setLayout(layout);

		//Dejo margen a la izquierda, derecha y abajo
		getRootPane().setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		// The labels, the separator and the two HTML texts are local variables of inicializa, so
		// every component is passed here explicitly rather than read from fields.
		colocaComponentes(layout,lblTextCloud,
								 labUser,txtUser,
								 labPass,txtPassword,
								 btnCloud,
								 separador,
								 lblTextLocal,
								 btnLocal);
		// Called last because the traversal policy is built from the fields, which must already
		// hold their components.
		definirOrdenTabulado();
	}


	private void colocaComponentes(GroupLayout layout, JLabel lblTextCloud,
			JLabel labUser, JTextField txtUser, JLabel labPass,
			JPasswordField txtPassword, JButton btnCloud,
			JSeparator separador, JLabel lblTextLocal, JButton btnLocal) {
		// Automatic gaps add standard spacing between components and around the container edge, so
		// the groups below need no explicit gaps except the one after the top text.
		layout.setAutoCreateContainerGaps(true);
		layout.setAutoCreateGaps(true);

		// Horizontally there are four bands stacked in a parallel group. The top text spans the
		// full width. Next is a row with a column of labels, a column of fields that can stretch
		// and the web button. Then comes the separator, and finally the local text next to its
		// button.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblTextCloud,javax.swing.GroupLayout.Alignment.LEADING,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)	
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(labUser,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE)
							.addComponent(labPass, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE))
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(txtUser,  GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(txtPassword, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addComponent(btnCloud, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addComponent(separador, javax.swing.GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE)
				.addGroup(layout.createSequentialGroup()
					.addComponent(lblTextLocal,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
					.addComponent(btnLocal,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)));
		
		// Vertically the web button sits beside both field rows, spanning the user and password
		// rows, and its height is capped at 46 pixels. The local text and its button are centred
		// against each other.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(lblTextCloud,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(labUser,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
							.addComponent(txtUser,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(labPass,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
							.addComponent(txtPassword,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)))
					.addComponent(btnCloud,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,46))
				.addComponent(separador, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
					.addComponent(lblTextLocal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
					.addComponent(btnLocal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)));
		
		// Linking the horizontal size gives both buttons the width of the wider one.
		layout.linkSize(SwingConstants.HORIZONTAL,new Component[]{btnCloud,btnLocal});
	}

	/**
	 * Defino el orden de tabulado para cada componente.
	 */
	private void definirOrdenTabulado() {
		// The labels, the HTML texts and the separator are left out, so Tab cycles only through
		// the two fields and the two buttons, in this order.
		java.util.Vector<Component> order=new Vector<Component>(4);
		order.add(txtUser);
		order.add(txtPassword);
        order.add(btnCloud);
        order.add(btnLocal);
        
        MyFocusTraversalPolicy newPolicy = 
        	 new MyFocusTraversalPolicy(order);
        this.setFocusTraversalPolicy(newPolicy);
        
	}

	public void addActionListener(final ControlAbrirArchivoInicial control) {
		// The same controller receives both buttons' events and must branch on getActionCommand.
		btnCloud.addActionListener(control);
		btnLocal.addActionListener(control);
	}


	public String getUser() {
		return txtUser.getText();
	}
	
	public String getPassword() {
		// getPassword returns a char array, which is turned into a String here so the caller gets
		// plain text.
		return String.valueOf(txtPassword.getPassword());
	}

	/**
	 * Para eliminar la contraseña del txtPassword
	 */
	public void cleanPassword() {
		txtPassword.setText("");
	}
}
