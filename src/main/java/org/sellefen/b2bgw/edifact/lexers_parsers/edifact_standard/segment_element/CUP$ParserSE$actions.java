/*
 * Carries out the semantic actions of an LR parser built on the java_cup runtime that reads
 * segment definitions into dictionary objects. Each action reads the values of the right-hand-side
 * symbols from the parse stack without popping them, builds a result, and wraps it in a new Symbol
 * for the nonterminal being reduced. String rules clean token text: they drop spaces, plus signs,
 * X characters or line breaks, or join continued pieces into one line. Element rules build
 * DataElement, CompositeDataElement and SegmentElement objects from those strings. List rules grow
 * ArrayLists left-recursively, and the finished list of SegmentElement objects goes up to the
 * accept rule, which ends parsing.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

import java.util.ArrayList;

import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.DataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;

/**
 * Holds one method that performs the reduction chosen by the action number. Every case builds
 * exactly one Symbol and returns it, so no case falls through to the next.
 */
class CUP$ParserSE$actions {

	/**
	 * The ParserSE instance handed in at construction. Inside the action method, the lr_parser
	 * parameter of the same name shadows this field.
	 */
	private final ParserSE parser;

	/**
	 * Stores the parser reference once; this object keeps no other state between reductions.
	 */
	CUP$ParserSE$actions(ParserSE parser) {
		this.parser = parser;
	}

