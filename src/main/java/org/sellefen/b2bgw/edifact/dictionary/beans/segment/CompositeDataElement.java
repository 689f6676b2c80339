package org.sellefen.b2bgw.edifact.dictionary.beans.segment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * <p>CompositeDataElement is an element which contains data elements.</p>
 */
public class CompositeDataElement implements ElementInterface {
    String index = ""; // The code index

    String code = ""; // The code value

    String definition = ""; // The code definition

    String description = ""; // The code description

    /**
     * The list given to a constructor or setter is kept, not copied, so addDataElement and callers
     * of getCodeLines all change that same list.
     */
    ArrayList<DataElement> codeLines = new ArrayList<DataElement>(); // Lines of
    // codes

    String state = ""; // Status attribute ('M' or 'C')

    String repeat = ""; // Repeat attribute (from 1 to N)

    /**
     * Builds a composite without position data: index and state are empty, and repeat keeps its
     * empty default.
     */
    public CompositeDataElement(String code, String definition,
            String description, ArrayList<DataElement> codes) {

        this.code = code;
        this.definition = definition;
        this.description = description;
        this.codeLines = codes;

        this.state = "";
        this.index = "";
    }

    /**
     * Builds a composite placed in a segment; description is always empty here.
     */
    public CompositeDataElement(String index, String code, String definition,
            String state, String repeat, ArrayList<DataElement> codes) {

        this.index = index;
        this.code = code;
        this.definition = definition;
        this.description = "";
        this.codeLines = codes;

        this.state = state;
        this.repeat = repeat;
    }

    /**
     * Initialise la classe CompositeDataElement
     *
     * @param index
     *            l'index du code.
     * @param code
     *            code la valeur du code.
     * @param definition
     *            La définition du code.
     * @param description
     *            La description du code.
     * @param state
     *            Le statut du code.
     * @param repeat
     *            Le nombre de repetition du code.
     * @param codes
     *            Les lignes de codes.
     */
    private CompositeDataElement(String index, String code, String definition,
            String description, String state, String repeat,
            ArrayList<DataElement> codes) {

        // Used only by loadFromXmlNode, so any field whose child node was absent from the XML
        // arrives here as null.
        this.index = index;
        this.code = code;
        this.definition = definition;
        this.description = description;
        this.codeLines = codes;

        this.state = state;
        this.repeat = repeat;

    }

    /**
     * Fonction qui retourne une chaine de caractères résumant le Code.
     */
    @Override
    public String toString() {

        String out = index + "  " + code + " " + definition + "   " + state
                + "  " + repeat;

        // Description must not be null here; an empty description adds no line. Each data element
        // then follows on its own tab-indented line.
        if (!description.equals("")) {

            out += "\n\t" + description;
        }

        for (int i = 0; i < codeLines.size(); i++) {

            DataElement l = codeLines.get(i);

            out += "\n\t" + l.toString();
        }

        return out;
    }

    /**
     * Cette fonction retourne la liste des codes associés à l'élément composite
     * de donnée.
     *
     * @return La liste des codes enfants. Utilisé par la base de donnée.
     */
    public ArrayList<CodeElement> updateDictionary() {

        ArrayList<CodeElement> elems = new ArrayList<CodeElement>();

        Iterator iter = codeLines.iterator();

        while (iter.hasNext()) {

            ElementInterface elem = (ElementInterface) iter.next();

            if (elem instanceof DataElement) {

                DataElement data = (DataElement) elem;

                // The entitle is lower-cased, so it must not be null; the third argument is always
                // empty and each code gets its own new empty map.
                CodeElement code = new CodeElement(data.getValue(), data
                        .getEntitle().toLowerCase(), "", data.getSize(),
                        new HashMap<>());

                elems.add(code);
            }
        }

        return elems;
    }

