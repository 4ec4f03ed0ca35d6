/*
 * Shows a modal dialog with an HTML help message and buttons for the previous, a random and the
 * next message, plus a close button. Every button sends its event to actionPerformed, which
 * forwards it to the ControlConsejos set through setControl. The enabled state of Anterior and
 * Siguiente starts from MensajesDeAyuda and is later changed through setEnabledAnterior and
 * setEnabledSiguiente, while setTexto replaces the shown message. The default button is Siguiente
 * while it is enabled and Cerrar otherwise.
 */
package com.prirerel.vista.dialogos;

import com.prirerel.control.ControlConsejos;
import com.prirerel.modelo.infoAplicacion.MensajesDeAyuda;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Implementación concreta de un diálogo de consejos.
 *
 * @see ControlConsejos
 */
public class DialogoConsejos extends JDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	
	private JEditorPane txtTexto;
	/**
	 * Stays null until setControl is called, and any click before that is silently ignored.
	 */
	private  ControlConsejos control=null;
	private JButton btnAnterior;
	private JButton btnSiguiente;
	private JButton btnCerrar;
	
	
	public DialogoConsejos(final JFrame owner, final String msg) {
		super(owner,"Mensajes de ayuda",true);
		this.setLayout(new BorderLayout());
		
		// The text/html content type makes msg render as HTML rather than as plain text.
		txtTexto = new JEditorPane("text/html",msg);
		txtTexto.setEditable(false);
		txtTexto.setToolTipText("Aquí se muestra el mensaje");
		// Matching the dialog background makes the read-only pane look like part of the window
		// instead of an input field.
		txtTexto.setBackground(this.getBackground());
		// This preferred size, not the message length, decides how big pack makes the text area;
		// longer messages scroll.
		txtTexto.setPreferredSize(new Dimension(400,200));
		JScrollPane scrPanelTexto= new JScrollPane(txtTexto);
		add(scrPanelTexto, BorderLayout.CENTER);
		
		JPanel panelInferior = new JPanel(new FlowLayout());
		
		btnAnterior= new JButton("Anterior");
		btnAnterior.setToolTipText("Muestra el mensaje anterior");
		btnAnterior.setMnemonic(KeyEvent.VK_A);
		btnAnterior.setActionCommand("ANTERIOR");
		btnAnterior.addActionListener(this);
		btnAnterior.setEnabled(MensajesDeAyuda.hasPrevius());
		panelInferior.add(btnAnterior);
		
		JButton btnAleatorio= new JButton("Aleatorio");
		btnAleatorio.setToolTipText("Muestra un mensaje al azar");
		// L is used because A and C are already taken by Anterior and Cerrar.
		btnAleatorio.setMnemonic(KeyEvent.VK_L);
		btnAleatorio.setActionCommand("ALEATORIO");
		btnAleatorio.addActionListener(this);
		panelInferior.add(btnAleatorio);
		
		btnSiguiente= new JButton("Siguiente");
		btnSiguiente.setToolTipText("Muestra el mensaje siguiente");
		btnSiguiente.setMnemonic(KeyEvent.VK_S);
		btnSiguiente.setActionCommand("SIGUIENTE");
		btnSiguiente.addActionListener(this);
		btnSiguiente.setEnabled(MensajesDeAyuda.hasNext());
		panelInferior.add(btnSiguiente);

		//separo el botón Cerrar del resto
		panelInferior.add(Box.createHorizontalStrut(20));

		
		btnCerrar= new JButton("Cerrar");
		btnCerrar.setToolTipText("Cierra el dialogo de los consejos");
		btnCerrar.setMnemonic(KeyEvent.VK_C);
		btnCerrar.setActionCommand("CERRAR");
		btnCerrar.addActionListener(this);
		panelInferior.add(btnCerrar);
		
		// Los botones se colocaran en el sur del panel
		add(panelInferior,BorderLayout.SOUTH);
		// Ensamblar el panel
		
		this.pack();
		this.setLocationRelativeTo(owner);
		// The default button decides what Enter does: it moves to the next message while there is
		// one, otherwise it closes the dialog.
		if(btnSiguiente.isEnabled()){
			getRootPane().setDefaultButton(btnSiguiente);
			btnSiguiente.requestFocusInWindow();
		}else{
			getRootPane().setDefaultButton(btnCerrar);
			btnCerrar.requestFocusInWindow();
		}
	}

	/**
	 * The dialog itself listens to all four buttons, so only this one method needs to forward
	 * events to the controller.
	 */
	public void actionPerformed(ActionEvent e) {
		if(control!=null){
			control.actionPerformed(e);
		}
	}

	public void setControl(final ControlConsejos control) {
		this.control=control;
	}

	public void setTexto(final String msg) {
		txtTexto.setText(msg);
	}

	public void setEnabledSiguiente(final boolean activar) {
		btnSiguiente.setEnabled(activar);
		// Re-evaluates the default button whenever Siguiente changes, so Enter never stays bound
		// to a disabled button and falls back to Cerrar.
		if(btnSiguiente.isEnabled()){
			getRootPane().setDefaultButton(btnSiguiente);
		}else{
			getRootPane().setDefaultButton(btnCerrar);
		}
	}

	public void setEnabledAnterior(final boolean activar) {
		btnAnterior.setEnabled(activar);
	}
}
