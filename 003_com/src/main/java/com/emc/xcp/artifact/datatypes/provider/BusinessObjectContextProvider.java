/*
 * Builds context trees for business object data models, and answers name, label, type and
 * repetition queries for selections that point at a business object or at one of its attributes.
 * getContextTree chooses between a plain root node and an event tree, depending on whether the
 * filters include an EventTriggerContextNodeFilter. Children of a composite node that holds a
 * business object are its attributes, added by DataTypeProviderUtils. Selection queries branch on
 * the runtime type of the selection's data reference and return null or false for anything else.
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
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusinessObjectContextProvider extends DataTypeContextProvider {

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// Any other model yields null, so callers must handle a missing tree.
		if(model instanceof BusinessObject){
			BusinessObject bo = (BusinessObject)model;
			// An EventTriggerContextNodeFilter anywhere among the filters switches the result to
			// the event tree instead of the plain attribute tree.
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if(!isEventTriggerContextNodeFilter) {
				// A null parent makes the created node a root of the tree.
				return createBOCompositeNode(locator, null, bo, filters);
			}else{
				return DataTypeProviderUtils.createEventContextTree(locator, bo, filters);
			}
		}
		return null;
	}

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.bo"; //$NON-NLS-1$
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// parentNode must not be null here, since getData is called on it directly.
		if(parentNode.getData() instanceof BusinessObject){
			BusinessObject bo = (BusinessObject)parentNode.getData();
			return getChildNodesForBusinessObject(locator,parentNode,bo,filters);
		}
		return Collections.emptyList();
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// This compares the exact runtime class, unlike the instanceof test in getChildNodes, so
		// only an object whose class is BusinessObject itself returns true.
		if (parentNode != null && parentNode.getData().getClass().equals(BusinessObject.class)) {
			return true;
		}
		return false;
	}

	private List<ContextNode> getChildNodesForBusinessObject(IArtifactLocator locator, CompositeNode parentNode, BusinessObject bo,
			ContextNodeFilter... filters) {
		// A new list is filled in place by addAllAttributes, so each call returns its own list.
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		DataTypeProviderUtils.addAllAttributes(locator,parentNode, rtnNodes, bo, filters);
		return rtnNodes;
	}

	private CompositeNode createBOCompositeNode(IArtifactLocator locator, CompositeNode parentNode, BusinessObject model,
			ContextNodeFilter... filters) {
		// The node's name and label are read straight from the business object.
		return DataTypeProviderUtils.createRootDataTypeNode(locator, parentNode, model, getName(model), getLabel(model), filters);
	}
	
	@Override
	 public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof BusinessObject)
		{
			return getLabel((BusinessObject) selection.getDataRef());
		}
		else if (selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getLabel((Attribute)selection.getDataRef());
		}
		return null;
	  }


	@Override
	 public String getName(ContextSelection selection)
	 {
		if (selection.getDataRef() instanceof BusinessObject)
		{
			return getName((BusinessObject)selection.getDataRef());
		}
		else if (selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getName((Attribute)selection.getDataRef());
		}
		return null;
	}
	
	@Override
	public boolean isRepeatingType(ContextSelection selection) {
		
		if (selection.getDataRef() instanceof BusinessObject) {
			// For the business object itself, repetition is taken from the selection; for an
			// attribute, it is taken from the attribute definition.
			return selection.isRepeating();
		} else if(selection.getDataRef() instanceof Attribute) {
				
			return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
		
		}
		return false;
	}


	public  ValueType getType(ContextSelection selection)
	{
		if (selection.getDataRef() instanceof BusinessObject)
		{
			// As with repetition, the type of the object itself comes from the selection rather
			// than from the model.
			return selection.getSelectionType();
			
		}
		else if(selection.getDataRef() instanceof Attribute)
		{
			return DataTypeProviderUtils.getType((Attribute)selection.getDataRef());
		}
		return null;
	}

	  private static String getName(BusinessObject businessObj){
		    return businessObj.getName();
	  }

	  private static String getLabel(BusinessObject businessObj){
		    return businessObj.getLabel();
	}

}
