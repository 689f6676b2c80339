package org.sellefen.b2bgw.edifact.dictionary.beans.code;

import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model class that wrap some methods to manage code elements which is available within EDI dictionary.
 */
public class CodeElement {

    private String code;
    private String definition;
    private String description;
    private String size;

    /**
     * Allowed values keyed by each Value's own code. When loading, a later value with the same
     * code replaces the earlier one in this map.
     */
    private HashMap<String, Value> values;


    public CodeElement(String code, String definition, String description, String size, HashMap<String, Value> values) {
        this.code = code;
        this.definition = definition;
        this.description = description;
        this.size = size;
        this.values = values;
    }

    /**
     * Offers an String based representation of an existing code
     * @return representation of an existing element
     */
    @Override
    public String toString() {
        String output = "";
        output = code + "  " + definition + "\n\t" + description + "\n\t" + size;
        if (values.size() > 0) {
            // HashMap iteration order is unspecified, so the values are listed in no fixed order.
            Iterator iter = values.values().iterator();
            while (iter.hasNext()) {
                Value val = (Value)iter.next();
                output += "\n\t" + val.toString();
            }
            return output;
        } else {
            return output;
        }
    }

    public static CodeElement loadFromXmlNode(Node node) {
        String code = node.getNodeName();
        code = code.startsWith("CL_") ? code.substring(3) : code;
        String definition = null;
        String description = null;
        String size = null;
        HashMap<String, Value> values = new HashMap<String, Value>();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i ++) {
            Node curNode = nodeList.item(i);
            // Children with other names, such as whitespace text nodes, are ignored. A field whose
            // element is absent stays null.
            if (curNode.getNodeName().equals("definition")) {
                definition = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("description")) {
                description = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("size")) {
                size = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("values")) {
                NodeList valuesList = curNode.getChildNodes();
                for (int j = 0; j < valuesList.getLength(); j++ ) {
                    Node valNode = valuesList.item(j);
                    // Only children whose names start with VAL_ become values. This skips the
                    // whitespace text nodes between them and ensures Value.loadFromXmlNode gets a
                    // name long enough to strip its four-character prefix.
                    if (valNode.getNodeName().startsWith("VAL_")) {
                        Value value = Value.loadFromXmlNode(valNode);
                        values.put(value.getCode(), value);
                    }
                }
            }
        }
        return new CodeElement(code, definition, description, size, values);
    }

    public Document toDomDocument() throws ParserConfigurationException {
        Document document = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        //Create the document
        document = builder.newDocument();
        //Create the element with no attributes
        String name = code;
        // XML element names may not contain spaces or start with a digit, so spaces become
        // underscores and a code that parses as an int gets the CL_ prefix. For example, "1001"
        // becomes "CL_1001", while "A B" becomes "A_B" with no prefix.
        name = name.replace(" ", "_");
        try {
            Integer.parseInt(name);
            name = "CL_" + name;
        } catch (Exception e) {
            //name is not a number, keep it unchanged
        }
        Element doc = document.createElement(name);

        //Add the document to the file document
        document.appendChild(doc);

        //Create the file attributes and values
        Element def = document.createElement("definition");
        def.appendChild(document.createTextNode(definition));
        doc.appendChild(def);

        Element desc = document.createElement("description");
        desc.appendChild(document.createTextNode(description));
        doc.appendChild(desc);

        Element s = document.createElement("size");
        s.appendChild(document.createTextNode(size));
        doc.appendChild(s);

        Element vals = document.createElement("values");
        doc.appendChild(vals);

        Iterator iter = values.values().iterator();
        while (iter.hasNext()) {
            Value value = (Value)iter.next();
            Document curDoc = value.toDomDocument();
            if (curDoc != null && curDoc.getFirstChild() != null) {
                // Each Value builds its own Document. Its root element must be adopted into this
                // document before it can be appended, because DOM refuses to insert a node owned
                // by another document.
                vals.appendChild(document.adoptNode(curDoc.getFirstChild()));
            }
        }
        return document;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public HashMap<String, Value> getValues() {
        return values;
    }

    public void setValues(HashMap<String, Value> values) {
        this.values = values;
    }

}
