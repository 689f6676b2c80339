package org.sellefen.b2bgw.edifact.edifact_beans;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.sellefen.b2bgw.edifact.dictionary.Dictionary;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;
import org.sellefen.b2bgw.edifact.exception.ValidationException;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message.LexerEDIFACT;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message.ParserEDIFACT;
import org.sellefen.b2bgw.xmlWriter.XMLDocument;
import org.sellefen.b2bgw.xmlWriter.XMLTag;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An interchange: its segments in order, read from EDIFACT or from XML, validated and
 * enriched against the dictionary, written to XML or to EDIFACT.
 */
public class InterchangeEDI {

	/**
	 * The segments in the order they were read, envelope and messages together; every other method
	 * walks this one list.
	 */
	private ArrayList<SegmentEDI> segments;

	private InterchangeEDI(ArrayList<SegmentEDI> segments) {
		this.segments = segments;
	}

	public static InterchangeEDI loadFromEDIFACTString(String edifact) throws Exception {
		ParserEDIFACT p = new ParserEDIFACT(new LexerEDIFACT(new StringReader(edifact)));
		// The parse result's value is taken as the segment list without a check; parse() throws on
		// input that does not parse.
		return new InterchangeEDI((ArrayList<SegmentEDI>) p.parse().value);
	}

	/**
	 * Reads the XML that toXmlString writes: the elements are named back to their EDIFACT
	 * codes through the dictionary's mapping.
	 */
	public static InterchangeEDI loadFromXmlString(String xml) throws Exception {
		Dictionary dictionary = Dictionary.getInstance();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// With this feature, any document carrying a DOCTYPE fails to parse, so no DTD or external
		// entity is ever read.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));

		ArrayList<SegmentEDI> segments = new ArrayList<SegmentEDI>();
		for (Node segmentNode : elements(document.getDocumentElement())) {
			// The components list starts empty and is filled below in document order, which is the
			// order the positions of the segment take.
			SegmentEDI segment = new SegmentEDI(dictionary.getMappingXMLtoEDIFACT(segmentNode.getNodeName()), new ArrayList());
			for (Node elementNode : elements(segmentNode)) {
				String code = dictionary.getMappingXMLtoEDIFACT(elementNode.getNodeName());
				ArrayList<Node> tagNodes = elements(elementNode);
				// An element with no child elements is a simple data element whose text is its
				// value; otherwise it is a composite whose children are its values.
				if (tagNodes.isEmpty()) {
					segment.getComponents().add(tag(code, elementNode.getTextContent()));
				} else {
					ComponentEDI component = new ComponentEDI();
					component.setName(code);
					for (Node tagNode : tagNodes) {
						component.addTag(tag(dictionary.getMappingXMLtoEDIFACT(tagNode.getNodeName()), tagNode.getTextContent()));
					}
					segment.getComponents().add(component);
				}
			}
			segments.add(segment);
		}
		return new InterchangeEDI(segments);
	}

