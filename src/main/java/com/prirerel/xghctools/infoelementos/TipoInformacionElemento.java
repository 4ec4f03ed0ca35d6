package com.prirerel.xghctools.infoelementos;

/**
 * Atributo de un elemento (departamento, profesor, aula...) que se muestra en
 * las listas. Un elemento que no tiene el atributo elegido muestra su nombre.
 */
public enum TipoInformacionElemento {
	/** El nombre, que todos los elementos tienen. */
	NOMBRE,
	/** El nombre completo (departamentos y profesores). */
	NOMBRE_COMPLETO,
	/** La abreviatura (profesores y aulas). */
	ABREVIATURA,
	/** La descripción (aulas). */
	DESCRIPCION,
	/** La clave de exportación (profesores). */
	CLAVE_DE_EXPORTACION
}
