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

  protected final static short _production_table[][] =
    unpackFromStrings( new String[] {
"" });
  /** Access to production table. */
  public short[][] production_table() 
    {return _production_table;} 

  protected final static short _action_table[][] =
    unpackFromStrings( new String[] {
"" });
  /** Access to parse action table. */
  public short[][] action_table() 
    {return _action_table;} 

  protected final static short _reduce_table[][] =
    unpackFromStrings( new String[] {
"" });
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
              m.append(message);

              System.err.println(m);
}
public void report_fatal_error(String message, Object info) 
{ 
	report_error(message,info);
 
	        System.exit(1);

}

}
