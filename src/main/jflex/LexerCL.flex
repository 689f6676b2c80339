/* Code lists (UNCL.05B, Sl40102.txt): one entry per code list, between lines of dashes. */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element;

import java_cup.runtime.Symbol;

%%

%class LexerCL
%public
%cupsym SymCL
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
TEXT = [^ \t\r\n]([^\r\n]*[^ \t\r\n])?

/* after a line of dashes: an entry starts, or the file ends */
%state AFTERDASH
/* the header line of an entry: change indicator, code, name, class */
%state HEAD, NAME
/* Desc:, Repr: and the values */
%state ENTRY, VALNAME

%%

<YYINITIAL> {
  {DASHES}          { yybegin(AFTERDASH); }
  [^]               { }
}

<AFTERDASH> {
  [ \t\r\n]+        { }
  [^]               { yypushback(1); yybegin(HEAD); return symbol(SymCL.BEGTAG, ""); }
}

<HEAD> {
  {IND} / {SP}      { }
  {SP}+             { }
  [0-9A-Z]+         { yybegin(NAME); return symbol(SymCL.CODE, yytext()); }
}

<NAME> {
  {SP}+             { }
  [^ \t\r\n\[]([^\r\n\[]*[^ \t\r\n\[])?  { return symbol(SymCL.DEFINITION, yytext()); }
  "["[A-Z]"]"       { }
  {NL}              { yybegin(ENTRY); }
}

<ENTRY> {
  {SP}*"Desc:"{SP}*{TEXT}({NL}{SP}+{TEXT})*  { return symbol(SymCL.DESC, yytext().trim().substring(5).trim().replaceAll("\\s+", " ")); }
  {SP}*"Repr:"{SP}*[^ \t\r\n]+  { return symbol(SymCL.SIZE, yytext().trim()); }
  ^({IND}|" "){SP}{4}[0-9A-Z]+  { yybegin(VALNAME); return symbol(SymCL.CODEVAL, yytext().substring(5)); }
  ^{SP}{6}{SP}*{TEXT}  { return symbol(SymCL.DESCVAL, yytext().trim()); }
  {DASHES}          { yybegin(AFTERDASH); }
  {SP}+             { }
  {NL}              { }
}

<VALNAME> {
  {SP}+             { }
  {TEXT}            { yybegin(ENTRY); return symbol(SymCL.ENTITLE, yytext()); }
}
