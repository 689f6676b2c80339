/*
 * Integer token ids for a grammar's terminal symbols, with EOF at 0 and error at 1.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element;

public class SymCL {

    public static final int CODEVAL = 8, EOF = 0, ENTITLE = 7, SIZE = 3, CODE = 4, DESC = 5, error = 1, DESCVAL = 9, BEGTAG = 2, DEFINITION = 6;
}
