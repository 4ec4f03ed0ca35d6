package com.prirerel.vista.profesores;

import JalneLix.AulaType;

import com.prirerel.vista.visualizadores.AulaListCellRender;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Diálogo modal que muestra las aulas para elegir la que se quiere sugerir
 * para una sesión.
 */
public class DialogoSugerirAula extends JDialog implements ActionListener {

	private static final long serialVersionUID = 20240501L;

	/**
	 * Lista de aulas a elegir.
	 */
	private JList<AulaType> lstAulas;
	/**
	 * Botón para aceptar la elección.
	 */
	private JButton btnAceptar;
	/**
	 * El aula elegida, <code>null</code> si se cancela.
	 */
	private AulaType aulaElegida = null;

	/**
	 * Construye el diálogo modal.
	 * 
	 * @param owner
	 *            la ventana padre (puede ser <code>null</code>)
	 * @param aulas
	 *            las aulas a mostrar, en el orden en que se muestran
	 * @param seleccionInicial
	 *            el aula seleccionada al principio (puede ser <code>null</code>)
	 */
	public DialogoSugerirAula(JFrame owner, List<AulaType> aulas, AulaType seleccionInicial) {
		super(owner, "Sugerir aula", true);
		setLayout(new BorderLayout(5, 5));
		getRootPane().setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(new JLabel("Elija el aula que quiere sugerir para la sesión:"), BorderLayout.NORTH);

		lstAulas = new JList<>(aulas.toArray(new AulaType[aulas.size()]));
		lstAulas.setCellRenderer(new AulaListCellRender());
		lstAulas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstAulas.setVisibleRowCount(12);
		lstAulas.setToolTipText("Las aulas que se pueden sugerir");
		if (seleccionInicial != null) {
			lstAulas.setSelectedValue(seleccionInicial, true);
		}
		// Doble clic equivale a aceptar.
		lstAulas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && lstAulas.getSelectedValue() != null) {
					btnAceptar.doClick();
				}
			}
		});
		add(new JScrollPane(lstAulas), BorderLayout.CENTER);

		JPanel botones = new JPanel(new FlowLayout());
		btnAceptar = new JButton("Aceptar");
		btnAceptar.setActionCommand("ACEPTAR");
		btnAceptar.addActionListener(this);
		// Sin aula seleccionada no hay nada que aceptar.
		btnAceptar.setEnabled(lstAulas.getSelectedValue() != null);
		lstAulas.addListSelectionListener(e -> btnAceptar.setEnabled(lstAulas.getSelectedValue() != null));
		JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setActionCommand("CANCELAR");
		btnCancelar.addActionListener(this);
		botones.add(btnAceptar);
		botones.add(btnCancelar);
		add(botones, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(btnAceptar);
		// Cerrar con la X es cancelar.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ("ACEPTAR".equals(e.getActionCommand())) {
			aulaElegida = lstAulas.getSelectedValue();
		}
		dispose();
	}

	/**
	 * Muestra el diálogo modal para elegir un aula.
	 * 
	 * @param owner
	 *            la ventana sobre la que se centra (puede ser <code>null</code>)
	 * @param aulas
	 *            las aulas entre las que elegir
	 * @param seleccionInicial
	 *            el aula preseleccionada (puede ser <code>null</code>)
	 * @return el mismo objeto aula elegido, o <code>null</code> si se cancela
	 */
	public static AulaType showSugerirAula(JFrame owner, List<AulaType> aulas, AulaType seleccionInicial) {
		DialogoSugerirAula d = new DialogoSugerirAula(owner, aulas, seleccionInicial);
		d.setLocationRelativeTo(owner);
		d.setVisible(true);
		return d.aulaElegida;
	}
}
