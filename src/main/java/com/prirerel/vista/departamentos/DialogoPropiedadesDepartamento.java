/*
 * Lets the user create or edit a department's short name, full name and message in a modal dialog.
 * showNewDepartamento and showEditarDepartamento build the dialog, give it a new Escuchador and
 * EscuchadorDocumento, then show it and block until it is hidden before reading resultado.
 * Escuchador turns the button command into ACEPTADO, CANCELADO or ERRONEO and hides the dialog;
 * closing the window is routed to it as a cancel. EscuchadorDocumento enables Aceptar only while
 * the name is not empty, and LimitDocumentFilter caps typed or pasted names at 30 characters. The
 * caller receives a department only on ACEPTADO, and null otherwise.
 */
package com.prirerel.vista.departamentos;

import JalneLix.DepartamentoType;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class DialogoPropiedadesDepartamento extends JDialog implements WindowListener {

	private static final long serialVersionUID = -6931333839630627462L;

	/**
	 * Values Escuchador stores in resultado: ACEPTADO for the Aceptar command, CANCELADO for
	 * Cancelar or for closing the window, and ERRONEO for any other command.
	 */
	public static final int ERRONEO = -1;
	public static final int ACEPTADO = 0;
	public static final int CANCELADO = 1;

	private static final String CMD_ACEPTAR = "CMD ACEPTAR";
	private static final String CMD_CANCELAR = "CMD CANCELAR";

	private JTextField txtNombre;
	private JTextField txtNombreCompleto;
	private JTextArea txtMensaje;
	
	private ActionListener escuchador;
	/**
	 * Written by Escuchador just before it hides the dialog, and read by the show methods after
	 * setVisible(true) returns.
	 */
	private int resultado;

	private JButton btnAceptar;

	/**
	 * Creation form: all three fields start empty and Aceptar starts disabled.
	 */
	public DialogoPropiedadesDepartamento(Window owner, ActionListener escuchador, DocumentListener escuchadorDocumento) {
		inicializa(null, null, null, owner, escuchador, escuchadorDocumento);
	}
	
	public DialogoPropiedadesDepartamento(String nombre, String nombreCompleto, String mensaje, Window owner, ActionListener escuchador, DocumentListener escuchadorDocumento) {
		inicializa(nombre, nombreCompleto, mensaje, owner, escuchador, escuchadorDocumento);
	}

	private void inicializa(String nombre, String nombreCompleto, String mensaje, Window owner, ActionListener escuchador, DocumentListener escuchadorDocumento) {
		this.escuchador = escuchador;
		addWindowListener(this);
		// The initial text is set here, before the length filter is installed, so a loaded name is
		// shown as given even when it is longer than 30 characters; only later edits are limited.
		txtNombre = new JTextField(nombre);
		txtNombre.setToolTipText("El identificador del departamento (obligatorio)");
		// The document listener keeps Aceptar in step with whether the name is empty; the filter
		// installed next limits the name to 30 characters.
		txtNombre.getDocument().addDocumentListener(escuchadorDocumento);
	    ((AbstractDocument)txtNombre.getDocument()).setDocumentFilter(new LimitDocumentFilter(30));
		JLabel labNombre = new JLabel("Nombre (obligatorio):");
		labNombre.setLabelFor(txtNombre);
		labNombre.setDisplayedMnemonic(KeyEvent.VK_N);
		txtNombreCompleto = new JTextField(nombreCompleto);
		txtNombreCompleto.setToolTipText("El nombre completo del departamento");
		JLabel labNombreCompleto = new JLabel("Nombre completo:");
		labNombreCompleto.setLabelFor(txtNombreCompleto);
		labNombreCompleto.setDisplayedMnemonic(KeyEvent.VK_O);
		
		txtMensaje = new JTextArea(mensaje, 3, 30);
		txtMensaje.setLineWrap(true);
		txtMensaje.setWrapStyleWord(true);
		txtMensaje.setToolTipText("Es el mensaje que recibirá el departamento");
		JLabel labMensaje = new JLabel("Mensaje al departamento:");
		labMensaje.setLabelFor(txtMensaje);
		labMensaje.setDisplayedMnemonic(KeyEvent.VK_M);
		JScrollPane spMensaje = new JScrollPane(txtMensaje);

		// Aceptar
		btnAceptar = new JButton("Aceptar");
		btnAceptar.setMnemonic(KeyEvent.VK_A);
		btnAceptar.setActionCommand(CMD_ACEPTAR);
		btnAceptar.setToolTipText("Cierra el dialogo aceptando los cambios");
		btnAceptar.addActionListener(escuchador);
		// The initial state follows the name: null or empty leaves Aceptar disabled, and any other
		// text enables it. Later edits are tracked by EscuchadorDocumento.
		btnAceptar.setEnabled(nombre == null ? false : !nombre.isEmpty());
		// As the default button, Aceptar is triggered by Enter in the dialog, but only while it is
		// enabled.
		getRootPane().setDefaultButton(btnAceptar);
		// Cancelar
		JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setMnemonic(KeyEvent.VK_C);
		btnCancelar.setActionCommand(CMD_CANCELAR);
		btnCancelar.setToolTipText("Cierra el dialogo sin aceptar los cambios");
		btnCancelar.addActionListener(escuchador);

		// Define el layout del panel contenido
		GroupLayout layout = new GroupLayout(getContentPane());
		// JDialog.setLayout forwards to the content pane, which is the container this GroupLayout
		// was created for; GroupLayout rejects use with any other container.
		setLayout(layout);

		colocaEnLayout(layout, labNombre, txtNombre, labNombreCompleto, txtNombreCompleto,
				labMensaje, spMensaje, btnAceptar, btnCancelar);
	}

	private static void colocaEnLayout(GroupLayout layout, JComponent labNombre, JComponent txtNombre,
			JComponent labNombreCompleto, JComponent txtNombreCompleto,
			JComponent labMensaje, JComponent txtMensaje, JComponent btnAceptar, JComponent btnCancelar) {
		layout.setAutoCreateContainerGaps(true);
		layout.setAutoCreateGaps(true);

		// Horizontally, each label starts at the left edge and its field follows an INDENT gap
		// measured from that label, so the fields appear slightly indented; the two buttons sit
		// side by side on the last row.
		layout.setHorizontalGroup(layout.createParallelGroup()
				.addComponent(labNombre)
				.addGroup(layout.createSequentialGroup()
						.addPreferredGap(labNombre, txtNombre, LayoutStyle.ComponentPlacement.INDENT)
						.addComponent(txtNombre))
				.addComponent(labNombreCompleto)
				.addGroup(layout.createSequentialGroup()
						.addPreferredGap(labNombreCompleto, txtNombreCompleto, LayoutStyle.ComponentPlacement.INDENT)
						.addComponent(txtNombreCompleto))
				.addComponent(labMensaje)
				.addGroup(layout.createSequentialGroup()
						.addPreferredGap(labMensaje, txtMensaje, LayoutStyle.ComponentPlacement.INDENT)
						.addComponent(txtMensaje))
				.addGroup(layout.createSequentialGroup()
						.addComponent(btnAceptar)
						.addComponent(btnCancelar))
				);

		// Vertically, each label is stacked above its field, with a larger UNRELATED gap before
		// the buttons, which share one row.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(labNombre)
				.addComponent(txtNombre)
				.addComponent(labNombreCompleto)
				.addComponent(txtNombreCompleto)
				.addComponent(labMensaje)
				.addComponent(txtMensaje)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup()
						.addComponent(btnAceptar)
						.addComponent(btnCancelar))
				);
	}
	
	public String getNombre() {
		return txtNombre.getText();
	}

	public String getNombreCompleto() {
		return txtNombreCompleto.getText();
	}

	public String getMensajeAlDep() {
		return txtMensaje.getText();
	}
	
	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowClosed(WindowEvent e) {}

	/**
	 * Closing the window from its frame is turned into a Cancelar command, so the same listener
	 * sets CANCELADO and hides the dialog, which lets the modal setVisible call return.
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		if (escuchador != null) {
			escuchador.actionPerformed(new ActionEvent(e.getSource(), e.getID(), CMD_CANCELAR));
		}
	}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowOpened(WindowEvent e) {}

	public int getResultado() {
		return resultado;
	}
	
	/**
	 * Static, so it reaches the dialog through ventana, which must be set before the dialog is
	 * shown; being nested, it can write the dialog's private resultado.
	 */
	private static class Escuchador implements ActionListener {
		private DialogoPropiedadesDepartamento ventana;

		public void setVentanaPrincipal(DialogoPropiedadesDepartamento dpd) {
			ventana = dpd;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			String comando = e.getActionCommand();
			if (CMD_ACEPTAR.equals(comando)) {
				ventana.resultado = ACEPTADO;
			} else if (CMD_CANCELAR.equals(comando)) {
				ventana.resultado = CANCELADO;
			} else {
				ventana.resultado = ERRONEO;
			}
			// Hiding the modal dialog is what makes setVisible(true) in the show methods return.
			ventana.setVisible(false);
		}
	}

	/**
	 * Checks again after every insertion into or removal from the name field whether Aceptar may
	 * be pressed; changedUpdate only reports attribute changes, so it is ignored.
	 */
	private static class EscuchadorDocumento implements DocumentListener {
		private DialogoPropiedadesDepartamento dpd;

		public void setVentanaPrincipal(DialogoPropiedadesDepartamento dpd) {
			this.dpd = dpd;
		}

		@Override
		public void changedUpdate(DocumentEvent e) {}

		@Override
		public void insertUpdate(DocumentEvent e) {
			dpd.btnAceptar.setEnabled(!dpd.txtNombre.getText().isEmpty());
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			dpd.btnAceptar.setEnabled(!dpd.txtNombre.getText().isEmpty());
		}
	}
	
	// Recorta el texto introducido para no superar el número máximo de caracteres
	private class LimitDocumentFilter extends DocumentFilter {
		private int limit;

		public LimitDocumentFilter(int limit) {
			if (limit <= 0) {
				throw new IllegalArgumentException("Limit can not be <= 0");
			} 
			this.limit = limit;
		}

		/**
		 * Cuts the incoming text so that the document never exceeds the limit after length
		 * characters at offset are replaced. With a limit of 30, 28 characters present and a
		 * 5-character paste with nothing selected, overLimit = 28 + 5 - 30 - 0 = 3, so only the
		 * first 2 characters are kept. If the paste replaces 4 selected characters instead,
		 * overLimit = -1 and nothing is cut.
		 */
		@Override
		public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
			int currentLength = fb.getDocument().getLength();
			int overLimit = (currentLength + text.length()) - limit - length;
			if (overLimit > 0) {
				text = text.substring(0, text.length() - overLimit);
			}
			// Skips the call when the trimmed text is empty and nothing is selected, since it
			// would change nothing; a plain deletion (empty text with length > 0) still goes
			// through.
			if (text.length() > 0 || length > 0) {
				super.replace(fb, offset, length, text, attrs);
			}
		}
	}
	
	/**
	 * Shows an empty creation dialog and blocks until it is hidden. If accepted, it returns a new
	 * DepartamentoType filled from the three fields, with its esNuevo flag left unset; otherwise
	 * it returns null.
	 */
	public static DepartamentoType showNewDepartamento(Window owner) {
		Escuchador escuchador = new Escuchador();
		EscuchadorDocumento escuchadorDoc = new EscuchadorDocumento();
		DialogoPropiedadesDepartamento dpd = new DialogoPropiedadesDepartamento(owner, escuchador, escuchadorDoc);
		// Both helpers need the dialog reference before setVisible is called, because the first
		// event each one handles dereferences it.
		escuchador.setVentanaPrincipal(dpd);
		escuchadorDoc.setVentanaPrincipal(dpd);
		dpd.setTitle("Nuevo departamento");
		// Modality must be set before setVisible, so that the call below blocks and resultado is
		// already decided when it returns.
		dpd.setModal(true);
		dpd.pack();
		dpd.setLocationRelativeTo(owner);
		dpd.setVisible(true);
		if (dpd.getResultado() == DialogoPropiedadesDepartamento.ACEPTADO) {
			DepartamentoType dep = new DepartamentoType();
			dep.setNombre(dpd.getNombre());
			dep.setNombreCompleto(dpd.getNombreCompleto());
			dep.setMensajeAlDepartamento(dpd.getMensajeAlDep());
			return dep;
		} else {
			return null;
		}
	}
	
	/**
	 * Edits dep in place. When accepted, its three fields are overwritten and the same object is
	 * returned; otherwise dep is left unchanged and null is returned. dep must not be null,
	 * because its getters are called at once.
	 */
	public static DepartamentoType showEditarDepartamento(Window owner, DepartamentoType dep) {
		Escuchador escuchador = new Escuchador();
		EscuchadorDocumento escuchadorDoc = new EscuchadorDocumento();
		DialogoPropiedadesDepartamento dpd = new DialogoPropiedadesDepartamento(dep.getNombre(), dep.getNombreCompleto(), dep.getMensajeAlDepartamento(), owner, escuchador, escuchadorDoc);
		escuchador.setVentanaPrincipal(dpd);
		escuchadorDoc.setVentanaPrincipal(dpd);
		dpd.setTitle("Editar departamento " + dep.getNombre());
		// The name of a department already added (marked new) is read-only, so setNombre writes
		// back the value the field was loaded with. One refused for a repeated name is not added
		// yet, so its name stays editable and another can be typed.
		dpd.txtNombre.setEditable(dep.isEsNuevo() == null);
		dpd.setModal(true);
		dpd.pack();
		dpd.setLocationRelativeTo(owner);
		dpd.setVisible(true);
		if (dpd.getResultado() == DialogoPropiedadesDepartamento.ACEPTADO) {
			dep.setNombre(dpd.getNombre());
			dep.setNombreCompleto(dpd.getNombreCompleto());
			dep.setMensajeAlDepartamento(dpd.getMensajeAlDep());
			return dep;
		} else {
			return null;
		}
	}
}
