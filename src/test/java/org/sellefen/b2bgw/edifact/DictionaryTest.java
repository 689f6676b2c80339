/*
 * Tests the dictionary as built from the standard directories by BuildDictionary and as reloaded
 * from the XML files that the build leaves in conf. They also test the XML name mappings in both
 * directions, and that adding a message type keeps the earlier one. The tests share the Dictionary
 * singleton and the files in conf. Programs.forgetDictionary is called before each getInstance
 * that has to see what the files now hold. contents turns a whole dictionary into one string so
 * that two instances can be compared with a single assertEquals.
 */
package org.sellefen.b2bgw.edifact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.TreeMap;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.sellefen.b2bgw.edifact.dictionary.Dictionary;
import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.code.Value;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.DataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.ElementInterface;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;
import org.sellefen.b2bgw.edifact.exception.MappingException;
import org.sellefen.b2bgw.edifact.test.AddMessageTypeToDictionnary;
import org.sellefen.b2bgw.edifact.test.BuildDictionary;
import org.w3c.dom.Document;

/** The dictionary built from the standard, kept as XML, reloaded, and its mappings. */
class DictionaryTest {

	/** Everything a dictionary holds, entries sorted by code, in a comparable form. */
	private static String contents(Dictionary dictionary) throws Exception {
		// The comparison must not depend on map order, so each map is copied into a TreeMap and
		// read in key order.
		String out = "";
		for (CodeElement code : new TreeMap<String, CodeElement>(dictionary.getCodes()).values()) {
			// One line per code, with its code, definition, description and size joined by "|",
			// followed by its values indented two spaces.
			out += code.getCode() + "|" + code.getDefinition() + "|" + code.getDescription() + "|" + code.getSize() + "\n";
			for (Value value : new TreeMap<String, Value>(code.getValues()).values()) {
				out += "  " + value + "\n";
			}
		}
		// Segments are compared through their toString text.
		for (Object segment : new TreeMap<String, Object>(dictionary.getSegments()).values()) {
			out += segment + "\n";
		}
		// Messages are compared as XML: each one's DOM document is written to text by the identity
		// Transformer that newTransformer returns with no stylesheet.
		for (Object message : new TreeMap<String, Object>(dictionary.getMessages()).values()) {
			Document document = ((Message) message).toDomDocument();
			StringWriter xml = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xml));
			out += xml + "\n";
		}
		return out;
	}

	@Test
	void buildDictionaryWritesTheFilesThatTheDictionaryReloads() throws Exception {
		// The six conf files are deleted so that the build has to write them again, and
		// File.delete only returns false for a file that is absent.
		Programs.forgetDictionary();
		for (String name : new String[] { "codes.xml", "segments.xml", "messages.xml", "codes_definitions.xml",
				"components_definitions.xml", "segments_definitions.xml" }) {
			new File("conf/" + name).delete();
		}
		// BuildDictionary.main catches every exception and prints its stack trace, so a failure
		// never reaches the test as an exception; the empty text from Programs.errors is what
		// shows the build ran cleanly.
		assertEquals("", Programs.errors(() -> BuildDictionary.main(new String[0])));
		Dictionary standard = Dictionary.getInstance();
		for (String name : new String[] { "codes.xml", "segments.xml", "messages.xml", "codes_definitions.xml",
				"components_definitions.xml", "segments_definitions.xml" }) {
			// BuildDictionary's own dump calls write only the three definitions files, so the
			// first three files here have to come from building the dictionary.
			assertTrue(new File("conf/" + name).isFile(), name);
		}
		// Fixed counts of what the build reads from the standard directories, so a change in those
		// directories or in their parsing shows up here.
		assertEquals(86, standard.getCodes().size());
		assertEquals(12, standard.getSegments().size());

		// forgetDictionary comes between the two getInstance calls so that reloaded is read back
		// from the files just written, rather than being the same instance as standard.
		Programs.forgetDictionary();
		Dictionary reloaded = Dictionary.getInstance();
		assertEquals(contents(standard), contents(reloaded));
		assertEquals(3, ((CodeElement) reloaded.getCodes().get("1001")).getValues().size());
		// One line of the INVOIC layout, in the form Message.toString prints it, has to survive
		// the reload.
		assertTrue(((Message) reloaded.getMessages().get("INVOIC")).toString().contains("0120  _Segment_group_2  C  99  1"));
		// a code that is not a number is written and reloaded under its own name
		CodeElement named = new CodeElement("AB", "Named", "", "an..3", new HashMap<String, Value>());
		assertEquals("AB", CodeElement.loadFromXmlNode(named.toDomDocument().getDocumentElement()).getCode());
	}

	@Test
	void mappingsNameEveryEntryBothWays() throws Exception {
		Programs.buildDictionary();
		Dictionary dictionary = Dictionary.getInstance();
		assertEquals("DocumentNameCode", dictionary.getMappingEDIFACTtoXML("1001"));
		assertEquals("1001", dictionary.getMappingXMLtoEDIFACT("DocumentNameCode"));
		assertEquals("PartyIdentificationDetails", dictionary.getMappingEDIFACTtoXML("C082"));
		assertEquals("BGM", dictionary.getMappingXMLtoEDIFACT("BeginningOfMessage"));
		// Unknown names fail with MappingException in both directions, not with null.
		assertThrows(MappingException.class, () -> dictionary.getMappingEDIFACTtoXML("9999"));
		assertThrows(MappingException.class, () -> dictionary.getMappingXMLtoEDIFACT("Unknown"));

		// a comment among the entries of a mapping file
		Path segmentsMapping = Paths.get("conf/segments_mapping.xml");
		// The shipped text is kept so that the finally block can restore the file even when the
		// assertion fails. Otherwise later tests would read the edited file.
		String shipped = Files.readString(segmentsMapping);
		try {
			// The comment is only inserted if the file contains "  <BGM>" with that indentation. A
			// mapping declared after the comment, here the trailer, must still resolve.
			Files.writeString(segmentsMapping, shipped.replace("  <BGM>", "  <!-- message segments -->\n  <BGM>"));
			Programs.forgetDictionary();
			assertEquals("UNZ", Dictionary.getInstance().getMappingXMLtoEDIFACT("InterchangeTrailer"));
		} finally {
			Files.writeString(segmentsMapping, shipped);
		}

		// dictionary still refers to the instance read before the edit. A missing mapping for any
		// code, segment or element makes getMappingEDIFACTtoXML throw and fails the test.
		for (Object code : dictionary.getCodes().keySet()) {
			dictionary.getMappingEDIFACTtoXML((String) code);
		}
		for (Object segment : dictionary.getSegments().values()) {
			dictionary.getMappingEDIFACTtoXML(((SegmentElement) segment).getCode());
			for (ElementInterface element : ((SegmentElement) segment).getElements()) {
				// Each element is cast to DataElement or CompositeDataElement, and is looked up by
				// its value or its code respectively.
				dictionary.getMappingEDIFACTtoXML(element instanceof DataElement ? ((DataElement) element).getValue()
						: ((CompositeDataElement) element).getCode());
			}
		}
	}

	@Test
	void addMessageTypeKeepsBothMessages() throws Exception {
		Programs.buildDictionary();
		// After the add, a fresh load must list both messages, which shows that ORDERS was written
		// to the file without INVOIC being dropped.
		AddMessageTypeToDictionnary.main(new String[] { "ORDERS_D.05B" });
		Programs.forgetDictionary();
		assertEquals("[INVOIC, ORDERS]", new TreeMap<String, Object>(Dictionary.getInstance().getMessages()).keySet().toString());

		// An unknown message file makes addMessageType throw a RuntimeException and print the line
		// that the assertion then matches, after trim.
		String errors = Programs.errors(() -> assertThrows(RuntimeException.class,
				() -> Dictionary.getInstance().addMessageType("NOPE_D.05B", "messages.xml")));
		assertEquals("ERROR : Loading the message file", errors.trim());
	}
}
