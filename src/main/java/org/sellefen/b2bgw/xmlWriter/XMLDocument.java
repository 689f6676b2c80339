package org.sellefen.b2bgw.xmlWriter;

import java.util.ArrayList;

/**
 * A small XML writer: a document holds its tags and writes them after an XML declaration
 * naming ISO-8859-1, the encoding its callers write the bytes in.
 */
public class XMLDocument {

	private ArrayList<XMLTag> tags = new ArrayList<XMLTag>();

	public void addTag(XMLTag tag) {
		tags.add(tag);
	}

	public String toXMLString() {
		String output = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
		for (XMLTag tag : tags) {
			output += tag.toXMLString("");
		}
		return output;
	}
}
