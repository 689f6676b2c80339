/*
 * Integer codes for terminal symbols, carried in a Symbol's sym field; 0 and 1 match the EOF and
 * error indices that ParserSE reports, and the other values number this grammar's tokens.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

public class SymSE {
	  //terminals
	  public static final int CODE = 5;
	  public static final int REPEAT = 13;
	  public static final int BEGTAG = 2;
	  public static final int INDEX = 6;
	  public static final int DEFINITION = 8;
	  public static final int EOF = 0;
	  public static final int VALUE = 7;
	  public static final int CODESEG = 3;
	  public static final int error = 1;
	  public static final int STATE = 10;
	  public static final int ENTITLE = 9;
	  public static final int FUNCTION = 11;
	  public static final int SIZE = 4;
	  public static final int DEFTAG = 12;

}
