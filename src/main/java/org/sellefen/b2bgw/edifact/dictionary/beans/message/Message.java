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

/**
 * Model class that wrap some methods to manage structures within EDI dictionary.
 */
public class Message {

    String type;
    String release;
    String version;
    String function;
    String principles;

    /**
     * Ordered top-level entries. After reGroup, it holds only the entries that were not moved into
     * a group.
     */
    ArrayList <SegmentInterface> structure;

    /**
     * The arguments take version before release, while the fields are declared in the other order.
     */
    public Message(String type, String version, String release, String function, String principles, ArrayList <SegmentInterface> structure) {

        this.type = type;
        this.release = release;
        this.version = version;
        this.function = function;
        this.principles = principles;
        this.structure = structure;
    }
    /**
     * Offers an String based representation of an existing message
     * @return representation of an existing message
     */
    @Override
    public String toString() {
        String output = "";

        // Prints each header field followed by a newline and tab, then appends the text of each
        // entry in structure order.
        output = type + "\n\t" + version + "\n\t" + release + "\n\t" + function + "\n\t" + principles + "\n\t";

        for (int i = 0; i < structure.size(); i++) {
            output += structure.get(i).toString();
        }

        return output;
    }

    public static Message loadFromXmlNode(Node node) {
        String type = node.getNodeName();
        String release = null;
        String version = null;
        String function = null;
        String principles = null;
        ArrayList <SegmentInterface> structure = new ArrayList <SegmentInterface> ();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i ++) {
            Node curNode = nodeList.item(i);
            // Unknown children are ignored. A header field whose element is absent stays null.
            if (curNode.getNodeName().equals("release")) {
                release = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("version")) {
                version = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("function")) {
                function = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("principles")) {
                principles = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("structure")) {
                NodeList elemsList = curNode.getChildNodes();
                for (int j = 0; j < elemsList.getLength(); j++) {
                    Node dataNode = elemsList.item(j);
                    // Skips whitespace text nodes. Each other child becomes an entry: a
                    // SegmentGroup when its name starts with _Segment_group, and a Segment
                    // otherwise.
                    if (!dataNode.getNodeName().equals("#text")) {
                        if (dataNode.getNodeName().startsWith("_Segment_group")) {                            
                            //Construct a SegmentGroup to add it to the structure
                            SegmentGroup segmentGroup = SegmentGroup.loadFromXmlNode(dataNode);
                            structure.add(segmentGroup);
                        } else {
                            //Construct a Segment to add it to the structure
                            Segment segment = Segment.loadFromXmlNode(dataNode);
                            structure.add(segment);
                        }
                    }
                }
            }
        }
        return new Message(type, version, release, function, principles, structure);
    }

    public Document toDomDocument() throws ParserConfigurationException {
        Document document = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        //Create the document
        document = builder.newDocument();
        //Create the element with no attributes
        Element doc = document.createElement(type);

        //Add the document to the file document
        document.appendChild(doc);

        //Create the message attributes and values
        Element rel = document.createElement("release");
        rel.appendChild(document.createTextNode(release));
        doc.appendChild(rel);
        Element vers = document.createElement("version");
        vers.appendChild(document.createTextNode(version));
        doc.appendChild(vers);
        Element func = document.createElement("function");
        func.appendChild(document.createTextNode(function));
        doc.appendChild(func);
        Element princ = document.createElement("principles");
        princ.appendChild(document.createTextNode(principles));
        doc.appendChild(princ);
        //Create the structure of the message
        Element struct = document.createElement("structure");
        doc.appendChild(struct);

        Iterator iter = structure.iterator();
        while (iter.hasNext()) {
            SegmentInterface segInt = (SegmentInterface)iter.next();
            Document curDoc = segInt.toDomDocument();
            if (curDoc != null && curDoc.getFirstChild() != null) {
                // Each entry builds its own Document, so its root element is adopted before being
                // appended, as DOM requires for nodes from another document.
                struct.appendChild(document.adoptNode(curDoc.getFirstChild()));
            }
        }
        return document;
    }
    /**
     * Method that re-level GROUPS in structures depending on their level. 
     */
    public void reGroup() {

        //We parse the levels of the segments and replace them by an integer
        for (int pos = 0; pos < structure.size(); pos ++) {

            SegmentInterface segInt = structure.get(pos);
            // Each level marker is replaced by its length, so "" becomes "0" and "**" becomes "2".
            // traverseSegmentGroup parses these numbers.
            segInt.setLevel(Integer.toString(segInt.getLevel().length()));
        }

        //Make the grouping
        traverseSegmentGroup(0, null, 0);

        //Remove the segments which have been moved in their group
        Iterator iter = structure.iterator();
        // Drops the null slots left by the traversal and keeps the remaining entries in their
        // order.
        while (iter.hasNext()) {
            SegmentInterface seg = (SegmentInterface)iter.next();
            if (seg == null) {
                iter.remove();
            }
        }

        structure.trimToSize();

    }

    /**
     * Moves the nested segments and groups from position pos on into their parent group.
     * @return the position where the caller resumes, or -1 when the end of the structure is reached
     */
    private int traverseSegmentGroup (int pos, SegmentGroup segGroup, int level) {

        SegmentInterface segInt = structure.get(pos);

        while (pos < structure.size()) {

            segInt = structure.get(pos);

            // Entries at level 0 are stepped over and stay at the top level. A Segment at least as
            // deep as the current group is moved into it. Any other entry, whether a group or a
            // shallower segment, ends this scan.
            if (Integer.parseInt(segInt.getLevel()) > 0) {

                if (segInt instanceof Segment && Integer.parseInt(segInt.getLevel()) >= level) {

                    segGroup.addSegmentInterface(segInt);
                    structure.set(pos, null);

                } else {
                    break;
                }
            }

            pos ++;

        }

        // A return of -1 tells each caller up the recursion to stop as well.
        if (pos == structure.size()) {

            return -1;

        }

        // A deeper entry here is a nested group. Groups deeper than level 1 are moved into the
        // current group, while level 1 groups stay at the top. The nested group's own members are
        // collected first, then the current group resumes from the position where the nested scan
        // stopped.
        if (Integer.parseInt(segInt.getLevel()) > level) {

            if (Integer.parseInt(segInt.getLevel()) > 1) {

                segGroup.addSegmentInterface(segInt);
                structure.set(pos, null);

            }

            int lastPos = traverseSegmentGroup(pos + 1, (SegmentGroup)segInt, Integer.parseInt(segInt.getLevel()));

            if (lastPos != -1) {

                return traverseSegmentGroup(lastPos, segGroup, level);

            } else {

                return -1;

            }

        } else if (segInt instanceof SegmentGroup && Integer.parseInt(segInt.getLevel()) == 1) {

            // A level 1 group met while inside a group at level 1 or deeper is a sibling top-level
            // group. The current group is finished, and scanning continues with that group's
            // members.
            return traverseSegmentGroup(pos + 1, (SegmentGroup)segInt, Integer.parseInt(segInt.getLevel()));

        } else {

            // A shallower entry closes the current group, and the caller resumes from this
            // position.
            return pos;

        }

    }

    public int validateEnrich(ArrayList <SegmentEDI> segmentsEDI, int segCount) throws ValidationException {

        Iterator iter = structure.iterator();

        while (iter.hasNext()) {

            SegmentInterface segInt = (SegmentInterface)iter.next();

            // Each entry is tried at most repeat times, starting at the running index segCount.
            int repeat = Integer.parseInt(segInt.getRepeat());

            boolean wasFound = false;

            for (int i = 0; i < repeat; i ++) {
                boolean isGroupMandatory = false;
                if (segInt.getState().equals("M")) {
                    isGroupMandatory = true;
                }
                // Any result other than -1 means a match. The index then moves to the result or to
                // one past its current value, whichever is larger, so segCount 5 with result 5
                // gives 6.
                int newCount = segInt.validateEnrich(segmentsEDI, segCount, wasFound, isGroupMandatory);
                //if -1 is returned, the segment was not found; an exception is thrown if it was mandatory
                if (newCount != -1) {
                    segCount = Math.max(newCount, segCount + 1);
                    wasFound = true;
                } else if (wasFound || !isGroupMandatory) {
                    break;
                } else {
                    throw new ValidationException("ERROR : Expecting the mandatory segment : " + segInt.toString() + (segCount < segmentsEDI.size() ? " found the segment " + segmentsEDI.get(segCount).getCode() + " : " + segmentsEDI.get(segCount).toString() : " found the end of the message"));
                }
            }
        }

        // The index just after the last segment consumed by any entry.
        return segCount;

    }

    /**
     * Same walk as validateEnrich, but passes each entry to its own buildEnrich and throws a
     * shorter message for a missing mandatory entry.
     */
    public int buildEnrich(ArrayList <SegmentEDI> segmentsEDI, int segCount) throws ValidationException {

        Iterator iter = structure.iterator();

        while (iter.hasNext()) {

            SegmentInterface segInt = (SegmentInterface)iter.next();
            int repeat = Integer.parseInt(segInt.getRepeat());

            boolean wasFound = false;

            for (int i = 0; i < repeat; i ++) {

                boolean isGroupMandatory = false;

                if (segInt.getState().equals("M")) {

                    isGroupMandatory = true;

                }

                int newCount = segInt.buildEnrich(segmentsEDI, segCount, wasFound, isGroupMandatory);

                if (newCount != -1) {

                    segCount = Math.max(newCount, segCount + 1);
                    wasFound = true;

                } else if (wasFound || !isGroupMandatory) {

                    break;

                } else {

                    throw new ValidationException("ERROR : not found " + segInt);

                }

            }

        }

        return segCount;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getPrinciples() {
        return principles;
    }

    public void setPrinciples(String principles) {
        this.principles = principles;
    }

    public ArrayList<SegmentInterface> getStructure() {
        return structure;
    }

    public void setStructure(ArrayList <SegmentInterface> structure) {
        this.structure = structure;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
