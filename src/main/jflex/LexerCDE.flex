/* Composite data elements (EDCD.05B): one composite per entry, between lines of dashes. */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element;

import java_cup.runtime.Symbol;

%%

%class LexerCDE
%public
%cupsym SymCDE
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
/* the header of an entry: code, name, description */
%state HEAD, CDNAME, ENTRY
/* a component line: position, code, name (maybe wrapped), status, format */
%state ELEM, NAME, MORENAME, ATTR

%%

<YYINITIAL> {
  {DASHES}          { yybegin(AFTERDASH); }
  [^]               { }
}

<AFTERDASH> {
  [ \t\r\n]+        { }
  [^]               { yypushback(1); yybegin(HEAD); return symbol(SymCDE.BEGTAG, ""); }
}

<HEAD> {
  {IND}/{SP}        { }
  {SP}+             { }
  [A-Z][0-9]{3}     { yybegin(CDNAME); return symbol(SymCDE.CODE, yytext()); }
}

<CDNAME> {
  {SP}+             { }
  {TEXT}            { yybegin(ENTRY); return symbol(SymCDE.DEFINITION, yytext()); }
}

<ENTRY> {
  "Desc:"{SP}*{TEXT}({NL}{SP}+{TEXT})*  { return symbol(SymCDE.DESC, yytext().substring(5).trim()); }
  {IND}/{SP}        { }
  [0-9]{3}          { yybegin(ELEM); return symbol(SymCDE.INDEX, yytext()); }
  {DASHES}          { yybegin(AFTERDASH); }
  [ \t\r\n]+        { }
}

<ELEM> {
  {IND}/{SP}        { }
  {SP}+             { }
  [0-9]{4}          { yybegin(NAME); return symbol(SymCDE.VALUE, yytext()); }
}

<NAME> {
  {SP}+             { }
  {WORD}({SP}{WORD})*  { yybegin(MORENAME); return symbol(SymCDE.ENTITLE, yytext()); }
}

/* the status, or the rest of a name wrapped on the next line, with the line break that the parser joins */
<MORENAME> {
  [ \t\r\n]+        { }
  [MC]              { yybegin(ATTR); return symbol(SymCDE.STATE, yytext()); }
  [ \t\r\n]+[^ \t\r\n][^ \t\r\n]+({SP}{WORD})*  { return symbol(SymCDE.ENTITLE, yytext()); }
}

<ATTR> {
  {SP}+             { }
  (an|a|n)("..")?[0-9]+  { return symbol(SymCDE.SIZE, yytext()); }
  {NL}              { yybegin(ENTRY); }
}
