/*
 * Parses EDIFACT interchange text for InterchangeEDI.loadFromEDIFACTString, which hands it a
 * LexerEDIFACT over the string and casts the value of the Symbol that parse returns to the list of
 * SegmentEDI. The java_cup lr_parser base class drives the parse. It reads tokens from the scanner
 * and takes each step from the action table. On a reduction it uses the production and reduce_goto
 * tables and calls do_action, which forwards to the action object made in init_actions. Syntax
 * errors are printed by report_error, and report_fatal_error prints and then throws, ending the
 * parse.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The packed strings are unpacked once, when the class loads, into static tables shared by every
 * instance. Start state 0 and start production 1 give the base class its entry point. EOF 0 and
 * error 1 are the reserved symbol indices, and they must match the numbers the scanner returns.
 */
public class ParserEDIFACT extends java_cup.runtime.lr_parser{

        /**
     * Default constructor.
     */
        public ParserEDIFACT() {super();}

    /**
     * Constructor which sets the default scanner.
     */
    public ParserEDIFACT(Scanner s) {super(s);}

    /**
     * Production table.
     */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
    "\000\017\000\002\003\004\000\002\002\004\000\002\003" +
    "\003\000\002\005\005\000\002\006\006\000\002\006\005" +
    "\000\002\010\003\000\002\004\004\000\002\004\004\000" +
    "\002\004\004\000\002\004\003\000\002\004\003\000\002" +
    "\004\003\000\002\007\003\000\002\011\003" });

    /**
     * Access to production table.
     */
    public short[][] production_table() {return _production_table;}

    /**
     * Parse-action table.
     */
    protected static final short[][] _action_table = 
        unpackFromStrings(new String[] {
    "\000\021\000\004\004\004\001\002\000\010\005\ufffb\006" +
    "\ufffb\007\ufffb\001\002\000\010\005\014\006\015\007\016" +
    "\001\002\000\006\002\011\004\004\001\002\000\006\002" +
    "\uffff\004\uffff\001\002\000\006\002\001\004\001\001\002" +
    "\000\004\002\000\001\002\000\012\005\ufff7\006\ufff7\007" +
    "\ufff7\010\ufff7\001\002\000\012\005\014\006\021\007\023" +
    "\010\022\001\002\000\012\005\ufff3\006\ufff3\007\ufff3\010" +
    "\ufff3\001\002\000\012\005\ufff6\006\ufff6\007\ufff6\010\ufff6" +
    "\001\002\000\012\005\ufff5\006\ufff5\007\ufff5\010\ufff5\001" +
    "\002\000\012\005\ufff4\006\ufff4\007\ufff4\010\ufff4\001\002" +
    "\000\012\005\ufffa\006\ufffa\007\ufffa\010\ufffa\001\002\000" +
    "\012\005\ufff9\006\ufff9\007\ufff9\010\ufff9\001\002\000\006" +
    "\002\ufffe\004\ufffe\001\002\000\012\005\ufff8\006\ufff8\007" +
    "\ufff8\010\ufff8\001\002" });

    /**
     * Access to parse-action table.
     */
    public short[][] action_table() {return _action_table;}

    /**
     * <code>reduce_goto</code> table.
     */
    protected static final short[][] _reduce_table = 
        unpackFromStrings(new String[] {
    "\000\021\000\010\003\005\005\006\010\004\001\001\000" +
    "\002\001\001\000\010\004\012\007\011\011\016\001\001" +
    "\000\006\005\007\010\004\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\006" +
    "\007\017\011\016\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001" });

    /**
     * Access to <code>reduce_goto</code> table.
     */
    public short[][] reduce_table() {return _reduce_table;}

    /**
     * Instance of action encapsulation class.
     */
    protected CUP$ParserEDIFACT$actions action_obj;

    /**
     * Action encapsulation object initializer.
     */
    protected void init_actions()
        {
          // do_action goes through action_obj, so the object must exist before the first
          // reduction; the lr_parser runtime calls init_actions when parse begins.
          action_obj = new CUP$ParserEDIFACT$actions(this);
        }

    /**
     * Invoke a user supplied parse action.
     */
    public Symbol do_action(
        int                        act_num,
        lr_parser                parser,
        Stack                        stack,
        int                        top)
        throws java.lang.Exception
    {
      /* call code in generated class */
      return action_obj.CUP$ParserEDIFACT$do_action(act_num, parser, stack, top);
    }

    /**
     * Indicates start state.
     */
    public int start_state() {return 0;}
    /**
     * Indicates start production.
     */
    public int start_production() {return 1;}

    /**
     * <code>EOF</code> Symbol index.
     */
    public int EOF_sym() {return 0;}

    /**
     * <code>error</code> Symbol index.
     */
    public int error_sym() {return 1;}



        /** Prints an error report, with the position when known, to standard error. */
        public void report_error(String message, Object info) {
                StringBuffer m = new StringBuffer("Error");

                if (info instanceof Symbol) {
                        Symbol s = ((Symbol)info);
                        // A negative left means the symbol carries no position, and then the
                        // column is left out too, whatever right holds.
                        if (s.left >= 0) {
                                m.append(" in line "+(s.left+1));
                                if (s.right >= 0) m.append(", column "+(s.right+1));
                        }
                }
                m.append(" : "+message);

                // Only printed here, so a report on its own does not stop the parse.
                System.err.println(m);
        }

        /**
         * Indicates a fatal error report (nonrecoverable) .
         * Invoked only when not enough is known to even attempt error recovery.
         */
        public void report_fatal_error(String message, Object info) throws Exception {
                report_error(message, info);
                // The Exception carries only the bare message, since the position went to standard
                // error alone; it leaves parse and, through loadFromEDIFACTString, reaches that
                // method's caller.
                throw new Exception(message);
        }
        
}
