package org.sellefen.b2bgw.edifact.edifact_beans;

import java.util.ArrayList;

import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message.DelimiterCompo;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_message.DelimiterTag;

/**
 * A segment of an interchange: its code and its data elements.
 */
public class SegmentEDI {

	private String code;
	private ArrayList<InterfaceEDI> components = new ArrayList<InterfaceEDI>();

	/**
	 * Groups the flat list of the interchange parser, values with '+' and ':' markers, into
	 * data elements. An empty component inside a composite stays as an empty value, an empty
	 * data element is a ComponentEDI with no value.
	 */
	public SegmentEDI(String code, ArrayList list) {
		this.code = code;
		ComponentEDI component = null;
		boolean empty = true; // no value since the last separator
		for (Object item : list) {
			if (component == null || item instanceof DelimiterTag) {
				component = new ComponentEDI();
				components.add(component);
				empty = true;
				if (item instanceof DelimiterTag) {
					continue;
				}
			}
			if (item instanceof DelimiterCompo) {
				if (empty) {
					component.addTag(new TagEDI(""));
				}
				empty = true;
			} else {
				component.addTag((TagEDI) item);
				empty = false;
			}
		}
	}

	/** The segment with its values as they stand, without its terminator. */
	@Override
	public String toString() {
		String output = code;
		for (InterfaceEDI component : components) {
			output += "+" + component;
		}
		return output;
	}

	/**
	 * The segment in the EDIFACT syntax, without its terminator: ? ' + : released, trailing
	 * empty data elements and components dropped.
	 */
	public String toEDIFACTString() {
		String elements = join(components, "+");
		return elements.equals("") ? code : code + "+" + elements;
	}

	private static String join(ArrayList<InterfaceEDI> elements, String separator) {
		ArrayList<String> values = new ArrayList<String>();
		for (InterfaceEDI element : elements) {
			if (element instanceof ComponentEDI) {
				values.add(join(((ComponentEDI) element).getTags(), ":"));
			} else {
				values.add(((TagEDI) element).getValue().replace("?", "??").replace("'", "?'")
						.replace("+", "?+").replace(":", "?:"));
			}
		}
		while (!values.isEmpty() && values.get(values.size() - 1).equals("")) {
			values.remove(values.size() - 1);
		}
		return String.join(separator, values);
	}

	public String getCode() {
		return code;
	}

	public ArrayList<InterfaceEDI> getComponents() {
		return components;
	}
}
