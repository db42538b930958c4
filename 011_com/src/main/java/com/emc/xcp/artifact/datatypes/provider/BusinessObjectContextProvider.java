/*
 * Provides builder context nodes for business objects, following the same pattern as the base-type
 * provider but matching on BusinessObject. getContextTree builds either a root node or, when an
 * EventTriggerContextNodeFilter is present, an event context tree. getChildNodes turns the
 * object's attributes into child nodes. The selection methods answer for the business object
 * itself or for one of its attributes, and return null or false otherwise.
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
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusinessObjectContextProvider extends ArtifactContextProvider {

	public BusinessObjectContextProvider() {
		super();
	}
	
	/**
	 * Returns null for any model that is not a BusinessObject. The root node is created without a
	 * parent and is named and labelled from the model.
	 */
	@Override
	public ContextNode getContextTree(IArtifactLocator artifactLocator, DataModel dataModel, ContextNodeFilter... filters) {
		if(dataModel instanceof BusinessObject){
			BusinessObject bo = (BusinessObject) dataModel;
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if (!isEventTriggerContextNodeFilter) return createBOCompositeNode(artifactLocator, null, bo, filters);
			else return DataTypeProviderUtils.createEventContextTree(artifactLocator, bo, filters);
		}
		return null;
	}
	
	public String getContextType() {
		return "com.emc.xcp.artifact.bo";
	}
	
	/**
	 * contextNode must not be null; for data that is not a BusinessObject, an immutable empty list
	 * is returned.
	 */
	public List<ContextNode> getChildNodes(IArtifactLocator artifactLocator, CompositeNode contextNode, ContextNodeFilter... filters) {
		if(contextNode.getData() instanceof BusinessObject){
			BusinessObject bo = (BusinessObject) contextNode.getData();
			return getChildNodesForBusinessObject(artifactLocator, contextNode, bo, filters);	
		}
		return Collections.emptyList();
	}
	
	/**
	 * A null node or non-BusinessObject data gives false, so callers can probe before calling
	 * getChildNodes.
	 */
	public boolean doesProvideChildNodes(IArtifactLocator artifactLocator, CompositeNode contextNode, ContextNodeFilter... filters) {
		if(null!=contextNode && contextNode.getData() instanceof BusinessObject){
			return true;
		}
		return false;
	}
	
	/**
	 * addAllAttributes fills the list in place, applying the same filters that were passed to the
	 * tree request.
	 */
	private List<ContextNode> getChildNodesForBusinessObject(IArtifactLocator artifactLocator, CompositeNode parentNode, BusinessObject bo, ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<>();
		
		DataTypeProviderUtils.addAllAttributes(parentNode, rtnNodes, bo, filters);
	
		return rtnNodes;
	}
		
	private CompositeNode createBOCompositeNode(IArtifactLocator artifactLocator, CompositeNode parentContextNode, BusinessObject model, ContextNodeFilter... filters){
		return DataTypeProviderUtils.createRootDataTypeNode(artifactLocator, parentContextNode, model, getName(model), getLabel(model), filters);
	}

	/**
	 * The dataRef type decides the source: the business object's own label, an attribute label
	 * from DataTypeProviderUtils, or null for anything else.
	 */
	public String getLabel(ContextSelection contextSelection) {
		
		if(contextSelection.getDataRef() instanceof BusinessObject){
			return getLabel((BusinessObject) contextSelection.getDataRef());
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getLabel((Attribute)contextSelection.getDataRef());
		}				
		
		return null;
	}

	public String getName(ContextSelection contextSelection) {

		if(contextSelection.getDataRef() instanceof BusinessObject){
			return getName((BusinessObject) contextSelection.getDataRef());
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getName((Attribute)contextSelection.getDataRef());
		}				
		
		return null;
	}
	
	/**
	 * Only attributes can be repeating; the object itself and unknown selections both give false.
	 */
	public boolean isRepeatingType(ContextSelection contextSelection) {
		
		if(contextSelection.getDataRef() instanceof BusinessObject){
			// BO can never be repeating
			return false;
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.isRepeating((Attribute)contextSelection.getDataRef());
		}				
		
		return false;
	}

	/**
	 * The business object itself is reported as STRING, and a selection that is neither an object
	 * nor an attribute gives null.
	 */
	public ValueType getType(ContextSelection contextSelection) {
		
		if(contextSelection.getDataRef() instanceof BusinessObject){
			return ValueType.STRING;
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getType((Attribute)contextSelection.getDataRef());
		}				
		
		return null;
	}
	
	private static String getName(BusinessObject businessObj) {
		return businessObj.getName();
	}
	
	private static String getLabel(BusinessObject businessObj) {
		return businessObj.getLabel();
	}
}
