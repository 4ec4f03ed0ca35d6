/*
 * Builds the main window: a menu bar with Archivo, Configuracion and Ayuda menus, and a tabbed
 * pane holding the department, teacher and session panels supplied by the caller. Every menu item
 * reports to this frame, which forwards the event, with its fixed command string, to the single
 * listener given through setEscuchador; until one is set, menu choices do nothing. The constructor
 * and limpiaEInicia run the same steps (title, menus, tabs), the latter after clearing the content
 * pane so the window can be rebuilt around new panels. The teacher and session tabs start enabled
 * or disabled according to activas, and setEnabledTabs toggles them later by position.
 */
package com.prirerel.vista;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;

public class VentanaPrincipal extends JFrame implements ActionListener {
	
	/**
	 * Window title, applied again on every call of inicializa.
	 */
	private static final String STR_TITULO = "GHC Desiderata";
	
	/** Prefijo de las opciones de cada profesor */
	public static final String OPCION = "OPCION ";
	/**
	 * Full command strings built on the OPCION prefix, one per optional duty a teacher can ask
	 * for; since all four begin with OPCION, code that tests only the prefix also matches them.
	 */
	public static final String OPCION_QUIERE_TUTOR = "OPCION QUIERE TUTOR";
	public static final String OPCION_QUIERE_GUARDIA_PASILLO = "OPCION QUIERE GUARDIA PASILLO";
	public static final String OPCION_QUIERE_GUARDIA_RECREOS = "OPCION QUIERE GUARDIA RECREOS";
	public static final String OPCION_QUIERE_GUARDIA_BIBLIOTECA = "OPCION QUIERE GUARDIA BIBLIOTECA";
	
    private static final long serialVersionUID = 2L;
	/** Paneles de la aplicación */
    private JTabbedPane panelPestañas;
    /** Acciones de la aplicación */
    private ActionListener escuchador;
    
    
    /**
     * Crea la ventana de la aplicación
     */
    public VentanaPrincipal(JPanel panelDep, JPanel panelProf, JPanel panelSes, boolean activas) {
    	// creaPanelesTabulacion must have run before setEnabledTabs is called, because it is what
    	// creates panelPestañas; calling setEnabledTabs earlier throws a NullPointerException.
    	inicializa();
        creaMenus();
        creaPanelesTabulacion(panelDep, panelProf, panelSes, activas);
    }
    
    /**
     * Rebuilds the window around a new set of panels: the title is reset, a fresh menu bar
     * replaces the old one, and a new tabbed pane takes the place of the previous one. The
     * listener set through setEscuchador is kept, because the new menu items also report to this
     * frame.
     */
    public void limpiaEInicia(JPanel panelDep, JPanel panelProf, JPanel panelSes, boolean activas) {
    	inicializa();
        creaMenus();
        // Clearing the content pane first drops the old tabbed pane; otherwise it would remain a
        // child of the content pane alongside the new one.
        getContentPane().removeAll();
        creaPanelesTabulacion(panelDep, panelProf, panelSes, activas);
    }

	private void inicializa() {
		setTitle(STR_TITULO);
	}

	/**
     * Crea los menús de la aplicación
     */
    private void creaMenus() {
    	// Establece una barra de menú
        JMenuBar barraMenu = new JMenuBar();
        // setJMenuBar replaces any bar already installed, so calling creaMenus again from
        // limpiaEInicia still leaves a single menu bar.
        setJMenuBar(barraMenu);
        // MENÚ ARCHIVO
        JMenu menArchivo = new JMenu("Archivo");
        barraMenu.add(menArchivo);
        menArchivo.setMnemonic(KeyEvent.VK_A);
        
        // ABRIR
        JMenuItem itemAbrir = new JMenuItem("Abrir", KeyEvent.VK_A);
        menArchivo.add(itemAbrir);
        itemAbrir.setAccelerator(
        		// Ctrl + A
        		KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK));
        itemAbrir.setToolTipText("Abre un archivo de intercambio de desideratas");
        // Each item carries a fixed command string such as ABRIR, and the listener given to
        // setEscuchador tells the items apart by these strings, so renaming one here means
        // changing it there as well.
        itemAbrir.setActionCommand("ABRIR");
		// Items report to this frame rather than to the external listener, so that listener can be
		// set or swapped after the menus exist.
		itemAbrir.addActionListener(this);
        
