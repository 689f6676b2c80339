/*
 * Token kind codes for the grammar that reads composite data element definitions; values 0 to 10
 * are each used once, EOF being 0 and error 1.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element;

public class SymCDE {
	  //terminals
	  public static final int CODE = 3;
	  public static final int BEGTAG = 2;
	  public static final int INDEX = 6;
	  public static final int DEFINITION = 4;
	  public static final int EOF = 0;
	  public static final int DESC = 5;
	  public static final int VALUE = 7;
	  public static final int error = 1;
	  public static final int STATE = 9;
	  public static final int ENTITLE = 8;
	  public static final int SIZE = 10;

}
