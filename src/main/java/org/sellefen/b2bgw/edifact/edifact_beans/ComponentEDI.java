package org.sellefen.b2bgw.edifact.edifact_beans;

import java.util.ArrayList;

/**
 * A data element of a segment: the values of its components, in their positions. Once
 * enriched, it is named by the code of its composite or of its simple data element.
 */
public class ComponentEDI implements InterfaceEDI {

	private String name;
	private String description;
	private ArrayList<InterfaceEDI> tags;

	public ComponentEDI() {
		this(new ArrayList<InterfaceEDI>());
	}

	public ComponentEDI(ArrayList<InterfaceEDI> tags) {
		this.tags = tags;
	}

	public void addTag(TagEDI tag) {
		tags.add(tag);
	}

	@Override
	public String toString() {
		String output = "";
		for (int i = 0; i < tags.size(); i++) {
			output += (i > 0 ? ":" : "") + tags.get(i);
		}
		return output;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ArrayList<InterfaceEDI> getTags() {
		return tags;
	}
}
