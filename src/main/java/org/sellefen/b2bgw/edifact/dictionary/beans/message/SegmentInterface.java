/*
 * Common contract for message-definition nodes, so a SegmentGroup can hold plain segments and
 * nested groups in one list and recurse through them alike.
 */
package org.sellefen.b2bgw.edifact.dictionary.beans.message;

import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.sellefen.b2bgw.edifact.edifact_beans.SegmentEDI;
import org.sellefen.b2bgw.edifact.exception.ValidationException;
import org.w3c.dom.Document;

public interface SegmentInterface {

	public String getLevel();
	
	public void setLevel(String level);
	
	public String getIndex();
	
	public String getRepeat();
	
	public String getState();
	
	/**
	 * Returns the position following a match, or -1 when nothing matched; SegmentGroup treats -1
	 * as meaning the node is absent.
	 */
	public int validateEnrich(ArrayList<SegmentEDI> segmentsEDI, int segCount, boolean wasFoundBefore, boolean isGroupMandatory) throws ValidationException;
	
	public int buildEnrich(ArrayList<SegmentEDI> segmentsEDI, int segCount, boolean wasFoundBefore, boolean isGroupMandatory) throws ValidationException;
	
	public Document toDomDocument() throws ParserConfigurationException;
}
