package org.sellefen.b2bgw.edifact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.sellefen.b2bgw.edifact.edifact_beans.InterchangeEDI;
import org.sellefen.b2bgw.edifact.exception.MappingException;
import org.sellefen.b2bgw.edifact.exception.ValidationException;
import org.sellefen.b2bgw.edifact.test.EDIFACTtoXML;
import org.sellefen.b2bgw.edifact.test.XMLtoEDIFACT;

/** EDIFACT interchanges to XML and back, validated against the dictionary reloaded from XML. */
class InterchangeTest {

	private static String edifact;
	private static String xml;

	@BeforeAll
	static void dictionary() throws Exception {
		Programs.buildDictionary();
		edifact = new String(Files.readAllBytes(Paths.get("samples/INVOIC.edi")));
		xml = new String(Files.readAllBytes(Paths.get("samples/INVOIC.xml")));
	}

	private static String validationError(String edifactText) throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromEDIFACTString(edifactText);
		return assertThrows(ValidationException.class, () -> interchange.validateAndEnrich()).getMessage();
	}

	private static String buildError(String xmlText) throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromXmlString(xmlText);
		return assertThrows(ValidationException.class, () -> interchange.buildAndValidate()).getMessage();
	}

	@Test
	void edifactToXmlPrintsTheInterchangeThenItsXml() {
		String printed = Programs.output(() -> EDIFACTtoXML.main(new String[] { "samples/INVOIC.edi" }));
		assertEquals(edifact.substring(edifact.indexOf('\n') + 1) + "\n" + xml + "\n", printed);
	}

	@Test
	void xmlToEdifactPrintsTheInterchangeThenItsEdifact() {
		String printed = Programs.output(() -> XMLtoEDIFACT.main(new String[] { "samples/INVOIC.xml" }));
		assertTrue(printed.startsWith("UNB+UNOC:4+5412345000013:14+5412345000020:14+20051215:1200+1001'\n"), printed);
		assertTrue(printed.endsWith("\n" + edifact + "\n"), printed);
	}

	@Test
	void reservedCharactersSurviveTheRoundTrip() throws Exception {
		InterchangeEDI interchange = InterchangeEDI.loadFromEDIFACTString(edifact.replace("BE0123456789", "R&D<1?:2?'"));
		interchange.validateAndEnrich();
		String written = interchange.toXmlString();
		assertTrue(written.contains("<ReferenceIdentifier>R&amp;D&lt;1:2'</ReferenceIdentifier>"), written);
		InterchangeEDI back = InterchangeEDI.loadFromXmlString(written);
		back.buildAndValidate();
		assertTrue(back.toEDIFACTString().contains("\nRFF+VA:R&D<1?:2?''\n"));
	}

	@Test
	void validationRejectsWhatTheStandardForbids() throws Exception {
		assertTrue(validationError(edifact.replace("BGM+380", "BGM+999"))
				.startsWith("ERROR : In BGM+999+INV?+0001+9 value : 999 not in list"));
		assertTrue(validationError(edifact.replace("QTY+47:10'", "QTY+47:" + "1".repeat(36) + "'"))
				.contains("does not respect the size defined in the standard"));
		assertTrue(validationError(edifact.replace("BGM+381+CRN0001+9'\n", ""))
				.startsWith("ERROR : Expecting the mandatory segment : 0020  BGM Beginning of message"));
		// the joker value of a code list that holds ZZZ
		InterchangeEDI.loadFromEDIFACTString(edifact.replace("5412345000013::9", "5412345000013::123")).validateAndEnrich();
	}

	@Test
	void buildRejectsWhatTheStandardForbids() throws Exception {
		assertTrue(buildError(xml.replace("<DocumentNameCode>380<", "<DocumentNameCode>999<")).contains("value : 999 not in list"));
		assertTrue(buildError(xml.replace("<QuantityValue>10</QuantityValue>", "")).contains("6060 Quantity  M    an..35 is missing"));
		assertThrows(MappingException.class, () -> InterchangeEDI.loadFromXmlString(xml.replace("DocumentNameCode", "DocumentCode")));
	}
}
