/*
 * Builds the parsed form of an EDIFACT message bottom-up. Each time the LR parser reduces a
 * grammar rule, it calls the action method with that rule's number. The matching case reads the
 * right-hand-side values from the parser's symbol stack, builds a value, and wraps it in a new
 * Symbol carrying the rule's symbol number and the span from the first to the last consumed
 * symbol. Text becomes strings or TagEDI objects, and tags and separator markers are gathered into
 * tag lists. A name plus its tag list becomes a SegmentEDI, and segments are gathered into one
 * list that the accepting rule returns as the parse result.
 */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message;

import java.util.ArrayList;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import org.sellefen.b2bgw.edifact.edifact_beans.SegmentEDI;
import org.sellefen.b2bgw.edifact.edifact_beans.TagEDI;

/**
 * The only state is the owning parser, and every action works from the stack arguments of the
 * action method, so one instance serves every reduction of a parse.
 */
class CUP$ParserEDIFACT$actions {

  /**
   * The parser this action object was built for, set once by the constructor.
   */
  private final ParserEDIFACT parser;

  /** Constructor */
  CUP$ParserEDIFACT$actions(ParserEDIFACT parser) {
    this.parser = parser;
  }

  /** Method with the actual generated action code. */
  public final Symbol CUP$ParserEDIFACT$do_action(
    int                        CUP$ParserEDIFACT$act_num,
    lr_parser                  CUP$ParserEDIFACT$parser,
    Stack                      CUP$ParserEDIFACT$stack,
    int                        CUP$ParserEDIFACT$top)
    throws Exception
    {
      /* Symbol object for return from actions */
      Symbol CUP$ParserEDIFACT$result;

      /* select the action based on the action number */
      switch (CUP$ParserEDIFACT$act_num)
        {
          // Appends one more segment to the segment list; since the stack holds the rule's last
          // right-hand-side symbol on top, the list sits at top-1 and the new segment at top.
          case 0:
            {
              ArrayList<SegmentEDI> RESULT =null;
		int eleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int eright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList<SegmentEDI> e = (ArrayList<SegmentEDI>)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		int aleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int aright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		SegmentEDI a = (SegmentEDI)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		
		// The list from earlier reductions is extended in place and passed on, so one ArrayList
		// collects every segment: for three segments case 2 makes [s1], then this case gives [s1,
		// s2] and then [s1, s2, s3].
		e.add(a);
		RESULT = e;
              // The result spans from the list's left position to the segment's right position and
              // takes symbol number 4, the same as case 2, so both rules yield the same kind of
              // list.
              CUP$ParserEDIFACT$result = new Symbol(4, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Accepting rule: the segment list at top-1 becomes the final value, while the symbol on
          // top only supplies the right end of the span and its value is not read.
          case 1:
            {
              Object RESULT =null;
		int eleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int eright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList<SegmentEDI> e = (ArrayList<SegmentEDI>)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		RESULT = e;
              CUP$ParserEDIFACT$result = new Symbol(0, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          /* ACCEPT */
          CUP$ParserEDIFACT$parser.done_parsing();
          // This return follows done_parsing, which tells lr_parser to stop after this reduction,
          // so this Symbol is the last one the parse produces.
          return CUP$ParserEDIFACT$result;

          // Starts the segment list with a fresh ArrayList holding just the segment on top; case 0
          // then grows this same list object.
          case 2:
            {
              ArrayList<SegmentEDI> RESULT =null;
		int aleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int aright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		SegmentEDI a = (SegmentEDI)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		
		RESULT = new ArrayList<SegmentEDI>();
		RESULT.add(a);
              CUP$ParserEDIFACT$result = new Symbol(4, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Builds a segment from three stack symbols: the name at top-2, its tag list at top-1,
          // and a closing symbol on top whose value is not read but whose right position ends the
          // segment's span.
          case 3:
            {
              SegmentEDI RESULT =null;
		int t_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).left;
		int t_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).right;
		String t_name = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).value;
		int tagsleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int tagsright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList tags = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		
		// The tag list object built by cases 7 to 12 is passed as is to SegmentEDI.
		RESULT = new SegmentEDI(t_name, tags);
              CUP$ParserEDIFACT$result = new Symbol(7, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Same as case 3 but with two tag lists, at top-2 and top-1, between the name at top-3
          // and the closing symbol on top.
          case 4:
            {
              SegmentEDI RESULT =null;
		int t_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-3)).left;
		int t_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-3)).right;
		String t_name = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-3)).value;
		int tags1left = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).left;
		int tags1right = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).right;
		ArrayList tags1 = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).value;
		int tags2left = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int tags2right = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList tags2 = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		
		// tags2 is appended to the end of the tags1 object, keeping order: [A, DelimiterTag] plus
		// [B] gives [A, DelimiterTag, B], and that merged list goes to the segment.
		tags1.addAll(tags2);
		RESULT = new SegmentEDI(t_name, tags1);
              CUP$ParserEDIFACT$result = new Symbol(7, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-3)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Same stack layout, result and symbol number 7 as case 3, for a second rule of that
          // shape.
          case 5:
            {
              SegmentEDI RESULT =null;
		int t_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).left;
		int t_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).right;
		String t_name = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).value;
		int tagsleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int tagsright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList tags = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		
		RESULT = new SegmentEDI(t_name, tags);
              CUP$ParserEDIFACT$result = new Symbol(7, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-2)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Turns the text on top into a new String under symbol number 1; case 14 does the same
          // for symbol number 2.
          case 6:
            {
              String RESULT =null;
		int idleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int idright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		String id = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		RESULT = new String(id);
              CUP$ParserEDIFACT$result = new Symbol(1, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Appends the tag on top to the list at top-1, reusing that list in place as case 0 does
          // for segments.
          case 7:
            {
              ArrayList RESULT =null;
		int t_l_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int t_l_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList t_l_name = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		int t_r_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int t_r_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		TagEDI t_r_name = (TagEDI)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		
		t_l_name.add(t_r_name);
		RESULT = t_l_name;
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // The separator symbol on top carries no value read here; a DelimiterTag marker object
          // added to the list records where it stood among the tags.
          case 8:
            {
              ArrayList RESULT =null;
		int t_l_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int t_l_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList t_l_name = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		
		t_l_name.add(new DelimiterTag());
		RESULT = t_l_name;
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Like case 8 but adds a DelimiterCompo marker, so the two kinds of separator stay
          // distinct in the list's order.
          case 9:
            {
              ArrayList RESULT =null;
		int t_l_nameleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left;
		int t_l_nameright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).right;
		ArrayList t_l_name = (ArrayList)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).value;
		
		t_l_name.add(new DelimiterCompo());
		RESULT = t_l_name;
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-1)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Cases 10 to 12 start a tag list with one item, either a tag or a marker when the list
          // opens with a separator, so the list keeps each separator's place between tags from the
          // first element on.
          case 10:
            {
              ArrayList RESULT =null;
		int tagleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int tagright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		TagEDI tag = (TagEDI)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		
		// The raw ArrayList lets TagEDI objects mix with DelimiterTag and DelimiterCompo markers,
		// so code reading a segment's tags cannot assume every element is a TagEDI.
		RESULT = new ArrayList<TagEDI>();
		RESULT.add(tag);
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          case 11:
            {
              ArrayList RESULT =null;
		
		RESULT = new ArrayList<TagEDI>();
		RESULT.add(new DelimiterTag());
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          case 12:
            {
              ArrayList RESULT =null;
		
		RESULT = new ArrayList<TagEDI>();
		RESULT.add(new DelimiterCompo());
              CUP$ParserEDIFACT$result = new Symbol(5, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Wraps the text on top in a TagEDI under symbol number 9, the kind of value cases 7 and
          // 10 read from the stack.
          case 13:
            {
              TagEDI RESULT =null;
		int tag_textleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int tag_textright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		String tag_text = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		
		RESULT = new TagEDI(tag_text);
              CUP$ParserEDIFACT$result = new Symbol(9, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          case 14:
            {
              String RESULT =null;
		int tag_textleft = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left;
		int tag_textright = ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right;
		String tag_text = (String)((Symbol) CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).value;
		RESULT = new String(tag_text);
              CUP$ParserEDIFACT$result = new Symbol(2, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).left, ((Symbol)CUP$ParserEDIFACT$stack.elementAt(CUP$ParserEDIFACT$top-0)).right, RESULT);
            }
          return CUP$ParserEDIFACT$result;

          // Reached only for a rule number outside 0 to 14, where the parse table and this switch
          // disagree; the parse then ends with this exception.
          default:
            throw new Exception(
               "Invalid action number found in internal parse table");

        }
    }
}
