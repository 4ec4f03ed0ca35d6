package com.prirerel.vista.dialogos;

import com.prirerel.control.EscuchadorCambioOrdenSesiones;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones;
import com.prirerel.xghctools.infoelementos.ComparatorSesiones.Criterio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Diálogo para elegir la prioridad de los criterios (grupo, materia y
 * profesor) con la que se ordenan las sesiones.
 */
public class DialogoOrdenSesiones extends JDialog implements ActionListener {

	private static final long serialVersionUID = 20240504L;

	/**
	 * El comparador cuyo orden se cambia.
	 */
	private ComparatorSesiones comparador;
	/**
	 * A quién se avisa del cambio.
	 */
	private EscuchadorCambioOrdenSesiones escuchador;
	/**
	 * Criterios en el orden elegido.
	 */
	private DefaultListModel<Criterio> modelo = new DefaultListModel<>();
	private JList<Criterio> lstCriterios;

	/**
	 * Construye el diálogo.
	 * 
	 * @param owner la ventana padre
	 * @param comparador el comparador de sesiones a modificar
	 * @param escuchador el que recibe el aviso del cambio
	 */
	public DialogoOrdenSesiones(JFrame owner, ComparatorSesiones comparador, EscuchadorCambioOrdenSesiones escuchador) {
		super(owner, "Orden de las sesiones", true);
		this.comparador = comparador;
		this.escuchador = escuchador;
		setLayout(new BorderLayout(5, 5));
		getRootPane().setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(new JLabel("<html>Ordene los criterios por los que se ordenan las sesiones<br>(el primero es el más importante):</html>"),
				BorderLayout.NORTH);

		lstCriterios = new JList<>(modelo);
		lstCriterios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstCriterios.setCellRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, (index + 1) + ". " + getTexto((Criterio) value),
						index, isSelected, cellHasFocus);
			}
		});
		add(lstCriterios, BorderLayout.CENTER);

		JPanel mover = new JPanel(new GridLayout(0, 1, 5, 5));
		mover.add(creaBoton("Subir", "SUBIR"));
		mover.add(creaBoton("Bajar", "BAJAR"));
		JPanel lateral = new JPanel(new BorderLayout());
		lateral.add(mover, BorderLayout.NORTH);
		add(lateral, BorderLayout.EAST);

		JPanel botones = new JPanel(new FlowLayout());
		JButton btnAceptar = creaBoton("Aceptar", "ACEPTAR");
		botones.add(btnAceptar);
		botones.add(creaBoton("Cancelar", "CANCELAR"));
		add(botones, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(btnAceptar);
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		cargaOrden();
		pack();
	}

	private JButton creaBoton(String texto, String comando) {
		JButton b = new JButton(texto);
		b.setActionCommand(comando);
		b.addActionListener(this);
		return b;
	}

	/**
	 * Texto que se muestra de cada criterio.
	 */
	private static String getTexto(Criterio c) {
		switch (c) {
		case GRUPO:
			return "Grupo";
		case MATERIA:
			return "Materia";
		default:
			return "Profesor";
		}
	}

	/**
	 * Pone en la lista el orden actual del comparador.
	 */
	private void cargaOrden() {
		modelo.clear();
		for (Criterio c : comparador.getOrden()) {
			modelo.addElement(c);
		}
	}

	/**
	 * Al mostrarse, la lista toma el orden actual del comparador.
	 */
	@Override
	public void setVisible(boolean b) {
		if (b) {
			cargaOrden();
		}
		super.setVisible(b);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		int i = lstCriterios.getSelectedIndex();
		if ("SUBIR".equals(comando) || "BAJAR".equals(comando)) {
			int j = "SUBIR".equals(comando) ? i - 1 : i + 1;
			if (i >= 0 && j >= 0 && j < modelo.getSize()) {
				Criterio c = modelo.remove(i);
				modelo.add(j, c);
				lstCriterios.setSelectedIndex(j);
			}
		} else {
			setVisible(false);
			if ("ACEPTAR".equals(comando)) {
				List<Criterio> orden = new ArrayList<>(Collections.list(modelo.elements()));
				comparador.setOrden(orden);
				escuchador.cambioOrdenSesiones();
			}
		}
	}
}
