package com.prirerel.vista.profesores;

import JalneLix.ProfesorType;

import com.prirerel.control.Controlador;
import com.prirerel.vista.departamentos.DepartamentoListRender;
import com.prirerel.xghctools.infoelementos.HerramientasInformacionElementos;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * El renderizador que genera los componentes en las listas de profesores.
 */
public class ProfesorListRender extends JLabel implements ListCellRenderer<ProfesorType>
{
    //----------------------------------------------------------------
    // Atributos
    //----------------------------------------------------------------
    /**
     * Número de serie.
     */
    private static final long serialVersionUID = -6251008166427877706L;
    
    //----------------------------------------------------------------
    // Constructores
    //----------------------------------------------------------------
    /**
     * Constructor de la clase.
     */
    public ProfesorListRender()
    {
        // A JLabel is transparent by default. Without this, the striped and selection backgrounds
        // would not be painted.
        setOpaque(true);
    }
    //----------------------------------------------------------------
    // Métodos
    //----------------------------------------------------------------
    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
     * java.lang.Object, int, boolean, boolean)
     */
    @Override
    public Component getListCellRendererComponent(JList<? extends ProfesorType> list, ProfesorType value, int index,
            boolean isSelected, boolean cellHasFocus)
    {
        // One label instance is reused for every cell, so colours, text, border and font must all
        // be set on each call. Otherwise they leak from the previous cell.
        if (isSelected)
        {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else
        {
            // Rows alternate white and very light grey by index. The combo box's closed display is
            // drawn with index -1, and -1 % 2 is -1, so it gets the grey background.
            if (index % 2 == 0)
                setBackground(DepartamentoListRender.BLANCO);
            else
                setBackground(DepartamentoListRender.GRIS_MUY_CLARO);
            setForeground(list.getForeground());
        }
        if (value instanceof ProfesorType)
        {
            String txt = getValor(value);
            // isEsNuevo returns a Boolean that may be null. Checking for null first avoids an
            // unboxing exception, and null is treated as not new.
            if(value.isEsNuevo() != null && value.isEsNuevo() == true)
                txt += " - <NUEVO>";
            setText(txt);
        }
        else
            // An empty combo box (a department with no teachers) is drawn with a null value.
            setText(value == null ? "" : value.toString());
        setBorder(DepartamentoListRender.BORDE_IZQUIERDO_VACIO);
        setFont(list.getFont());
        return this;
    }
    
    /**
     * Este método proporciona el valor para la descripción del profesor.
     * @param profesor El profesor
     * @return La información de su descripción
     */
    private String getValor(ProfesorType profesor)
    {
        // The displayed text depends on the attribute configuration held by Controlador, not on a
        // fixed field of ProfesorType.
        return HerramientasInformacionElementos.getAtributo(profesor, Controlador.getInformacionElementos().getInfoProfesores());
    }
}
