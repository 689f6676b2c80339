package org.sellefen.b2bgw.edifact.test;

import java.io.FileReader;

import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.LexerMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.ParserMessage;

public class MainMessage {
  public static void main(String argv[]) {
    try {
			ParserMessage p = new ParserMessage(
	      new LexerMessage(
	        new FileReader(argv[0])));
      Message result = (Message)p.parse().value;
      result.reGroup();
			System.out.println(result.toString());
    } catch (Exception e) {
    	e.printStackTrace();
    }
  }
}
