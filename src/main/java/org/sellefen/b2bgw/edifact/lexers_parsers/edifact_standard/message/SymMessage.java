/*
 * Token kind codes for the grammar that reads message definitions; the sixteen constants take each
 * value from 0 to 15 exactly once, EOF being 0 and error 1, so a code names a single token kind.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message;

public class SymMessage {
	  //terminals
	  public static final int CODE = 10;
	  public static final int REPEAT = 13;
	  public static final int RELEASE = 4;
	  public static final int INDEX = 9;
	  public static final int AGENCY = 5;
	  public static final int EOF = 0;
	  public static final int GROUP = 15;
	  public static final int TYPE = 2;
	  public static final int TABLE = 8;
	  public static final int error = 1;
	  public static final int LEVEL = 14;
	  public static final int STATE = 12;
	  public static final int ENTITLE = 11;
	  public static final int FUNCTION = 6;
	  public static final int PRINCIPLES = 7;
	  public static final int VERSION = 3;

}
