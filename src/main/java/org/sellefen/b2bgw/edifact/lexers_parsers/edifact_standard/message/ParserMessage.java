/*
 * LR parser on java_cup's lr_parser for tokens from the scanner given at construction. parse,
 * inherited from the base class, walks the packed production, action and reduce_goto tables. At
 * each reduction it calls do_action, which delegates to the action object that init_actions
 * builds. That object's code, not this class, produces the value of the final Symbol. report_error
 * writes a one-line diagnostic with the line and column when the failing symbol has them.
 * report_fatal_error writes the same line and then throws, so an unrecoverable error ends the
 * parse with an exception instead of a result.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * With the no-argument constructor no scanner is set, and the base class needs one before parse.
 * The three tables are static, unpacked from their strings once when the class loads and shared by
 * all parsers of this type. The base class relies on the fixed indices below: start state 0, start
 * production 1, EOF symbol 0 and error symbol 1. The scanner has to number its end-of-input token
 * accordingly.
 */
public class ParserMessage extends java_cup.runtime.lr_parser{

        /**
     * Default constructor.
     */
        public ParserMessage() {super();}

    /**
     * Constructor which sets the default scanner.
     */
    public ParserMessage(Scanner s) {super(s);}

    /**
     * Production table.
     */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
    "\000\031\000\002\003\012\000\002\002\004\000\002\010" +
    "\003\000\002\011\003\000\002\012\003\000\002\013\003" +
    "\000\002\014\003\000\002\007\004\000\002\007\003\000" +
    "\002\007\004\000\002\007\003\000\002\007\004\000\002" +
    "\007\003\000\002\004\007\000\002\005\007\000\002\006" +
    "\010\000\002\015\003\000\002\016\003\000\002\017\003" +
    "\000\002\020\003\000\002\021\003\000\002\022\004\000" +
    "\002\022\003\000\002\023\003\000\002\024\003" });

    /**
     * Access to production table.
     */
    public short[][] production_table() {return _production_table;}

    /**
     * Parse-action table.
     */
    protected static final short[][] _action_table = 
        unpackFromStrings(new String[] {
    "\000\051\000\004\004\006\001\002\000\004\005\011\001" +
    "\002\000\004\002\007\001\002\000\004\005\uffff\001\002" +
    "\000\004\002\000\001\002\000\004\006\013\001\002\000" +
    "\004\006\ufffe\001\002\000\004\007\014\001\002\000\004" +
    "\007\ufffd\001\002\000\004\010\uffee\001\002\000\004\010" +
    "\017\001\002\000\004\011\021\001\002\000\004\011\ufffc" +
    "\001\002\000\004\012\022\001\002\000\004\012\ufffb\001" +
    "\002\000\004\013\024\001\002\000\006\002\001\013\024" +
    "\001\002\000\006\014\uffef\021\uffef\001\002\000\006\014" +
    "\031\021\033\001\002\000\006\002\ufff5\013\ufff5\001\002" +
    "\000\006\002\ufff9\013\ufff9\001\002\000\006\002\ufff7\013" +
    "\ufff7\001\002\000\004\015\uffea\001\002\000\004\015\044" +
    "\001\002\000\004\016\ufff0\001\002\000\004\016\035\001" +
    "\002\000\004\017\uffe9\001\002\000\004\017\037\001\002" +
    "\000\010\002\uffed\013\uffed\020\uffed\001\002\000\004\020" +
    "\042\001\002\000\006\002\ufff4\013\ufff4\001\002\000\006" +
    "\002\ufff1\013\ufff1\001\002\000\006\015\045\016\035\001" +
    "\002\000\006\015\uffeb\016\uffeb\001\002\000\006\015\uffec" +
    "\016\uffec\001\002\000\004\017\037\001\002\000\010\002" +
    "\ufff3\013\ufff3\020\042\001\002\000\006\002\ufff2\013\ufff2" +
    "\001\002\000\006\002\ufff6\013\ufff6\001\002\000\006\002" +
    "\ufffa\013\ufffa\001\002\000\006\002\ufff8\013\ufff8\001\002" +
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
    "\000\051\000\006\003\004\010\003\001\001\000\004\011" +
    "\007\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\004\012\011\001\001\000\002\001\001\000" +
    "\004\020\014\001\001\000\002\001\001\000\002\001\001" +
    "\000\004\013\015\001\001\000\004\014\017\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\014" +
    "\004\027\005\026\006\025\007\022\017\024\001\001\000" +
    "\012\004\052\005\051\006\050\017\024\001\001\000\002" +
    "\001\001\000\006\016\033\023\031\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\004\022\042\001\001\000\002\001\001\000\004\024" +
    "\035\001\001\000\002\001\001\000\004\021\037\001\001" +
    "\000\002\001\001\000\004\015\040\001\001\000\002\001" +
    "\001\000\002\001\001\000\004\024\045\001\001\000\002" +
    "\001\001\000\002\001\001\000\004\021\046\001\001\000" +
    "\004\015\047\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001" });

    /**
     * Access to <code>reduce_goto</code> table.
     */
    public short[][] reduce_table() {return _reduce_table;}

    /**
     * Instance of action encapsulation class.
     */
    protected CUP$ParserMessage$actions action_obj;

    /**
     * Action encapsulation object initializer.
     */
    protected void init_actions()
        {
          // The action object is bound to this parser and must exist before any reduction reaches
          // do_action; the runtime calls init_actions at the start of parse for that reason.
          action_obj = new CUP$ParserMessage$actions(this);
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
      return action_obj.CUP$ParserMessage$do_action(act_num, parser, stack, top);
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
                // The report is built in order: "Error", an optional position, then the message.
                StringBuffer m = new StringBuffer("Error");

                // Only a Symbol has positions to print; any other info, including null, gives a
                // report without them.
                if (info instanceof Symbol) {
                        Symbol s = ((Symbol)info);
                        // A negative left marks a symbol without position, and in that case the
                        // column is not printed even when right is known.
                        if (s.left >= 0) {
                                m.append(" in line "+(s.left+1));
                                if (s.right >= 0) m.append(", column "+(s.right+1));
                        }
                }
                // The message follows whatever position was found, after " : ", so "Error : ..."
                // is the shortest form.
                m.append(" : "+message);

                // Nothing is thrown here, which leaves the base class free to continue after a
                // recoverable error.
                System.err.println(m);
        }

        /**
         * Indicates a fatal error report (nonrecoverable) .
         * Invoked only when not enough is known to even attempt error recovery.
         */
        public void report_fatal_error(String message, Object info) throws Exception {
                // Reusing report_error gives a fatal error the same printed line, with its
                // position, before the exception is raised.
                report_error(message, info);
                // The Exception's text is the message without position, so a caller catching it
                // sees less than standard error showed.
                throw new Exception(message);
        }
        
}
