/* Segment directories (EDSD.05B, Ss40100.txt): one segment per entry, between lines of dashes. */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element;

import java_cup.runtime.Symbol;

%%

%class LexerSE
%public
%cupsym SymSE
%cup
%line
%column

%{
  private Symbol symbol(int type, String value) {
    return new Symbol(type, yyline, yycolumn, value);
  }
%}

NL = \r?\n
SP = [ \t]
DASHES = "-"{70}"-"*
IND = [+*#|X]
WORD = [^ \t\r\n]+
TEXT = [^ \t\r\n]([^\r\n]*[^ \t\r\n])?

/* after a line of dashes: an entry starts, or the file ends */
%state AFTERDASH
/* the header of an entry: tag, name, function */
%state HEAD, SEGNAME, ENTRY
/* an element or component line: position, code, name (maybe wrapped), status, repeat, format */
%state ELEM, NAME, MORENAME, ATTR

%%

<YYINITIAL> {
  {DASHES}          { yybegin(AFTERDASH); }
  [^]               { }
}

<AFTERDASH> {
  [ \t\r\n]+        { }
  [^]               { yypushback(1); yybegin(HEAD); return symbol(SymSE.BEGTAG, ""); }
}

<HEAD> {
  {IND}/{SP}        { }
  {SP}+             { }
  [A-Z][A-Z0-9]{2}  { yybegin(SEGNAME); return symbol(SymSE.CODESEG, yytext()); }
}

<SEGNAME> {
  {SP}+             { }
  {TEXT}            { yybegin(ENTRY); return symbol(SymSE.DEFINITION, yytext()); }
}

<ENTRY> {
  "Function:"{SP}*{TEXT}({NL}{SP}+{TEXT})*  { return symbol(SymSE.FUNCTION, yytext().substring(9).trim()); }
  {IND}/{SP}        { }
  [0-9]{3}          { yybegin(ELEM); return symbol(SymSE.INDEX, yytext()); }
  [0-9]{4}          { yybegin(NAME); return symbol(SymSE.VALUE, yytext()); }
  {DASHES}          { yybegin(AFTERDASH); }
  [ \t\r\n]+        { }
}

<ELEM> {
  {SP}+             { }
  [A-Z][0-9]{3}     { yybegin(NAME); return symbol(SymSE.CODE, yytext()); }
  [0-9]{4}          { yybegin(NAME); return symbol(SymSE.VALUE, yytext()); }
}

<NAME> {
  {SP}+             { }
  {WORD}({SP}{WORD})*  { yybegin(MORENAME); return symbol(SymSE.ENTITLE, yytext()); }
}

/* the status, or the rest of a name wrapped on the next line */
<MORENAME> {
  [ \t\r\n]+        { }
  [MC]              { yybegin(ATTR); return symbol(SymSE.STATE, yytext()); }
  [^ \t\r\n][^ \t\r\n]+({SP}{WORD})*  { return symbol(SymSE.ENTITLE, yytext()); }
}

<ATTR> {
  {SP}+             { }
  [0-9]+            { return symbol(SymSE.REPEAT, yytext()); }
  (an|a|n)("..")?[0-9]+  { return symbol(SymSE.SIZE, yytext()); }
  {NL}              { yybegin(ENTRY); }
}