		// GUARDAR
		JMenuItem itemGuardar = new JMenuItem("Guardar", KeyEvent.VK_G);
		itemGuardar.setAccelerator(
				// Ctrl + G
				KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK));
		itemGuardar.setToolTipText("Guarda el archivo actual");
		itemGuardar.setActionCommand("GUARDAR");
		itemGuardar.addActionListener(this);
		menArchivo.add(itemGuardar);
		
		// PUBLICAR
		JMenuItem itemSubir = new JMenuItem("Publicar", KeyEvent.VK_P);
		itemSubir.setAccelerator(
				// Ctrl + P
				KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
		itemSubir.setToolTipText("Publica el fichero actual de este departamento en GHC-Cloud");
		itemSubir.setActionCommand("PUBLICAR");
		itemSubir.addActionListener(this);
		menArchivo.add(itemSubir);
		
		// DESCARGAR
		JMenuItem itemDescargar = new JMenuItem("Descargar", KeyEvent.VK_D);
		itemDescargar.setAccelerator(
				// Ctrl + D
				KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		itemDescargar.setToolTipText("Descargar el fichero del departamento actual desde GHC-Cloud");
		itemDescargar.setActionCommand("DESCARGAR");
		itemDescargar.addActionListener(this);
		menArchivo.add(itemDescargar);
		
		// IMPRESO VACÍO
		JMenuItem itemImpresoVacio = new JMenuItem("Impreso vacío", KeyEvent.VK_I);
		itemImpresoVacio.setToolTipText("Muestra la hoja de desideratas de un profesor en blanco, para imprimirla o guardarla");
		itemImpresoVacio.setActionCommand("VER IMPRESO VACIO");
		itemImpresoVacio.addActionListener(this);
		menArchivo.add(itemImpresoVacio);
		
		// *** Incluye separador entre submenús ***
		menArchivo.addSeparator();
		
		// SALIR
        JMenuItem itemSalir = new JMenuItem("Salir", KeyEvent.VK_S);
        menArchivo.add(itemSalir);
        // The accelerator is Ctrl+Q, while the mnemonic inside the open menu is S; the two are set
        // independently.
        itemSalir.setAccelerator(
        		// Ctrl + Q
        		KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK));
        itemSalir.setActionCommand("SALIR");
        itemSalir.setToolTipText("Sale del programa de captación de desideratas");
		itemSalir.addActionListener(this);
        
        
		JMenu menuConfiguracion = new JMenu("Configuracion");
		barraMenu.add(menuConfiguracion);
		menuConfiguracion.setMnemonic(KeyEvent.VK_C);
			JMenuItem itemElegirCampo = new JMenuItem("Elegir Campo a Mostrar", KeyEvent.VK_E);
			itemElegirCampo.setAccelerator(
					// Ctrl + E
					KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
			itemElegirCampo.setToolTipText("Permite elegir la información a mostrar sobre cada elemento.");
			itemElegirCampo.setActionCommand("ELEGIR CAMPO");
			itemElegirCampo.addActionListener(this);
			menuConfiguracion.add(itemElegirCampo);
			
			JMenuItem itemOrdenSesiones = new JMenuItem("Definir Orden de Sesiones", KeyEvent.VK_O);
			itemOrdenSesiones.setAccelerator(
					// Ctrl + O
					KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
			itemOrdenSesiones.setToolTipText("Elegir a partir de qué elemento se quieren ordenar las sesiones.");
			itemOrdenSesiones.setActionCommand("ELEGIR ORDEN SESIONES");
			itemOrdenSesiones.addActionListener(this);
			menuConfiguracion.add(itemOrdenSesiones);
			
		// MENÚ AYUDA
        JMenu menAyuda = new JMenu("Ayuda");
        barraMenu.add(menAyuda);
        menAyuda.setMnemonic(KeyEvent.VK_Y);
        
        // MOSTRAR AYUDA
        JMenuItem itemMostrarAyuda = new JMenuItem("Mostrar ayuda", KeyEvent.VK_A);
        itemMostrarAyuda.setAccelerator(
        		KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        itemMostrarAyuda.setActionCommand("MOSTRAR AYUDA");
        itemMostrarAyuda.setToolTipText("Muestra la ayuda del captadesideratas");
		itemMostrarAyuda.addActionListener(this);
        menAyuda.add(itemMostrarAyuda);
        
        // MOSTRAR TUTORIAL
        JMenuItem itemTutorial = new JMenuItem("Mostrar tutorial", KeyEvent.VK_T);
        itemTutorial.setAccelerator(
        		// Ctrl + T
        		KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
        itemTutorial.setActionCommand("MOSTRAR TUTORIAL");
        itemTutorial.setToolTipText("Muestra un pequeño tutorial de lo que se tiene que hacer");
		itemTutorial.addActionListener(this);
        menAyuda.add(itemTutorial);
        
        // MOSTRAR CONSEJOS
        JMenuItem itemConsejos = new JMenuItem("Mostrar consejos", KeyEvent.VK_C);
        // The only Ayuda item without a keyboard accelerator; it is reached through the menu or
        // its mnemonic C.
        itemConsejos.setActionCommand("MOSTRAR CONSEJOS");
        itemConsejos.setToolTipText("Muestra consejos sobre el uso del captadesideratas");
		itemConsejos.addActionListener(this);
        menAyuda.add(itemConsejos);

		// VERSIÓN
		JMenuItem itemAbout = new JMenuItem("Versión ...", KeyEvent.VK_V);
		itemAbout.setAccelerator(
				// Ctrl + V
				KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK));
		itemAbout.setActionCommand("ABOUT");
		itemAbout.setToolTipText("Muestra la versión del programa así como información sobre la licencia");
		itemAbout.addActionListener(this);
		menAyuda.add(itemAbout);
    }
    
    /**
     * Crea los paneles con pestañas
     */
    private void creaPanelesTabulacion(JPanel panelDep, JPanel panelProf, JPanel panelSes, boolean activas) {
    	// Crea el panel con pestañas
        panelPestañas = new JTabbedPane();
        // JFrame.add places the tabbed pane in the content pane, whose default BorderLayout puts
        // it in the centre.
        add(panelPestañas);
        // Le añade las pestañas en orden
        addPestañaDepartamento(panelPestañas, panelDep);
        // Tabs are added in the order departments, teachers, sessions, so the last two indices
        // belong to teachers and sessions, which setEnabledTabs relies on.
        addPestañaProfesor(panelPestañas, panelProf, activas);
        addPestañaSesion(panelPestañas, panelSes, activas);
	}

    /**
	 * Añade al panel con pestañas la pestaña empleada para gestionar departamentos
	 * 
	 * @param panelPestañas Panel con pestañas
	 */
	private void addPestañaDepartamento(JTabbedPane panelPestañas, JPanel panelDep) {
		// The department tab is not given an enabled flag, so it stays enabled, and its panel is
		// wrapped in a scroll pane.
		panelPestañas.addTab("Departamentos", new JScrollPane(panelDep));
	}
    
    /**
	 * Añade al panel con pestañas la pestaña empleada para gestionar profesores
	 */
	private void addPestañaProfesor(JTabbedPane panelPestañas, JPanel panelProf, boolean activa) {
        // Crea el panel Profesores
        synchronized (panelPestañas) {
			// Unlike the other two, the teacher panel is added without a scroll pane and with a
			// tooltip.
			panelPestañas.addTab("Profesores", null, panelProf, "Muestra los controles relacionados con los profesores");
        	// getTabCount() - 1 is the index of the tab just added, which is 1 on a fresh pane;
        	// the lock on panelPestañas keeps the add and the index lookup together with respect
        	// to other code synchronizing on the same pane.
        	panelPestañas.setEnabledAt(panelPestañas.getTabCount() - 1, activa);
		}
	}
	
    /**
	 * Añade al panel con pestañas la pestaña empleada para gestionar sesiones
	 */
	private void addPestañaSesion(JTabbedPane panelPestañas, JPanel panelSes, boolean activa) {
        // Crea el panel Sesiones
		synchronized (panelPestañas) {
			panelPestañas.addTab("Sesiones", new JScrollPane(panelSes));
			// Same pattern as the teacher tab: on a fresh pane the session tab lands at index 2
			// and starts enabled or not according to activa.
			panelPestañas.setEnabledAt(panelPestañas.getTabCount() - 1, activa);
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Menu events that arrive before setEscuchador is called, or after it is set to null, are
		// dropped.
		if (escuchador != null) {
			escuchador.actionPerformed(e);
		}
	}

	/**
	 * Only one listener is held; a later call replaces the earlier one.
	 */
	public void setEscuchador(ActionListener c) {
		escuchador = c;
	}

	public void setEscuchadorLista(ListSelectionListener controlador) {
	}

	public void setEscuchadorCambios(ChangeListener controlador) {
	}

	// Activa o desactiva las dos últimas pestañas (profesores y sesiones)
	public void setEnabledTabs(boolean b) {
		// With the three tabs built here the count is 3, so indices 2 (sessions) and 1 (teachers)
		// are toggled and index 0 (departments) is left as it is. With fewer than two tabs,
		// setEnabledAt would throw IndexOutOfBoundsException.
		int indice = panelPestañas.getTabCount();
		panelPestañas.setEnabledAt(indice-1, b);
		panelPestañas.setEnabledAt(indice-2, b);
	}
}
