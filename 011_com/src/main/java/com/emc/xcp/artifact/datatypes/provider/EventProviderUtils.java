/*
 * Builds an 'event' context tree whose root holds a createdOn DATETIME leaf, a name STRING leaf
 * and a mappable composite node carrying the data model. The default labels are looked up once
 * from Messages and kept in a static map, and callers can override only the root's label.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventProviderUtils {

	/**
	 * Filled once in the static initializer, so labels reflect the locale when the class was
	 * loaded; later locale changes are not picked up.
	 */
	private static Map<String, String> eventNameToLabelMap = new HashMap<>();

	public static final String EVENT_CREATED_ON = "createdOn";
	public static final String EVENT_NAME = "name";
	public static final String EVENT = "event";

	static {
				// Based on Locale
				eventNameToLabelMap.put(EVENT_CREATED_ON, Messages.getLocalizedMessage("DATA_TYPE_CREATED_ON"));
				eventNameToLabelMap.put(EVENT_NAME, Messages.getLocalizedMessage("DATA_TYPE_EVENT_NAME"));
				eventNameToLabelMap.put(EVENT, Messages.getLocalizedMessage("DATA_TYPE_EVENT"));

	}
	
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataModel childModel, ContextNodeFilter[] filters, String customEventLabel) {
		
        List<ContextNode> childNodes = new ArrayList<>();

        LeafNode eventTime = new LeafNode.Builder().setLabel(eventNameToLabelMap.get(EVENT_CREATED_ON)).setName(EVENT_CREATED_ON)
                .setType(ValueType.DATETIME).build();
        childNodes.add(eventTime);
        
        LeafNode eventName = new LeafNode.Builder().setLabel(eventNameToLabelMap.get(EVENT_NAME)).setName(EVENT_NAME).
                setType(ValueType.STRING).build();
        childNodes.add(eventName);
        
        // The third child carries the model itself as its data, so it can be expanded later
        // through the filters passed here.
        childNodes.add(getDataTypeNode(locator, childModel, filters));

        String eventLabel = eventNameToLabelMap.get(EVENT);
        // A null or empty custom label falls back to the localized default, so passing "" acts the
        // same as passing null.
        if (!(customEventLabel == null || customEventLabel.isEmpty())) {
        	eventLabel = customEventLabel;
        }	
        
        // The parent is null, so this event node is always a root.
        return new CompositeNode.Builder(locator)
                .setName(EVENT).setLabel(eventLabel)
                .setParent(null).setChildNodes(childNodes)
                .build();
	}
	
	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataModel model, ContextNodeFilter[] filters) {
		String label = model.getLabel();
		// A model that is not a DataType gets the fixed name "process", while its label still
		// comes from the model.
		String name = (model instanceof DataType) ? model.getName() : "process";

		return new CompositeNode.Builder(locator).
				setName(name).
				setNamePreferred(true).
				setLabel(label).
				setFilters(filters).
				setMappable(true).
				setType(ValueType.STRING).
				setData(model).
				build();
	
	}
}
