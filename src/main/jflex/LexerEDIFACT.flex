/* Interchanges with the default separators: ' ends a segment, + separates data elements,
   : separates components, ? releases the next character. A value keeps its release
   characters; the UNA service string advice and the line breaks between segments are
   skipped. */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message;

import java_cup.runtime.Symbol;

%%

%class LexerEDIFACT
%public
%cupsym SymEDIFACT
%cup
%line
%column

%{
  private Symbol symbol(int type, String value) {
    return new Symbol(type, yyline, yycolumn, value);
  }
%}

/* inside a segment, after its tag */
%state SEGMENT

%%

<YYINITIAL> {
  "UNA"[^]{6}       { }
  [A-Z0-9]{3}       { yybegin(SEGMENT); return symbol(SymEDIFACT.ID, yytext()); }
  [ \t\r\n]+        { }
}

<SEGMENT> {
  "+"               { return symbol(SymEDIFACT.TAGDELIM, yytext()); }
  ":"               { return symbol(SymEDIFACT.COMPODELIM, yytext()); }
  "'"               { yybegin(YYINITIAL); return symbol(SymEDIFACT.SEGEND, yytext()); }
  ([^+:'?\r\n]|"?"[^])+  { return symbol(SymEDIFACT.TEXT, yytext()); }
  [\r\n]+           { }
}
