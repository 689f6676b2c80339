/*
 * Builds an in-memory EDIFACT dictionary of codes, composite data elements, segments and messages,
 * together with a two-way name mapping between EDIFACT codes and XML tag names. One shared
 * instance is created lazily by getInstance. Its constructor takes one of two paths. It can parse
 * the raw standard files with generated lexer/parser pairs and write XML caches of them, or it can
 * reload codes, messages and segments from those caches. Either way, the three mapping files are
 * read into the two mapping maps that getMappingEDIFACTtoXML and getMappingXMLtoEDIFACT query, and
 * the dump*Definitions methods generate tag names from element definitions.
 */
package org.sellefen.b2bgw.edifact.dictionary;

import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.sellefen.b2bgw.edifact.dictionary.beans.code.CodeElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.message.Message;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.CompositeDataElement;
import org.sellefen.b2bgw.edifact.dictionary.beans.segment.SegmentElement;
import org.sellefen.b2bgw.edifact.exception.ConfigurationLoadingException;
import org.sellefen.b2bgw.edifact.exception.MappingException;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element.LexerCL;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.code_element.ParserCL;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element.LexerCDE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.composite_data_element.ParserCDE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.LexerMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.message.ParserMessage;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element.LexerSE;
import org.sellefen.b2bgw.edifact.lexers_parsers.edifact_standard.segment_element.ParserSE;
import org.sellefen.b2bgw.xmlWriter.XMLDocument;
import org.sellefen.b2bgw.xmlWriter.XMLTag;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Dictionary {

	/**
	 * Shared by both getInstance overloads, so whichever overload runs first decides how the
	 * dictionary is loaded; the fromStandard flag of any later call is ignored.
	 */
	private static Dictionary instance = null;

	/**
	 * Prefix for every file name below; the trailing slash lets it be joined to a bare file name
	 * by plain string concatenation.
	 */
	private String filesDirectory;
	/**
	 * Raw standard files, read only by loadStandard, and only when the instance is built with
	 * fromStandard set to true.
	 */
	private String codeFile;
	private String codeServiceFile;
	private String componentFile;
	private String segmentFile;
	private String segmentServiceFile;
	private String messageFile;

	/**
	 * Cache file names: written by the dump*ToXMLFile methods in standard mode and read back by
	 * the load*FromXMLFile methods otherwise; both prepend filesDirectory themselves.
	 */
	private String xmlCodeFile;
	/**
	 * Mapping files; the constructor prepends filesDirectory before handing them to
	 * loadMappingEDIFACTtoXMLDOM, which takes a full path.
	 */
	private String codesMappingFile;
	private String componentsMappingFile;
	private String segmentsMappingFile;
	private String xmlSegmentsFile;
	private String xmlMessageFile;

	/**
	 * Keyed by CodeElement.getCode(); a later put with the same code replaces the earlier element.
	 */
	private HashMap<String, CodeElement> codes;
	/**
	 * Kept as exact inverses of each other: the mapping loaders reject a name or text already
	 * present in either map, so each EDIFACT name has one XML name and each XML name has one
	 * EDIFACT name.
	 */
	private HashMap<String, String> mappingEDIFACTtoXML;
	private HashMap<String, String> mappingXMLtoEDIFACT;
	/**
	 * Filled only by loadStandard; in cache mode no component file is read and this map stays
	 * empty.
	 */
	private HashMap<String, CompositeDataElement> components;
	private HashMap<String, SegmentElement> segments;
	/**
	 * Keyed by Message.getType().
	 */
	private HashMap<String, Message> messages;

	/**
	 * All maps are created before any loading, because every loader puts into them.
	 */
	private Dictionary(boolean fromStandard) {

		filesDirectory = "conf/";
		codeFile = "UNCL.05B";
		codeServiceFile = "Sl40102.txt";
		componentFile = "EDCD.05B";
		segmentFile = "EDSD.05B";
		segmentServiceFile = "Ss40100.txt";
		messageFile = "INVOIC_D.05B";

		xmlCodeFile = "codes.xml";
		codesMappingFile = "codes_mapping.xml";
		componentsMappingFile = "components_mapping.xml";
		segmentsMappingFile = "segments_mapping.xml";
		xmlSegmentsFile = "segments.xml";
		xmlMessageFile = "messages.xml";

		codes = new HashMap<String, CodeElement>();
		mappingEDIFACTtoXML = new HashMap<String, String>();
		mappingXMLtoEDIFACT = new HashMap<String, String>();

		components = new HashMap<String, CompositeDataElement>();

		segments = new HashMap<String, SegmentElement>();

		messages = new HashMap<String, Message>();

		// Standard mode: parse the raw files first, because the XML dumps serialize what
		// loadStandard put into the maps.
		if (fromStandard) {

			// Load the individual files
			loadStandard();

			// Dump failures are only printed, so the instance is still built from the parsed data
			// even when the caches cannot be written.
			try {
				dumpCodesToXMLFile(xmlCodeFile);
				dumpMessagesToXMLFile(xmlMessageFile);
				dumpSegmentsToXMLFile(xmlSegmentsFile);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Mapping files are read after the dumps; a duplicate name or text across the three
			// files raises a RuntimeException out of the constructor.
			loadMappingEDIFACTtoXMLDOM(filesDirectory + codesMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory
					+ componentsMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory
					+ segmentsMappingFile);

		} else {
			// Cache mode: mappings are loaded first, then codes, messages and segments from the
			// XML files written by an earlier standard-mode run.
			loadMappingEDIFACTtoXMLDOM(filesDirectory + codesMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory
					+ componentsMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory
					+ segmentsMappingFile);

			// Checked parse and I/O errors become RuntimeException, so the constructor fails and
			// getInstance leaves instance null, because the assignment never completes.
			try {
				loadCodesFromXMLFile(xmlCodeFile);
				loadMessagesFromXMLFile(xmlMessageFile);
				loadSegmentsFromXMLFile(xmlSegmentsFile);
			} catch (IOException e) {
				throw new RuntimeException(e);
			} catch (ParserConfigurationException e) {
				throw new RuntimeException(e);
			} catch (SAXException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Defaults to cache mode; an existing instance is returned as is, whatever mode built it.
	 */
	public static Dictionary getInstance() {
		if (instance == null)
			instance = new Dictionary(false);

		return instance;
	}

	/**
	 * fromStandard only takes effect when no instance exists yet.
	 */
	public static Dictionary getInstance(boolean fromStandard) {
		if (instance == null)
			instance = new Dictionary(fromStandard);

		return instance;
	}

	/**
	 * Four independent sections (codes, components, segments, message). Any failure prints a line
	 * to stderr and rethrows as RuntimeException, so later sections are not attempted.
	 */
	private void loadStandard() {
		// load code file
		try {
			ParserCL p = new ParserCL(new LexerCL(new FileReader(filesDirectory
					+ codeFile)));

			// The parser's result Symbol carries its payload in value; for the code-list grammar
			// that is an ArrayList of CodeElement, cast without type checks.
			java_cup.runtime.Symbol symbol = p.parse();

			ArrayList result = (ArrayList) symbol.value;

			Iterator iter = result.iterator();
			while (iter.hasNext()) {
				CodeElement code = (CodeElement) iter.next();
				codes.put(code.getCode(), code);
			}

			// The service code list goes into the same map after the main list, so a code present
			// in both ends up with the service file's element.
			p = new ParserCL(new LexerCL(new FileReader(filesDirectory
					+ codeServiceFile)));

			symbol = p.parse();

			result = (ArrayList) symbol.value;

			iter = result.iterator();
			while (iter.hasNext()) {
				CodeElement code = (CodeElement) iter.next();
				codes.put(code.getCode(), code);
			}

		} catch (Exception e) {
			System.err.println("ERROR : Loading the code files");
			throw new RuntimeException(e);
		}

		// Load component file
		try {
			// The composite element file yields an ArrayList of CompositeDataElement, each keyed
			// by its code.
			ParserCDE p = new ParserCDE(new LexerCDE(new FileReader(
					filesDirectory + componentFile)));

			java_cup.runtime.Symbol symbol = p.parse();

			ArrayList result = (ArrayList) symbol.value;

			Iterator iter = result.iterator();
			while (iter.hasNext()) {
				CompositeDataElement compo = (CompositeDataElement) iter.next();
				components.put(compo.getCode(), compo);
			}

		} catch (Exception e) {
			System.err.println("ERROR : Loading the component file");
			throw new RuntimeException(e);
		}

		// Load segment file
		try {
			ParserSE p = new ParserSE(new LexerSE(new FileReader(filesDirectory
					+ segmentFile)));

			java_cup.runtime.Symbol symbol = p.parse();

			ArrayList result = (ArrayList) symbol.value;

			Iterator iter = result.iterator();
			Iterator codeIter;
			while (iter.hasNext()) {
				SegmentElement seg = (SegmentElement) iter.next();
				// updateDictionary returns code elements gathered from the segment. They are added
				// only when the code is still absent, so elements from the code lists loaded above
				// take precedence, unlike the overwriting puts in the code-list loops.
				ArrayList<CodeElement> codesList = seg.updateDictionary();
				codeIter = codesList.iterator();
				while (codeIter.hasNext()) {
					CodeElement code = (CodeElement) codeIter.next();
					if (!codes.containsKey(code.getCode()))
						codes.put(code.getCode(), code);
				}
				// Service segments are parsed after the main segment file, so a segment code
				// present in both keeps the service definition.
				segments.put(seg.getCode(), seg);
			}

			p = new ParserSE(new LexerSE(new FileReader(filesDirectory
					+ segmentServiceFile)));

			symbol = p.parse();

			result = (ArrayList) symbol.value;

			iter = result.iterator();
			while (iter.hasNext()) {
				SegmentElement seg = (SegmentElement) iter.next();
				ArrayList<CodeElement> codesList = seg.updateDictionary();
				codeIter = codesList.iterator();
				while (codeIter.hasNext()) {
					CodeElement code = (CodeElement) codeIter.next();
					if (!codes.containsKey(code.getCode()))
						codes.put(code.getCode(), code);
				}
				segments.put(seg.getCode(), seg);
			}
		} catch (Exception e) {
			System.err.println("ERROR : Loading the EDIFACT segment file");
			throw new RuntimeException(e);
		}

		// Load message file
		try {
			// The message file parses to a single Message rather than a list.
			ParserMessage p = new ParserMessage(new LexerMessage(
					new FileReader(filesDirectory + messageFile)));

			java_cup.runtime.Symbol symbol = p.parse();

			Message result = (Message) symbol.value;
			// reGroup is applied before storing, so the map and any later dump hold the message in
			// its post-reGroup state.
			result.reGroup();

			// A message whose type is already present replaces the earlier one.
			messages.put(result.getType(), result);
		} catch (Exception e) {
			System.err.println("ERROR : Loading the message file");
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds one message file found under filesDirectory and then rewrites the whole message cache.
	 * The xmlMessageFile parameter shadows the field of the same name, so the caller chooses the
	 * cache file. Parse failures arrive as RuntimeException; write failures propagate as the
	 * declared checked exceptions.
	 */
	public void addMessageType(String messageFileName, String xmlMessageFile)
			throws ParserConfigurationException, IOException {
		// Load message file
		try {
			ParserMessage p = new ParserMessage(new LexerMessage(
					new FileReader(filesDirectory + messageFileName)));

			java_cup.runtime.Symbol symbol = p.parse();

			Message result = (Message) symbol.value;
			result.reGroup();

			messages.put(result.getType(), result);
		} catch (Exception e) {
			System.err.println("ERROR : Loading the message file");
			throw new RuntimeException(e);
		}
		// dumpMessagesToXMLFile serializes the entire messages map, so the file receives every
		// loaded type, not just the new one.
		dumpMessagesToXMLFile(xmlMessageFile);
	}

	/**
	 * StAX reader for the three mapping files in turn, with the same duplicate rules as the DOM
	 * loader. If anything throws, the stack trace is printed and all three files are handed to
	 * loadMappingEDIFACTtoXMLDOM.
	 */
	private void loadMappingEDIFACTtoXML() {
		InputStream is = null;
		try {
			is = new FileInputStream(this.filesDirectory + codesMappingFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			XMLInputFactory factory = null;

			// Setting this system property chooses the StAX factory class for the whole JVM, not
			// just this reader.
			System.setProperty("javax.xml.stream.XMLInputFactory", 
			"com.bea.xml.stream.MXParserFactory");

			factory = XMLInputFactory.newInstance();
			XMLStreamReader parser = factory.createXMLStreamReader(is);

			int event = -1;
			String content = "";
			String name = "";
			
			// name holds the latest start tag and content the latest text event; a pair is
			// recorded only when an end tag matches name, i.e. for a leaf element such as
			// <code_1001>text</code_1001>.
			while (parser.hasNext()) {
				event = parser.next();
				switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					name = parser.getLocalName();
					break;
				case XMLStreamConstants.END_ELEMENT:
					if (parser.getLocalName().equals(name)) {
						// Only the code mapping file has its prefix removed: "code_1001" becomes
						// key "1001". replace strips every occurrence of the prefix, not just a
						// leading one.
						name = name.replace("code_", "");
						if (mappingEDIFACTtoXML.containsKey(name))
							throw new ConfigurationLoadingException(
									name
											+ " is already defined.\n");
						mappingEDIFACTtoXML.put(name, content);
						if (mappingXMLtoEDIFACT.containsKey(content))
							throw new ConfigurationLoadingException(
									content
											+ " is already defined.\n");
						mappingXMLtoEDIFACT.put(content, name);
					}
					break;
				case XMLStreamConstants.CHARACTERS:
					content = parser.getText();
					break;
				}
			}
			parser.close();

			is = new FileInputStream(this.filesDirectory
					+ componentsMappingFile);
			factory = XMLInputFactory.newInstance();
			parser = factory.createXMLStreamReader(is);
			while (parser.hasNext()) {
				event = parser.next();
				switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					name = parser.getLocalName();
					break;
				case XMLStreamConstants.END_ELEMENT:
					// For a parent element's end tag, name still holds its last child's name, so
					// the comparison fails and nothing is recorded for the parent.
					if (parser.getLocalName().equals(name)) {
						if (mappingEDIFACTtoXML.containsKey(name))
							throw new ConfigurationLoadingException(
									name
											+ " is already defined.\n");
						mappingEDIFACTtoXML.put(name, content);
						if (mappingXMLtoEDIFACT.containsKey(content))
							throw new ConfigurationLoadingException(
									content
											+ " is already defined.\n");
						mappingXMLtoEDIFACT.put(content, name);
					}
					break;
				case XMLStreamConstants.CHARACTERS:
					content = parser.getText();
					break;
				}
			}
			parser.close();
			is = new FileInputStream(this.filesDirectory + segmentsMappingFile);
			factory = XMLInputFactory.newInstance();
			parser = factory.createXMLStreamReader(is);
			while (parser.hasNext()) {
				event = parser.next();
				switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					name = parser.getLocalName();
					break;
				case XMLStreamConstants.END_ELEMENT:
					if (parser.getLocalName().equals(name)) {
						if (mappingEDIFACTtoXML.containsKey(name))
							throw new ConfigurationLoadingException(
									name
											+ " is already defined.\n");
						mappingEDIFACTtoXML.put(name, content);
						if (mappingXMLtoEDIFACT.containsKey(content))
							throw new ConfigurationLoadingException(
									content
											+ " is already defined.\n");
						mappingXMLtoEDIFACT.put(content, name);
					}
					break;
				case XMLStreamConstants.CHARACTERS:
					content = parser.getText();
					break;
				}
			}
			parser.close();
		} catch (Exception e) {
			e.printStackTrace();
			loadMappingEDIFACTtoXMLDOM(filesDirectory + codesMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory + componentsMappingFile);
			loadMappingEDIFACTtoXMLDOM(filesDirectory + segmentsMappingFile);
		}
	}

	/**
	 * Reads one mapping file with DOM and walks only the root's direct children. Each element
	 * child maps its local name, less a leading "code_", to its text. A name or text already in
	 * either map raises ConfigurationLoadingException, which is wrapped together with any parse or
	 * I/O failure in RuntimeException.
	 */
	private void loadMappingEDIFACTtoXMLDOM(String fileName) {
		Document doc = null;
		InputStream is = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Without namespace awareness getLocalName returns null for parsed elements, and the
			// name.startsWith call below would then fail.
			factory.setNamespaceAware(true);
			// These two features stop the parser from resolving external general and parameter
			// entities while reading the file.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();

			is = new FileInputStream(fileName);
			doc = builder.parse(is);
			// Merges adjacent text nodes so getTextContent sees one string per element.
			doc.normalize();

			Element root = doc.getDocumentElement();
			NodeList nodeList = root.getChildNodes();

			String content = "";
			String name = "";
			int nbOfNodes = nodeList.getLength();
			Node currentNode = null;
			for (int i = 0; i < nbOfNodes; i++) {
				currentNode = nodeList.item(i);
				if (currentNode.getNodeType() != Node.ELEMENT_NODE)
					// Ignore white character, comments...
					continue;
				else {
					name = currentNode.getLocalName();
					// For example, element <code_1001> is stored under key "1001", matching the
					// tags written by dumpCodesDefinitions.
					if (name.startsWith("code_")) {
						name = name.replace("code_", "");
					}
					// getTextContent concatenates all descendant text, including any whitespace
					// around the value, and that string becomes the XML-side key.
					content = currentNode.getTextContent();
					// The forward entry is checked and stored before the reverse check, so both
					// maps must reject a repeat for a pair to be accepted.
					if (mappingEDIFACTtoXML.containsKey(name))
						throw new ConfigurationLoadingException(name
								+ " is already defined.\n");
					mappingEDIFACTtoXML.put(name, content);
					if (mappingXMLtoEDIFACT.containsKey(content))
						throw new ConfigurationLoadingException(content
								+ " is already defined.\n");
					mappingXMLtoEDIFACT.put(content, name);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds a DOM tree rooted at <codes> from every CodeElement. Each element renders its own
	 * Document, whose first child is moved into this one with adoptNode, because a node owned by
	 * another Document cannot be appended directly.
	 */
	private Document codesToDomDocument()
			throws ParserConfigurationException {
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		DocumentBuilder builder = factory.newDocumentBuilder();

		document = builder.newDocument();

		Element doc = document.createElement("codes");
		document.appendChild(doc);

		Iterator iter = codes.values().iterator();
		Document curDoc;
		while (iter.hasNext()) {
			CodeElement codeElement = (CodeElement) iter.next();
			curDoc = codeElement.toDomDocument();
			doc.appendChild(document.adoptNode(curDoc.getFirstChild()));
		}
		return document;
	}

	/**
	 * Same construction as codesToDomDocument, with root <segments> and one adopted subtree per
	 * SegmentElement.
	 */
	private Document segmentsToDomDocument()
			throws ParserConfigurationException {
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();

		document = builder.newDocument();
		Element doc = document.createElement("segments");
		document.appendChild(doc);

		Iterator iter = segments.values().iterator();
		Document curDoc;
		while (iter.hasNext()) {
			SegmentElement segmentElement = (SegmentElement) iter.next();
			curDoc = segmentElement.toDomDocument();
			doc.appendChild(document.adoptNode(curDoc.getFirstChild()));
		}

		return document;
	}

	/**
	 * Same construction with root <messages>; the output order follows HashMap iteration order,
	 * not file order.
	 */
	private Document messagesToDomDocument()
			throws ParserConfigurationException {
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		DocumentBuilder builder = factory.newDocumentBuilder();
		document = builder.newDocument();
		Element doc = document.createElement("messages");
		document.appendChild(doc);

		Iterator iter = messages.values().iterator();
		Document curDoc;
		while (iter.hasNext()) {
			Message message = (Message) iter.next();
			curDoc = message.toDomDocument();
			doc.appendChild(document.adoptNode(curDoc.getFirstChild()));
		}

		return document;
	}

	/**
	 * Serializes the codes tree with indentation and ISO-8859-1 encoding. The string is then
	 * encoded with the same charset, so the bytes match the declared encoding.
	 */
	public void dumpCodesToXMLFile(String name) throws IOException,
			ParserConfigurationException {
		Document document = this.codesToDomDocument();
		OutputFormat outf = new OutputFormat();
		outf.setIndent(0);
		outf.setIndenting(true);
		outf.setEncoding("ISO-8859-1");

		StringWriter writer = new StringWriter();

		XMLSerializer xmls = new XMLSerializer(writer, outf);
		xmls.serialize(document);

		FileOutputStream fileOutputStream = null;
		// Overwrites any existing file at filesDirectory plus name.
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);

		fileOutputStream.write(writer.toString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	/**
	 * Reads a cache written by dumpCodesToXMLFile. item(0) is taken as the root element. Each
	 * child not named "#text" is turned into a CodeElement, so any other non-element node, such as
	 * a comment, is also passed to CodeElement.loadFromXmlNode.
	 */
	public void loadCodesFromXMLFile(String name) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
		fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = fact.newDocumentBuilder();
		Document document = db.parse(this.filesDirectory + name);
		CodeElement code;
		NodeList nodeList = document.getChildNodes().item(0).getChildNodes();
		Node node;
		for (int i = 0; i < nodeList.getLength(); i++) {
			node = nodeList.item(i);
			if (!node.getNodeName().equals("#text")) {
				code = CodeElement.loadFromXmlNode(node);
				// Merges into the existing map; a code already present is replaced.
				codes.put(code.getCode(), code);
			}
		}
	}

	/**
	 * Same cache-reading pattern as loadCodesFromXMLFile, producing SegmentElement objects keyed
	 * by segment code.
	 */
	public void loadSegmentsFromXMLFile(String name) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
		fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = fact.newDocumentBuilder();
		Document document = db.parse(this.filesDirectory + name);
		SegmentElement segmentElement;
		NodeList nodeList = document.getChildNodes().item(0).getChildNodes();
		Node node;
		for (int i = 0; i < nodeList.getLength(); i++) {
			node = nodeList.item(i);
			if (!node.getNodeName().equals("#text")) {
				segmentElement = SegmentElement.loadFromXmlNode(node);
				segments.put(segmentElement.getCode(), segmentElement);
			}
		}
	}

	// Builds 'naive' names for components from their definitions
	public void dumpComponentsDefinitions(String name)
			throws ParserConfigurationException, IOException {
		XMLDocument xmlDoc = new XMLDocument();
		XMLTag mapping = new XMLTag("componentmapping");
		xmlDoc.addTag(mapping);
		Iterator iter = components.values().iterator();
		while (iter.hasNext()) {
			CompositeDataElement compositeDataElement = (CompositeDataElement) iter
					.next();
			String def="";
			// The definition is lowercased, split on runs of spaces, and each word capitalised:
			// "Party identification details" becomes "PartyIdentificationDetails". An empty
			// definition leaves one empty word, and substring(0, 1) then throws.
			String[] words = compositeDataElement.getDefinition()
					.toLowerCase().trim().split(" +");
			for (int i = 0; i < words.length; i++)
				def += words[i].substring(0, 1).toUpperCase()
						+ words[i].substring(1);
			// Slashes and ampersands are removed so the generated name can serve as an XML tag
			// name.
			def=def.replace("/", "");
			def=def.replace("&", "");
			// One child tag per component, named by its code and holding the generated name, which
			// is the element-name-to-text layout loadMappingEDIFACTtoXMLDOM reads back.
			mapping.addTag(compositeDataElement.getCode(), def);
		}
		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);
		fileOutputStream.write(xmlDoc.toXMLString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	// Builds 'naive' names for segments from their definitions
	public void dumpSegmentsDefinitions(String name)
			throws ParserConfigurationException, IOException {
		XMLDocument xmlDoc = new XMLDocument();
		XMLTag mapping = new XMLTag("segmentmapping");
		xmlDoc.addTag(mapping);
		Iterator iter = segments.values().iterator();
		while (iter.hasNext()) {
			SegmentElement segmentElement = (SegmentElement) iter
					.next();
			String def="";
			// Same word joining as for components; only slashes are removed here.
			String[] words = segmentElement.getDefinition()
					.toLowerCase().trim().split(" +");
			for (int i = 0; i < words.length; i++)
				def += words[i].substring(0, 1).toUpperCase()
						+ words[i].substring(1);
			def=def.replace("/", "");
			mapping.addTag(segmentElement.getCode(), def);
		}
		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);
		fileOutputStream.write(xmlDoc.toXMLString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	// This method is used to build 'naive' name for codes.
	public void dumpCodesDefinitions(String name)
			throws ParserConfigurationException, IOException {
		XMLDocument xmlDoc = new XMLDocument();
		XMLTag mapping = new XMLTag("codemapping");
		xmlDoc.addTag(mapping);
		Iterator iter = codes.values().iterator();
		while (iter.hasNext()) {
			CodeElement code = (CodeElement) iter.next();
			String def="";
			// Unlike components and segments, definitions are not lowercased first, so capitals
			// inside words survive: "Invoice number" becomes "InvoiceNumber".
			String[] words = code.getDefinition().trim().split(" +");
			for (int i = 0; i < words.length; i++)
				def += words[i].substring(0, 1).toUpperCase()
						+ words[i].substring(1);
			def=def.replace("/", "");
			// Commas are removed as well as slashes.
			def=def.replace(",", "");
			// The "code_" prefix keeps the tag name legal when a code begins with a digit, as 1001
			// would; the mapping loaders strip it again when reading.
			mapping.addTag("code_" + code.getCode(), def);
		}
		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);
		fileOutputStream.write(xmlDoc.toXMLString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	/**
	 * Same cache-reading pattern as loadCodesFromXMLFile; each node becomes a Message keyed by
	 * getType, replacing any message of that type.
	 */
	public void loadMessagesFromXMLFile(String name) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
		fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = fact.newDocumentBuilder();
		Document document = db.parse(this.filesDirectory + name);
		Message message;
		NodeList nodeList = document.getChildNodes().item(0).getChildNodes();
		Node node;
		for (int i = 0; i < nodeList.getLength(); i++) {
			node = nodeList.item(i);
			if (!node.getNodeName().equals("#text")) {
				message = Message.loadFromXmlNode(node);
				messages.put(message.getType(), message);
			}
		}
	}

	/**
	 * Same serialization steps as dumpCodesToXMLFile, applied to every loaded message.
	 */
	public void dumpMessagesToXMLFile(String name) throws IOException,
			ParserConfigurationException {
		Document document = this.messagesToDomDocument();
		OutputFormat outf = new OutputFormat();
		outf.setIndent(0);
		outf.setIndenting(true);
		outf.setEncoding("ISO-8859-1");

		StringWriter writer = new StringWriter();

		XMLSerializer xmls = new XMLSerializer(writer, outf);
		xmls.serialize(document);

		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);

		fileOutputStream.write(writer.toString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	/**
	 * Same serialization steps as dumpCodesToXMLFile, applied to every loaded segment.
	 */
	public void dumpSegmentsToXMLFile(String name) throws IOException,
			ParserConfigurationException {
		Document document = this.segmentsToDomDocument();
		OutputFormat outf = new OutputFormat();
		outf.setIndent(0);
		outf.setIndenting(true);
		outf.setEncoding("ISO-8859-1");

		StringWriter writer = new StringWriter();

		XMLSerializer xmls = new XMLSerializer(writer, outf);
		xmls.serialize(document);

		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(this.filesDirectory + name);

		fileOutputStream.write(writer.toString().getBytes("ISO-8859-1"));
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	/**
	 * Returns the live map itself, so a caller that changes it changes the dictionary.
	 */
	public HashMap getCodes() {
		return codes;
	}

	public HashMap getMessages() {
		return messages;
	}

	public HashMap getSegments() {
		return segments;
	}

	/**
	 * Looks up the EDIFACT name for an XML name; a missing key throws MappingException instead of
	 * returning null, e.g. "Foo" gives the message "Foo not found." followed by a newline.
	 */
	public String getMappingXMLtoEDIFACT(String code) {
		String mapping = mappingXMLtoEDIFACT.get(code);
		if (mapping == null) {
			throw new MappingException(code + " not found.\n");
		} else
			return mapping;
	}

	/**
	 * Inverse lookup of getMappingXMLtoEDIFACT; codes are looked up without the "code_" prefix,
	 * e.g. "1001", because the loaders stored them stripped.
	 */
	public String getMappingEDIFACTtoXML(String code) {
		String mapping = mappingEDIFACTtoXML.get(code);
		if (mapping == null) {
			throw new MappingException(code + " not found.\n");
		} else
			return mapping;
	}
}
