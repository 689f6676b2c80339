/*
 * Parses the shipped directory extracts under conf/ (code lists, segments, composites and
 * messages) with their lexer and parser pairs, then checks the resulting beans through their
 * getters and their toString lines. Small inline texts check layout rules: change indicators,
 * wrapped lines, a failed parse and groups closed by box characters. The helpers turn each
 * parser's result list into a map keyed by code, so tests can look entries up by code and count
 * distinct codes. Message structures are regrouped, then flattened to one line by nesting, so a
 * whole group tree is checked with one string comparison.
 */
package org.sellefen.b2bgw.edifact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Segment;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.SegmentGroup;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.SegmentInterface;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.DataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element.LexerCL;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element.ParserCL;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element.LexerCDE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element.ParserCDE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.LexerMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.ParserMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element.LexerSE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element.ParserSE;
import org.sellefen.b2bgw.edifact.test.MainMessage;

/** The lexers and parsers of the directory files, on the shipped extracts and on their layout rules. */
class DirectoryParsersTest {

	/**
	 * Seventy dashes and a newline, used as the separator lines that open and close an entry in
	 * the inline code-list texts.
	 */
	private static final String DASHES = "-".repeat(70) + "\n";

	/**
	 * Takes the ArrayList held in the parse result's value and keys each CodeElement by its code;
	 * a later entry with the same code replaces the earlier one, so size checks count distinct
	 * codes.
	 */
	private static HashMap<String, CodeElement> codeLists(Reader reader) throws Exception {
		HashMap<String, CodeElement> codes = new HashMap<String, CodeElement>();
		for (Object code : (ArrayList) new ParserCL(new LexerCL(reader)).parse().value) {
			codes.put(((CodeElement) code).getCode(), (CodeElement) code);
		}
		return codes;
	}

	/**
	 * Keys segments and composites by code; any entry that is not a SegmentElement is cast to
	 * CompositeDataElement, so a list holding some other type ends in a ClassCastException.
	 */
	private static HashMap<String, Object> entries(ArrayList list) {
		HashMap<String, Object> entries = new HashMap<String, Object>();
		for (Object entry : list) {
			entries.put(entry instanceof SegmentElement ? ((SegmentElement) entry).getCode()
					: ((CompositeDataElement) entry).getCode(), entry);
		}
		return entries;
	}

	/**
	 * Segment directories give both SegmentElement and CompositeDataElement entries, which is why
	 * the map values are Object and callers cast.
	 */
	private static HashMap<String, Object> segments(String file) throws Exception {
		return entries((ArrayList) new ParserSE(new LexerSE(new FileReader(file))).parse().value);
	}

	/**
	 * The nesting checks read the structure only after reGroup has been called on the parsed
	 * message.
	 */
	private static Message message(Reader reader) throws Exception {
		Message message = (Message) new ParserMessage(new LexerMessage(reader)).parse().value;
		message.reGroup();
		return message;
	}

	/** The codes of the segments and the numbers of the groups of a structure, groups in brackets. */
	private static String nesting(ArrayList<SegmentInterface> structure) {
		// Every entry adds a leading space, so the result starts with a space; for example a group
		// numbered "Segment group 3" holding RFF and DTM gives " [Segment group 3: RFF DTM]".
		String out = "";
		for (SegmentInterface entry : structure) {
			// Any entry that is not a Segment is cast to SegmentGroup, and the recursion goes one
			// level deeper for each nested group.
			out += entry instanceof Segment ? " " + ((Segment) entry).getCode()
					: " [" + ((SegmentGroup) entry).getNumber().trim() + ":" + nesting(((SegmentGroup) entry).getSegments()) + "]";
		}
		return out;
	}

	@Test
	void codeListsGiveEveryEntryWithItsValues() throws Exception {
		HashMap<String, CodeElement> codes = codeLists(new FileReader("conf/UNCL.05B"));
		// The UNCL.05B extract holds ten distinct codes.
		assertEquals(10, codes.size());
		CodeElement documentName = codes.get("1001");
		assertEquals("Document name code", documentName.getDefinition());
		assertEquals("Code specifying the document name.", documentName.getDescription());
		assertEquals("an..3", documentName.getSize());
		// The keys go through a TreeSet so that the compared string has a sorted order and does
		// not depend on HashMap iteration order.
		assertEquals("[220, 380, 381]", new java.util.TreeSet<String>(documentName.getValues().keySet()).toString());
		assertEquals("Commercial invoice", documentName.getValues().get("380").getEntitle());
		assertEquals("Document/message claiming payment for goods or services supplied under conditions agreed between seller and buyer.",
				documentName.getValues().get("380").getDescription());
		assertEquals("Code specifying the representation of a date, time or period.", codes.get("2379").getDescription());

		// The service code list is parsed by the same lexer and parser, and its entry 0007 must
		// hold the value ZZZ among its keys.
		HashMap<String, CodeElement> serviceCodes = codeLists(new FileReader("conf/Sl40102.txt"));
		assertEquals(8, serviceCodes.size());
		assertTrue(serviceCodes.get("0007").getValues().containsKey("ZZZ"));
	}

