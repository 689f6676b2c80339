/*
 * Holds an element tree built with addTag and renders it recursively, each level indented two
 * spaces more than its parent.
 */
package org.sellefen.b2bgw.xmlWriter;

import java.util.ArrayList;

/**
 * An XML element: a text, or nested tags written one per line and indented.
 */
public class XMLTag {

	private String name;
	private String text = "";
	private ArrayList<XMLTag> tags = new ArrayList<XMLTag>();

	public XMLTag(String name) {
		this.name = name;
	}

	public void addTag(XMLTag tag) {
		tags.add(tag);
	}

	public void addTag(String name, String text) {
		XMLTag tag = new XMLTag(name);
		tag.text = text;
		tags.add(tag);
	}

	String toXMLString(String indent) {
		// A childless tag prints on one line, as <n></n> when its text is empty.
		if (tags.isEmpty()) {
			return indent + "<" + name + ">" + escape(text) + "</" + name + ">\n";
		}
		String output = indent + "<" + name + ">\n";
		for (XMLTag tag : tags) {
			output += tag.toXMLString(indent + "  ");
		}
		return output + indent + "</" + name + ">\n";
	}

	/**
	 * & is replaced first, so the ampersands in &lt; and &gt; are not escaped again.
	 */
	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
