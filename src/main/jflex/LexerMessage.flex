/* Message directories (INVOIC_D.05B, ...): the header fields, the functional definition, the
   principles, then the segment table with the level marks right of the repeats. */
package org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message;

import java_cup.runtime.Symbol;

%%

%class LexerMessage
%public
%cupsym SymMessage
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
WORD = [^ \t\r\n]+

/* the text of a section, up to the heading of the next one */
%state FUNCTION, PRINCIPLES
/* the segment table: a line, then the name, the status, repeat and level of a segment */
%state TABLE, NAME, ATTR

%%

<YYINITIAL> {
  "Message Type"{SP}*":"{SP}*{WORD}  { return symbol(SymMessage.TYPE, yytext()); }
  "Version"{SP}*":"{SP}*{WORD}       { return symbol(SymMessage.VERSION, yytext()); }
  "Release"{SP}*":"{SP}*{WORD}       { return symbol(SymMessage.RELEASE, yytext()); }
  "Contr. Agency"{SP}*":"{SP}*{WORD} { return symbol(SymMessage.AGENCY, yytext()); }
  ^"1.1"{SP}+"Functional definition"[ \t\r\n]+  { yybegin(FUNCTION); }
  ^"1.3"{SP}+"Principles"[ \t\r\n]+  { yybegin(PRINCIPLES); }
  ^"Pos"{SP}+"Tag"{SP}+"Name"[^\r\n]*  { yybegin(TABLE); return symbol(SymMessage.TABLE, yytext()); }
  [^]               { }
}

<FUNCTION> {
  [^] ~ ({NL}"1.2"{SP}+"Field of application")  { yybegin(YYINITIAL); return symbol(SymMessage.FUNCTION, yytext()); }
}

<PRINCIPLES> {
  [^] ~ ({NL}"2."{SP}+"REFERENCES")  { yybegin(YYINITIAL); return symbol(SymMessage.PRINCIPLES, yytext()); }
}

<TABLE> {
  [0-9]{4}          { return symbol(SymMessage.INDEX, yytext()); }
  "-"+{SP}+"Segment group"{SP}+[0-9]+  { yybegin(ATTR); return symbol(SymMessage.GROUP, yytext()); }
  [A-Z][A-Z0-9]{2}  { yybegin(NAME); return symbol(SymMessage.CODE, yytext()); }
  [ \t\r\n|+]+      { }
}

<NAME> {
  {SP}+             { }
  {WORD}({SP}{WORD})*  { yybegin(ATTR); return symbol(SymMessage.ENTITLE, yytext()); }
}

<ATTR> {
  {SP}+             { }
  "-"+              { }
  [MC]              { return symbol(SymMessage.STATE, yytext()); }
  [0-9]+            { return symbol(SymMessage.REPEAT, yytext()); }
  "-"*[+|]+         { return symbol(SymMessage.LEVEL, yytext()); }
  {NL}              { yybegin(TABLE); }
}
