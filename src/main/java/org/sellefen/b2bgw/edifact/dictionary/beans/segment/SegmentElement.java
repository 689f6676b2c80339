package org.sellefen.b2bgw.edifact.dictionary.beans.segment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.SegmentValidator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * <p>
 * Cette class contient un segment element, c'est à dire la définition d'un
 * segment.
 * </p>
 */
public class SegmentElement extends SegmentValidator {
    private String code = ""; // Segment value (ex : NAD)

    private String definition = ""; // Segment definition (ex : Name and
    // address)

    private String function = ""; // Segment function, use (ex : To indicate the

    // name and address for the parties
    // concerned)

    private ArrayList<ElementInterface> elements = new ArrayList<ElementInterface>();

    /**
     * The elements list is kept, not copied; classify changes it in place.
     */
    public SegmentElement(String code, String definition, String function,
            ArrayList<ElementInterface> elements) {

        super(code); // Call the SegmentValidator constructor

        this.code = code;
        this.definition = definition;
        this.function = function;

        this.elements = elements;
    }

    /**
     * Fonction qui retourne une chaine de caractères résumant le segment.
     */
    @Override
    public String toString() {

        // Each element follows on its own tab-indented line after the definition and function.
        String output = code + "  " + definition + "\n\t" + function + "\n";

        for (int i = 0; i < elements.size(); i++) {
            output += "\n\t" + elements.get(i).toString();
        }

        return output;
    }

    /**
     * Charge une instance de la classe à partir de l'xml.
     *
     * @param node
     *            le noeud à charger.
     * @return Une instance de classe SegmentElement
     */
    public static SegmentElement loadFromXmlNode(Node node) {

        String code = node.getNodeName();
        String definition = null;
        String function = null;
        ArrayList<ElementInterface> elements = new ArrayList<ElementInterface>();

        NodeList nodeList = node.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {

            Node curNode = nodeList.item(i);
            if (curNode.getNodeName().equals("definition")) {
                definition = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("function")) {
                function = curNode.getTextContent();
            } else if (curNode.getNodeName().equals("elements")) {

                NodeList elemsList = curNode.getChildNodes();
                for (int j = 0; j < elemsList.getLength(); j++) {

                    Node elemNode = elemsList.item(j);

                    // "#text" children are whitespace between tags and are skipped. A name
                    // starting with "DE_" marks a simple data element; any other name is loaded as
                    // a composite.
                    if (!elemNode.getNodeName().equals("#text")) {

                        if (elemNode.getNodeName().startsWith("DE_")) {

                            DataElement de = DataElement
                                    .loadFromXmlNode(elemNode);
                            elements.add(de);

                        } else {

                            CompositeDataElement cde = CompositeDataElement
                                    .loadFromXmlNode(elemNode);
                            elements.add(cde);
                        }
                    }
                }
            }
        }

        return new SegmentElement(code, definition, function, elements);
    }

    /**
     * Cette fonction permet de convertir la segment en XmlDom.
     *
     * @return le representation XmlDom de l'objet.
     */
    public Document toDomDocument() throws ParserConfigurationException {

        Document document = null;

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        DocumentBuilder builder = factory.newDocumentBuilder();

        document = builder.newDocument();

        Element doc = document.createElement(this.code);
        document.appendChild(doc);

        Element def = document.createElement("definition");
        def.appendChild(document.createTextNode(this.definition));
        doc.appendChild(def);

        Element func = document.createElement("function");
        func.appendChild(document.createTextNode(this.function));
        doc.appendChild(func);

        Element elems = document.createElement("elements");
        doc.appendChild(elems);

        Iterator iter = this.elements.iterator();
        while (iter.hasNext()) {

            ElementInterface elemInt = (ElementInterface) iter.next();
            // The element's root is moved in with adoptNode, since a node owned by another
            // document cannot be appended directly.
            Document curDoc = elemInt.toDomDocument();
            if (curDoc != null && curDoc.getFirstChild() != null) {

                elems.appendChild(document.adoptNode(curDoc.getFirstChild()));
            }

        }

        return document;
    }

