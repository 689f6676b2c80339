package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class ParserSE extends java_cup.runtime.lr_parser{

        /**
     * Default constructor.
     */
        public ParserSE() {super();}

    /**
     * Constructor which sets the default scanner.
     */
    public ParserSE(Scanner s) {super(s);}

    /**
     * Production table.
     */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
    "" });

    /**
     * Access to production table.
     */
    public short[][] production_table() {return _production_table;}

    /**
     * Parse-action table.
     */
    protected static final short[][] _action_table = 
        unpackFromStrings(new String[] {
    "" });

    /**
     * Access to parse-action table.
     */
    public short[][] action_table() {return _action_table;}

    /**
     * <code>reduce_goto</code> table.
     */
    protected static final short[][] _reduce_table = 
        unpackFromStrings(new String[] {
    "" });

    /**
     * Access to <code>reduce_goto</code> table.
     */
    public short[][] reduce_table() {return _reduce_table;}

    /**
     * Instance of action encapsulation class.
     */
    protected CUP$ParserSE$actions action_obj;

    /**
     * Action encapsulation object initializer.
     */
    protected void init_actions()
        {
          action_obj = new CUP$ParserSE$actions(this);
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
      return action_obj.CUP$ParserSE$do_action(act_num, parser, stack, top);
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
                        if (s.left >= 0) {
                                m.append(" in line "+(s.left+1));
                                if (s.right >= 0) m.append(", column "+(s.right+1));
                        }
                }
                m.append(""+message);

                System.err.println(m);
        }

        /**
         * Indicates a fatal error report (nonrecoverable) .
         * Invoked only when not enough is known to even attempt error recovery.
         */
        public void report_fatal_error(String message, Object info) {
                report_error(message, info);
        }
        
}