	@Test
	void changeIndicatorsAreNoPartOfTheValues() throws Exception {
		// The first column carries the markers '*', '+' and 'X' before the entry and its values,
		// and the description wraps onto an indented second line.
		HashMap<String, CodeElement> codes = codeLists(new StringReader("Code list\n\n" + DASHES
				+ "\n*    4343  Response type code                                    [C]\n\n"
				+ "     Desc: Code specifying the type of acknowledgment required\n           or transmitted.\n\n     Repr: an..3\n\n"
				+ "+    AB    Message acknowledgement\n              Indicates that an acknowledgement relating to\n              receipt of message is required.\n\n"
				+ "X    NA    No acknowledgement needed\n              Indicates that no acknowledgement is needed.\n\n" + DASHES));
		CodeElement responseType = codes.get("4343");
		assertEquals("Response type code", responseType.getDefinition());
		// The wrapped description lines are joined with a single space: "required" and "or
		// transmitted." become "required or transmitted.".
		assertEquals("Code specifying the type of acknowledgment required or transmitted.", responseType.getDescription());
		// The keys are AB and NA alone, without the '+' and 'X' markers that preceded them.
		assertEquals("[AB, NA]", new java.util.TreeSet<String>(responseType.getValues().keySet()).toString());
		assertEquals("Indicates that an acknowledgement relating to receipt of message is required.",
				responseType.getValues().get("AB").getDescription());
	}

	@Test
	void codeListThatCannotBeParsedEndsInAnException() {
		// The entry has a header but no Desc or Repr block; the parser prints to standard error
		// and then throws, and Programs.errors captures that text while assertThrows checks the
		// exception.
		String errors = Programs.errors(() -> assertThrows(Exception.class, () -> codeLists(new StringReader("Code list\n\n" + DASHES
				+ "\n     1001  Document name code                                      [C]\n\n" + DASHES))));
		// The captured text is passed as the failure message so that a different error is shown
		// when the check fails.
		assertTrue(errors.startsWith("Error : Syntax error\n"), errors);
	}

	@Test
	void segmentDirectoriesGiveEverySegmentWithItsElements() throws Exception {
		// EDSD.05B holds seven distinct segment codes; BGM has four elements, the first being the
		// composite C002.
		HashMap<String, Object> segments = segments("conf/EDSD.05B");
		assertEquals(7, segments.size());
		SegmentElement bgm = (SegmentElement) segments.get("BGM");
		assertEquals("BEGINNING OF MESSAGE", bgm.getDefinition());
		assertEquals("To indicate the type and function of a message and to transmit the identifying number.", bgm.getFunction());
		assertEquals(4, bgm.getElements().size());
		CompositeDataElement documentName = (CompositeDataElement) bgm.getElements().get(0);
		// Only the first line of the composite's toString is compared: position, code, name,
		// status and repetition.
		assertEquals("010  C002 DOCUMENT/MESSAGE NAME   C  1", documentName.toString().split("\n")[0]);
		assertEquals("   1001 Document name code  C    an..3", documentName.getCodeLines().get(0).toString());
		assertEquals(4, documentName.getCodeLines().size());
		// Index 2 is a simple element at position 030, so its toString line also ends with the
		// size an..3.
		assertEquals("030   1225 MESSAGE FUNCTION CODE  C  1  an..3", bgm.getElements().get(2).toString());

		// names too long for their column: wrapped, or with the status on the next line
		DataElement qualifier = ((CompositeDataElement) ((SegmentElement) segments.get("DTM")).getElements().get(0)).getCodeLines().get(0);
		assertEquals("   2005 Date or time or period function code qualifier  M    an..3", qualifier.toString());
		// Element 1229 of LIN also has a name too long for its column, and it is still read as one
		// name with status C, repetition 1 and size an..3.
		assertEquals("020   1229 ACTION REQUEST/NOTIFICATION DESCRIPTION CODE  C  1  an..3",
				((SegmentElement) segments.get("LIN")).getElements().get(1).toString());
		HashMap<String, Object> serviceSegments = segments("conf/Ss40100.txt");
		// The service segment directory holds five distinct segment codes; index 2 of UNB's first
		// composite is component 0080.
		assertEquals(5, serviceSegments.size());
		DataElement directoryVersion = ((CompositeDataElement) ((SegmentElement) serviceSegments.get("UNB")).getElements().get(0)).getCodeLines().get(2);
		assertEquals("   0080 Service code list directory version number  C    an..6", directoryVersion.toString());
	}

