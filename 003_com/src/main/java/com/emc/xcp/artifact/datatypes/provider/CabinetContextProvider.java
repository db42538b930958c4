/*
 * Builds context trees for cabinet data models, and answers name, label, type and repetition
 * queries for selections that refer to a cabinet or to one of its attributes. The tree is either a
 * plain root node or an event tree, chosen by whether an EventTriggerContextNodeFilter is among
 * the filters. Expanding a composite node that holds a cabinet yields its attributes through
 * DataTypeProviderUtils. Each selection query branches on the runtime type of the data reference;
 * for other types it returns null or false.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CabinetContextProvider extends DataTypeContextProvider {

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.cabinet"; //$NON-NLS-1$
	}

	@Override
	public String getLabel(ContextSelection selection) {
		// The cabinet check comes first; an attribute reference falls through to the shared
		// attribute helpers.
		if (selection.getDataRef() instanceof com.emc.xcp.model.datatypes.Cabinet)
		{
			return getLabel((Cabinet)selection.getDataRef());
		}
		else if (selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getLabel((Attribute)selection.getDataRef());
		}
		return null;
	}

	@Override
	public String getName(ContextSelection selection) {

		if (selection.getDataRef() instanceof com.emc.xcp.model.datatypes.Cabinet)
		{
			return getName((Cabinet)selection.getDataRef());
		}
		else if (selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getName((Attribute)selection.getDataRef());
		}
		
		return null;
	}

	@Override
	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof com.emc.xcp.model.datatypes.Cabinet)
		{
			// A cabinet's type is the one recorded on the selection, not one derived from the
			// model.
			return selection.getSelectionType();
		}
		else if (selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public boolean isRepeatingType(ContextSelection selection) {
		if (selection.getDataRef() instanceof com.emc.xcp.model.datatypes.Cabinet) {
			// Repetition of the cabinet comes from the selection, while for an attribute it is
			// read from the attribute definition.
			return selection.isRepeating();
		} else if(selection.getDataRef() instanceof Attribute) {
				
			return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
		
		}
		return false;
	}
	
	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// Models that are not cabinets produce null rather than an empty tree.
		if(model instanceof Cabinet){
			Cabinet cabinet = (Cabinet)model;
			// The event filter may appear at any position in the varargs array for this check to
			// match.
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if(!isEventTriggerContextNodeFilter) {
				// No parent is passed, so the cabinet node is built as a tree root.
				return createCabinetCompositeNode(locator, null, cabinet, filters);
			}else{
				return DataTypeProviderUtils.createEventContextTree(locator, cabinet, filters);
			}
		}
		return null;
	}
	
	private ContextNode createCabinetCompositeNode(IArtifactLocator locator, CompositeNode parentNode,
			Cabinet model, ContextNodeFilter... filters) {
		// The root node carries the cabinet's own name and label.
		return DataTypeProviderUtils.createRootDataTypeNode(locator, parentNode, model, getName(model), getLabel(model), filters);
	}

	@Override
	public List<ContextNode> getChildNodes(final IArtifactLocator locator, final CompositeNode parentNode, ContextNodeFilter... filters) {
		// parentNode must be non-null; any data other than a cabinet gives an immutable empty
		// list.
		if(parentNode.getData() instanceof Cabinet){
			Cabinet cabinet = (Cabinet)parentNode.getData();
			return getChildNodesForCabinetObject(locator,parentNode, cabinet,filters);
		}
		return Collections.emptyList();
	}

	private List<ContextNode> getChildNodesForCabinetObject(IArtifactLocator locator, CompositeNode parentNode, Cabinet cabinet,
			ContextNodeFilter... filters) {
		// addAllAttributes appends into this fresh list, so callers receive their own list.
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		DataTypeProviderUtils.addAllAttributes(locator,parentNode, rtnNodes, cabinet, filters);
		return rtnNodes;
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// This uses instanceof, so it agrees with the check in getChildNodes about which nodes can
		// be expanded.
		if (parentNode != null && parentNode.getData() instanceof Cabinet) {
			return true;
		}
		return false;
	}
	
	
	
	 private static String getName(Cabinet cabinetObj){
		    return cabinetObj.getName();
	  }

	  private static String getLabel(Cabinet cabinetObj){
		    return cabinetObj.getLabel();
	  }
}
