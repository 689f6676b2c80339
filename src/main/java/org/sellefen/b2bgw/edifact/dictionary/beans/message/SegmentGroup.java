package org.sellefen.b2bgw.edifact.dictionary.beans.message;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.sellefen.b2bgw.edifact.edifact_beans.SegmentEDI;
import org.sellefen.b2bgw.edifact.exception.ValidationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SegmentGroup implements SegmentInterface{

	
	private String index;
	private String number;
	private String level;
	private String state;
	private String repeat;
	private ArrayList<SegmentInterface> segments;


	public SegmentGroup(String index, String number, String state, String repeat,String level, ArrayList<SegmentInterface> segments) {
		super();
		this.index = index;
		this.number = number;
		this.level = level;
		this.state=state;
		this.repeat=repeat;
		this.segments = segments;
	}
	
	public SegmentGroup(String index, String number, String state, String repeat,String level) {
		super();
		this.index = index;
		this.number = number;
		this.level = level;
		this.state=state;
		this.repeat=repeat;
		this.segments = new ArrayList<SegmentInterface>();
	}

	/**
	 * Takes the group's number from the node's own name and reads index, level, state and repeat
	 * from child elements of the same names. An absent element leaves its field null, and if an
	 * element occurs more than once only the last one is kept.
	 */
	public static SegmentGroup loadFromXmlNode(Node currentNode) {
		
		String number=currentNode.getNodeName();
		String index=null;
		String level=null;
		String state=null;
		String repeat=null;
		ArrayList<SegmentInterface> segments=new ArrayList<SegmentInterface>();
		
		NodeList nodeList=currentNode.getChildNodes();
		for(int i=0;i<nodeList.getLength();i++){
			Node curNode=nodeList.item(i);
			if(curNode.getNodeName().equals("index")){
				index=curNode.getTextContent();
			}
			else if(curNode.getNodeName().equals("level")){
				level=curNode.getTextContent();
			}
			else if(curNode.getNodeName().equals("state")){
				state=curNode.getTextContent();
			}
			else if(curNode.getNodeName().equals("repeat")){
				repeat=curNode.getTextContent();
			}
			else if(curNode.getNodeName().equals("segments")){
				NodeList elemsList=curNode.getChildNodes();
				for(int j=0;j<elemsList.getLength();j++){
					Node dataNode=elemsList.item(j);
					// Whitespace text nodes between elements are skipped. Child elements whose
					// name starts with _Segment_group recurse into this method, and all others are
					// read as plain segments.
					if(!dataNode.getNodeName().equals("#text")){
						if(dataNode.getNodeName().startsWith("_Segment_group")){
							SegmentGroup segmentGroup=SegmentGroup.loadFromXmlNode(dataNode);
							segments.add(segmentGroup);
						}
						else{
							Segment segment=Segment.loadFromXmlNode(dataNode);
							segments.add(segment);
						}
					}
				}
			}
		}
		
		
		
		return new SegmentGroup(index, number, state, repeat, level, segments);
	}



	/**
	 * Builds a fresh document whose root element is named after number. The root holds index,
	 * state, repeat and level elements and a segments element with one child per entry, in list
	 * order.
	 */
	public Document toDomDocument() throws ParserConfigurationException{
		
		org.w3c.dom.Document document=null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
	
		builder = factory.newDocumentBuilder();
		document=builder.newDocument();

		String numberXML=number;
		// Spaces are not allowed in XML element names, so they become underscores before the root
		// element is created.
		numberXML=numberXML.replace(" ", "_");
		Element doc=document.createElement(numberXML);
		document.appendChild(doc);


		Element ind=document.createElement("index");
		ind.appendChild(document.createTextNode(index));
		doc.appendChild(ind);

		Element st=document.createElement("state");
		st.appendChild(document.createTextNode(state));
		doc.appendChild(st);

		Element rep=document.createElement("repeat");
		rep.appendChild(document.createTextNode(repeat));
		doc.appendChild(rep);

		Element lev=document.createElement("level");
		lev.appendChild(document.createTextNode(level));
		doc.appendChild(lev);

		Element segs=document.createElement("segments");
		doc.appendChild(segs);

		for(Iterator<SegmentInterface> iter=segments.iterator();iter.hasNext();){
			SegmentInterface segInt=iter.next();
			org.w3c.dom.Document curDoc=segInt.toDomDocument();
			
			// Each child's root belongs to another document, so it must be adopted before
			// appending; appending it directly would raise a DOM wrong-document error. Children
			// that yield no document or an empty one are skipped.
			if(curDoc!=null && curDoc.getFirstChild()!=null)
				segs.appendChild(document.adoptNode(curDoc.getFirstChild()));
		}
		return document;
	}
	
	
	
	/**
	 * Matches the children in order against segmentsEDI starting at segCount, and returns the
	 * position after the last match, or -1 if no child matched. Each child is tried up to its
	 * repeat count, and a miss moves on to the next child. The exception is a miss where nothing
	 * has matched yet, the group is mandatory and wasFoundBefore is false, which throws instead.
	 */
	@Override
	public int validateEnrich(ArrayList<SegmentEDI> segmentsEDI, int segCount, boolean wasFoundBefore, boolean isGroupMandatory) throws ValidationException {

		boolean wasFound=false;
		
		for(Iterator<SegmentInterface> iter=segments.iterator();iter.hasNext();){
			SegmentInterface segInt=iter.next();
			boolean isSubGroupMandatory=false;
			if(segInt.getState().equals("M"))isSubGroupMandatory=true;
		
			// Repeat must be a decimal integer string, otherwise parseInt throws
			// NumberFormatException; a repeat of 0 skips the child entirely.
			int repeat=Integer.parseInt(segInt.getRepeat());
			for(int i=0;i<repeat;i++){
				// A child is passed as mandatory only when both it and this group are. Passing
				// wasFound tells later children that the group has already started matching.
				int newCount=segInt.validateEnrich(segmentsEDI,segCount,wasFound||wasFoundBefore,isGroupMandatory&&isSubGroupMandatory);
				if(newCount!=-1){
					// Forces progress by at least one position even if the child returns an equal
					// or lower index: with segCount 3, a return of 3 gives 4, while a return of 7
					// gives 7.
					segCount=Math.max(newCount, segCount+1);
					wasFound=true;
				}else{
					if(wasFound||!isGroupMandatory||wasFoundBefore){
						break;
					}
					// a mandatory group whose first segment is missing
					throw new ValidationException("ERROR : not found "+(segCount<segmentsEDI.size()?segmentsEDI.get(segCount):segInt).toString());
				}
				
			}
		}
		// Returning -1 rather than the unchanged segCount lets the caller tell an absent group
		// from one that matched.
		if(!wasFound ){
			return -1;
		}


		return segCount;
	}
	

	/**
	 * Same control flow as validateEnrich, but it delegates to each child's buildEnrich, with the
	 * same repeat, progress and mandatory rules.
	 */
	@Override
	public int buildEnrich(ArrayList<SegmentEDI> segmentsEDI, int segCount, boolean wasFoundBefore, boolean isGroupMandatory) throws ValidationException {

		boolean wasFound=false;
		
		for(Iterator<SegmentInterface> iter=segments.iterator();iter.hasNext();){
			SegmentInterface segInt=iter.next();
			boolean isSubGroupMandatory=false;
			if(segInt.getState().equals("M"))isSubGroupMandatory=true;
		
			int repeat=Integer.parseInt(segInt.getRepeat());
			for(int i=0;i<repeat;i++){
				int newCount=segInt.buildEnrich(segmentsEDI,segCount,wasFound||wasFoundBefore,isGroupMandatory&&isSubGroupMandatory);
				if(newCount!=-1){
					segCount=Math.max(newCount, segCount+1);
					wasFound=true;
				}else{
					if(wasFound||!isGroupMandatory||wasFoundBefore){
						break;
					}
					// a mandatory group whose first segment is missing
					throw new ValidationException("ERROR : not found "+(segCount<segmentsEDI.size()?segmentsEDI.get(segCount):segInt).toString());
				}
				
			}
		}
		if(!wasFound ){
			return -1;
		}


		return segCount;
		
	}
	
	/**
	 * Appends after the existing children, so the order of calls sets the order in which the walks
	 * visit them.
	 */
	public void addSegmentInterface(SegmentInterface segmentInterface){
		segments.add(segmentInterface);
	}
	

	@Override
	public String toString(){
		// Joins the fields with two spaces and ends with a newline and tab. This text also appears
		// in the not-found exception message when a nested group is the child reported.
		String output=index+"  "+number+"  "+state+"  "+repeat+"  "+level+ "\n\t";
		return output;
	}


	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getRepeat() {
		return repeat;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public ArrayList<SegmentInterface> getSegments() {
		return segments;
	}

	public void setSegments(ArrayList<SegmentInterface> segments) {
		this.segments = segments;
	}

	
	
}