    /**
     * Charge une instance de la classe à partir de l'xml.
     *
     * @param node
     *            le noeud à charger.
     * @return Une instance de classe CompositeDataElement
     */
    public static CompositeDataElement loadFromXmlNode(Node node) {

        String code = node.getNodeName();
        String index = null;
        String definition = null;
        String description = null;
        String state = null;
        String repeat = null;

        ArrayList<DataElement> codesLines = new ArrayList<DataElement>();

        NodeList nodeList = node.getChildNodes();

        // Children are matched by name, not position; unknown names are ignored, and a repeated
        // child overwrites the earlier value.
        for (int i = 0; i < nodeList.getLength(); i++) {

            Node curNode = nodeList.item(i);
            if (curNode.getNodeName().equals("definition")) {
                definition = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("description")) {
                description = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("state")) {
                state = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("repeat")) {
                repeat = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("index")) {
                index = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("lines")) {

                NodeList elemsList = curNode.getChildNodes();
                for (int j = 0; j < elemsList.getLength(); j++) {

                    Node dataNode = elemsList.item(j);

                    // "#text" children are the whitespace between tags; every other child of
                    // lines, whatever its name, is read as a DataElement.
                    if (!dataNode.getNodeName().equals("#text")) {

                        DataElement dataElement = DataElement
                                .loadFromXmlNode(dataNode);
                        codesLines.add(dataElement);

                    }
                }
            }
        }

        return new CompositeDataElement(index, code, definition, description,
                state, repeat, codesLines);
    }

    /**
     * Cette fonction permet de convertir l'élément composite en XmlDom.
     *
     * @return le representation XmlDom de l'objet.
     */
    public Document toDomDocument() throws ParserConfigurationException {

        Document document = null;

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        document = builder.newDocument();

        // The code is used as the element name, so it must be a valid XML name or createElement
        // throws a DOMException.
        Element doc = document.createElement(this.code);
        document.appendChild(doc);

        // The child names written here must match those loadFromXmlNode looks for, or a round trip
        // loses that value.
        Element in = document.createElement("index");
        in.appendChild(document.createTextNode(this.index));
        doc.appendChild(in);

        Element def = document.createElement("definition");
        def.appendChild(document.createTextNode(this.definition));
        doc.appendChild(def);

        Element desc = document.createElement("description");
        desc.appendChild(document.createTextNode(this.description));
        doc.appendChild(desc);

        Element st = document.createElement("state");
        st.appendChild(document.createTextNode(this.state));
        doc.appendChild(st);

        Element rep = document.createElement("repeat");
        rep.appendChild(document.createTextNode(this.repeat));
        doc.appendChild(rep);

        Element lines = document.createElement("lines");
        doc.appendChild(lines);

        Iterator iter = this.codeLines.iterator();
        while (iter.hasNext()) {

            DataElement dataElement = (DataElement) iter.next();

            // Each data element builds its root in a document of its own; adoptNode moves it into
            // this one, because appending a node owned by another document throws
            // WRONG_DOCUMENT_ERR.
            Document curDoc = dataElement.toDomDocument();
            if (curDoc != null && curDoc.getFirstChild() != null) {

                // A null document or one without a root is skipped, so that element is left out of
                // lines.
                lines.appendChild(document.adoptNode(curDoc.getFirstChild()));
            }
        }

        return document;
    }

    /**
     * Add dataelement to the list.
     *
     * @param de
     *            the data element to add
     */
    public void addDataElement(DataElement de) {

        // Appends to the list held since construction or setCodeLines, so a list shared with a
        // caller grows too.
        this.codeLines.add(de);
    }

    // #######################################################################
    // # GETTERS AND SETTERS #
    // #######################################################################

    /**
     * Cette fonction retourne la valeur de repeat.
     *
     * @return la valeur de repeat.
     */
    public String getRepeat() {
        return repeat;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de repeat.
     *
     * @param repeat
     *            la nouvelle valeur
     */
    public void setRepeat(String repeat) {
        this.repeat = repeat;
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
     * Cette fonction retourne la valeur de code.
     *
     * @return la valeur de code.
     */
    public String getCode() {
        return code;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de code.
     *
     * @param code
     *            la nouvelle valeur
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Cette fonction retourne la valeur de codeLines.
     *
     * @return la valeur de codeLines.
     */
    public ArrayList<DataElement> getCodeLines() {

        return codeLines;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de codeLines.
     *
     * @param codeLines
     *            la nouvelle valeur
     */
    public void setCodeLines(ArrayList<DataElement> codeLines) {
        this.codeLines = codeLines;
    }

    /**
     * Cette fonction retourne la valeur de definition.
     *
     * @return la valeur de definition.
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de definition.
     *
     * @param definition
     *            la nouvelle valeur
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * Cette fonction retourne la valeur de description.
     *
     * @return la valeur de description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de description.
     *
     * @param description
     *            la nouvelle valeur
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
