/*
 * Parses the file named by argv[0] with LexerMessage and ParserMessage, casts the parse result's
 * value to a Message, calls reGroup on it and prints it; try-with-resources closes the reader, and
 * any failure prints a stack trace.
 */
package org.sellefen.b2bgw.edifact.test;

import java.io.FileReader;

import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.LexerMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.ParserMessage;

public class MainMessage {
  public static void main(String argv[]) {
    try (FileReader reader = new FileReader(argv[0])) {
			ParserMessage p = new ParserMessage(
	      new LexerMessage(
	        reader));
      Message result = (Message)p.parse().value;
      result.reGroup();
			System.out.println(result.toString());
    } catch (Exception e) {
    	e.printStackTrace();
    }
  }
}
