package com.prirerel.vista.dialogos;

import com.prirerel.control.EscuchadorCambioAtributoElementos;
import com.prirerel.xghctools.infoelementos.InformacionElementos;
import com.prirerel.xghctools.infoelementos.TipoInformacionElemento;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Diálogo para elegir qué atributo se muestra de cada clase de elemento
 * (departamentos, profesores y aulas) en las listas de la aplicación.
 */
public class DialogoElegirCampo extends JDialog implements ActionListener {

	private static final long serialVersionUID = 20240503L;

	/**
	 * Información de los elementos que se modifica.
	 */
	private InformacionElementos info;
	/**
	 * A quién se avisa del cambio.
	 */
	private EscuchadorCambioAtributoElementos escuchador;
	/**
	 * Selectores de cada clase de elemento.
	 */
	private JComboBox<TipoInformacionElemento> cbDepartamentos, cbProfesores, cbAulas;

	/**
	 * Construye el diálogo.
	 * 
	 * @param owner la ventana padre
	 * @param info la información de los elementos a modificar
	 * @param escuchador el que recibe el aviso del cambio
	 */
	public DialogoElegirCampo(JFrame owner, InformacionElementos info, EscuchadorCambioAtributoElementos escuchador) {
		super(owner, "Elegir campo a mostrar", true);
		this.info = info;
		this.escuchador = escuchador;
		setLayout(new BorderLayout(5, 5));
		getRootPane().setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(new JLabel("Elija la información a mostrar sobre cada elemento:"), BorderLayout.NORTH);

		JPanel campos = new JPanel(new GridLayout(0, 2, 5, 5));
		cbDepartamentos = creaSelector(campos, "Departamentos:", TipoInformacionElemento.NOMBRE,
				TipoInformacionElemento.NOMBRE_COMPLETO);
		cbProfesores = creaSelector(campos, "Profesores:", TipoInformacionElemento.NOMBRE,
				TipoInformacionElemento.NOMBRE_COMPLETO, TipoInformacionElemento.ABREVIATURA,
				TipoInformacionElemento.CLAVE_DE_EXPORTACION);
		cbAulas = creaSelector(campos, "Aulas:", TipoInformacionElemento.NOMBRE, TipoInformacionElemento.ABREVIATURA,
				TipoInformacionElemento.DESCRIPCION);
		add(campos, BorderLayout.CENTER);

		JPanel botones = new JPanel(new FlowLayout());
		JButton btnAceptar = new JButton("Aceptar");
		btnAceptar.setActionCommand("ACEPTAR");
		btnAceptar.addActionListener(this);
		JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setActionCommand("CANCELAR");
		btnCancelar.addActionListener(this);
		botones.add(btnAceptar);
		botones.add(btnCancelar);
		add(botones, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(btnAceptar);
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		pack();
	}

	/**
	 * Crea un selector con sus opciones y lo añade con su etiqueta al panel.
	 */
	private static JComboBox<TipoInformacionElemento> creaSelector(JPanel panel, String etiqueta,
			TipoInformacionElemento... opciones) {
		JComboBox<TipoInformacionElemento> cb = new JComboBox<>(opciones);
		cb.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, getTexto((TipoInformacionElemento) value), index,
						isSelected, cellHasFocus);
			}
		});
		panel.add(new JLabel(etiqueta));
		panel.add(cb);
		return cb;
	}

	/**
	 * Texto que se muestra de cada atributo.
	 */
	private static String getTexto(TipoInformacionElemento t) {
		if (t == null) {
			return "";
		}
		switch (t) {
		case NOMBRE_COMPLETO:
			return "Nombre completo";
		case ABREVIATURA:
			return "Abreviatura";
		case DESCRIPCION:
			return "Descripción";
		case CLAVE_DE_EXPORTACION:
			return "Clave de exportación";
		default:
			return "Nombre";
		}
	}

	/**
	 * Al mostrarse, los selectores toman los valores actuales.
	 */
	@Override
	public void setVisible(boolean b) {
		if (b) {
			cbDepartamentos.setSelectedItem(info.getInfoDepartamento());
			cbProfesores.setSelectedItem(info.getInfoProfesores());
			cbAulas.setSelectedItem(info.getInfoAulas());
		}
		super.setVisible(b);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
		if ("ACEPTAR".equals(e.getActionCommand())) {
			info.setInfoDepartamento((TipoInformacionElemento) cbDepartamentos.getSelectedItem());
			info.setInfoProfesores((TipoInformacionElemento) cbProfesores.getSelectedItem());
			info.setInfoAulas((TipoInformacionElemento) cbAulas.getSelectedItem());
			escuchador.cambioSeleccionAtributos();
		}
	}
}
