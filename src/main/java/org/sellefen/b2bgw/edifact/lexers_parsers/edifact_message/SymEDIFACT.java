/*
 * Token kind codes for the interchange grammar, numbered 0 to 6 with no repeats, EOF being 0.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message;

public class SymEDIFACT {
	  //terminals
	  public static final int ID = 2;
	  public static final int TEXT = 3;
	  public static final int error = 1;
	  public static final int TAGDELIM = 4;
	  public static final int SEGEND = 6;
	  public static final int COMPODELIM = 5;
	  public static final int EOF = 0;

}
