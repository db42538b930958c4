/*
 * Collects relations under one "relations" root. Each add appends a "relation" element with the
 * runtime's URN and name, then fills it with an attributes element built from the map keys the
 * relation defines plus r_object_id, parent_id and child_id. Every relation added to one instance
 * ends up under the single root that getElement returns.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RelationXMLConverter implements XMLConverter {
	private Document doc;
    private Element rootElement;

    public RelationXMLConverter(Document doc){
        this.doc = doc;
        rootElement = doc.createElement("relations");
    }
    
    public void add(RuntimeModel runtimeModel, Map<String, Object> dataMap){
    	// The runtime model must be a RelationRuntime; any other type fails the cast.
    	RelationRuntime relationRuntime = (RelationRuntime) runtimeModel;
        // The relation element is attached before the empty check, so a null or empty map still
        // leaves a relation with id and type but no attributes.
        Element childElement = createChildElement(relationRuntime);
        
 		if (dataMap == null || dataMap.isEmpty() )
 			return;
        AttributeXMLConverter attributeXMLConvertor = new AttributeXMLConverter(doc);

        for(String key : dataMap.keySet()){
        	AttributeRuntime attributeRuntime = relationRuntime.getAttribute(key);
        	// Keys the relation does not define as attributes are skipped.
        	if (attributeRuntime != null)
        		attributeXMLConvertor.add(attributeRuntime, dataMap.get(key));
        }
        // add system generated attributes
        attributeXMLConvertor.addSystemSingleAttribute("r_object_id", dataMap.get("r_object_id"));
        attributeXMLConvertor.addSystemSingleAttribute("parent_id", dataMap.get("parent_id"));
        attributeXMLConvertor.addSystemSingleAttribute("child_id", dataMap.get("child_id"));

    	// Each relation gets its own attribute converter, so its attributes element holds only
    	// this map's values.
    	Element attributeElement = attributeXMLConvertor.getElement();
        childElement.appendChild(attributeElement);
    }
    
    private Element createChildElement(RelationRuntime relationRuntime){
        Element element = doc.createElement("relation");
        element.setAttribute("id", relationRuntime.getURN());
        element.setAttribute("type", relationRuntime.getName());
        rootElement.appendChild(element);
        return element;
    }

    public List<Element> getElement(){
        return Arrays.asList(new Element[]{rootElement});
    }

}
