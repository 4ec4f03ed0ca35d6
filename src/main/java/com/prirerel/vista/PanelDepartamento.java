package com.prirerel.vista;

import JalneLix.DepartamentoType;

import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.vista.departamentos.DepartamentoListRender;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Panel de la pestaña de departamentos: el mensaje para el departamento arriba, la lista de
 * departamentos en el centro y los botones para crear, editar, eliminar y ver el informe debajo.
 * Las opciones globales que ocultan botones se leen sólo al crearlo.
 */
public class PanelDepartamento extends JPanel {

	private static final long serialVersionUID = 20150520L;
	private JTextArea txtMensajeDepartamento;
	private JList<DepartamentoType> lstDepartamentos;
	private JButton btnNuevo;
	private JButton btnEditar;
	private JButton btnEliminar;
	private JButton btnMostrarInf;

	/**
	 * Crea el panel y registra en él los dos escuchadores.
	 * @param escuchadorAcciones recibe los comandos de los botones.
	 * @param escuchadorLista recibe la selección de la lista de departamentos.
	 * @param modelo los departamentos a mostrar.
	 */
	public PanelDepartamento(ActionListener escuchadorAcciones, ListSelectionListener escuchadorLista, ListModel<DepartamentoType> modelo) {
		this.setLayout(new BorderLayout());

		txtMensajeDepartamento = new JTextArea("", 5, 25);
		txtMensajeDepartamento.setEditable(false);
		txtMensajeDepartamento.setLineWrap(true);
		txtMensajeDepartamento.setWrapStyleWord(true);
		txtMensajeDepartamento.setToolTipText("Muestra un mensaje para el departamento");
		JScrollPane spMensajeDepartamento = new JScrollPane(txtMensajeDepartamento);
		spMensajeDepartamento.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5), spMensajeDepartamento.getBorder()));
		this.add(spMensajeDepartamento, BorderLayout.NORTH);

		lstDepartamentos = new JList<>(modelo);
		lstDepartamentos.setCellRenderer(new DepartamentoListRender());
		lstDepartamentos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstDepartamentos.setToolTipText("Son los departamentos del archivo; seleccione uno para trabajar con él");
		lstDepartamentos.addListSelectionListener(escuchadorLista);
		JLabel labDepartamentos = new JLabel("Departamentos");
		labDepartamentos.setLabelFor(lstDepartamentos);
		JPanel panelLista = new JPanel(new BorderLayout());
		panelLista.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5));
		panelLista.add(labDepartamentos, BorderLayout.NORTH);
		panelLista.add(new JScrollPane(lstDepartamentos), BorderLayout.CENTER);
		this.add(panelLista, BorderLayout.CENTER);

		// El control distingue los botones sólo por estos comandos.
		btnNuevo = creaBoton("Nuevo", "NUEVO DEPARTAMENTO", "Crea un departamento nuevo", KeyEvent.VK_N, escuchadorAcciones);
		btnEditar = creaBoton("Editar", "Editar departamento", "Edita el departamento seleccionado", KeyEvent.VK_E, escuchadorAcciones);
		btnEliminar = creaBoton("Eliminar", "Eliminar departamento", "Elimina el departamento seleccionado", KeyEvent.VK_M, escuchadorAcciones);
		btnMostrarInf = creaBoton("Informe", "VER INFORME DEPARTAMENTO", "Muestra el informe del departamento seleccionado", KeyEvent.VK_I, escuchadorAcciones);

		// Mostramos estos botones si está activada la opción
		boolean permitirAgregar = Opciones.opcionesGlobales.isPermitirAgregarDepartamento();
		btnNuevo.setVisible(permitirAgregar);
		btnEditar.setVisible(permitirAgregar);
		btnEliminar.setVisible(permitirAgregar);

		// Hasta que se seleccione un departamento no hay sobre qué actuar.
		setEnabledBtnEditar(false);
		setEnabledBtnEliminar(false);
		setEnabledBtnMostrarInf(false);

		JPanel panelBotones = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelBotones.add(btnNuevo);
		panelBotones.add(btnEditar);
		panelBotones.add(btnEliminar);
		panelBotones.add(btnMostrarInf);
		this.add(panelBotones, BorderLayout.SOUTH);
	}

	private static JButton creaBoton(String texto, String comando, String ayuda, int mnemonico, ActionListener escuchador) {
		JButton boton = new JButton(texto);
		boton.setActionCommand(comando);
		boton.setToolTipText(ayuda);
		boton.setMnemonic(mnemonico);
		boton.addActionListener(escuchador);
		return boton;
	}

	/**
	 * Muestra el mensaje para el departamento (null lo deja vacío).
	 */
	public void setTextoDepartamento(String texto) {
		txtMensajeDepartamento.setText(texto);
		txtMensajeDepartamento.setCaretPosition(0);
	}

	public void setEnabledBtnEditar(boolean b) {
		btnEditar.setEnabled(b);
	}

	public void setEnabledBtnEliminar(boolean b) {
		btnEliminar.setEnabled(b);
	}

	public void setEnabledBtnMostrarInf(boolean b) {
		btnMostrarInf.setEnabled(b);
	}
}
