/*
 * A different, smaller set of terminal codes than SymSE, and numbered differently: CODE is 4 here
 * but 5 there, so a token's meaning depends on which class its scanner used.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

public class sym {
	  //terminals
	  public static final int CODE = 4;
	  public static final int BEGTAG = 2;
	  public static final int INDEX = 5;
	  public static final int DEFINITION = 8;
	  public static final int EOF = 0;
	  public static final int DESC = 7;
	  public static final int VALUE = 6;
	  public static final int error = 1;
	  public static final int STATE = 10;
	  public static final int ENTITLE = 9;
	  public static final int SIZE = 3;
}
