/*
 * Builds an aspects element in which each add call appends one aspect child, which carries the
 * aspect's URN and name and an attributes element holding the given values. The same aspects
 * element grows across calls. The caller places it into a larger document through getAspectElement
 * or getElement.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The AspectObjectXMLConverter converts the aspect objects to xml element.
 */
public class AspectObjectXMLConverter implements XMLConverter {
    private Document doc;

    private Element rootElement;

    public AspectObjectXMLConverter(Document doc) {
        this.doc = doc;
        // Created once per converter, so all aspects added through one instance share it.
        rootElement = doc.createElement(Constants.ASPECTS);
    }

    @Override
    public void add(RuntimeModel runtimeModel, Map<String, Object> dataMap) {
        // create aspect element
        AspectRuntime aspectRuntime = (AspectRuntime) runtimeModel;
        Element childElement = createChildElement(aspectRuntime);

        // With a null or empty map the aspect element is written with no attributes child.
        if (dataMap != null && !dataMap.isEmpty()) {
            AttributeXMLConverter attributeXMLConvertor = new AttributeXMLConverter(doc);
            // Each data key is matched by name against the aspect's attribute models; keys without
            // a match are dropped, and a matching key is written once.
            for (String key : dataMap.keySet()) {
                List<AttributeRuntime> attributeRuntimeList = aspectRuntime.getAttributes();
                for (AttributeRuntime attributeRuntime : attributeRuntimeList) {
                    if (attributeRuntime.getAttributeModel().getName().equals(key)) {
                        attributeXMLConvertor.add(attributeRuntime, dataMap.get(key));
                        break;
                    }
                }
            }

            // One attributes element per aspect is appended even when no key matched, leaving it
            // empty.
            Element attributeElement = attributeXMLConvertor.getElement();
            childElement.appendChild(attributeElement);
        }

    }

    private Element createChildElement(AspectRuntime aspectRuntime) {
        Element element = doc.createElement(Constants.ASPECT);
        element.setAttribute(Constants.URN, aspectRuntime.getURN());
        element.setAttribute(Constants.TYPE, aspectRuntime.getName());
        rootElement.appendChild(element);

        return element;
    }

    @Override
    public List<Element> getElement() {
        return Arrays.asList(rootElement);
    }

    public Element getAspectElement() {
        return rootElement;
    }
}
