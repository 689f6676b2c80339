package org.sellefen.b2bgw.edifact.dictionary.beans.segment;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A simple element of a segment; its value is written to XML as the element name with a "DE_"
 * prefix.
 */
public class DataElement implements ElementInterface {
    String index = ""; // Data element index (ex : 0020)

    String value; // Data element value (ex : 0022)

    String entitle; // Data element definition (ex : Item Description type,
    // coded)

    String state = "C"; // Status attribute ('M' or 'C')

    String size = ""; // Data element size

    String repeat = ""; // Repeat attribute (from 1 to N)

    public DataElement(String index, String value, String entitle,
            String state, String repeat, String size) {

        this.index = index;
        this.value = value;
        this.entitle = entitle;

        this.state = state;
        this.repeat = repeat;

        this.size = size;
    }

    public static DataElement loadFromXmlNode(Node node) {

        // replace removes every "DE_" in the name, not only the leading one: "DE_0022" gives
        // "0022".
        String value = node.getNodeName();
        value = value.replace("DE_", "");

        String index = null;
        String entitle = null;
        String size = null;
        String state = null;
        String repeat = null;

        NodeList nodeList = node.getChildNodes();

        // A missing child leaves its field null, and the constructor stores that null even for
        // state, which otherwise defaults to "C".
        for (int i = 0; i < nodeList.getLength(); i++) {

            Node curNode = nodeList.item(i);
            if (curNode.getNodeName().equals("index")) {
                index = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("entitle")) {
                entitle = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("state")) {
                state = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("size")) {
                size = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("repeat")) {
                repeat = curNode.getTextContent();
            }
        }

        return new DataElement(index, value, entitle, state, repeat, size);
    }

    /**
     * Cette fonction permet de convertir l'élément de donnée en XmlDom.
     *
     * @return le representation XmlDom de l'objet.
     */
    @Override
    public Document toDomDocument() throws ParserConfigurationException {

        Document document = null;

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        DocumentBuilder builder = factory.newDocumentBuilder();

        document = builder.newDocument();

        // XML element names cannot start with a digit, so a value such as "0022" is written as
        // "DE_0022"; loadFromXmlNode strips the prefix again.
        String valueXML = "DE_" + this.value;

        // The prefixed value must still form a valid XML name, or createElement throws a
        // DOMException.
        Element doc = document.createElement(valueXML);
        document.appendChild(doc);

        // Index
        Element ind = document.createElement("index");
        ind.appendChild(document.createTextNode(this.index));
        doc.appendChild(ind);

        // Entitle
        Element ent = document.createElement("entitle");
        ent.appendChild(document.createTextNode(this.entitle));
        doc.appendChild(ent);

        // State
        Element st = document.createElement("state");
        st.appendChild(document.createTextNode(this.state));
        doc.appendChild(st);

        // Size
        Element si = document.createElement("size");
        si.appendChild(document.createTextNode(this.size));
        doc.appendChild(si);

        // Repeat
        Element rep = document.createElement("repeat");
        rep.appendChild(document.createTextNode(this.repeat));
        doc.appendChild(rep);

        return document;
    }

    @Override
    public String toString() {

        return getIndex() + "   " + getValue() + " " + getEntitle() + "  "
                + getState() + "  " + this.repeat + "  " + getSize();
    }

    // #######################################################################
    // # GETTERS AND SETTERS #
    // #######################################################################

    /**
     * Cette fonction retourne la valeur de entitle.
     *
     * @return la valeur de entitle.
     */
    public String getEntitle() {
        return entitle;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de entitle.
     *
     * @param entitle
     *            la nouvelle valeur
     */
    public void setEntitle(String entitle) {
        this.entitle = entitle;
    }

    /**
     * Cette fonction retourne la valeur de index.
     *
     * @return la valeur de index.
     */
    public String getIndex() {
        return index;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de index.
     *
     * @param index
     *            la nouvelle valeur
     */
    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Cette fonction retourne la valeur de size.
     *
     * @return la valeur de size.
     */
    public String getSize() {
        return size;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de size.
     *
     * @param size
     *            la nouvelle valeur
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Cette fonction retourne la valeur de state.
     *
     * @return la valeur de state.
     */
    public String getState() {
        return state;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de state.
     *
     * @param state
     *            la nouvelle valeur
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Cette fonction retourne la valeur de value.
     *
     * @return la valeur de value.
     */
    public String getValue() {
        return value;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de value.
     *
     * @param value
     *            la nouvelle valeur
     */
    public void setValue(String value) {
        this.value = value;
    }
}
