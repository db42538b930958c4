package com.emc.xcp.artifact.datatypes.util;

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
	 * Filled once in the static block, so labels use the locale in effect when the class loads.
	 */
	private static Map<String, String> eventNameToLabelMap = new HashMap<String, String>();

	/** The Constant EVENT_CREATED_ON. */
	public static final String EVENT_CREATED_ON = "createdOn";

	/** The Constant EVENT_NAME. */
	public static final String EVENT_NAME = "name";

	/** The Constant EVENT. */
	public static final String EVENT = "event";

	static {
		eventNameToLabelMap.put(EVENT_CREATED_ON, Messages.getLocalizedMessage("DATA_TYPE_CREATED_ON")); //$NON-NLS-1$
		eventNameToLabelMap.put(EVENT_NAME, Messages.getLocalizedMessage("DATA_TYPE_EVENT_NAME")); //$NON-NLS-1$
		eventNameToLabelMap.put(EVENT, Messages.getLocalizedMessage("DATA_TYPE_EVENT")); //$NON-NLS-1$
	}

	/**
	 * Creates the event context tree.
	 * 
	 * @param locator
	 *            the locator
	 * @param childModel
	 *            the data model of the event
	 * @param filters
	 *            the filters
	 * @param customEventLabel
	 *            the label to use instead of the default event label, if not empty
	 * @return the event context tree
	 */

	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataModel childModel,
			ContextNodeFilter[] filters, String customEventLabel) {

		List<ContextNode> childNodes = new ArrayList<ContextNode>();

		LeafNode eventTime = new LeafNode.Builder().setLabel(eventNameToLabelMap.get(EVENT_CREATED_ON))
				.setName(EVENT_CREATED_ON).setType(ValueType.DATETIME).build();
		childNodes.add(eventTime);

		LeafNode eventName = new LeafNode.Builder().setLabel(eventNameToLabelMap.get(EVENT_NAME)).setName(EVENT_NAME)
				.setType(ValueType.STRING).build();
		childNodes.add(eventName);

		// Create the data type node
		childNodes.add(getDataTypeNode(locator, childModel, filters));

		String eventLabel = eventNameToLabelMap.get(EVENT);
		// A null or empty custom label keeps the localized default event label.
		if (customEventLabel != null && !customEventLabel.isEmpty()) {
			eventLabel = customEventLabel;
		}
		// The root has no parent, and its children are always createdOn, name and then the
		// data-type node, in that order.
		return new CompositeNode.Builder(locator).setName(EVENT).setLabel(eventLabel).setParent(null)
				.setChildNodes(childNodes).build();
	}

	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataModel model, ContextNodeFilter[] filters) {
		String label = model.getLabel();
		// Any model that is not a DataType gets the fixed node name "process"; its label still
		// comes from the model.
		String name = model instanceof DataType ? model.getName() : "process"; //$NON-NLS-1$
		return new CompositeNode.Builder(locator).setName(name).setNamePreferred(true).setLabel(label)
				.setFilters(filters).setMappable(true).setType(ValueType.STRING).setData(model).build();
	}
}
