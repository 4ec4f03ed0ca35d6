package com.prirerel.vista.dialogos;

import com.prirerel.control.ControlTutorial;
import com.prirerel.modelo.infoAplicacion.Tutorial;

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
 * Shows one tutorial step as HTML, with previous, next and close buttons. All button actions are
 * forwarded to the ControlTutorial set with setControl.
 */
public class DialogoTutorial extends JDialog implements ActionListener {

	/**
	 * Número de versión para serialización.
	 */
	private static final long serialVersionUID = 1L;

	private JEditorPane txtTexto;
	
	private ControlTutorial control=null;

	private JButton btnAnterior;

	private JButton btnSiguiente;

	private JButton btnCerrar;	
	
	public DialogoTutorial(JFrame owner, String msg, boolean modal) {
		
		super(owner,"Guía básica de uso",modal);
		
		setLayout(new BorderLayout());
			
		txtTexto=new JEditorPane("text/html",msg);
		
		txtTexto.setEditable(false);
		txtTexto.setToolTipText("Aquí se muestra el paso actual");
		// Matches the dialog background so the text pane does not look like an input box.
		txtTexto.setBackground(this.getBackground());
		// The preferred size is set on the scroll pane, so pack sizes the dialog around roughly
		// 400x200 of text and a longer step scrolls.
		JScrollPane scrPanelTexto=new JScrollPane(txtTexto);
		scrPanelTexto.setPreferredSize(new Dimension(400,200));
		add(scrPanelTexto,BorderLayout.CENTER);
		
		JPanel panelInferior=new JPanel(new FlowLayout());
		
		btnAnterior=new JButton("Anterior");
		btnAnterior.setToolTipText("Muestra el anterior paso");
		btnAnterior.setMnemonic(KeyEvent.VK_A);
		btnAnterior.setActionCommand("ANTERIOR");
		btnAnterior.addActionListener(this);
		// Initial button states are read from Tutorial when the dialog is built. Later changes
		// must come through setEnabledAnterior and setEnabledSiguiente.
		btnAnterior.setEnabled(Tutorial.hasPrevius());
		
		panelInferior.add(btnAnterior);
		
		btnSiguiente=new JButton("Siguiente");
		btnSiguiente.setToolTipText("Muestra el siguiente paso");
		btnSiguiente.setMnemonic(KeyEvent.VK_S);
		btnSiguiente.setActionCommand("SIGUIENTE");
		btnSiguiente.addActionListener(this);
		btnSiguiente.setEnabled(Tutorial.hasNext());
		
		panelInferior.add(btnSiguiente);
		
		panelInferior.add(Box.createHorizontalStrut(20));
		
		btnCerrar=new JButton("Cerrar");
		btnCerrar.setToolTipText("Cierra el dialogo del tutorial");
		btnCerrar.setMnemonic(KeyEvent.VK_C);
		btnCerrar.setActionCommand("CERRAR");
		btnCerrar.addActionListener(this);
		
		panelInferior.add(btnCerrar);
		
		add(panelInferior,BorderLayout.SOUTH);
		
		pack();
		
		// Called after pack so centring uses the final dialog size.
		this.setLocationRelativeTo(owner);
		
		// Establecer el boton siguiente como defecto o el cerrar
		if(btnSiguiente.isEnabled()) {
			this.getRootPane().setDefaultButton(btnSiguiente);
			btnSiguiente.requestFocusInWindow();
		} else {
			this.getRootPane().setDefaultButton(btnCerrar);
			btnCerrar.requestFocusInWindow();
		}

		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Events are dropped until setControl has been called.
		if(control!=null) {
			control.actionPerformed(e);
		}
	}
	
	/**
	 * Añade el receptor de los eventos de los componentes del dialogo.
	 * @param control El controlador del dialogo
	 */
	public void setControl(ControlTutorial control) {
		this.control=control;
	}
	
	/**
	 * Establece nuevo texto para el tutorial.
	 * @param msg La cadena que contiene el texto con formato html que 
	 * será mostrado en el panel.
	 */
	public void setTexto(String msg) {
		// Replaces the whole content. msg is rendered as HTML because the pane was created with
		// text/html.
		txtTexto.setText(msg);
	}

	/**
	 * Activa o desactiva el botón siguiente del tutorial según el estado
	 * de la cola corespondiente.
	 * @param activar <code>true</code> si hay tutoriales siguientes,
	 * <code>false</code> en caso contrario.
	 */
	public void setEnabledSiguiente(boolean activar) {
		btnSiguiente.setEnabled(activar);
		// Keeps the default button consistent with the Siguiente state, the same rule the
		// constructor applies.
		if(btnSiguiente.isEnabled()) {
			this.getRootPane().setDefaultButton(btnSiguiente);
		} else {
			this.getRootPane().setDefaultButton(btnCerrar);
		}
	}
	
	/**
	 * Activa o desactiva el botón anterior del tutorial según el estado
	 * de la cola corespondiente.
	 * @param activar <code>true</code> si hay tutoriales anteriores,
	 * <code>false</code> en caso contrario.
	 */
	public void setEnabledAnterior(boolean activar) {
		// The default button is left alone here, because Anterior is never made the default.
		btnAnterior.setEnabled(activar);
	}

}
