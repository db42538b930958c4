/*
 * Builds the business_event root element for one event. add sets the date_created attribute and
 * appends name and context_data children from the event's data map, and addEventFQN and
 * addNamespace add further details. BAMAction then appends the other converters' sections under
 * this root.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.emc.xcp.runtime.model.RuntimeModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EventXMLConverter class. Builds the business event XML element.
 */
public class EventXMLConverter implements XMLConverter {
    private Document doc;

    /**
     * Created in the constructor and shared by all calls, so calling add twice appends a second
     * context_data element.
     */
    private Element rootElement = null;

    public EventXMLConverter(Document doc) {
        this.doc = doc;
        rootElement = doc.createElement(Constants.EVENT);
    }

    public void addNamespace(String namespace) {
        // setAttribute replaces any earlier value, so only the last namespace is kept.
        rootElement.setAttribute(Constants.NAMESPACE, namespace);
    }

    public void addEventFQN(String eventFQN) {
        EventXMLUtil.createSimpleElement(doc, rootElement, Constants.EVENT_FQN, eventFQN, true);
    }

    @Override
    public void add(RuntimeModel runtimeModel, Map<String, Object> dataMap) {
        // if dataMap is null or empty, throw an exception
        if (dataMap == null || dataMap.isEmpty()) {
            throw new RuntimeException("Cannot convert to XML as dataMap is null or empty");
        }

        // add event date
        rootElement.setAttribute(Constants.EVENT_DATE, EventXMLUtil.getStringValue(dataMap.get("createdOn")));
        // add event name
        EventXMLUtil.createSimpleElement(doc, rootElement, Constants.EVENT_NAME,
                EventXMLUtil.getStringValue(dataMap.get("name")), true);
        // Create context data element
        Element contextDataElem = doc.createElement(Constants.CONTEXT_DATA);
        rootElement.appendChild(contextDataElem);
        EventXMLUtil.createSimpleElement(doc, contextDataElem, Constants.APPLICATION_NAME, "Not-Supported-yet", true);
        EventXMLUtil.createSimpleElement(doc, contextDataElem, Constants.NAMESPACE, "Not-Supported-yet", true);

    }

    @Override
    public List<Element> getElement() {
        return Arrays.asList(rootElement);
    }

}
