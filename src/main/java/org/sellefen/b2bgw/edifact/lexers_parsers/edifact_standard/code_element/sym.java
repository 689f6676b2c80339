/*
 * Integer token ids for a grammar's terminal symbols, with EOF at 0 and error at 1.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element;

public class sym {

    /**
     * End of file
     **/
    public static final int EOF = 0;
    /**
     * error
     **/
    public static final int error = 1;
    /**
     * Several names here carry different numbers than in SymCL, for example DESC is 7 here and 5
     * there, so an id taken from one class must never be compared against the other.
     */
    public static final int STATE = 10;
    public static final int DEFINITION = 8;
    /**
     * Entitle
     **/
    public static final int ENTITLE = 9;
    /**
     * Description
     **/
    public static final int DESC = 7;
    /**
     * Size
     **/
    public static final int SIZE = 3;
    /**
     * Code
     **/
    public static final int CODE = 4;
    public static final int INDEX = 5;
    /**
     * Value
     **/
    public static final int VALUE = 6;
    public static final int BEGTAG = 2;
}
