/*
 * Table-driven LR parser on java_cup's lr_parser, reading tokens from the scanner passed to its
 * constructor. The base class shifts and reduces by the production, action and reduce_goto tables.
 * On each reduction, do_action forwards to the action object that init_actions creates, and that
 * object's code decides what each rule builds and what the final Symbol of parse holds. Errors go
 * to standard error with the position when the symbol has one, and report_fatal_error also throws
 * to end the parse.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The no-argument constructor leaves the scanner unset, so one must reach the base class before
 * parse is called. The static tables are unpacked once per class load and shared. start_production
 * 1, EOF_sym 0 and error_sym 1 are the fixed indices the base class needs, and the scanner's token
 * numbers must agree with them.
 */
public class ParserCDE extends java_cup.runtime.lr_parser{

        /**
     * Default constructor.
     */
        public ParserCDE() {super();}

    /**
     * Constructor which sets the default scanner.
     */
    public ParserCDE(Scanner s) {super(s);}

    /**
     * Production table.
     */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
    "\000\021\000\002\003\004\000\002\002\004\000\002\003" +
    "\003\000\002\005\007\000\002\007\003\000\002\010\003" +
    "\000\002\011\003\000\002\004\004\000\002\004\003\000" +
    "\002\006\007\000\002\012\003\000\002\013\003\000\002" +
    "\014\004\000\002\014\003\000\002\015\003\000\002\016" +
    "\003\000\002\017\003" });

    /**
     * Access to production table.
     */
    public short[][] production_table() {return _production_table;}

    /**
     * Parse-action table.
     */
    protected static final short[][] _action_table = 
        unpackFromStrings(new String[] {
    "\000\032\000\004\004\004\001\002\000\004\005\012\001" +
    "\002\000\006\002\007\004\004\001\002\000\006\002\uffff" +
    "\004\uffff\001\002\000\004\002\000\001\002\000\006\002" +
    "\001\004\001\001\002\000\004\006\014\001\002\000\004" +
    "\006\ufffd\001\002\000\004\007\015\001\002\000\004\007" +
    "\ufffc\001\002\000\004\010\ufffb\001\002\000\004\010\020" +
    "\001\002\000\004\011\024\001\002\000\004\011\ufff7\001" +
    "\002\000\010\002\ufff9\004\ufff9\010\ufff9\001\002\000\010" +
    "\002\ufffe\004\ufffe\010\020\001\002\000\010\002\ufffa\004" +
    "\ufffa\010\ufffa\001\002\000\004\012\ufff6\001\002\000\004" +
    "\012\027\001\002\000\004\013\031\001\002\000\006\012" +
    "\030\013\ufff4\001\002\000\004\013\ufff5\001\002\000\004" +
    "\014\ufff2\001\002\000\004\014\034\001\002\000\010\002" +
    "\ufff8\004\ufff8\010\ufff8\001\002\000\010\002\ufff1\004\ufff1" +
    "\010\ufff1\001\002" });

    /**
     * Access to parse-action table.
     */
    public short[][] action_table() {return _action_table;}

    /**
     * <code>reduce_goto</code> table.
     */
    protected static final short[][] _reduce_table = 
        unpackFromStrings(new String[] {
    "\000\032\000\006\003\004\005\005\001\001\000\004\007" +
    "\010\001\001\000\004\005\007\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\004\010\012\001" +
    "\001\000\002\001\001\000\004\011\015\001\001\000\002" +
    "\001\001\000\002\001\001\000\010\004\021\006\020\012" +
    "\016\001\001\000\004\013\024\001\001\000\002\001\001" +
    "\000\002\001\001\000\006\006\022\012\016\001\001\000" +
    "\002\001\001\000\002\001\001\000\004\014\025\001\001" +
    "\000\004\016\031\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\004\017\032\001\001\000\002" +
    "\001\001\000\002\001\001" });

    /**
     * Access to <code>reduce_goto</code> table.
     */
    public short[][] reduce_table() {return _reduce_table;}

    /**
     * Instance of action encapsulation class.
     */
    protected CUP$ParserCDE$actions action_obj;

    /**
     * Action encapsulation object initializer.
     */
    protected void init_actions()
        {
          // Every call of do_action dereferences action_obj, so it has to be created before the
          // first reduction; the runtime calls init_actions as parse starts, and the object is
          // bound to this parser.
          action_obj = new CUP$ParserCDE$actions(this);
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
      return action_obj.CUP$ParserCDE$do_action(act_num, parser, stack, top);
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
                // The buffer starts with "Error", and the position and then the message are
                // appended to it.
                StringBuffer m = new StringBuffer("Error");

                // Only a Symbol carries a position; any other info object, or null, yields a
                // report without line or column.
                if (info instanceof Symbol) {
                        Symbol s = ((Symbol)info);
                        if (s.left >= 0) {
                                m.append(" in line "+(s.left+1));
                                if (s.right >= 0) m.append(", column "+(s.right+1));
                        }
                }
                // With no usable position the whole report is just "Error : " followed by the
                // message.
                m.append(" : "+message);

                // Printing does not throw, so after a recoverable error the parse can go on.
                System.err.println(m);
        }

        /**
         * Indicates a fatal error report (nonrecoverable) .
         * Invoked only when not enough is known to even attempt error recovery.
         */
        public void report_fatal_error(String message, Object info) throws Exception {
                // The same text is printed first, so a fatal error also shows its position on
                // standard error.
                report_error(message, info);
                // The thrown Exception holds the bare message only, and it propagates out of parse
                // to whoever called it.
                throw new Exception(message);
        }
        
}
