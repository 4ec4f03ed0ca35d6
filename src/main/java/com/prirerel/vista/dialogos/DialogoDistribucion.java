package com.prirerel.vista.dialogos;

import JalneLix.DistribucionSemanalType;
import JalneLix.DistribucionType;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Diálogo modal para editar una distribución semanal fija: cuántas sesiones
 * tiene la semana y la duración (en tramos) de cada una.
 */
public class DialogoDistribucion extends JDialog implements ActionListener {

	private static final long serialVersionUID = 20240502L;

	/**
	 * Máximo de sesiones que se pueden repartir en la semana.
	 */
	private static final int MAX_SESIONES = 25;

	private final double minimo, maximo, paso;
	/**
	 * Número de sesiones de la distribución.
	 */
	private JSpinner spNumSesiones;
	/**
	 * Panel con un selector por sesión.
	 */
	private JPanel panelSesiones;
	/**
	 * Selectores de la duración de cada sesión.
	 */
	private List<JSpinner> spSesiones = new ArrayList<>();
	/**
	 * El resultado, <code>null</code> si se cancela.
	 */
	private DistribucionSemanalType resultado = null;

	/**
	 * Construye el diálogo modal.
	 * 
	 * @param owner la ventana padre
	 * @param titulo el título del diálogo
	 * @param mensaje el mensaje a mostrar arriba
	 * @param inicial la distribución inicial (puede ser <code>null</code>)
	 * @param minimo la duración mínima de una sesión
	 * @param maximo la duración máxima de una sesión
	 * @param tramosFraccionarios si las sesiones pueden durar medios tramos
	 */
	public DialogoDistribucion(JFrame owner, String titulo, String mensaje, DistribucionSemanalType inicial,
			BigDecimal minimo, BigDecimal maximo, boolean tramosFraccionarios) {
		super(owner, titulo, true);
		this.minimo = minimo.doubleValue();
		this.maximo = maximo.doubleValue();
		this.paso = tramosFraccionarios ? 0.5 : 1;

		// Valores iniciales: los de la distribución fija si la hay.
		List<Double> valores = new ArrayList<>();
		if (inicial != null && inicial.getDistribucionFija() != null) {
			for (String s : inicial.getDistribucionFija().getNumSesiones()) {
				try {
					valores.add(ajusta(Double.parseDouble(s.trim())));
				} catch (NumberFormatException e) {
					valores.add(ajusta(1));
				}
			}
		}
		if (valores.isEmpty()) {
			valores.add(ajusta(1));
		}

		setLayout(new BorderLayout(5, 5));
		getRootPane().setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel superior = new JPanel(new BorderLayout(5, 5));
		superior.add(new JLabel(mensaje), BorderLayout.NORTH);
		JPanel num = new JPanel(new FlowLayout(FlowLayout.LEFT));
		num.add(new JLabel("Número de sesiones en la semana:"));
		spNumSesiones = new JSpinner(new SpinnerNumberModel(Math.min(valores.size(), MAX_SESIONES), 1, MAX_SESIONES, 1));
		spNumSesiones.setToolTipText("Cuántas sesiones tiene la semana");
		spNumSesiones.addChangeListener(e -> ajustaNumSesiones((Integer) spNumSesiones.getValue(), null));
		num.add(spNumSesiones);
		superior.add(num, BorderLayout.SOUTH);
		add(superior, BorderLayout.NORTH);

		panelSesiones = new JPanel(new GridLayout(0, 2, 5, 2));
		panelSesiones.setBorder(BorderFactory.createTitledBorder("Duración de cada sesión (tramos)"));
		add(panelSesiones, BorderLayout.CENTER);
		ajustaNumSesiones(Math.min(valores.size(), MAX_SESIONES), valores);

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
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();
	}

	/**
	 * Redondea un valor al paso y lo deja entre el mínimo y el máximo.
	 */
	private double ajusta(double valor) {
		double v = Math.round(valor / paso) * paso;
		return Math.max(minimo, Math.min(maximo, v));
	}

	/**
	 * Deja tantos selectores como sesiones, conservando los valores existentes.
	 * 
	 * @param n número de sesiones
	 * @param valores valores iniciales (o <code>null</code> para el mínimo)
	 */
	private void ajustaNumSesiones(int n, List<Double> valores) {
		while (spSesiones.size() > n) {
			spSesiones.remove(spSesiones.size() - 1);
		}
		while (spSesiones.size() < n) {
			double v = valores != null ? valores.get(spSesiones.size()) : ajusta(1);
			spSesiones.add(new JSpinner(new SpinnerNumberModel(v, minimo, maximo, paso)));
		}
		panelSesiones.removeAll();
		for (int i = 0; i < spSesiones.size(); i++) {
			panelSesiones.add(new JLabel("Sesión " + (i + 1) + ":"));
			panelSesiones.add(spSesiones.get(i));
		}
		if (isDisplayable()) {
			pack();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ("ACEPTAR".equals(e.getActionCommand())) {
			DistribucionType fija = new DistribucionType();
			for (JSpinner sp : spSesiones) {
				try {
					sp.commitEdit();
				} catch (java.text.ParseException ex) {
					// Se queda el último valor válido
				}
				BigDecimal v = BigDecimal.valueOf(ajusta(((Number) sp.getValue()).doubleValue()))
						.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
				fija.getNumSesiones().add(v.toPlainString());
			}
			resultado = new DistribucionSemanalType();
			resultado.setDistribucionFija(fija);
		}
		dispose();
	}

	/**
	 * Muestra el diálogo modal para editar una distribución fija.
	 * 
	 * @param owner la ventana padre
	 * @param titulo el título del diálogo
	 * @param mensaje el mensaje a mostrar
	 * @param inicial la distribución inicial (puede ser <code>null</code>)
	 * @param minimo la duración mínima de una sesión
	 * @param maximo la duración máxima de una sesión
	 * @param tramosFraccionarios si se admiten medios tramos
	 * @return una distribución semanal con la distribución fija elegida, o
	 *         <code>null</code> si se cancela
	 */
	public static DistribucionSemanalType showDistribución(JFrame owner, String titulo, String mensaje,
			DistribucionSemanalType inicial, BigDecimal minimo, BigDecimal maximo, boolean tramosFraccionarios) {
		DialogoDistribucion d = new DialogoDistribucion(owner, titulo, mensaje, inicial, minimo, maximo,
				tramosFraccionarios);
		d.setLocationRelativeTo(owner);
		d.setVisible(true);
		return d.resultado;
	}
}
