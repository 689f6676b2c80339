package org.sellefen.b2bgw.edifact.edifact_beans;

/**
 * Common type of the elements of a segment of an interchange: a ComponentEDI (a data element,
 * simple or composite) or a TagEDI (a value).
 */
public interface InterfaceEDI {

}
