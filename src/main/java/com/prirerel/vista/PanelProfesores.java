package com.prirerel.vista;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Panel de la pestaña de profesores: arriba el departamento actual y su mensaje; debajo, a la
 * izquierda, la selección de profesor y, a la derecha, las pestañas de sesiones, preferencias y
 * opciones del profesor seleccionado. La selección queda fuera de las pestañas para poder elegir
 * profesor aunque estas estén desactivadas.
 */
public class PanelProfesores extends JPanel {

	private static final long serialVersionUID = 20150522L;
	private JTextArea txtMensajeDepartamento;
	private JLabel labDepActual;
	private JTabbedPane panelPestañas;

	/**
	 * Crea el panel con los subpaneles de los controles de profesores.
	 * @param panelOpciones opciones del profesor.
	 * @param panelPreferencias preferencias horarias del profesor.
	 * @param panelSeleccion selección de profesor.
	 * @param panelSesiones sesiones del profesor.
	 * @param nombreDepartamento nombre del departamento actual (puede ser null).
	 */
	public PanelProfesores(JPanel panelOpciones, JPanel panelPreferencias, JPanel panelSeleccion, JPanel panelSesiones, String nombreDepartamento) {
		this.setLayout(new BorderLayout());

		txtMensajeDepartamento = new JTextArea("", 3, 25);
		txtMensajeDepartamento.setEditable(false);
		txtMensajeDepartamento.setLineWrap(true);
		txtMensajeDepartamento.setWrapStyleWord(true);
		txtMensajeDepartamento.setToolTipText("Muestra un mensaje para el departamento");
		JScrollPane spMensajeDepartamento = new JScrollPane(txtMensajeDepartamento);
		spMensajeDepartamento.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5), spMensajeDepartamento.getBorder()));

		labDepActual = new JLabel(nombreDepartamento);
		labDepActual.setToolTipText("Muestra el nombre del departamento seleccionado actualmente");
		Font fuente = labDepActual.getFont();
		labDepActual.setFont(fuente.deriveFont(fuente.getSize()*2.0f));
		JLabel labDepartamento = new JLabel("Departamento actual:");
		labDepartamento.setLabelFor(labDepActual);

		JPanel panelAuxiliar = new JPanel(new FlowLayout());
		panelAuxiliar.add(labDepartamento);
		panelAuxiliar.add(labDepActual);

		JPanel panelSuperior = new JPanel(new BorderLayout());
		panelSuperior.add(panelAuxiliar, BorderLayout.NORTH);
		panelSuperior.add(spMensajeDepartamento, BorderLayout.CENTER);
		this.add(panelSuperior, BorderLayout.NORTH);

		panelPestañas = new JTabbedPane();
		panelPestañas.addTab("Sesiones", null, new JScrollPane(panelSesiones), "Sesiones asignadas al profesor seleccionado");
		panelPestañas.addTab("Preferencias", null, new JScrollPane(panelPreferencias), "Preferencias horarias del profesor seleccionado");
		panelPestañas.addTab("Opciones", null, new JScrollPane(panelOpciones), "Opciones del profesor seleccionado");

		this.add(panelSeleccion, BorderLayout.WEST);
		this.add(panelPestañas, BorderLayout.CENTER);
	}

	/**
	 * Muestra el mensaje para el departamento (null lo deja vacío).
	 */
	public void setTextoDepartamento(String texto) {
		txtMensajeDepartamento.setText(texto);
		txtMensajeDepartamento.setCaretPosition(0);
	}

	public void setNombreDepartamento(String nombre) {
		labDepActual.setText(nombre);
	}

	public void setSelectedTab(int indice) {
		panelPestañas.setSelectedIndex(indice);
	}

	/**
	 * Activa o desactiva las pestañas del profesor (no la selección de profesor).
	 */
	public void setEnabledTabs(boolean b) {
		for (int i = 0; i < panelPestañas.getTabCount(); i++) {
			panelPestañas.setEnabledAt(i, b);
		}
		panelPestañas.setEnabled(b);
	}
}
