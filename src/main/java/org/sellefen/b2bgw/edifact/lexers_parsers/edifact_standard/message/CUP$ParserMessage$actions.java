/*
 * Builds a Message model from a parse of a message definition text, one grammar reduction at a
 * time. An LR parser from the CUP runtime calls the action method with a production number, and
 * each case reads the values of that production's symbols from the parse stack at fixed offsets
 * below top. Small cases clean text fragments by turning line breaks and tabs into spaces,
 * collapsing doubled spaces and cutting fixed label text. Other cases wrap fields in Segment and
 * SegmentGroup objects, append them in input order to one shared ArrayList, and then combine
 * header strings and that list into a Message. The accept case returns that Message and ends the
 * parse.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message;

import java.util.ArrayList;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Segment;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.SegmentGroup;

/**
 * Package-private holder of the reduction actions, bound to one parser through its constructor and
 * keeping no other state between calls.
 */
class CUP$ParserMessage$actions {

    private final ParserMessage parser;

    CUP$ParserMessage$actions(ParserMessage parser) {
        this.parser = parser;
    }

    /**
     * Runs the action for production CUP$ParserMessage$act_num and returns the Symbol that stands
     * for its left-hand side. Stack elements are only read with elementAt, never popped here;
     * offset top-k reaches the k-th symbol counted back from the last one of the production, so
     * top-0 is the rightmost symbol. Each new Symbol takes its left position from the leftmost
     * child and its right position from the rightmost child. A null token value reaching a replace
     * call throws NullPointerException, and a value of the wrong class throws ClassCastException
     * at its cast.
     */
    public final java_cup.runtime.Symbol CUP$ParserMessage$do_action(
            int CUP$ParserMessage$act_num,
            lr_parser CUP$ParserMessage$parser,
            Stack CUP$ParserMessage$stack,
            int CUP$ParserMessage$top)
        throws Exception
        {
          /* Symbol object for return from actions */
          Symbol CUP$ParserMessage$result;

          /* select the action based on the action number */
          switch (CUP$ParserMessage$act_num)
            {
              // Message production with eight right-hand symbols; only the values at offsets 7, 6,
              // 5, 3, 2 and 0 are read, so the symbols at offsets 4 and 1 carry no data into the
              // result.
              case 0:
                {
                  Message RESULT =null;
		int tleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-7)).left;
		int tright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-7)).right;
		// The header strings t, v, r, f and p come from the symbols that cases 2 to 6 produce
		// after cleaning, in the order the grammar lists them.
		String t = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-7)).value;
		int vleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-6)).left;
		int vright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-6)).right;
		String v = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-6)).value;
		int rleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).left;
		int rright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).right;
		String r = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).value;
		int fleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).left;
		int fright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).right;
		String f = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).value;
		int pleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).left;
		int pright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).right;
		String p = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).value;
		int arrayleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int arrayright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		// The list at top-0 is the one that cases 7 to 12 built up, holding Segment and
		// SegmentGroup objects in input order.
		ArrayList array = (ArrayList)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 // The constructor receives the list object itself, so later changes to that list would
		 // show in the Message.
		 RESULT = new Message(t, v, r, f, p, array);
                  // Tagged as symbol 18, spanning from the first header symbol at top-7 to the
                  // list at top-0.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(18, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-7)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Start production: the Message sits one below top, and the span runs up to the last
              // symbol on the stack.
              case 1:
                {
                  Object RESULT =null;
		int start_valleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int start_valright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		Message start_val = (Message)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		// The Message is passed up unchanged under symbol 0.
		RESULT = start_val;
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(0, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              /* ACCEPT */
              CUP$ParserMessage$parser.done_parsing();
              // done_parsing tells the lr_parser to stop its loop, so this returned Symbol is the
              // final one of the parse and its value is the whole Message.
              return CUP$ParserMessage$result;

              // Message type field: the label and every space are removed, so only the type code
              // text is left.
              case 2:
                {
                  String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int dright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
			
	// Line breaks and tabs become spaces first, so a label split across lines still matches the
	// literal label below.
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	// One replace pass only halves a run of spaces, for example five spaces become three, then
	// two, then one, so the loop repeats while a doubled space is found past the first character.
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
	// Label removal needs exactly one space before and after the colon, which the collapse above
	// provides; for example "Message Type :\n ORDERS" becomes "Message Type :  ORDERS", then
	// "Message Type : ORDERS", then "ORDERS".
	d=d.replace("Message Type : ",""); d=d.replace(" ","");
	RESULT = new String(d);
		
                  // Symbol 9 spans only the single token at top-0.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(9, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Version field: same cleanup as the message type, but only the label is cut and
              // other spaces stay.
              case 3:
                {
                  String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int dright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
			
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
	// For example "Version :\tD" becomes "Version : D" and then "D"; a space left after the value
	// is kept because spaces are not stripped here.
	d=d.replace("Version : ","");
	RESULT = new String(d);
		
                  // Symbol 10 covers the one token.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(10, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Release field, cleaned like the version field but with the "Release : " label.
              case 4:
                {
                  String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int dright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
			
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
	// With no matching label the text passes through after whitespace cleanup alone.
	d=d.replace("Release : ","");
	RESULT = new String(d);
		
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(11, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Functional definition text: whitespace is normalized, then two fixed headings are
              // cut out of the body.
              case 5:
                {
                  String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int dright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
		
	// Each replace removes every occurrence of the heading, not only one at the start or end.
	d=d.replace("Functional definition","");
	// The leading space in this literal matches the single space the collapse leaves before the
	// heading, so that space goes with it.
	d=d.replace(" 1.2 Field of application","");
	RESULT = new String(d);
                  // Tagged as symbol 6, unlike the fields above which use 9, 10 and 11.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(6, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Principles text: whitespace is normalized and two heading strings are removed
              // wherever they occur.
              case 6:
                {
                  String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int dright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
			
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
	d=d.replace("Principles","");
	// Order does not matter here because neither heading literal contains the other.
	d=d.replace("2. REFERENCES","");
	RESULT = new String(d);
		
                  // Tagged as symbol 8.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(8, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // List grows on the left: the list built so far is one below top and the new Segment
              // is on top.
              case 7:
                {
                  ArrayList RESULT =null;
		int arrayleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int arrayright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		ArrayList array = (ArrayList)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int t1left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int t1right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		Segment t1 = (Segment)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 // Appends in place and returns the same list object, so one list is shared along the
		 // whole chain of reductions and ends up holding items in input order.
		 array.add(t1); RESULT = array;
                  // Span runs from the start of the existing list to the end of the new item, so
                  // it widens with each append.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Base case: a single Segment starts a fresh list.
              case 8:
                {
                  ArrayList RESULT =null;
		int t2left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int t2right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		Segment t2 = (Segment)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 // Every list chain starts from one of the base cases, so the list passed to the append
		 // cases is never null here.
		 RESULT = new ArrayList(); RESULT.add(t2);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Same left-growing append as case 7, but the new item is a SegmentGroup.
              case 9:
                {
                  ArrayList RESULT =null;
		int arrayleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int arrayright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		ArrayList array = (ArrayList)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int g2left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int g2right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		SegmentGroup g2 = (SegmentGroup)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 // The raw ArrayList holds Segment and SegmentGroup objects side by side, so code reading
		 // it has to test each element's type.
		 array.add(g2); RESULT = array;
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Base case that starts the list with a SegmentGroup.
              case 10:
                {
                  ArrayList RESULT =null;
		int g2left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int g2right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		SegmentGroup g2 = (SegmentGroup)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 RESULT = new ArrayList(); RESULT.add(g2);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // A third append form, again with a Segment on top; all six list cases produce
              // symbol 17, so any of them can feed the next append.
              case 11:
                {
                  ArrayList RESULT =null;
		int arrayleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int arrayright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		ArrayList array = (ArrayList)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int g2left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int g2right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		// The cast is to Segment even though the local is named like the group items above.
		Segment g2 = (Segment)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 array.add(g2); RESULT = array;
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Base case starting a list from a Segment, matching case 8 in effect.
              case 12:
                {
                  ArrayList RESULT =null;
		int g2left = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int g2right = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		Segment g2 = (Segment)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		 RESULT = new ArrayList(); RESULT.add(g2);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Segment group header built from five consecutive symbols, from top-4 to top-0.
              case 13:
                {
                  SegmentGroup RESULT =null;
		int inleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).left;
		int inright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).right;
		String in = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).value;
		int gleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).left;
		int gright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).right;
		String g = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).value;
		int sleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).left;
		int sright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).right;
		String s = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).value;
		int rleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int rright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		String r = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int lleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int lright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String l = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
		 // Fields are passed in stack order, leftmost first, as SegmentGroup(in, g, s, r, l).
		 RESULT = new SegmentGroup(in, g, s, r, l);
		
                  // Symbol 14 spans the five symbols.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(14, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Segment built from five consecutive symbols, from top-4 to top-0.
              case 14:
                {
                  Segment RESULT =null;
		int ileft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).left;
		int iright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).right;
		String i = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).value;
		int coleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).left;
		int coright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).right;
		String co = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).value;
		int enleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).left;
		int enright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).right;
		String en = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).value;
		int cleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int cright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		String c = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int rleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int rright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String r = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
		 // Uses the five-argument Segment constructor in stack order.
		 RESULT = new Segment(i, co, en, c, r);
		
                  // Tagged as symbol 15, separate from the six-field form in the next case.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(15, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Segment with a sixth field: six symbols from top-5 to top-0.
              case 15:
                {
                  Segment RESULT =null;
		int ileft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).left;
		int iright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).right;
		String i = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).value;
		int coleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).left;
		int coright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).right;
		String co = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-4)).value;
		int enleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).left;
		int enright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).right;
		String en = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-3)).value;
		int cleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).left;
		int cright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).right;
		String c = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-2)).value;
		int rleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int rright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		String r = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int lleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int lright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String l = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
		
		 // The extra value l is passed as the last argument of the six-argument constructor.
		 RESULT = new Segment(i, co, en, c, r, l);
		
                  // Symbol 16 spans all six symbols.
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(16, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-5)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Removes every hyphen from the token, for example "1-2" becomes "12".
              case 16:
                {
                  String RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int cright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String c = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	// Only hyphens are removed; spaces and line breaks are kept.
	c=c.replace("-","");
	RESULT = new String(c);
		
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(12, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Same hyphen removal as case 16, but the result is tagged as symbol 13 instead of
              // 12.
              case 17:
                {
                  String RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int cright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String c = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	
	c=c.replace("-","");
	RESULT = new String(c);
	
		
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(13, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Passes the token text through unchanged as symbol 5.
              case 18:
                {
                  String RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int cright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String c = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
 RESULT = new String(c);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(5, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Collapses doubled spaces only; line breaks and tabs are kept.
              case 19:
                {
                  String RESULT =null;
		int ileft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int iright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String i = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		// Uses the same halving loop as the header fields, for example three spaces become two and
		// then one.
		while(i.indexOf("  ")>0)
			i = i.replace("  "," ");
		RESULT = new String(i);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(1, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Removes all spaces and then all hyphens, for example "A - B" becomes "AB".
              case 20:
                {
                  String RESULT =null;
		int ileft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int iright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String i = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		i = i.replace(" ","");i = i.replace("-","");RESULT = new String(i);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(7, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Joins two adjacent token values with no separator, then normalizes whitespace over
              // the joined text.
              case 21:
                {
                  String RESULT =null;
		int entleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left;
		int entright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).right;
		String ent = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).value;
		int eleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int eright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String e = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	// Concatenating before cleanup lets a line break at the end of ent turn into the space between
	// the two parts, for example "foo\n" and "bar" give "foo bar".
	String d = ent+e;
	
	d = d.replace('\n', ' ');
	d = d.replace('\r', ' ');
	d = d.replace('\t', ' ');
	// The collapse runs after the join, so spaces on both sides of the seam merge into one.
	while(d.indexOf("  ")>0)
		d = d.replace("  ", " ");
		
	RESULT = new String(d);
		
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(4, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-1)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Single-token form of symbol 4, which is also produced by case 21.
              case 22:
                {
                  String RESULT =null;
		int eleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int eright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String e = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	// Copied as is with no whitespace cleanup, so line breaks inside e stay, unlike the two-token
	// form.
	RESULT = new String(e);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(4, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Passes the token text through unchanged as symbol 2.
              case 23:
                {
                  String RESULT =null;
		int enleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int enright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String en = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		RESULT = new String(en);
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Removes every space from the token and tags it as symbol 3.
              case 24:
                {
                  String RESULT =null;
		int stleft = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left;
		int stright = ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right;
		String st = (String)((java_cup.runtime.Symbol) CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).value;
		
	// Only the space character is removed; tabs and line breaks stay.
	st = st.replace(" ","");
	RESULT = new String(st);
		
                  CUP$ParserMessage$result = new java_cup.runtime.Symbol(3, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).left, ((java_cup.runtime.Symbol)CUP$ParserMessage$stack.elementAt(CUP$ParserMessage$top-0)).right, RESULT);
                }
              return CUP$ParserMessage$result;

              // Reached only for a number outside 0 to 24.
              default:
                // Thrown so a parse table that does not match these actions stops the parse
                // instead of returning no Symbol.
                throw new Exception(
                "Invalid action number found in internal parse table");

            }
        }

}
