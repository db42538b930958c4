/*
 * Uses the data object converter to wrap objects in one business_objects element with a
 * business_object child for each object. The base constructor calls getRootElement after setting
 * doc, so these overrides may use only doc.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The BusinessObjectXMLConverter class converts the business object to xml element.
 */
public class BusinessObjectXMLConverter extends DataObjectXMLConverter {


    public BusinessObjectXMLConverter(ContextNode contextNode, IDfSession session, Document doc) {
        super(contextNode, session, doc);
    }

    @Override
    protected Element getRootElement() {
        return doc.createElement(Constants.BUSINESS_OBJECTS);
    }

    @Override
    protected Element getDataObjectElement() {
        return doc.createElement(Constants.BUSINESS_OBJECT);
    }

}
