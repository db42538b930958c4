/*
 * Reuses its parent's data-object conversion, supplying "folders" as the root element name and
 * "folder" as the per-object element name through the two overridden hooks.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FolderObjectXMLConverter extends DataObjectXMLConverter {


    public FolderObjectXMLConverter(ContextNode contextNode, IDfSession session, Document doc) {
        super(contextNode, session, doc);
    }

    @Override
    protected Element getRootElement() {
        return doc.createElement("folders");
    }

    @Override
    protected Element getDataObjectElement(){
        return doc.createElement("folder");
    }
    
}
