/*
 * Semantic actions for a java_cup LR parser that builds CompositeDataElement objects from
 * composite data element definitions. Each time the parser reduces a grammar rule it calls the
 * dispatch method with that rule's number, and the matching case reads the right-hand-side values
 * from the parse stack, builds the left-hand-side value and returns it in a new Symbol tagged with
 * the nonterminal's id. Text is normalized on the way up: descriptions get their whitespace
 * collapsed, while two token kinds lose every space. DataElement objects gather into a list that
 * goes into a CompositeDataElement, and those gather into the list produced when the start rule is
 * accepted.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element;

import java.util.ArrayList;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.DataElement;

/**
 * Holds the rule actions for ParserCDE; being package-private, it can only be created by code in
 * this package.
 */
class CUP$ParserCDE$actions {

    /**
     * Owning parser; the do_action parameter of the same name shadows this field, so case 1 calls
     * done_parsing on the lr_parser passed in.
     */
    private final ParserCDE parser;

    /**
     * Constructor
     **/
    CUP$ParserCDE$actions(ParserCDE parser) {
        this.parser = parser;
    }

    /**
     * Runs the semantic action of the reduced production.
     **/
    public final Symbol CUP$ParserCDE$do_action(
            int act_num,
            lr_parser parser,
            Stack stack,
            int top)
            throws Exception {
        /* Symbol object for return from actions */
        Symbol result;

        /* select the action based on the action number */
        switch (act_num) {
            // Grows the composite list by one element. Because the rule is left-recursive, the
            // ArrayList created in case 2 is reused and appended to, so elements keep their input
            // order.
            case 0:

            {
                ArrayList RESULT = null;
                int arrayleft = ((Symbol) stack.elementAt(top - 1)).left;
                int arrayright = ((Symbol) stack.elementAt(top - 1)).right;
                ArrayList array = (ArrayList) ((Symbol) stack.elementAt(top - 1)).value;
                int t1left = ((Symbol) stack.elementAt(top - 0)).left;
                int t1right = ((Symbol) stack.elementAt(top - 0)).right;
                CompositeDataElement t1 = (CompositeDataElement) ((Symbol) stack.elementAt(top - 0)).value;

                array.add(t1);
                RESULT = array;

                // Id 12 tags the composite list nonterminal; the new Symbol spans from the left
                // position of the rule's first symbol to the right position of its last.
                result = new Symbol(12,
                        ((Symbol) stack.elementAt(top - 1)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Accepting rule: the finished composite list sits one below the top of the stack and
            // becomes the value of symbol 0, and done_parsing ends the parse loop so this Symbol
            // is what parse() returns.
            case 1:

            {
                Object RESULT = null;
                int start_valleft = ((Symbol) stack.elementAt(top - 1)).left;
                int start_valright = ((Symbol) stack.elementAt(top - 1)).right;
                ArrayList start_val = (ArrayList) ((Symbol) stack.elementAt(top - 1)).value;
                RESULT = start_val;
                result = new Symbol(0,
                        ((Symbol) stack.elementAt(top - 1)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
                // because of this action, the entire grammar has been accepted
                // so call done_parsing():
                parser.done_parsing();
            }
            return result;

            // Base case of the composite list: a fresh ArrayList holding just the first element,
            // which case 0 then extends.
            case 2:

            {
                ArrayList RESULT = null;
                int t2left = ((Symbol) stack.elementAt(top - 0)).left;
                int t2right = ((Symbol) stack.elementAt(top - 0)).right;
                CompositeDataElement t2 = (CompositeDataElement) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new ArrayList();
                RESULT.add(t2);

                result = new Symbol(12,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Builds one CompositeDataElement from a five-symbol rule; the symbol at top - 4 only
            // supplies the start position, while c, def, des and the DataElement list come from
            // the four symbols above it, in that order.
            case 3:

            {
                CompositeDataElement RESULT = null;
                int cleft = ((Symbol) stack.elementAt(top - 3)).left;
                int cright = ((Symbol) stack.elementAt(top - 3)).right;
                String c = (String) ((Symbol) stack.elementAt(top - 3)).value;
                int defleft = ((Symbol) stack.elementAt(top - 2)).left;
                int defright = ((Symbol) stack.elementAt(top - 2)).right;
                String def = (String) ((Symbol) stack.elementAt(top - 2)).value;
                int desleft = ((Symbol) stack.elementAt(top - 1)).left;
                int desright = ((Symbol) stack.elementAt(top - 1)).right;
                String des = (String) ((Symbol) stack.elementAt(top - 1)).value;
                int arrayleft = ((Symbol) stack.elementAt(top - 0)).left;
                int arrayright = ((Symbol) stack.elementAt(top - 0)).right;
                ArrayList array = (ArrayList) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new CompositeDataElement(c, def, des, array);

                result = new Symbol(10,
                        ((Symbol) stack.elementAt(top - 4)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Cases 4, 5, 11 and 14 pass a token's text up unchanged, only retagging it with
            // another nonterminal id (1, 3, 5 and 6).
            case 4:

            {
                String RESULT = null;
                int cleft = ((Symbol) stack.elementAt(top - 0)).left;
                int cright = ((Symbol) stack.elementAt(top - 0)).right;
                String c = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new String(c);

                result = new Symbol(1,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            case 5:

            {
                String RESULT = null;
                int sleft = ((Symbol) stack.elementAt(top - 0)).left;
                int sright = ((Symbol) stack.elementAt(top - 0)).right;
                String s = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new String(s);

                result = new Symbol(3,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Normalizes description text: line feeds, carriage returns and tabs become spaces,
            // then runs of spaces shrink to a single space.
            case 6:

            {
                String RESULT = null;
                int dleft = ((Symbol) stack.elementAt(top - 0)).left;
                int dright = ((Symbol) stack.elementAt(top - 0)).right;
                String d = (String) ((Symbol) stack.elementAt(top - 0)).value;
                d = d.replace('\n', ' ');
                d = d.replace('\r', ' ');
                d = d.replace('\t', ' ');
                // replace makes one non-overlapping pass, so it must repeat until no double space
                // remains: "a\n\n  b" becomes "a    b", then "a  b", then "a b".
                while (d.indexOf("  ") >= 0) {
                    d = d.replace("  ", " ");
                }

                RESULT = new String(d);

                result = new Symbol(2,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Same left-recursive growth as case 0, but for the DataElement list (nonterminal 13)
            // that becomes the last argument of a CompositeDataElement.
            case 7:

            {
                ArrayList RESULT = null;
                int arrayleft = ((Symbol) stack.elementAt(top - 1)).left;
                int arrayright = ((Symbol) stack.elementAt(top - 1)).right;
                ArrayList array = (ArrayList) ((Symbol) stack.elementAt(top - 1)).value;
                int c1left = ((Symbol) stack.elementAt(top - 0)).left;
                int c1right = ((Symbol) stack.elementAt(top - 0)).right;
                DataElement c1 = (DataElement) ((Symbol) stack.elementAt(top - 0)).value;

                array.add(c1);
                RESULT = array;

                result = new Symbol(13,
                        ((Symbol) stack.elementAt(top - 1)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Starts the DataElement list with its first entry; case 7 appends the rest to this
            // same instance.
            case 8:

            {
                ArrayList RESULT = null;
                int c2left = ((Symbol) stack.elementAt(top - 0)).left;
                int c2right = ((Symbol) stack.elementAt(top - 0)).right;
                DataElement c2 = (DataElement) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new ArrayList();
                RESULT.add(c2);

                result = new Symbol(13,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Builds one DataElement from five consecutive symbols, whose values in, v, en, c and
            // s are read from top - 4 up to the top; the constructor's fifth argument is a fixed
            // literal, not a value from the input.
            case 9:

            {
                DataElement RESULT = null;
                int inleft = ((Symbol) stack.elementAt(top - 4)).left;
                int inright = ((Symbol) stack.elementAt(top - 4)).right;
                String in = (String) ((Symbol) stack.elementAt(top - 4)).value;
                int vleft = ((Symbol) stack.elementAt(top - 3)).left;
                int vright = ((Symbol) stack.elementAt(top - 3)).right;
                String v = (String) ((Symbol) stack.elementAt(top - 3)).value;
                int enleft = ((Symbol) stack.elementAt(top - 2)).left;
                int enright = ((Symbol) stack.elementAt(top - 2)).right;
                String en = (String) ((Symbol) stack.elementAt(top - 2)).value;
                int cleft = ((Symbol) stack.elementAt(top - 1)).left;
                int cright = ((Symbol) stack.elementAt(top - 1)).right;
                String c = (String) ((Symbol) stack.elementAt(top - 1)).value;
                int sleft = ((Symbol) stack.elementAt(top - 0)).left;
                int sright = ((Symbol) stack.elementAt(top - 0)).right;
                String s = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new DataElement(in, v, en, c, "", s);

                result = new Symbol(11,
                        ((Symbol) stack.elementAt(top - 4)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Unlike cases 6 and 12, only repeated spaces are collapsed here; line breaks and tabs
            // in this text are kept.
            case 10:

            {
                String RESULT = null;
                int ileft = ((Symbol) stack.elementAt(top - 0)).left;
                int iright = ((Symbol) stack.elementAt(top - 0)).right;
                String i = (String) ((Symbol) stack.elementAt(top - 0)).value;
                while (i.indexOf("  ") >= 0) {
                    i = i.replace("  ", " ");
                }
                RESULT = new String(i);

                result = new Symbol(4,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            case 11:

            {
                String RESULT = null;
                int cleft = ((Symbol) stack.elementAt(top - 0)).left;
                int cright = ((Symbol) stack.elementAt(top - 0)).right;
                String c = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new String(c);

                result = new Symbol(5,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Left-recursive join for nonterminal 9: the text so far and the next piece are
            // concatenated with no separator, then normalized as in case 6. For example, "Unit of"
            // + "  measure" gives "Unit of measure", but "Unit of" + "measure" gives "Unit
            // ofmeasure".
            case 12:

            {
                String RESULT = null;
                int entleft = ((Symbol) stack.elementAt(top - 1)).left;
                int entright = ((Symbol) stack.elementAt(top - 1)).right;
                String ent = (String) ((Symbol) stack.elementAt(top - 1)).value;
                int eleft = ((Symbol) stack.elementAt(top - 0)).left;
                int eright = ((Symbol) stack.elementAt(top - 0)).right;
                String e = (String) ((Symbol) stack.elementAt(top - 0)).value;
                String d = ent + e;
                d = d.replace('\n', ' ');
                d = d.replace('\r', ' ');
                d = d.replace('\t', ' ');
                while (d.indexOf("  ") >= 0) {
                    d = d.replace("  ", " ");
                }
                RESULT = new String(d);

                result = new Symbol(9,
                        ((Symbol) stack.elementAt(top - 1)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Base case for nonterminal 9: the first piece is taken as is, so its whitespace is
            // only normalized once case 12 appends another piece to it.
            case 13:

            {
                String RESULT = null;
                int eleft = ((Symbol) stack.elementAt(top - 0)).left;
                int eright = ((Symbol) stack.elementAt(top - 0)).right;
                String e = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new String(e);

                result = new Symbol(9,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            case 14:

            {
                String RESULT = null;
                int enleft = ((Symbol) stack.elementAt(top - 0)).left;
                int enright = ((Symbol) stack.elementAt(top - 0)).right;
                String en = (String) ((Symbol) stack.elementAt(top - 0)).value;

                RESULT = new String(en);

                result = new Symbol(6,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Removes every space character, so "1 2 3" becomes "123"; tabs and line breaks stay
            // in place.
            case 15:

            {
                String RESULT = null;
                int stleft = ((Symbol) stack.elementAt(top - 0)).left;
                int stright = ((Symbol) stack.elementAt(top - 0)).right;
                String st = (String) ((Symbol) stack.elementAt(top - 0)).value;
                st = st.replace(" ", "");

                RESULT = new String(st);

                result = new Symbol(7,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Carriage returns and line feeds are first turned into spaces so that the space
            // removal drops them too, so "ab\r\ncd" becomes "abcd"; tabs are left as they are.
            case 16:

            {
                String RESULT = null;
                int sleft = ((Symbol) stack.elementAt(top - 0)).left;
                int sright = ((Symbol) stack.elementAt(top - 0)).right;
                String s = (String) ((Symbol) stack.elementAt(top - 0)).value;
                // drop line breaks and all blanks
                s = s.replace('\r', ' ');
                s = s.replace('\n', ' ');
                s = s.replace(" ", "");

                RESULT = new String(s);

                result = new Symbol(8,
                        ((Symbol) stack.elementAt(top - 0)).left,
                        ((Symbol) stack.elementAt(top - 0)).right, RESULT);
            }
            return result;

            // Any action number outside 0 to 16 ends here, because only those rule numbers have a
            // case.
            default:
                throw new Exception(
                        "Invalid action number found in internal parse table");

        }
    }
}
