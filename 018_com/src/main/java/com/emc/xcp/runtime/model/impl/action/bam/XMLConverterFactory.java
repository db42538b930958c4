/*
 * Picks a converter for a context node. The node named "event" is checked first, then the type of
 * its data in a fixed order: business object, document, folder, relation, process. Any other data
 * raises a RuntimeException, so convertMapToXML cannot handle composite nodes of other kinds.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.service.ServiceContext;

import org.w3c.dom.Document;

public class XMLConverterFactory {
    public static XMLConverter getXMLConverter(ServiceContext serviceContext, IDfSession session, ContextNode contextNode, Document doc){

        // the event node gets its own converter
        if (contextNode.getName().equals("event")){
            return new EventXMLConverter(doc);
        }
        
        Object data = contextNode.getData();
        if (data instanceof BusinessObject)
            return new BusinessObjectXMLConverter(contextNode, session, doc);
           
        // Fully qualified because org.w3c.dom.Document is imported under the same simple name.
        if (data instanceof com.emc.xcp.model.datatypes.Document)
            return new DocumentObjectXMLConverter(contextNode, session, doc);
            
        if (data instanceof Folder)
            return new FolderObjectXMLConverter(contextNode, session, doc);

        if (data instanceof Relation)
            return new RelationXMLConverter(doc);

        // Fully qualified, likely because the simple name Process would clash with
        // java.lang.Process.
        if (data instanceof com.emc.xcp.model.processmodel.process.Process)
            return new ProcessXMLConverter(serviceContext, session, contextNode, doc);
        
        throw new RuntimeException("Unsupported model. Cannot create a XML convertor");
    }
}
