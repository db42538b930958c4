/*
 * Collects attr elements under one attributes element; each attr holds its value as CDATA text and
 * is flagged with is_repeating. add writes one element per value for repeating attributes, indexed
 * from 0, and a single element otherwise. addSystemSingleAttribute writes a named non-repeating
 * value without an attribute model.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;

import java.util.List;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * AttributeXMLConverter class. Converts the attribute object to XML element.
 */
public class AttributeXMLConverter {
    private Document doc;

    private Element attributesElm;

    public AttributeXMLConverter(Document doc) {
        this.doc = doc;
        attributesElm = doc.createElement(Constants.ATTRIBUTES);
    }

    public void add(AttributeRuntime attr, Object value) {
        if (value != null) {
            if (attr.isRepeating()) {
                // A repeating attribute's value is cast to a List; for values a and b the output
                // is two attr elements with index 0 and index 1.
                List valueLst = (List) value;
                if (!valueLst.isEmpty()) {
                    int counter = 0;
                    for (Object obj : valueLst) {
                        String strValue = EventXMLUtil.getStringValue(obj);
                        // create attribute element
                        Element attrElm = createAttributeElement(attr);
                        // add value to element
                        CDATASection cdataSection = doc.createCDATASection(strValue);
                        attrElm.appendChild(cdataSection);
                        attrElm.setAttribute(Constants.INDEX, String.valueOf(counter++));

                    }
                } else {
                    // An empty list still yields one attr element, with no text and no index.
                    createAttributeElement(attr);
                }
            } else {
                Element attributeElement = createAttributeElement(attr);
                String strValue = EventXMLUtil.getStringValue(value);
                CDATASection cdataSection = doc.createCDATASection(strValue);
                attributeElement.appendChild(cdataSection);
            }
        } else {
            // A null value still produces an empty attr element, so the attribute appears in the
            // output with no text.
            createAttributeElement(attr);
        }
    }

    public void addSystemSingleAttribute(String name, Object value) {
        // Unlike add, a null value writes nothing here.
        if (value != null) {
            Element attrElem = doc.createElement(Constants.ATTR);
            attributesElm.appendChild(attrElem);
            attrElem.setAttribute(Constants.NAME, name);
            attrElem.setAttribute(Constants.IS_REPEATING, "0");
            String strValue = EventXMLUtil.getStringValue(value);
            CDATASection cdataSection = doc.createCDATASection(strValue);
            attrElem.appendChild(cdataSection);
        }
    }

    private Element createAttributeElement(AttributeRuntime attr) {
        Element attrElm = doc.createElement(Constants.ATTR);
        // Appended before its attributes are set; DOM allows this, and the element is returned so
        // callers can add the value afterwards.
        attributesElm.appendChild(attrElm);
        attrElm.setAttribute(Constants.NAME, attr.getName());
        attrElm.setAttribute(Constants.IS_REPEATING, attr.isRepeating() ? "1" : "0");
        return attrElm;
    }

    public Element getElement() {
        return attributesElm;
    }

}