    /**
     * This function will manage where to cut dataElements
     * at the result, there will be just SimpleElement and CompositeElement.<br>
     * The dataElements which are not SimpleElement or not CompositeElement will
     * be placed at the CompositeElement
     */
    public void classify() {

        ArrayList<ElementInterface> tempList = new ArrayList<ElementInterface>();
        // Positions go up by 10 for each composite or upper-case data element and are padded to
        // four digits: the third gives 30, written "0030". From 10000 on, no padding is added and
        // the text grows past four digits.
        int index = 0;

        // This is the position in the temporary list that we need to add the
        // next elements to
        int compoPos = -1;

        Iterator iter = this.elements.iterator();

        while (iter.hasNext()) {

            Object obj = iter.next();

            if (obj instanceof CompositeDataElement) {

                CompositeDataElement compo = (CompositeDataElement) obj;

                index += 10;
                String indexStr = Integer.toString(index);

                while (indexStr.length() < 4) {

                    indexStr = "0" + indexStr;
                }

                compo.setIndex(indexStr);
                // Remembers where this composite sits in tempList, so the lower-case data elements
                // that follow are attached to it.
                compoPos = tempList.size();
                tempList.add(compo);

            } else if (obj instanceof DataElement) {

                DataElement elem = (DataElement) obj;

                String entitle = elem.getEntitle();
                // Entitle must be non-null and hold at least two characters, or substring throws;
                // only those two characters are compared.
                entitle = entitle.substring(0, 2);

                // Two characters that equal their upper-case form (capitals or non-letters) start
                // a new simple element and close the open composite. "Item" gives "It", which
                // differs from "IT", so it takes the lower-case branch.
                if (entitle.equals(entitle.toUpperCase())) {

                    compoPos = -1;

                    index += 10;
                    String indexStr = Integer.toString(index);

                    while (indexStr.length() < 4) {

                        indexStr = "0" + indexStr;
                    }

                    elem.setIndex(indexStr);
                    tempList.add(elem);

                } else if (compoPos != -1) {

                    // A lower-case element after a composite is removed from this segment's list
                    // and moved into that composite. One that comes before any composite stays
                    // where it is, and its index is not changed.
                    iter.remove();

                    CompositeDataElement compo = (CompositeDataElement) tempList
                            .get(compoPos);

                    compo.addDataElement(elem);
                }
            }
        }
    }

    /**
     * Cette fonction retourne la liste des codes associés au segment element.
     *
     * @return La liste des codes enfants. Utilisé par la base de donnée.
     */
    public ArrayList<CodeElement> updateDictionary() {

        ArrayList<CodeElement> elems = new ArrayList<CodeElement>();

        // Codes come out in element order, with a composite's codes taking the place of the
        // composite itself.
        Iterator iter = this.elements.iterator();

        while (iter.hasNext()) {

            ElementInterface elem = (ElementInterface) iter.next();

            if (elem instanceof DataElement) {

                DataElement data = (DataElement) elem;

                CodeElement code = new CodeElement(data.getValue(), data
                        .getEntitle().toLowerCase(), "", data.getSize(),
                        new HashMap<>());

                elems.add(code);

            } else if (elem instanceof CompositeDataElement) {

                CompositeDataElement compo = (CompositeDataElement) elem;

                elems.addAll(compo.updateDictionary());
            }
        }

        return elems;
    }

    // #######################################################################
    // # GETTERS AND SETTERS #
    // #######################################################################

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
     * Cette fonction retourne la valeur de elements.
     *
     * @return la valeur de elements.
     */
    public ArrayList<ElementInterface> getElements() {
        return elements;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de elements.
     *
     * @param elements
     *            la nouvelle valeur
     */
    public void setElements(ArrayList<ElementInterface> elements) {
        this.elements = elements;
    }

    /**
     * Cette fonction retourne la valeur de function.
     *
     * @return la valeur de function.
     */
    public String getFunction() {
        return function;
    }

    /**
     * Cette fonction permet de mettre à jour la valeur de function.
     *
     * @param function
     *            la nouvelle valeur
     */
    public void setFunction(String function) {
        this.function = function;
    }

}