	/**
	 * Invoke a user supplied parse action.
	 */
	public final java_cup.runtime.Symbol CUP$ParserSE$do_action(
			int                        actionNumber,
			java_cup.runtime.lr_parser parser,
			java.util.Stack            stack,
			int                        top)
					throws java.lang.Exception
	{
		// The action number selects the reduction. On the stack, top is the rightmost symbol of
		// the matched rule and top-k is the k-th symbol to its left. A Symbol is built as
		// (nonterminal id, left position, right position, value), where the span runs from the
		// leftmost to the rightmost stack entry the rule covers.
		switch(actionNumber) {

		// Appends one more SegmentElement to the list built so far and returns that same
		// ArrayList, which is mutated in place. Three segment elements give one case-2 reduction
		// and two of these: [s1], then [s1,s2], then [s1,s2,s3].
		case 0:
		{
			ArrayList RESULT =null;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int arraylright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			ArrayList arrayl = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int c1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int c1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			SegmentElement c1 = (SegmentElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 arrayl.add(c1) ; RESULT=  arrayl; 
			// The span starts at the list's left position and ends at the appended element's right
			// position. 18 is the nonterminal id the parse tables expect for this list, shared
			// with case 2.
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(18, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		// Accept rule: passes the segment list through unchanged as the value of id 0. The span
		// covers the list at top-1 and the symbol after it at top.
		case 1:
		{
			Object RESULT =null;
			int start_valleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int start_valright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			ArrayList start_val = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			 RESULT=  start_val; 
			// done_parsing is called on the lr_parser parameter, not the field. It makes the
			// parser stop after this reduction and return this symbol as the overall parse result.
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(0, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			// Parsing is over
			parser.done_parsing();
			return parser_result;
		}

		// Base of the segment-element list: a single SegmentElement starts a fresh ArrayList,
		// which later case-0 reductions extend.
		case 2:
		{
			ArrayList RESULT =null;
			int t2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int t2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			SegmentElement t2 = (SegmentElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new ArrayList(); RESULT.add(t2); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(18, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 3:
		{
			// Reads four values from the top four entries, in stack order: a code, a definition, a
			// function text and the element list. It passes them to SegmentElement in that same
			// order.
			SegmentElement RESULT =null;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-3)).value;
			int defleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
			int defright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
			String def = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
			int funleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int funright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String fun = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int arraylright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			ArrayList arrayl = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new SegmentElement(c, def, fun, arrayl);
			// The span starts at the entry four below top, one deeper than any value read. So the
			// rule's first symbol covers part of the text but supplies no value here.
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(17, ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 4:
		{
			// Copies the token text unchanged into a new String and reports it as nonterminal 9.
			// Cases 5, 18, 21, 22 and 25 do the same for their own nonterminal ids.
			String RESULT =null;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(c); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(9, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 5:
		{
			String RESULT =null;
			int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(s); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(2, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 6:
		{
			// Definition text. Line feeds, carriage returns and tabs become spaces, so text spread
			// over several lines ends up on one line before the doubled-space loop on the same
			// line runs.
			String RESULT =null;
			int dleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int dright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String d = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;  d = d.replace('\n',' ');  d = d.replace('\r',' ');          d = d.replace('\t',' ');          while (d.indexOf("  ")>0) d = d.replace("  "," ");          RESULT= new String(d); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(10, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		// Appends a CompositeDataElement to the component list. Case 9 appends a DataElement to
		// the same nonterminal 19, so one ArrayList can hold both types in source order. For
		// example, D1, C1, D2 gives [D1] from case 10, then [D1,C1] here, then [D1,C1,D2] from
		// case 9.
		case 7:
		{
			ArrayList RESULT =null;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int arraylright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			ArrayList arrayl = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int c1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int c1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			CompositeDataElement c1 = (CompositeDataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 arrayl.add(c1) ; RESULT=  arrayl; 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 8:
		{
			// Base of the component list when it begins with a composite; case 10 is the base when
			// it begins with a simple element.
			ArrayList RESULT =null;
			int c2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int c2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			CompositeDataElement c2 = (CompositeDataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			RESULT=new ArrayList(); RESULT.add(c2); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 9:
		{
			ArrayList RESULT =null;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int arraylright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			ArrayList arrayl = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int e1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int e1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			DataElement e1 = (DataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 // Same left-recursive growth as case 7, but adds a DataElement; the returned list is
			 // the one received, not a copy.
			 arrayl.add(e1) ; RESULT=  arrayl; 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 10:
		{
			ArrayList RESULT =null;
			int e2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int e2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			DataElement e2 = (DataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			RESULT=new ArrayList(); RESULT.add(e2); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(19, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 11:
		{
			// Composite element: six values, from five below top up to top, become the constructor
			// arguments in stack order. The last argument is the list of contained elements built
			// by the rule at top.
			CompositeDataElement RESULT =null;
			int inleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
			int inright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
			String in = (String)((java_cup.runtime.Symbol) stack.elementAt(top-5)).value;
			int coleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
			int coright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
			String co = (String)((java_cup.runtime.Symbol) stack.elementAt(top-4)).value;
			int enleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
			int enright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
			String en = (String)((java_cup.runtime.Symbol) stack.elementAt(top-3)).value;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
			int rleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int rright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String r = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int arraylright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			ArrayList arrayl = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new CompositeDataElement(in, co, en, c, r, arrayl);
			// The span runs from the deepest of the six entries to top; 16 is the nonterminal id
			// for a composite.
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(16, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 12:
		{
			// Simple element: six values, from five below top up to top, become the six
			// DataElement constructor arguments in stack order. The sixth argument is a string
			// read from top, not a list.
			DataElement RESULT =null;
			int inleft = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left;
			int inright = ((java_cup.runtime.Symbol)stack.elementAt(top-5)).right;
			String in = (String)((java_cup.runtime.Symbol) stack.elementAt(top-5)).value;
			int vleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
			int vright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
			String v = (String)((java_cup.runtime.Symbol) stack.elementAt(top-4)).value;
			int enleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
			int enright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
			String en = (String)((java_cup.runtime.Symbol) stack.elementAt(top-3)).value;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
			int rleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int rright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String r = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new DataElement(in, v, en, c, r, s);
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(14, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		// Builds a list holding only DataElement entries (nonterminal 20), grown left-recursively
		// like the other lists. Here the list variable is named array while its position variables
		// keep the arrayl prefix.
		case 13:
		{
			ArrayList RESULT =null;
			int arraylleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int arrayright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			ArrayList array = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int c1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int c1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			DataElement c1 = (DataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 array.add(c1) ; RESULT=  array; 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(20, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 14:
		{
			// Base of the DataElement-only list: one element in a new ArrayList.
			ArrayList RESULT =null;
			int c2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int c2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			DataElement c2 = (DataElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			RESULT=new ArrayList(); RESULT.add(c2); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(20, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 15:
		{
			// Short element form with four values instead of six, reduced to nonterminal 15 rather
			// than the 14 of case 12.
			DataElement RESULT =null;
			int vleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
			int vright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
			String v = (String)((java_cup.runtime.Symbol) stack.elementAt(top-3)).value;
			int enleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
			int enright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
			String en = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 // The first and fifth arguments get empty strings because this rule reads no values
			 // for them. The four values read fill positions two, three, four and six.
			 RESULT= new DataElement("", v, en, c, "", s);
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(15, ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 16:
		{
			// Removes every space, plus sign and uppercase X from the token. String.replace with a
			// String target replaces all occurrences, so "X 12+" becomes "12". A lowercase x is
			// kept.
			String RESULT =null;
			int ileft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int iright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			// All three removals run on the same string in sequence, so their order does not
			// change the outcome.
			String i = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;  i = i.replace(" ",""); i = i.replace("+",""); i=i.replace("X",""); RESULT= new String(i); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(3, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 17:
		{
			// Removes every space, so "a b c" becomes "abc"; tabs and line breaks are left as they
			// are.
			String RESULT =null;
			int ileft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int iright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String i = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value; i = i.replace(" ",""); RESULT= new String(i); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(13, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 18:
		{
			String RESULT =null;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(c); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(1, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 19:
		{
			// Joins two pieces of continued text, the text so far at top-1 and the next piece at
			// top, with one space between them. Chaining this rule after case 20 gathers any
			// number of pieces into one String for nonterminal 12.
			String RESULT =null;
			int entleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int entright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String ent = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			// Line breaks and tabs become spaces, then the loop repeats until no double space
			// remains, so any run of spaces ends as one. For example, "ab\n" and "cd" give "ab\n
			// cd", then "ab  cd", then "ab cd".
			String d = ent+" "+e;             d = d.replace('\n',' ');  d = d.replace('\r',' ');           d = d.replace('\t',' ');  		    while (d.indexOf("  ")>=0) d = d.replace("  "," ");          RESULT= new String(d); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(12, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 20:
		{
			// Base case for nonterminal 12: a single piece is taken as is, with no whitespace
			// cleanup. Only pieces joined by case 19 are normalized.
			String RESULT =null;
			int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(e); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(12, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 21:
		{
			// Passes the token text through unchanged as nonterminal 11.
			String RESULT =null;
			int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(s); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(11, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 22:
		{
			// Passes the token text through unchanged as nonterminal 4.
			String RESULT =null;
			int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(c); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(4, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 23:
		{
			// Joins two pieces for nonterminal 8 like case 19 but without inserting a space. Words
			// stay apart only if a break or space was already present: "ab\n" and "cd" give
			// "ab\ncd", which becomes "ab cd", while "ab" and "cd" give "abcd".
			String RESULT =null;
			int entleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
			int entright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
			String ent = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
			int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			String d = ent+e;             d = d.replace('\n',' ');  d = d.replace('\r',' ');           d = d.replace('\t',' ');  		    while (d.indexOf("  ")>0) d = d.replace("  "," ");          RESULT= new String(d); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(8, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 24:
		{
			// Base case for nonterminal 8: a single piece is copied with no whitespace change.
			String RESULT =null;
			int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(e); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(8, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 25:
		{
			// Passes the token text through unchanged as nonterminal 5.
			String RESULT =null;
			int enleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int enright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String en = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
			 RESULT= new String(en); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(5, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 26:
		{
			// Removes every space from the token for nonterminal 6. Other whitespace such as tabs
			// or line breaks stays in place.
			String RESULT =null;
			int stleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int stright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String st = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value; st=st.replace(" ",""); RESULT= new String(st); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(6, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

		case 27:
		{
			// Carriage returns and line feeds first become spaces, which are then removed together
			// with all other spaces. So "12 \r\n34" becomes "12   34" and then "1234"; tabs are
			// not touched.
			String RESULT =null;
			int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
			int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
			String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value; s=s.replace('\r',' '); s=s.replace('\n',' '); s=s.replace(" ",""); RESULT= new String(s); 
			java_cup.runtime.Symbol parser_result = new java_cup.runtime.Symbol(7, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
			return parser_result;
		}

			// Reached only for an action number that no case above handles. Each valid reduction
			// returns from inside its own case.
			default:
				throw new Exception(
						"Invalid action number found in internal parse table");

		}
	}
}
