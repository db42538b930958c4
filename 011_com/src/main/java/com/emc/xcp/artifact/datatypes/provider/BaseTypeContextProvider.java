/*
 * Provides builder context nodes for plain base types, meaning a BaseType that is not a Document,
 * BusinessObject or Folder. getContextTree builds a root node through DataTypeProviderUtils, or an
 * event context tree when the filters include an EventTriggerContextNodeFilter. getChildNodes then
 * expands that root into one node per attribute. The selection methods report label, name,
 * repeating flag and value type either for the type itself or for one of its attributes.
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

public class BaseTypeContextProvider extends ArtifactContextProvider {

	public BaseTypeContextProvider() {
		super();
	}
	
	/**
	 * Returns null for any model that is not a plain base type. The root node gets no parent and
	 * takes its name and label straight from the model.
	 */
	@Override
	public ContextNode getContextTree(IArtifactLocator artifactLocator, DataModel dataModel, ContextNodeFilter... filters) {
		if(isBaseTypeInstance(dataModel)){
			BaseType baseType = (BaseType) dataModel;
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if (!isEventTriggerContextNodeFilter) return createBaseTypeCompositeNode(artifactLocator, null, baseType, filters);
			else return DataTypeProviderUtils.createEventContextTree(artifactLocator, baseType, filters);
		}
		return null;
	}
	
	/**
	 * Document, BusinessObject and Folder are subtypes of BaseType in this model, so the plain
	 * instanceof check alone would also accept them.
	 */
	private boolean isBaseTypeInstance(Object obj) {
		if(obj instanceof BaseType){
			if (obj instanceof Document) return false;
			if (obj instanceof BusinessObject) return false;
			if (obj instanceof Folder) return false;
			return true;
		}
		return false;
	}
	
	public String getContextType() {
		return "com.emc.xcp.artifact.basetype";
	}
	
	/**
	 * contextNode must not be null, since getData() is called without a check; data that is not a
	 * plain base type yields an immutable empty list.
	 */
	public List<ContextNode> getChildNodes(IArtifactLocator artifactLocator, CompositeNode contextNode, ContextNodeFilter... filters) {
		if(isBaseTypeInstance(contextNode.getData())){
			BaseType baseType = (BaseType) contextNode.getData();
			return getChildNodesForBaseType(artifactLocator, contextNode, baseType, filters);	
		}
		return Collections.emptyList();
	}
	
	/**
	 * Only checks for BaseType, so this answers true for Document, BusinessObject and Folder data
	 * as well, and for a null node it answers false.
	 */
	public boolean doesProvideChildNodes(IArtifactLocator artifactLocator, CompositeNode contextNode, ContextNodeFilter... filters) {
		if(null!=contextNode && contextNode.getData() instanceof BaseType){
			return true;
		}
		return false;
	}
	
	private List<ContextNode> getChildNodesForBaseType(IArtifactLocator artifactLocator, CompositeNode parentNode, BaseType baseType, ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<>();
		
		DataTypeProviderUtils.addAllAttributes(parentNode, rtnNodes, baseType, filters);
				
		return rtnNodes;
	}
		
	private CompositeNode createBaseTypeCompositeNode(IArtifactLocator artifactLocator, CompositeNode parentContextNode, BaseType model, ContextNodeFilter... filters){
		return DataTypeProviderUtils.createRootDataTypeNode(artifactLocator, parentContextNode, model, getName(model), getLabel(model), filters);
	}
	
	public String getLabel(ContextSelection contextSelection) {
		
		if(contextSelection.getDataRef() instanceof BaseType){
			return getLabel((BaseType) contextSelection.getDataRef());
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getLabel((Attribute)contextSelection.getDataRef());
		}				
		
		return null;
	}
	
	public String getName(ContextSelection contextSelection){
		
		if(contextSelection.getDataRef() instanceof BaseType){
			return getName((BaseType) contextSelection.getDataRef());
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getName((Attribute)contextSelection.getDataRef());
		}				
		return null;
	}
	
	public boolean isRepeatingType(ContextSelection contextSelection){
		
		if(contextSelection.getDataRef() instanceof BaseType){
			// base type can never be repeating
			return false;
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.isRepeating((Attribute)contextSelection.getDataRef());
		}				
		
		return false;
	}
	
	/**
	 * The base type itself is reported as STRING; an attribute's type comes from
	 * DataTypeProviderUtils, and any other selection gives null.
	 */
	public ValueType getType(ContextSelection contextSelection){
		
		if(contextSelection.getDataRef() instanceof BaseType){
			return ValueType.STRING;
		}else if(contextSelection.getDataRef() instanceof com.emc.xcp.model.datatypes.Attribute){
			return DataTypeProviderUtils.getType((Attribute)contextSelection.getDataRef());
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
