/*
 * Parses the token stream from a Scanner using the java_cup LR runtime. The lr_parser parse loop
 * reads the production, action and reduce-goto tables held here as packed strings, which
 * unpackFromStrings expands into short arrays once, when the class loads. On each reduction the
 * runtime calls do_action, which passes the action number, parser, stack and top index on to a
 * CUP$ParserSE$actions object built in init_actions. Symbol index 0 marks end of input and 1 the
 * error symbol, the same values as EOF and error in the terminal constant classes beside it.
 * Syntax errors go to standard error with a one-based line and column when known, and fatal ones
 * also throw an Exception.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Both constructors defer to lr_parser; the no-argument form leaves the scanner unset, so one must
 * be given to the base class, for example through setScanner, before parse() is called.
 */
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
    "\000\034\000\002\003\004\000\002\002\004\000\002\003" +
    "\003\000\002\006\007\000\002\012\003\000\002\013\003" +
    "\000\002\014\003\000\002\004\004\000\002\004\003\000" +
    "\002\004\004\000\002\004\003\000\002\007\010\000\002" +
    "\010\010\000\002\005\004\000\002\005\003\000\002\011" +
    "\006\000\002\015\003\000\002\016\003\000\002\017\003" +
    "\000\002\020\004\000\002\020\003\000\002\021\003\000" +
    "\002\022\003\000\002\023\004\000\002\023\003\000\002" +
    "\024\003\000\002\025\003\000\002\026\003" });

    /**
     * Access to production table.
     */
    public short[][] production_table() {return _production_table;}

    /**
     * Parse-action table.
     */
    protected static final short[][] _action_table = 
        unpackFromStrings(new String[] {
    "\000\052\000\004\004\004\001\002\000\004\005\011\001" +
    "\002\000\006\002\010\004\004\001\002\000\006\002\uffff" +
    "\004\uffff\001\002\000\006\002\001\004\001\001\002\000" +
    "\004\002\000\001\002\000\004\012\ufffd\001\002\000\004" +
    "\012\014\001\002\000\004\015\016\001\002\000\004\015" +
    "\ufffc\001\002\000\004\010\020\001\002\000\004\010\ufffb" +
    "\001\002\000\006\007\027\011\031\001\002\000\006\007" +
    "\ufff1\011\ufff1\001\002\000\010\002\ufffe\004\ufffe\010\020" +
    "\001\002\000\010\002\ufff7\004\ufff7\010\ufff7\001\002\000" +
    "\010\002\ufff9\004\ufff9\010\ufff9\001\002\000\010\002\ufff8" +
    "\004\ufff8\010\ufff8\001\002\000\010\002\ufffa\004\ufffa\010" +
    "\ufffa\001\002\000\004\013\033\001\002\000\004\013\uffef" +
    "\001\002\000\004\013\033\001\002\000\004\013\uffec\001" +
    "\002\000\004\014\035\001\002\000\006\013\034\014\uffed" +
    "\001\002\000\004\014\uffee\001\002\000\006\006\uffe7\017" +
    "\uffe7\001\002\000\004\017\037\001\002\000\006\006\ufff0" +
    "\011\ufff0\001\002\000\004\006\042\001\002\000\010\002" +
    "\ufff5\004\ufff5\010\ufff5\001\002\000\012\002\uffe6\004\uffe6" +
    "\010\uffe6\011\uffe6\001\002\000\004\014\035\001\002\000" +
    "\004\017\037\001\002\000\004\011\031\001\002\000\012" +
    "\002\ufff3\004\ufff3\010\ufff3\011\ufff3\001\002\000\012\002" +
    "\ufff6\004\ufff6\010\ufff6\011\031\001\002\000\004\013\033" +
    "\001\002\000\004\014\035\001\002\000\004\006\042\001" +
    "\002\000\012\002\ufff2\004\ufff2\010\ufff2\011\ufff2\001\002" +
    "\000\012\002\ufff4\004\ufff4\010\ufff4\011\ufff4\001\002" });

    /**
     * Access to parse-action table.
     */
    public short[][] action_table() {return _action_table;}

    /**
     * <code>reduce_goto</code> table.
     */
    protected static final short[][] _reduce_table = 
        unpackFromStrings(new String[] {
    "\000\052\000\006\003\004\006\005\001\001\000\004\012" +
    "\011\001\001\000\004\006\006\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\004\013\012\001\001\000\004\014\014\001\001\000\002" +
    "\001\001\000\012\004\020\007\022\010\021\015\016\001" +
    "\001\000\002\001\001\000\006\017\025\021\027\001\001" +
    "\000\002\001\001\000\010\007\024\010\023\015\016\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\004\020\042\001\001\000\002\001" +
    "\001\000\004\020\031\001\001\000\002\001\001\000\004" +
    "\025\035\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\004\016\037\001\001\000\002\001\001" +
    "\000\004\026\040\001\001\000\002\001\001\000\002\001" +
    "\001\000\004\025\043\001\001\000\004\016\044\001\001" +
    "\000\010\005\046\011\045\021\047\001\001\000\002\001" +
    "\001\000\006\011\053\021\047\001\001\000\004\020\050" +
    "\001\001\000\004\025\051\001\001\000\004\026\052\001" +
    "\001\000\002\001\001\000\002\001\001" });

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
          // The actions object keeps this parser as its back reference; lr_parser calls
          // init_actions when parse() begins, so action_obj is set before do_action is first
          // reached.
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

                // Only a Symbol carries position data; for any other info, including null, the
                // report is just "Error : " followed by the message.
                if (info instanceof Symbol) {
                        Symbol s = ((Symbol)info);
                        // A negative left means the scanner supplied no position, so neither line
                        // nor column is printed; the column is added only when the line is, and
                        // only if right is not negative.
                        if (s.left >= 0) {
                                m.append(" in line "+(s.left+1));
                                if (s.right >= 0) m.append(", column "+(s.right+1));
                        }
                }
                // The separator is appended whether or not a position was found, so every report
                // reads as the prefix, " : ", then the message.
                m.append(" : "+message);

                System.err.println(m);
        }

        /**
         * Indicates a fatal error report (nonrecoverable) .
         * Invoked only when not enough is known to even attempt error recovery.
         */
        public void report_fatal_error(String message, Object info) throws Exception {
                // The report is printed first because the thrown Exception carries only the
                // message text, not the position; the exception then propagates out of parse() to
                // its caller.
                report_error(message, info);
                throw new Exception(message);
        }
        
}
