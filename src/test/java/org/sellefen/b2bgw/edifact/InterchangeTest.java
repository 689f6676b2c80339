/*
 * Runs the sample invoice through EDIFACT-to-XML and XML-to-EDIFACT, both through the command-line
 * programs, with their standard output captured, and through InterchangeEDI calls. The XML
 * dictionary is built once before all tests, and the two sample files are held as strings that
 * each test alters with replace or substring. Two helpers load an altered text and return the
 * ValidationException message thrown by validating or building, which the tests match against the
 * expected error text.
 */
package org.sellefen.b2bgw.edifact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.sellefen.b2bgw.edifact.edifact_beans.InterchangeEDI;
import org.sellefen.b2bgw.edifact.exception.MappingException;
import org.sellefen.b2bgw.edifact.exception.ValidationException;
import org.sellefen.b2bgw.edifact.test.EDIFACTtoXML;
import org.sellefen.b2bgw.edifact.test.XMLtoEDIFACT;

/** EDIFACT interchanges to XML and back, validated against the dictionary reloaded from XML. */
class InterchangeTest {

	/**
	 * Read with new String(bytes), which decodes with the platform default charset.
	 */
	private static String edifact;
	private static String xml;

	@BeforeAll
	static void dictionary() throws Exception {
		// Must run before any interchange is loaded: the dictionary is built, then the singleton
		// is cleared so it is read back from the XML files.
		Programs.buildDictionary();
		edifact = new String(Files.readAllBytes(Paths.get("samples/INVOIC.edi")));
		xml = new String(Files.readAllBytes(Paths.get("samples/INVOIC.xml")));
	}

