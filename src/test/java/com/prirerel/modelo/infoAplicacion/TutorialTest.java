package com.prirerel.modelo.infoAplicacion;

import static org.junit.Assert.*;

import com.prirerel.control.ControlTutorial;
import com.prirerel.vista.dialogos.DialogoTutorial;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JEditorPane;

import org.junit.Test;

/**
 * El tutorial se recorre como lo hace el programa: desde el primer paso
 * hasta el último y de vuelta, con los botones activos solo donde hay paso.
 */
public class TutorialTest {

	@Test
	public void recorreLosPasosAdelanteYAtras() {
		String primero = Tutorial.getFirst();
		DialogoTutorial d = new DialogoTutorial(null, primero, false);
		ControlTutorial c = new ControlTutorial(d);
		d.setControl(c);
		JButton anterior = boton(d, "Anterior"), siguiente = boton(d, "Siguiente");
		assertFalse(anterior.isEnabled());
		assertTrue(siguiente.isEnabled());

		int pasos = 1;
		while (siguiente.isEnabled()) {
			siguiente.doClick();
			pasos++;
			assertTrue(anterior.isEnabled());
		}
		assertTrue(pasos >= 2);
		assertNull(Tutorial.nextMessage());

		while (anterior.isEnabled()) {
			anterior.doClick();
			pasos--;
			assertTrue(siguiente.isEnabled());
		}
		assertEquals(1, pasos);
		assertNull(Tutorial.previusMessage());
		assertEquals(primero, Tutorial.getFirst());
		d.dispose();
	}

	private static JButton boton(Container c, String texto) {
		for (Component h : c.getComponents()) {
			if (h instanceof JButton && texto.equals(((JButton) h).getText()))
				return (JButton) h;
			if (h instanceof Container && !(h instanceof JEditorPane)) {
				JButton b = boton((Container) h, texto);
				if (b != null)
					return b;
			}
		}
		return null;
	}
}
