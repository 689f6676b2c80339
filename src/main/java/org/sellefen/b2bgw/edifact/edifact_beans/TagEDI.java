package org.sellefen.b2bgw.edifact.edifact_beans;

/**
 * A value of an interchange, named by the code of its data element once enriched.
 */
public class TagEDI implements InterfaceEDI {

	private String name;
	private String description;
	private String value;

	public TagEDI(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
