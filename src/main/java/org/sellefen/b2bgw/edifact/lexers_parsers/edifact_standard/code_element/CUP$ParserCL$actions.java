/*
 * Turns each grammar reduction of the code list parser into a semantic value. ParserCL hands the
 * do-action method an action number, the symbol stack and the index of its top entry. The method
 * reads the rule's values at fixed offsets below top and builds a String, Value, HashMap,
 * CodeElement or ArrayList, then wraps it in a new Symbol spanning the first symbol's left
 * position to the last symbol's right position. Values built by lower rules flow upward: codes and
 * texts go into Value objects, those into a map, maps into CodeElements, and those into the list
 * handed over on accept.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.code.Value;

/** Semantic actions of the code list parser. */
	
	class CUP$ParserCL$actions
    	{
    		/**
    		 * Parser that owns this action object. Inside the do-action method a parameter of the
    		 * same name hides this field, so the accept step calls done_parsing on the parser that
    		 * was passed in.
    		 */
    		private final ParserCL parser;
		
    		// Constructor
    		CUP$ParserCL$actions (ParserCL parser) {
        		this.parser = parser;
    		}
   
//		-----------------------------------------------------------------------------
//	      	Do Action Fragment
//		-----------------------------------------------------------------------------
	public final Symbol CUP$ParserCL$do_action (
		int actNum,
		lr_parser parser,
		Stack stack,
		int top)
			throws Exception
    		{
		/* Symbol object for return from actions */
    		Symbol result;
    		// The stack element at top is the rightmost symbol of the rule being reduced, top-1 is
    		// the one before it, and so on. Any action number outside 0 to 15 falls to the default
    		// and throws.
    		switch (actNum)
				{
			case 0: // append a code element to the list
		{ 
			ArrayList RESULT =null;
		int arrayleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int arrayright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		ArrayList array = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		int ce1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int ce1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		CodeElement ce1 = (CodeElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// The list made in case 2 is changed in place and passed up, so elements keep
				// their input order. For code elements A, B and C, case 2 yields [A], then this
				// case yields [A, B] and then [A, B, C], all in the same list object.
				array.add(ce1); RESULT = array; 
					
		// The span runs from the list's left position to the new element's right position, so the
		// list symbol covers every element read so far.
		result = new Symbol(11/*c_lines*/, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 1: // accept the parsed code element list
		{ 
			Object RESULT =null;
		int start_valleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int start_valright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		ArrayList start_val = (ArrayList)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		// Accept step: the finished list sits one entry below top, and it becomes the value of the
		// start symbol returned by the parse.
		RESULT = start_val; 
					
		result = new Symbol(0/*$START*/, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				/* ACCEPT */
				parser.done_parsing();
				return result;

			case 2: // first code element starts a new list
		{ 
			ArrayList RESULT =null;
		int ce2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int ce2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		CodeElement ce2 = (CodeElement)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Base case of the left-recursive list: the first code element gets a fresh list,
				// which later reductions through case 0 extend.
				RESULT = new ArrayList(); RESULT.add(ce2); 
					
		result = new Symbol(11/*c_lines*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 3: // code element from code, definition, descriptions, status and values
		{ 
			CodeElement RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).left;
		int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-4)).right;
		String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-4)).value;
		int defleft = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).left;
		int defright = ((java_cup.runtime.Symbol)stack.elementAt(top-3)).right;
		String def = (String)((java_cup.runtime.Symbol) stack.elementAt(top-3)).value;
		int desleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
		int desright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
		String des = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
		int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		int mapleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int mapright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		HashMap map = (HashMap)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// The five values sit at top-4 through top. The Symbol's left position is taken
				// from top-5, one entry below the code, and this action does not read that entry's
				// value.
				RESULT = new CodeElement(c,def,des,s,map); 
					
		result = new Symbol(9/*c_line*/, ((java_cup.runtime.Symbol)stack.elementAt(top-5)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 4: // code
		{ 
			String RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				 // new String makes a distinct copy of the token text; the code and the status in
				 // case 5 are otherwise passed through unchanged.
				 RESULT = new String(c); 
					
		result = new Symbol(1/*code*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 5: // status
		{ 
			String RESULT =null;
		int sleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int sright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String s = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				RESULT = new String (s); 
					
		result = new Symbol(3/*status*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 6: // representation, with its prefix and all whitespace removed
		{ 
			String RESULT =null;
		int sileft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int siright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String si = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Every occurrence of the prefix is removed, not only a leading one. Newlines,
				// carriage returns and spaces are then removed, but tabs are kept. For example,
				// the text Repr: an..3 followed by a newline becomes an..3.
				si = si.replace("Repr: ","");
				si = si.replace("\n", "");
				si = si.replace("\r", "");
				si = si.replace(" ", "");
				
				RESULT = new String(si); 
					
		result = new Symbol(5/*repr*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 7: // definition, whitespace collapsed to single spaces
		{ 
			String RESULT =null;
		int dleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int dright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Line breaks and tabs become spaces first, so that the loop below can merge them
				// with neighbouring spaces. For example, A, CR, LF, two spaces, B gives A, four
				// spaces, B; one pass of replace leaves two spaces, a second pass leaves one, and
				// the loop stops when no double space remains. A single leading or trailing space
				// is not trimmed.
				d = d.replace('\n',' ');
				d = d.replace('\r',' ');
				d = d.replace('\t',' ');
				while (d.indexOf("  ")>=0) d = d.replace("  "," ");
				 RESULT = new String(d); 
					
		result = new Symbol(2/*definition*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 8: // add a value to the map, keyed by its code
		{ 
			HashMap RESULT =null;
		int mapleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int mapright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		HashMap map = (HashMap)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		int v1left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int v1right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		Value v1 = (Value)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// A value whose code is already in the map replaces the earlier entry, so among
				// duplicates the last one wins. A HashMap does not keep input order.
				map.put(v1.getCode(),v1); 
				RESULT = map;
					
		result = new Symbol(12/*value_list*/, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 9: // first value starts a new map
		{ 
			HashMap RESULT =null;
		int v2left = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int v2right = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		Value v2 = (Value)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Base case of the value map; case 8 adds each later value to this same map.
				RESULT = new HashMap(); RESULT.put(v2.getCode(),v2); 
		result = new Symbol(12/*value_list*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 10: // value from code, entry and description
		{ 
			Value RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left;
		int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-2)).right;
		String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-2)).value;
		int enleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int enright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		String en = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		int dleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int dright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String d = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// The code, entry and description come from three consecutive symbols, top-2
				// through top.
				RESULT= new Value(c,en,d); 
					
		result = new Symbol(10/*value*/, ((java_cup.runtime.Symbol)stack.elementAt(top-2)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 11: // code with spaces removed
		{ 
			String RESULT =null;
		int cleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int cright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String c = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Only plain spaces are removed. A code token written as 1 0 followed by a space
				// becomes 10, while tabs or line breaks in it would stay.
				c = c.replace(" ",""); RESULT = new String(c); 
					
		result = new Symbol(7/*cd*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 12: // entry text
		{ 
			String RESULT =null;
		int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				RESULT = new String(e); 
					
		result = new Symbol(4/*ed*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 13: // two description parts joined by a space
		{ 
			String RESULT =null;
		int dlleft = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left;
		int dlright = ((java_cup.runtime.Symbol)stack.elementAt(top-1)).right;
		String dl = (String)((java_cup.runtime.Symbol) stack.elementAt(top-1)).value;
		int deleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int deright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String de = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// Left-recursive join: dl already holds every part so far. Parts X, Y and Z become
				// X Y after one reduction and X Y Z after the next.
				String d =dl + " " + de; 
				// Line breaks and tabs become spaces, but runs of spaces are not collapsed here as
				// they are for the definition in case 7. A part that ends in a newline, joined to
				// the next part, therefore gives two spaces in a row.
				d = d.replace("\n"," ");
				d = d.replace("\r"," ");
				d = d.replace("\t"," ");
				RESULT = new String(d); 
					
		result = new Symbol(6/*descriptions*/, ((java_cup.runtime.Symbol)stack.elementAt(top-1)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 14: // single description part
		{ 
			String RESULT =null;
		int deleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int deright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String de = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				// A single part is passed on as it is, with any line breaks kept; case 13 replaces
				// them only when a second part is joined.
				RESULT = new String(de); 
					
		result = new Symbol(6/*descriptions*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

			case 15: // description
		{ 
			String RESULT =null;
		int eleft = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left;
		int eright = ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right;
		String e = (String)((java_cup.runtime.Symbol) stack.elementAt(top-0)).value;
		
				RESULT = new String(e);
					
		result = new Symbol(8/*description*/, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).left, ((java_cup.runtime.Symbol)stack.elementAt(top-0)).right, RESULT);
	}
				return result;

				default:
		// Reached only if the tables give an action number this switch lacks. The exception
		// propagates out of the parse.
		throw new Exception(
		"Invalid action number found in internal parse table");
				}
    		}
    	}
