package org.sellefen.b2bgw.edifact.dictionary.beans.segment;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
*
* <p>Common interface for the elements of a segment</p>
*/
public interface ElementInterface {

    /**
     * Callers adopt the returned document's first child; null or an empty document skips the
     * element.
     */
    public Document toDomDocument() throws ParserConfigurationException;
    
}