	/**
	 * Loading must succeed; only validateAndEnrich is expected to throw, and a load failure
	 * propagates as the test's own exception.
	 */
	private static String validationError(String edifactText) throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromEDIFACTString(edifactText);
		return assertThrows(ValidationException.class, () -> interchange.validateAndEnrich()).getMessage();
	}

	/**
	 * As above, but the XML is loaded and buildAndValidate must throw.
	 */
	private static String buildError(String xmlText) throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromXmlString(xmlText);
		return assertThrows(ValidationException.class, () -> interchange.buildAndValidate()).getMessage();
	}

	@Test
	void edifactToXmlPrintsTheInterchangeThenItsXml() {
		String printed = Programs.output(() -> EDIFACTtoXML.main(new String[] { "samples/INVOIC.edi" }));
		// The expected output is the EDIFACT sample without its first line, a newline, then the
		// XML sample and a final newline.
		assertEquals(edifact.substring(edifact.indexOf('\n') + 1) + "\n" + xml + "\n", printed);
	}

	@Test
	void xmlToEdifactPrintsTheInterchangeThenItsEdifact() {
		String printed = Programs.output(() -> XMLtoEDIFACT.main(new String[] { "samples/INVOIC.xml" }));
		assertTrue(printed.startsWith("UNB+UNOC:4+5412345000013:14+5412345000020:14+20051215:1200+1001'\n"), printed);
		// The output starts with the UNB line on its own line and ends with the whole EDIFACT
		// sample, first line included.
		assertTrue(printed.endsWith("\n" + edifact + "\n"), printed);
	}

	@Test
	void programsReadFilesWithMultiByteCharacters(@TempDir Path folder) throws Exception {
		Path edifactFile = folder.resolve("INVOIC.edi");
		// In the EDIFACT text '?' precedes the '+', so é is put before it; the file is written as
		// UTF-8, where é takes two bytes.
		Files.write(edifactFile, edifact.replace("INV?+0001", "INV\u00e9?+0001").getBytes(StandardCharsets.UTF_8));
		String printed = Programs.output(() -> EDIFACTtoXML.main(new String[] { edifactFile.toString() }));
		assertTrue(printed.contains("<DocumentIdentifier>INV\u00e9+0001</DocumentIdentifier>"), printed);

		Path xmlFile = folder.resolve("INVOIC.xml");
		// The XML holds the same value with no '?', since the plus sign needs no marker there.
		Files.write(xmlFile, xml.replace("INV+0001", "INV\u00e9+0001").getBytes(StandardCharsets.UTF_8));
		printed = Programs.output(() -> XMLtoEDIFACT.main(new String[] { xmlFile.toString() }));
		assertTrue(printed.endsWith("\n" + edifact.replace("INV?+0001", "INV\u00e9?+0001") + "\n"), printed);
	}

	@Test
	void xmlReadBackIsWrittenAsTheSameXml() throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromXmlString(xml);
		// The text written back is compared both before and after buildAndValidate, so building
		// must leave the XML output unchanged.
		assertEquals(xml, interchange.toXmlString());
		interchange.buildAndValidate();
		assertEquals(xml, interchange.toXmlString());
	}

	@Test
	void reservedCharactersSurviveTheRoundTrip() throws Exception {
		// In EDIFACT, "?:" and "?'" carry a literal colon and apostrophe, while & and < need no
		// marker.
		InterchangeEDI interchange = InterchangeEDI.loadFromEDIFACTString(edifact.replace("BE0123456789", "R&D<1?:2?'"));
		interchange.validateAndEnrich();
		String written = interchange.toXmlString();
		// In the XML the '?' markers are gone and & and < are escaped as entities.
		assertTrue(written.contains("<ReferenceIdentifier>R&amp;D&lt;1:2'</ReferenceIdentifier>"), written);
		InterchangeEDI back = InterchangeEDI.loadFromXmlString(written);
		back.buildAndValidate();
		// Writing EDIFACT puts the '?' markers back, and the last apostrophe ends the RFF segment.
		assertTrue(back.toEDIFACTString().contains("\nRFF+VA:R&D<1?:2?''\n"));
	}

	@Test
	void validationRejectsWhatTheStandardForbids() throws Exception {
		// Code 999 is not in the list, and the error quotes the segment text as it appears in the
		// input.
		assertTrue(validationError(edifact.replace("BGM+380", "BGM+999"))
				.startsWith("ERROR : In BGM+999+INV?+0001+9 value : 999 not in list"));
		// Thirty-six digits go beyond the an..35 size of the quantity element.
		assertTrue(validationError(edifact.replace("QTY+47:10'", "QTY+47:" + "1".repeat(36) + "'"))
				.contains("does not respect the size defined in the standard"));
		// Removing the BGM segment with code 381 leaves that message without its mandatory BGM.
		assertTrue(validationError(edifact.replace("BGM+381+CRN0001+9'\n", ""))
				.startsWith("ERROR : Expecting the mandatory segment : 0020  BGM Beginning of message"));
		// a message that ends before its mandatory group, or before its trailer
		assertTrue(validationError(edifact.substring(0, edifact.lastIndexOf("MOA+77")))
				.startsWith("ERROR : not found 0260  MOA Monetary amount"));
		assertTrue(validationError(edifact.substring(0, edifact.lastIndexOf("UNT")))
				.startsWith("ERROR : Expecting the mandatory segment : 0310  UNT Message trailer    M   1  0\n\t found the end of the message"));
		// the joker value of a code list that holds ZZZ
		InterchangeEDI.loadFromEDIFACTString(edifact.replace("5412345000013::9", "5412345000013::123")).validateAndEnrich();
	}

	@Test
	void buildRejectsWhatTheStandardForbids() throws Exception {
		// The same faults are detected when building from XML: a code outside the list, a missing
		// mandatory 6060 element, and messages cut before the last MOA group or before UNT.
		assertTrue(buildError(xml.replace("<DocumentNameCode>380<", "<DocumentNameCode>999<")).contains("value : 999 not in list"));
		assertTrue(buildError(xml.replace("<QuantityValue>10</QuantityValue>", "")).contains("6060 Quantity  M    an..35 is missing"));
		assertTrue(buildError(xml.substring(0, xml.lastIndexOf("  <MonetaryAmount>")) + "</interchange>").startsWith("ERROR : not found 0260  MOA"));
		assertTrue(buildError(xml.substring(0, xml.lastIndexOf("  <MessageTrailer>")) + "</interchange>").startsWith("ERROR : not found 0310  UNT"));
		// An unknown element name fails while the XML is loaded, as a MappingException rather than
		// a ValidationException.
		assertThrows(MappingException.class, () -> InterchangeEDI.loadFromXmlString(xml.replace("DocumentNameCode", "DocumentCode")));
	}
}
