/*
 * Uses the data object converter so that objects appear as document elements inside one documents
 * element; apart from these two element names it behaves like the base class.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The DocumentObjectXMLConverter class converts the document object to xml element.
 */
public class DocumentObjectXMLConverter extends DataObjectXMLConverter {

    public DocumentObjectXMLConverter(ContextNode contextNode, IDfSession session, Document doc) {
        super(contextNode, session, doc);
    }

    @Override
    protected Element getRootElement() {
        return doc.createElement(Constants.DOCUMENTS);
    }

    @Override
    protected Element getDataObjectElement() {
        return doc.createElement(Constants.DOCUMENT);
    }
}
