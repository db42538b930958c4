/*
 * Builds a docset configuration as an in-memory DOM and serializes it. Each add method appends to
 * one shared document under the root docset element. Classification, entity detection and metadata
 * extraction analyses also register their step once under analysis-plan, while listeners and
 * annotations go under their own sections. Sections are created on first use and reused
 * afterwards, so calls may come in any order and repeated calls of one kind share a single
 * section. Call generate after the add calls to write the indented result.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Generator for docset configuration.
 * This class generates a docset configuration 1.1 file using the javax.xml.* classes.
 */
class DocsetXmlGenerator {
    /**
     * The single DOM that the constructor creates with its docset root; the add methods change it
     * and generate reads it.
     */
    private Document document;

    DocsetXmlGenerator() throws ParserConfigurationException {
        // Get the DocumentBuilderFactory
        DocumentBuilderFactory dbf =
            DocumentBuilderFactory.newInstance();

        // Turn on namespace support
        dbf.setNamespaceAware(true);

        // Create the builder and an empty document
        DocumentBuilder builder = dbf.newDocumentBuilder();
        document = builder.newDocument();
        Element root = document.createElement("docset");
    	root.setAttribute("version", "1.1");
    	document.appendChild(root);
    }
    
    /**
     * Writes the whole document with indentation and does not change the DOM, so calling it again
     * after further add calls writes the larger document.
     */
    void generate(OutputStream stream) throws TransformerException {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();

        DOMSource source = new DOMSource(document);
        StreamResult result = new StreamResult(stream);
        
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(source, result);
    }
    
    /**
     * Example: two calls, with names a and b, give one analysis-plan containing a single
     * classification-step, plus one classification section holding two analysis elements, each
     * with its own tef-taxonomy child.
     */
    void addClassification(String name, String taxonomy) {
    	addStep("classification-step");
    	
    	Element root = document.getDocumentElement();
    	Element classification = getCreateUniqueChild(root, "classification");
    	
    	Element analysis = document.createElement("analysis");
    	analysis.setAttribute("name", name);
    	classification.appendChild(analysis);
    	
    	Element taxo = document.createElement("tef-taxonomy");
    	taxo.setTextContent(taxonomy);
    	analysis.appendChild(taxo);
    }

    void addEntityDetection(String name, String entity) {
    	addStep("entity-detection-step");
    	
    	Element root = document.getDocumentElement();
    	Element detection = getCreateUniqueChild(root, "entity-detection");
    	
    	Element analysis = document.createElement("analysis");
    	analysis.setAttribute("name", name);
    	detection.appendChild(analysis);
    	
    	// Only the three CIS names become builtin-entity; any other value becomes entity. A null
    	// entity throws NullPointerException.
    	Element ent = 
    			entity.equals("CISPerson") || entity.equals("CISCompany") || entity.equals("CISLocation") ?
    					document.createElement("builtin-entity") : document.createElement("entity");
    	
    	ent.setTextContent(entity);
    	analysis.appendChild(ent);
    }
    
    void addPatternDetection(String name, String ruleSet, String pattern) {
    	addStep("metadata-extraction-step");
    	
    	Element root = document.getDocumentElement();
    	Element detection = getCreateUniqueChild(root, "metadata-extraction");
    	
    	Element analysis = document.createElement("analysis");
    	analysis.setAttribute("name", name);
    	detection.appendChild(analysis);
    	
    	Element rule = document.createElement("rule-set");
    	rule.setTextContent(ruleSet);
    	analysis.appendChild(rule);
    	
    	Element metadata = document.createElement("metadata");
    	metadata.setTextContent(pattern);
    	analysis.appendChild(metadata);
    }
    
    void addAnalysisListener(String listenerClassName) {
    	Element root = document.getDocumentElement();
    	Element listening = getCreateUniqueChild(root, "analysis-listening");
    	
    	Element listener = document.createElement("analysis-listener");
    	listener.setAttribute("class", listenerClassName);
    	listening.appendChild(listener);
    }
    
    /**
     * Annotations are not deduplicated, so two calls with the same code add two annotation
     * elements. An empty list gives an annotation with no analysis children, and a null list
     * throws NullPointerException.
     */
    void addAnnotation(String code, List<String> analysises) {
    	Element root = document.getDocumentElement();
    	Element storage = getCreateUniqueChild(root, "storage");
    	
		Element annotation = document.createElement("annotation");
		annotation.setAttribute("code", code);
		storage.appendChild(annotation);

    	for(String analysis : analysises) {	
    		Element element = document.createElement("analysis");
    		element.setTextContent(analysis);
    		annotation.appendChild(element);
    	}
    }
    
    /**
     * Each step element appears at most once under analysis-plan, however many analyses of that
     * kind are added.
     */
    private void addStep(String name) {
    	Element root = document.getDocumentElement();
    	Element plan = getCreateUniqueChild(root, "analysis-plan");
    	getCreateUniqueChild(plan, name);
    }
    
    /**
     * Returns the existing element when there is one; otherwise it appends a new one at the end of
     * parent.
     */
    private Element getCreateUniqueChild(Element parent, String name) {
    	Element child = getUniqueChild(parent, name);
    	if(child == null) {
    		child = document.createElement(name);
    		parent.appendChild(child);
        }
    	return child;
    }
    
    /**
     * getElementsByTagName searches every descendant, not only direct children, so a match
     * anywhere below parent counts. More than one match throws IllegalArgumentException. The
     * section and step names used in this class never occur inside analysis content.
     */
    private Element getUniqueChild(Element parent, String name) {
    	NodeList list = parent.getElementsByTagName(name);
    	
    	if(list.getLength() == 0)
    		return null;

    	if(list.getLength() == 1)
    		return (Element)list.item(0);

    	throw new IllegalArgumentException("wrong structure");
    }
}
