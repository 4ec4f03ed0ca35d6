/*
 * Builds the tree that indexes the help pages and hands out one loader that reads pages through
 * it. getRaizIndice fills the static root on its first call and returns that same tree after, and
 * getCargador and getPáginaInicial both go through it, so the tree exists before either one uses
 * it.
 */
package com.prirerel.modelo.ayuda;

import com.prirerel.utils.help.CargadorAyuda;
import com.prirerel.utils.help.FileNameCargador;
import com.prirerel.utils.help.FileNamePaginaIndice;
import com.prirerel.utils.help.PaginaDeIndice;

import java.awt.Dimension;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Índice y cargador de las páginas de ayuda.
 */

public class DatosAyuda {
	/**
	 * The help page size, 450 wide by 200 high, returned as the same object on every call.
	 */
	private final static Dimension tamañoPagina = new Dimension(450,200);	
	
	/**
	 * Both stay null until first requested and are then reused for the rest of the run.
	 */
	private static DefaultMutableTreeNode raiz = null;
	private static CargadorAyuda<String> cargador = null;
	
	
	public static TreeNode getRaizIndice(){
		
		// Built only on the first call. Children show in the order they are added: the root gets
		// three entries, the second entry gets seven, and the third of those seven holds the three
		// tab pages.
		if(raiz == null){
			raiz = new DefaultMutableTreeNode(new FileNamePaginaIndice("Introducción.html", "Ayuda"));

			raiz.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("about.html", "Sobre captadesideratas")));


			DefaultMutableTreeNode captadesiderata = new DefaultMutableTreeNode(new FileNamePaginaIndice("Captadesideratas.html", "Captadesiderata"));

			raiz.add(captadesiderata);
				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("VentanaPrincipal.html", "Ventana principal")));
				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("Menu.html", "Menú")));

				DefaultMutableTreeNode pestañas = new DefaultMutableTreeNode(new FileNamePaginaIndice("Pestanas.html", "Pestañas"));
				captadesiderata.add(pestañas);
					pestañas.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("PestanaDepartamentos.html", "Pestaña de Departamentos")));
					pestañas.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("PestanaProfesores.html", "Pestaña de Profesores")));
					pestañas.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("PestanaSesiones.html", "Pestaña de Sesiones")));

				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("VentanaTutorial.html", "Ventana del tutorial")));
				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("DialogoVersion.html","Dialogo de la versión")));

				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("InformeDepartamento.html","Informe del departamento")));
				captadesiderata.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("InformeProfesor.html","Informe del profesor")));

			raiz.add(new DefaultMutableTreeNode(new FileNamePaginaIndice("ErroresFrecuentes.html", "Errores frecuentes")));
			


		}
		return raiz;
	}


	public static CargadorAyuda<String> getCargador(){
		// The loader gets this class and the full index root, and getRaizIndice builds the tree
		// first if needed.
		if(cargador ==null)
			cargador = new FileNameCargador(DatosAyuda.class,getRaizIndice());
		return cargador;
	}
	/**
	 * Returns the identifier of the page stored at the index root; the casts expect the node and
	 * object built in getRaizIndice.
	 */
	public static String getPáginaInicial(){
		return (String)((PaginaDeIndice)((DefaultMutableTreeNode)getRaizIndice()).getUserObject()).getIdentificador();
	}
	
	public static Dimension getPreferredPageSize(){
		return tamañoPagina;
	}
	
	
}
