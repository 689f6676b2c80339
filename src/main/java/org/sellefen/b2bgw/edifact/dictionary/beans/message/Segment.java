package org.sellefen.b2bgw.edifact.dictionary.beans.message;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model class that wrap some methods to manage segments which is available within EDI dictionary.
 */
public class Segment extends SegmentValidator implements SegmentInterface {

    String index;
    String code;
    String entitle;
    String state;
    String repeat;

    String level = "";

    /**
     * Leaves level as the empty string, which reGroup turns into 0, a top-level entry.
     */
    public Segment(String index, String code, String entitle, String state, String repeat) {

        super(code);

        this.index = index;
        this.code = code;
        this.entitle = entitle;
        this.state = state;
        this.repeat = repeat;

    }

    public Segment(String index, String code, String entitle, String state, String repeat, String level) {

        super(code);

        this.index = index;
        this.code = code;
        this.entitle = entitle;
        this.state = state;
        this.repeat = repeat;
        this.level = level;

    }

    /**
     * The segment code is the element name. A node without a level child gives a null level rather
     * than the empty default, and other missing children also stay null.
     */
    public static Segment loadFromXmlNode(Node node) {
        String code = node.getNodeName();
        String index = null;
        String entitle = null;
        String state = null;
        String repeat = null;
        String level = null;
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i ++) {
            Node curNode = nodeList.item(i);
            if (curNode.getNodeName().equals("index")) {
                index = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("entitle")) {
                entitle = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("state")) {
                state = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("repeat")) {
                repeat = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("level")) {
                level = curNode.getTextContent();
            }
        }
        return new Segment(index, code, entitle, state, repeat, level);
    }

    /**
     * The element is named after the code, so the code must be a valid XML name. Level is written
     * as currently stored: after reGroup it is the depth number, so loading and regrouping that
     * output again gives 1 for any single-digit depth.
     */
    public Document toDomDocument() throws ParserConfigurationException {
        Document document = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        //Create the document
        document = builder.newDocument();
        //Create the element with no attributes
        Element doc = document.createElement(code);

        //Add the document to the file document
        document.appendChild(doc);

        //Create the file attributes and values
        Element ind = document.createElement("index");
        ind.appendChild(document.createTextNode(index));
        doc.appendChild(ind);
        Element ent = document.createElement("entitle");
        ent.appendChild(document.createTextNode(entitle));
        doc.appendChild(ent);
        Element st = document.createElement("state");
        st.appendChild(document.createTextNode(state));
        doc.appendChild(st);
        Element rep = document.createElement("repeat");
        rep.appendChild(document.createTextNode(repeat));
        doc.appendChild(rep);
        Element lev = document.createElement("level");
        lev.appendChild(document.createTextNode(level));
        doc.appendChild(lev);

        return document;
    }

    /**
     * Offers an String based representation of an existing segment
     * @return representation of an existing segment
     */
    @Override
    public String toString() {
        String output = "";

        output = index + "  " + code + " " + entitle + "    " + state + "   " + repeat + "  " + level + "\n\t";
        return output;
    }

    /**
     * Method that return the level of nested
     * @return level
     */
    public String getLevel() {
        // Before reGroup this is the raw text whose length is the nesting depth; afterwards it is
        // that depth in decimal.
        return level;
    }

    /**
     * Method that set the level of nested
     * @param level
     */
    public void setLevel(String level) {
        this.level = level;
    }

    // Getters and Setters of all the field of a segment
    /**
     * Method that return the code of the segment
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Method that set the code of the segment
     * @param code
     */
    public void setCode(String code) {
        // Only this field changes; the code given to the SegmentValidator constructor is not
        // passed again.
        this.code = code;
    }

    /**
     * Method that return the definition of a segment
     * @return the definition of a segment
     */
    public String getEntitle() {
        return entitle;
    }

    /**
     * Method that set the definition of a segment
     * @param entitle
     */
    public void setEntitle(String entitle) {
        this.entitle = entitle;
    }

    /**
     * Method that return the index of a segment
     * @return index
     */
    public String getIndex() {
        return index;
    }

    /**
     * Method that set the index of a segment
     */
    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Method that return the max repeat of a segment
     * @return repeat
     */
    public String getRepeat() {
        // Message parses this with Integer.parseInt, so it must be a decimal integer.
        return repeat;
    }

    /**
     * Method that set the max repeat of a segment
     * @param repeat
     */
    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    /**
     * Method that return the fiability of a segment
     * @return M or C depending if the segment is mandatory or not
     */
    public String getState() {
        // Message treats only M as mandatory; every other value, including C, counts as optional.
        return state;
    }

    /**
     * Method that set the fiability of a segment
     * @param state
     */
    public void setState(String state) {
        this.state = state;
    }
}
