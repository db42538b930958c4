/*
 * Supplies context tree nodes, names, labels and value types for plain base types, meaning
 * BaseType models that are not a Document, BusinessObject or Folder. getContextTree builds a root
 * node, or an event tree when an EventTriggerContextNodeFilter is present, and getChildNodes
 * expands that root into attribute nodes. The selection methods answer both for the base type
 * itself and for one of its attributes, delegating attribute details to DataTypeProviderUtils.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Context provider for base type data model instance
 *
 */
public class BaseTypeContextProvider extends ArtifactContextProvider {

	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// Any other model, including the Document, BusinessObject and Folder subtypes, yields
		// null.
		if (isBaseTypeInstance(model)) {

			BaseType baseType = (BaseType) model;
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters,
					EventTriggerContextNodeFilter.class);
			if (!isEventTriggerContextNodeFilter) {
				// The root has no parent, so null is passed as the parent node.
				return createBaseTypeCompositeNode(locator, null, baseType, filters);
			} else {
				return DataTypeProviderUtils.createEventContextTree(locator, baseType, filters);
			}
		}
		return null;
	}

	/**
	 * The three subtypes are excluded here, so only plain base types are matched.
	 */
	private boolean isBaseTypeInstance(Object object) {
		if (object instanceof BaseType && !(object instanceof Document || object instanceof BusinessObject
				|| object instanceof Folder)) {
			return true;
		}
		return false;
	}

	public String getContextType() {
		return "com.emc.xcp.artifact.basetype";
	}

	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		if (isBaseTypeInstance(parentNode.getData())) {
			BaseType baseType = (BaseType) parentNode.getData();
			return getChildNodesForBaseType(locator, parentNode, baseType, filters);
		}
		// A parent holding anything other than a plain base type gets an empty, immutable list.
		return Collections.emptyList();
	}

	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// A null parent answers false instead of failing.
		if (parentNode != null && parentNode.getData() instanceof BaseType)
			return true;
		else
			return false;
	}

	private List<ContextNode> getChildNodesForBaseType(IArtifactLocator locator, CompositeNode parentNode,
			BaseType baseType, ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		// Attribute nodes are appended to the new list, filtered by the same filters passed to the
		// provider.
		DataTypeProviderUtils.addAllAttributes(locator, parentNode, rtnNodes, baseType, filters);
		return rtnNodes;
	}

	private CompositeNode createBaseTypeCompositeNode(IArtifactLocator locator, CompositeNode parentNode,
			BaseType model, ContextNodeFilter... filters) {
		return DataTypeProviderUtils.createRootDataTypeNode(locator, parentNode, model, getName(model), getLabel(model),
				filters);
	}

	/**
	 * Returns null when the selection refers to neither a base type nor an attribute.
	 */
	public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof BaseType) {
			return getLabel((BaseType) selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
		}
		return null;
	}

	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof BaseType) {
			return getName((BaseType) selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
		}
		return null;
	}

	/**
	 * A base type selection is never repeating; only an attribute can report itself as repeating.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		if (selection.getDataRef() instanceof BaseType) {
			return false;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
		}
		return false;
	}

	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof BaseType) {
			// For a base type, the selection's own type is returned unchanged rather than
			// recomputed.
			return selection.getSelectionType();
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
		}
		return null;
	}

	private static String getName(BaseType baseType) {
		return baseType.getName();
	}

	private static String getLabel(BaseType baseType) {
		return baseType.getLabel();
	}

}
