/*
 * Drives the LR parse of code lists. The three static tables are unpacked once from string
 * literals into short arrays, and the runtime parser base class reads them through the accessor
 * methods to choose shifts and reductions. On each reduction the base class calls do_action, which
 * forwards to the action object created in init_actions, so that object must exist before parsing
 * starts. Syntax errors are printed to standard error with one-based positions. Fatal errors are
 * printed the same way and also abort the parse with an exception.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/** CUP generated parser for EDIFACT code lists. */
public class ParserCL extends lr_parser {
  /** Default constructor. */
  public ParserCL() {super();}

  /** Constructor which sets the default scanner. */
public ParserCL(Scanner s) {super(s);}

  /**
   * Decoded once, when the class is initialised, by unpackFromStrings. The production, action and
   * reduce tables refer to each other's state and production numbers, so they must change
   * together.
   */
  protected final static short _production_table[][] =
    unpackFromStrings( new String[] {
"\000\020\000\002\003\004\000\002\002\004\000\002\003" +
    "\003\000\002\005\010\000\002\006\003\000\002\007\003" +
    "\000\002\010\003\000\002\011\003\000\002\004\004\000" +
    "\002\004\003\000\002\012\005\000\002\013\003\000\002" +
    "\014\003\000\002\015\004\000\002\015\003\000\002\016" +
    "\003" });
  /** Access to production table. */
  public short[][] production_table() 
    {return _production_table;} 

  protected final static short _action_table[][] =
    unpackFromStrings( new String[] {
"\000\030\000\004\004\004\001\002\000\004\006\012\001" +
    "\002\000\006\002\010\004\004\001\002\000\006\002\uffff" +
    "\004\uffff\001\002\000\006\002\001\004\001\001\002\000" +
    "\004\002\000\001\002\000\004\010\014\001\002\000\004" +
    "\010\ufffd\001\002\000\004\007\015\001\002\000\004\007" +
    "\ufffa\001\002\000\004\005\ufff2\001\002\000\004\005\020" +
    "\001\002\000\004\012\024\001\002\000\004\012\ufffb\001" +
    "\002\000\010\002\ufffe\004\ufffe\012\024\001\002\000\010" +
    "\002\ufff8\004\ufff8\012\ufff8\001\002\000\004\011\026\001" +
    "\002\000\004\011\ufff6\001\002\000\004\013\030\001\002" +
    "\000\004\013\ufff5\001\002\000\012\002\ufff7\004\ufff7\012" +
    "\ufff7\013\031\001\002\000\012\002\ufff3\004\ufff3\012\ufff3" +
    "\013\ufff3\001\002\000\012\002\ufff4\004\ufff4\012\ufff4\013" +
    "\ufff4\001\002\000\010\002\ufff9\004\ufff9\012\ufff9\001\002" +
    "" });
  /** Access to parse action table. */
  public short[][] action_table() 
    {return _action_table;} 

  protected final static short _reduce_table[][] =
    unpackFromStrings( new String[] {
"\000\030\000\006\003\004\005\005\001\001\000\004\006" +
    "\010\001\001\000\004\005\006\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\004\011\012\001" +
    "\001\000\002\001\001\000\004\016\015\001\001\000\002" +
    "\001\001\000\002\001\001\000\004\010\016\001\001\000" +
    "\010\004\020\012\021\013\022\001\001\000\002\001\001" +
    "\000\006\012\031\013\022\001\001\000\002\001\001\000" +
    "\004\014\024\001\001\000\002\001\001\000\004\015\026" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001" });
  /** Access to reduce table. */
  public short[][] reduce_table() 
    {return _reduce_table;} 

  /** Indicates start state. */
  public int start_state() {return 0;}
  /** Indicates start production. */
  public int start_production() {return 1;}

  /** Indicates end-of-file symbol. */
  public int EOF_sym() {return 0;}

  /** Indicates error symbol. */
  public int error_sym() {return 1;}

  /**
   * The base parser calls this before parsing, and do_action below depends on action_obj being set
   * here.
   */
  protected void init_actions ()
    {
          action_obj = new CUP$ParserCL$actions(this);
    }

  public Symbol do_action(
    int                        act_num,
    lr_parser parser,
    Stack                         stack,
    int                        top)
    throws Exception
    {
    // Delegates with the same stack and top. The action returns the Symbol for the left-hand side
    // of the reduced rule.
    return  action_obj.CUP$ParserCL$do_action( act_num, parser, stack, top);
  }

  protected CUP$ParserCL$actions action_obj;

public void report_error(String message, Object info) 
{ 
             StringBuffer m = new StringBuffer("Error"); 
               if (info instanceof java_cup.runtime.Symbol){ 
                  java_cup.runtime.Symbol s = ((java_cup.runtime.Symbol)info); 
                  if (s.left >= 0) {                
                          m.append(" in line "+(s.left+1));   
                          if (s.right >= 0)                    
                               m.append(", column "+(s.right+1));
                  }   
               }
              m.append(" : "+message);

              // Only prints the message; recovery or abort is left to the base parser and to
              // report_fatal_error.
              System.err.println(m);
}
public void report_fatal_error(String message, Object info) throws Exception
{ 
	report_error(message,info);
 
	        // Throwing after the report stops the parse with this message, so a caller of parse
	        // gets an Exception and no result.
	        throw new Exception(message);

}

}