	/**
	 * Only element children count, so indentation, text and comments between the elements never
	 * become components.
	 */
	private static ArrayList<Node> elements(Node node) {
		ArrayList<Node> elements = new ArrayList<Node>();
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
				elements.add(nodeList.item(i));
			}
		}
		return elements;
	}

	private static TagEDI tag(String name, String value) {
		TagEDI tag = new TagEDI(value);
		tag.setName(name);
		return tag;
	}

	/** Validates and names the segments read from EDIFACT. */
	public void validateAndEnrich() throws ValidationException {
		enrich(false);
	}

	/** Validates the segments read from XML and puts back their empty positions. */
	public void buildAndValidate() throws ValidationException {
		enrich(true);
	}

	/**
	 * The envelope segments are checked by their SegmentElement, each message, UNH to UNT, by
	 * the Message of the type that its UNH names.
	 */
	private void enrich(boolean build) throws ValidationException {
		Dictionary dictionary = Dictionary.getInstance();
		int segCount = 0;
		// A UNH takes the segments up to the next UNT as one message; any other segment is checked
		// on its own against the segment directory.
		while (segCount < segments.size()) {
			SegmentEDI segment = segments.get(segCount);
			if (segment.getCode().equals("UNH")) {
				int end = segCount;
				// If no UNT follows, the scan stops at the last segment, so the message runs to
				// the end of the interchange.
				while (end < segments.size() - 1 && !segments.get(end).getCode().equals("UNT")) {
					end++;
				}
				// A new list over the range: the message sees its UNH at index 0, and the segment
				// objects are shared, but entries added to or removed from this list do not reach
				// the interchange.
				ArrayList<SegmentEDI> messageSegments = new ArrayList<SegmentEDI>(segments.subList(segCount, end + 1));
				// The second element of UNH is the message identifier; its first value is the
				// message type that keys the dictionary, e.g. INVOIC.
				ComponentEDI messageIdentifier = (ComponentEDI) segment.getComponents().get(1);
				Message message = (Message) dictionary.getMessages().get(((TagEDI) messageIdentifier.getTags().get(0)).getValue());
				if (message == null) {
					throw new ValidationException("ERROR : Unknown message type " + messageIdentifier);
				}
				if (build) {
					message.buildEnrich(messageSegments, 0);
				} else {
					message.validateEnrich(messageSegments, 0);
				}
				// Resume after the UNT, so a message's segments are never checked again as lone
				// segments.
				segCount = end + 1;
			} else {
				SegmentElement segmentElement = (SegmentElement) dictionary.getSegments().get(segment.getCode());
				if (segmentElement == null) {
					throw new ValidationException("ERROR : Unknown segment " + segment);
				}
				if (build) {
					segmentElement.buildEnrich(segments, segCount, false, true);
				} else {
					segmentElement.validateEnrich(segments, segCount, false, true);
				}
				segCount++;
			}
		}
	}

	/**
	 * A root element, then the segments in order, each named by the mapping of its code, its
	 * composites and simple data elements named by theirs; empty values are left out.
	 */
	public String toXmlString() {
		Dictionary dictionary = Dictionary.getInstance();
		XMLDocument document = new XMLDocument();
		XMLTag root = new XMLTag("interchange");
		document.addTag(root);
		for (SegmentEDI segment : segments) {
			XMLTag segmentTag = new XMLTag(dictionary.getMappingEDIFACTtoXML(segment.getCode()));
			root.addTag(segmentTag);
			for (InterfaceEDI element : segment.getComponents()) {
				if (element instanceof TagEDI) { // a simple data element read from XML
					TagEDI tag = (TagEDI) element;
					// Empty values are left out, so the XML holds only present data;
					// buildAndValidate puts the empty positions back after reading.
					if (!tag.getValue().equals("")) {
						segmentTag.addTag(dictionary.getMappingEDIFACTtoXML(tag.getName()), tag.getValue());
					}
					continue;
				}
				ComponentEDI component = (ComponentEDI) element;
				XMLTag compositeTag = null;
				for (InterfaceEDI item : component.getTags()) {
					TagEDI tag = (TagEDI) item;
					if (tag.getValue().equals("")) {
						continue;
					}
					// A value without a name belongs to a simple data element and goes straight
					// under the segment; named values share one composite element, made at the
					// first non-empty value, so a composite with only empty values is left out.
					if (tag.getName().equals("")) {
						segmentTag.addTag(dictionary.getMappingEDIFACTtoXML(component.getName()), tag.getValue());
					} else {
						if (compositeTag == null) {
							compositeTag = new XMLTag(dictionary.getMappingEDIFACTtoXML(component.getName()));
							segmentTag.addTag(compositeTag);
						}
						compositeTag.addTag(dictionary.getMappingEDIFACTtoXML(tag.getName()), tag.getValue());
					}
				}
			}
		}
		return document.toXMLString();
	}

	/** The interchange with the default separators, announced by its UNA. */
	public String toEDIFACTString() {
		// The UNA announces the default separators: ':' component, '+' element, '.' decimal mark,
		// '?' release, space reserved, "'" segment terminator. Each segment then ends with the
		// terminator and a newline.
		String output = "UNA:+.? '\n";
		for (SegmentEDI segment : segments) {
			output += segment.toEDIFACTString() + "'\n";
		}
		return output;
	}

	@Override
	public String toString() {
		// The same layout as toEDIFACTString without the UNA, each segment in its toString form.
		String output = "";
		for (SegmentEDI segment : segments) {
			output += segment + "'\n";
		}
		return output;
	}
}
