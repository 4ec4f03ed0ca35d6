package com.prirerel.utils;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * Formateador de registro igual a {@link SimpleFormatter} que deja una línea en
 * blanco tras cada entrada, para que el archivo de registro se lea mejor.
 */
public class SimpleFormatterExtraLine extends SimpleFormatter {

	@Override
	public synchronized String format(LogRecord record) {
		return super.format(record) + System.lineSeparator();
	}
}
