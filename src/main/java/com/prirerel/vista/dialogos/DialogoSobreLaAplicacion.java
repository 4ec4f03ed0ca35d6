package com.prirerel.vista.dialogos;

import com.prirerel.modelo.infoAplicacion.InformacionGHCDesiderata;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Muestra una información básica sobre la aplicación
 * como el nombre, versión, implementación, etc.
 */
public class DialogoSobreLaAplicacion extends JDialog
	implements ActionListener, MouseListener {

	/**
	 * Número de versión para la serialización de la ventana.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Cadena de comando para la acción aceptar.
	 */
	private static final String ACEPTAR="ACEPTAR";
	
	/**
	 * Texto que se mostrará en la ventana y que es susceptible de cambiar 
	 * cuando se cumple una condición.
	 */
	private static JLabel texto;
	
	/**
	 * Construye la ventana de diálogo.
	 * <p>El icono se obtiene de la clase InformacionGHCDesiderata.
	 */
	public DialogoSobreLaAplicacion(JFrame owner) {
		
		super(owner,"Sobre GHC Desideratas",true);
		
		setLayout(new BorderLayout());
		
		this.add(creaPanelTitulo(),BorderLayout.NORTH);
		
		// This call assigns the static label texto. It must happen before the mouse listener is
		// attached below; otherwise the listener would go to a null label or to a label from an
		// earlier dialog.
		this.add(creaPanelTexto(),BorderLayout.CENTER);
		
		this.add(creaPanelBotones(),BorderLayout.SOUTH);
		
		pack();
		
		/* Añadido para que pueda suceder algún evento
		 * según el estado del teclado 
		 */
		texto.addMouseListener(this);
		
	}
	
	/**
	 * Construye un panel vacío destinado al icono.
	 * @return El panel.
	 */
	protected static JPanel creaPanelIcono() {
		
		JPanel panel=new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
		
		return panel;
		
	}
	
	/**
	 * Construye el panel con los datos de la versión y demás.
	 * @return El panel formado.
	 */
	protected static JPanel creaPanelTitulo() {
		
		// Horizontal struts of 32 px separate the name text from the margin and from the icon.
		JPanel panel=new JPanel(new FlowLayout());
		
		panel.add(Box.createHorizontalStrut(32));
		
		JLabel labNombre=new JLabel("<html><p><font size=\"+2\">GHC Desiderata</font>"
				+ "<br><font size=\"+1\">Versi\u00f3n "+InformacionGHCDesiderata.version+"</font>"
				+ "<br><font>Implementaci\u00f3n: "+InformacionGHCDesiderata.implementacion+"</font>"
				+ "</p></html>");
		panel.add(labNombre);
		
		panel.add(Box.createHorizontalStrut(32));
		
		JLabel iconoPrirerel=new JLabel(InformacionGHCDesiderata.getIcono());
		panel.add(iconoPrirerel);
		
		return panel;
		
	}
	
	/**
	 * Construye el panel que contiene el texto central y que es susceptible de
	 * cambiar.
	 * @return Panel con el texto central.
	 */
	protected static JPanel creaPanelTexto() {
		
		JPanel panel=new JPanel();
		
		// texto is static, so every new dialog replaces the label that any previous instance
		// referenced.
		texto=new JLabel("<html><p>Esta aplicaci\u00f3n permite la adquisici\u00f3n de"
				+" las preferencias de los profesores (desideratas)<br>de una"
				+" forma m\u00e1s sencilla y orientada al Generador"
				+" de Horarios para Centros&copy; (GHC).</p>"
				+"<br><p>Ejemplo Soluciones Copyright &copy;</p></html>");
		
		panel.add(texto);
		
		return panel;
		
	}
	
	/**
	 * Construye el panel que contiene el botón aceptar.
	 * @return Panel con el botón.
	 */
	protected JPanel creaPanelBotones() {
		
		JPanel panel=new JPanel();
		
		// Crear el botón aceptar
		JButton botonAceptar=new JButton("Aceptar");
		botonAceptar.setToolTipText("Cierra esta ventana");
		botonAceptar.setMnemonic(KeyEvent.VK_A);
		botonAceptar.addActionListener(this);
		botonAceptar.setActionCommand(ACEPTAR);
		// Makes Enter trigger Aceptar. That is why this method is an instance method rather than
		// static like the others.
		this.getRootPane().setDefaultButton(botonAceptar);
		
		// Lo añade al panel
		panel.add(botonAceptar);
		
		return panel;
		
	}
	
	/**
	 * @param e Evento producido.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		String comando=e.getActionCommand();
		
		if(comando.equals(ACEPTAR)) {
			
			// The dialog is only hidden, not disposed.
			this.setVisible(false);
			
		}
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {

		// Comprobar que las teclas shift, control y alt se encuentran pulsadas
		int onmask=MouseEvent.SHIFT_DOWN_MASK | MouseEvent.CTRL_DOWN_MASK | MouseEvent.ALT_DOWN_MASK;
		// All three of Shift, Ctrl and Alt must be held; extra modifiers do not prevent the match.
		if((e.getModifiersEx()&onmask)==onmask) {
			texto.setText("<html>Por favor, cuide el medio ambiente y no fastidie a los demás<br>&nbsp;____<br>/&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\\<br>|&nbsp;*&nbsp;*&nbsp;|<br>|&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;|<br>|&nbsp;\\/&nbsp;|<br>\\___/<html>");
		}
	
		// Runs on every click, so the dialog resizes to fit whichever text the label now holds.
		this.pack();
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}
	
}