	@Test
	void compositeDirectoryGivesEveryCompositeWithItsComponents() throws Exception {
		// The composite directory result goes through the same entries helper; EDCD.05B holds
		// thirteen distinct composite codes.
		HashMap<String, Object> composites = entries((ArrayList) new ParserCDE(new LexerCDE(new FileReader("conf/EDCD.05B"))).parse().value);
		assertEquals(13, composites.size());
		CompositeDataElement documentName = (CompositeDataElement) composites.get("C002");
		assertEquals("DOCUMENT/MESSAGE NAME", documentName.getDefinition());
		assertEquals("Identification of a type of document/message by code or name. Code preferred.", documentName.getDescription());
		// Index 3 of C002 is component 1000 at position 040, and index 0 of C059 is 3042 with
		// status M.
		assertEquals("040   1000 Document name  C    an..35", documentName.getCodeLines().get(3).toString());
		assertEquals("010   3042 Street and number or post office box identifier  M    an..35",
				((CompositeDataElement) composites.get("C059")).getCodeLines().get(0).toString());
	}

	@Test
	void mainMessagePrintsTheMessageWithItsGroups() throws Exception {
		// MainMessage.main is given the invoice file and prints the type, version and release on
		// tab-indented lines, then the text sections.
		String printed = Programs.output(() -> MainMessage.main(new String[] { "conf/INVOIC_D.05B" }));
		assertTrue(printed.startsWith("INVOIC\n\tD\n\t05B\n\tA message claiming payment for goods or services supplied under conditions agreed"), printed);
		assertTrue(printed.contains("\n\t- A seller may invoice for one or more transactions. - An invoice may refer"), printed);
		// In this output the last column is 0 on segment lines and 1 on group lines, and group 26
		// repeats up to 9999999.
		assertTrue(printed.contains("\t0030  DTM Date/time/period    M   35  0\n\t0120   Segment group 2  C  99  1\n\t"
				+ "0190   Segment group 26  C  9999999  1\n\t0240  UNS Section control    M   1  0\n\t"
				+ "0250   Segment group 50  M  100  1\n\t0310  UNT Message trailer    M   1  0\n"), printed);

		Message invoice = message(new FileReader("conf/INVOIC_D.05B"));
		// Group 3 sits inside group 2 and group 27 inside group 26, while UNS and UNT stay at the
		// top level.
		assertEquals(" UNH BGM DTM [Segment group 2: NAD [Segment group 3: RFF DTM]] [Segment group 26: LIN QTY [Segment group 27: MOA]]"
				+ " UNS [Segment group 50: MOA] UNT", nesting(invoice.getStructure()));
	}

	@Test
	void segmentAfterClosedGroupsIsBackInItsGroup() throws Exception {
		// On the right, each '+' closes one group: COM ends with "++" and closes groups 7 and 6,
		// so LOC falls back into group 5, and TDT closes groups 8 and 5 together.
		Message status = message(new StringReader("                                           Message Type : IFTSTA\n"
				+ "                                           Version      : D\n"
				+ "                                           Release      : 05B\n"
				+ "                                           Contr. Agency: UN\n\n"
				+ "1.1    Functional definition\n\n       A message to report the transport status.\n\n"
				+ "1.2    Field of application\n\n       Any.\n\n1.3    Principles\n\n       None.\n\n2.     REFERENCES\n\n"
				+ "Pos    Tag Name                                      S   R\n\n"
				+ "0010   UNH Message header                            M   1     \n"
				+ "0200       ----- Segment group 5  ------------------ C   99-----------+\n"
				+ "0210   STS Status                                    M   1           |\n"
				+ "0260       ----- Segment group 6  ------------------ C   9-----------+|\n"
				+ "0270   NAD Name and address                          M   1          ||\n"
				+ "0280       ----- Segment group 7  ------------------ C   9----------+||\n"
				+ "0290   CTA Contact information                       M   1         |||\n"
				+ "0300   COM Communication contact                     C   9---------++|\n"
				+ "0310   LOC Place/location identification             C   1           |\n"
				+ "0330       ----- Segment group 8  ------------------ C   99----------+|\n"
				+ "0340   TDT Details of transport                      M   1-----------++\n"
				+ "0660   UNT Message trailer                           M   1     \n"));
		// LOC must appear after the closed group 6 but still inside group 5, and UNT outside all
		// groups.
		assertEquals(" UNH [Segment group 5: STS [Segment group 6: NAD [Segment group 7: CTA COM]] LOC [Segment group 8: TDT]] UNT",
				nesting(status.getStructure()));
	}
}
