package org.sellefen.b2bgw.edifact.dictionary.beans.code;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model class that wrap the method aims to manage values element which is available within EDI dictionary.
 */
public class Value {

    private String code;
    private String entitle;
    private String description;

    public Value(String code, String entitle, String description) {
        this.code = code;
        this.entitle = entitle;
        this.description = description;
    }

    public Document toDomDocument() throws ParserConfigurationException {
        Document document = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        //Create the document
        document = builder.newDocument();
        //Create the element with no attributes
        String valCode = code;
        // For example, code "A 1" becomes element "VAL_A-1". The prefix is added every time, so a
        // numeric code such as "1" still yields the valid name "VAL_1".
        valCode = valCode.replace(" ", "-");
        valCode = "VAL_" + valCode;
        Element valueNode = document.createElement(valCode);

        //Add the document to the file document
        document.appendChild(valueNode);

        //Create the file attributes and values
        Element ent = document.createElement("entitle");
        ent.appendChild(document.createTextNode(entitle));
        valueNode.appendChild(ent);
        Element d = document.createElement("description");
        d.appendChild(document.createTextNode(description));
        valueNode.appendChild(d);
        return document;
    }

    public static Value loadFromXmlNode(Node node) {
        String code = node.getNodeName();
        // Assumes the name begins with the four-character VAL_ prefix, which CodeElement checks
        // before calling. "VAL_A-1" loads as "A-1", so hyphens written in place of spaces remain.
        code = code.substring(4);
        String description = null;
        String entitle = null;
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i ++) {
            Node curNode = nodeList.item(i);
            // Other children, such as whitespace text nodes, are ignored. A field whose element is
            // missing stays null.
            if (curNode.getNodeName().equals("description")) {
                description = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("entitle")) {
                entitle = curNode.getTextContent();
            }
        }
        return new Value(code, entitle, description);
    }

    @Override
    public String toString() {
        String output = "";
        output = code + "  " + entitle + "\n\t\t" + description;
        return output;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEntitle() {
        return entitle;
    }

    public void setEntitle(String entitle) {
        this.entitle = entitle;
    }
}
