package com.prirerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirerel.modelo.datos.SpinnerModelDuracion;
import com.prirerel.utils.datos.IdTramo;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.JSpinner;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

/**
 * Modelos de los spinners de duración y reducción, horas de los tramos y claves de las
 * preferencias.
 */
public class UtilidadesTest {

	@Test
	public void laDuracionFraccionadaVaDeCuartoEnCuartoDentroDeLosLimites() throws Exception {
		// Como DialogoPropiedadesDeSesion: una duración guardada por debajo del mínimo se ajusta.
		JSpinner sp = new JSpinner(new SpinnerModelDuracion(new BigDecimal("0.25"), BigDecimal.valueOf(5, 1),
				BigDecimal.valueOf(25)));
		assertEquals(0.5f, ((Number) sp.getValue()).floatValue(), 0);
		assertNull(sp.getPreviousValue());
		assertEquals(0.75f, ((Number) sp.getNextValue()).floatValue(), 0);
		sp.setValue(2.6);
		assertEquals(2.5f, ((Number) sp.getValue()).floatValue(), 0);
		sp.setValue(30L);
		assertEquals(25f, ((Number) sp.getValue()).floatValue(), 0);
		assertNull(sp.getNextValue());
	}

	@Test
	public void laReduccionSigueSiendoEnteraAunqueElEditorDeOtroTipo() {
		JSpinner sp = new JSpinner(new NumberModelConRedondeo(0, 1, 25, 1));
		assertEquals(Integer.valueOf(1), sp.getValue());
		sp.setValue(3L);
		assertEquals(Integer.valueOf(3), (Integer) sp.getValue());
		sp.setValue(2.6);
		assertEquals(Integer.valueOf(3), (Integer) sp.getValue());
		assertEquals(Integer.valueOf(4), sp.getNextValue());
	}

	@Test
	public void horasSinCeroInicialYClavesDeTramo() throws Exception {
		XMLGregorianCalendar c = TimeConverter.convertirHoraAXML("8:05:00");
		assertEquals(8, c.getHour());
		assertEquals(5, c.getMinute());
		HashMap<IdTramo, String> m = new HashMap<>();
		m.put(new IdTramo("A", (short) 2, 1), "preferentementeNo1");
		assertEquals("preferentementeNo1", m.get(new IdTramo(new String("A"), (short) 2, 1)));
		assertNull(m.get(new IdTramo("A", (short) 1, 2)));
	}
}
