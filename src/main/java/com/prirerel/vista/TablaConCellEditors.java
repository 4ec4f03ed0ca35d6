/*
 * Extends JTable so that chosen cells can have their own editors, kept in a map and consulted only
 * while enabled. The header shows a tooltip for each column, taken from an array indexed by model
 * column.
 */
package com.prirerel.vista;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

public class TablaConCellEditors extends JTable {

	private static final long serialVersionUID = 1L;
	/**
	 * Keyed by Point(row, column), so x holds the row. A second editor for the same cell replaces
	 * the first.
	 */
	private HashMap<Point,TableCellEditor> editores = new HashMap<>();
	private boolean cellEditorEnabled;
	private String[] tooltips;
	
	public TablaConCellEditors(int rows, int columns, String[] tooltips) {
		super(rows, columns);
		// An array whose length differs from the column count is dropped, and the header then
		// shows no tooltips.
		if(tooltips != null && tooltips.length==columns) {
			this.tooltips = tooltips;
		}
		else {
			this.tooltips = null;
		}
	}
	
	@Override
    public TableCellEditor getCellEditor(int row, int column) {
		TableCellEditor editor;
		// The flag starts false, so stored editors are ignored until setCellEditorEnabled(true).
		if(cellEditorEnabled) {
	        editor = editores.get(new Point(row, column));
	        if (editor == null) {
	            editor = super.getCellEditor(row, column);
	        }
		} else {
			editor = super.getCellEditor(row, column);
		}
        return editor;
    }
	
	public void setCellEditor(TableCellEditor anEditor, int row, int column) {
		editores.put(new Point(row, column), anEditor);
	}
	
	public void setCellEditorEnabled(boolean isEnabled) {
		cellEditorEnabled = isEnabled;
	}
	
	@Override protected JTableHeader createDefaultTableHeader() {
	    return new JTableHeader(columnModel) {
			private static final long serialVersionUID = -5879786654037891816L;

			@Override public String getToolTipText(MouseEvent e) {
	            Point p = e.getPoint();
	            int index = columnModel.getColumnIndexAtX(p.x);
	            // Past the last column there is no column, and so no tooltip.
	            if (index < 0) return null;
	            // Maps the view column to the model column, so tooltips follow columns that are
	            // dragged. For example, model column 2 shown first gets tooltips[2].
	            int realIndex = columnModel.getColumn(index).getModelIndex();
	            return tooltips != null ? tooltips[realIndex] : null;
	        }
	    };
	}
}
