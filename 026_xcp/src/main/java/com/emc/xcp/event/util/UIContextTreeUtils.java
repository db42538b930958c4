/*
 * Builds context tree nodes for expression properties. Each createDataTypeAttributeNode builds a
 * composite root for a named attribute, either from a data type's provider tree or, for Process
 * and DqlQuery models, from their output contract elements. It then calls updateLeafNodeMetaData,
 * which rebuilds each child, attaching metadata to leaves, renaming r_object_id to id, and
 * recursing into composites as the ignore flags and the relation depth rule allow.
 * getDataTypeContextFilters lazily creates one shared filter array.
 */
package com.emc.xcp.event.util;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.dqlquery.DqlQuery;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.ArrayList;
import java.util.List;

public class UIContextTreeUtils {
	
	private static final String ID = "id";
	public static final String OBJECT_ID_NAME = "r_object_id";
	
	/**
	 * Created on the first call to getDataTypeContextFilters and then shared by every later
	 * caller.
	 */
	private static ContextNodeFilter[] dataTypeContextFilers;
	
	public static final String EXPR_PROPERTY_INFO_TYPE = "exprPropertyInfoType";
	
	/**
	 * Gets the data type's tree from ContextProviderLocator with the given filters and copies it
	 * under the given name and label, keeping its children and data. It then attaches metaData to
	 * the leaves. The cast assumes the provider returns a composite node.
	 */
	public static ContextNode createDataTypeAttributeNode(IArtifactLocator locator, ExpressionPropertyInfoType metaData, 
			DataType dataType, String label, String name, boolean ignoreComposite, boolean ignoreRelation, ContextNodeFilter... filters) {
		
		CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, dataType, filters);
		
		CompositeNode attrNode = node.getBuilder().setName(name).setLabel(label)
			.setNamePreferred(true).setMappable(true).setChildNodes(node.getChildNodes()).setData(node.getData())
			.setLocator(locator)	
			.build();
		
		attrNode = updateLeafNodeMetaData(metaData, attrNode.getChildNodes(), attrNode, ignoreComposite, ignoreRelation);
		return attrNode;
	}
	
	/**
	 * Unlike the other overload, parentNodeMetaData becomes the root's data and additional data,
	 * while leafNodeMetaData goes onto the rebuilt leaves.
	 */
	public static ContextNode createDataTypeAttributeNode(IArtifactLocator locator, ExpressionPropertyInfoType parentNodeMetaData, 
			ExpressionPropertyInfoType leafNodeMetaData, 
			DataModel dataModel, String label, String name, boolean ignoreComposite, boolean ignoreRelation, ContextNodeFilter... filters) {
		
		//This is a special case when the parent node is a Process or Query Model
		CompositeNode attrNode = null;
		if(dataModel instanceof Process || dataModel instanceof DqlQuery){
			List<Element> contractElems = null;
			List<AttributeElement> outputs = new ArrayList<AttributeElement>();
			if(dataModel instanceof Process){
				// Only the outputs of the first data service contract with the stateless process
				// implementation category are used; if none matches, contractElems stays null and
				// becomes an empty list below.
				TaskContract taskContract = TaskContractModelUtils.getTaskContractOfInitActivity((Process)dataModel);
				for(DataServiceContract dataServiceContract : taskContract.getDataServiceContracts()){
					if(dataServiceContract.getImplCategoryId().equals("com.emc.xcp.artifact.process.statelessProcess")){
						contractElems = dataServiceContract.getOutputs();
						break;
					}
				}
			}else{
				contractElems = ((DqlQuery) dataModel).getDatasource().getOutputs();
			}
			
			if(contractElems == null){
				contractElems = new ArrayList<Element>();
			}
			
			// Flattens outputs one level. Example: [Array(item=Structure{a,b}), Structure
			// "processVariables"{x}, Attribute y] yields leaves a, b and x. Top-level attributes
			// and other structures are skipped.
			for(Element elem : contractElems){
				if(elem instanceof ArrayElement){
					Element childEl = ((ArrayElement) elem).getItem();
					if(childEl instanceof StructureElement){
						for(Element gcEl : ((StructureElement) childEl).getElements()){
							if(gcEl instanceof AttributeElement){
								outputs.add((AttributeElement)gcEl);
							}
						}
					}
				}else if(elem instanceof StructureElement && elem.getName().equals("processVariables")){
					for(Element childEl : ((StructureElement) elem).getElements()){
						if(childEl instanceof AttributeElement){
							outputs.add((AttributeElement)childEl);
						}
					}
				}
			}
			
			List<ContextNode> childNodes = new ArrayList<ContextNode>();
			// Each collected attribute becomes a mappable, non-repeating leaf typed by its
			// attribute type's value type, with the contract element as its data.
			for(AttributeElement elem : outputs){
				childNodes.add(new LeafNode.Builder()
				.setName(elem.getName())
				.setLabel(elem.getLabel())
				.setNamePreferred(true)
				.setMappable(true)
				.setData(elem)
				.setType(elem.getAttributeType().getValueType())
				.setRepeating(false)
				.build());
			}
			
			attrNode = new CompositeNode.Builder().setName(name).setLabel(label)
					.setNamePreferred(true).setMappable(true).setChildNodes(childNodes).setData(parentNodeMetaData)
					.setAdditionalData(UIContextTreeUtils.EXPR_PROPERTY_INFO_TYPE, parentNodeMetaData)
					.setLocator(locator)	
					.build();
			
			
		}else if(dataModel instanceof DataType){
			// Same approach as the first overload, except that the root's data is replaced by
			// parentNodeMetaData.
			CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, dataModel, filters);
			
			attrNode = node.getBuilder().setName(name).setLabel(label)
					.setNamePreferred(true).setMappable(true).setChildNodes(node.getChildNodes()).setData(parentNodeMetaData)
					.setAdditionalData(UIContextTreeUtils.EXPR_PROPERTY_INFO_TYPE, parentNodeMetaData)
					.setLocator(locator)	
					.build();
		}else{
			// Any model other than Process, DqlQuery or DataType is rejected.
			throw new RuntimeException("Unsupported data model for building context tree");
		}
		
		attrNode = updateLeafNodeMetaData(leafNodeMetaData, attrNode.getChildNodes(), attrNode, ignoreComposite, ignoreRelation);
		return attrNode;
	}
	
	
	/**
	 * Returns a new node built from the parent's builder with rebuilt children. A null or empty
	 * child list yields the parent with no children. With ignoreComposite set, composite children
	 * are dropped. With ignoreRelation set, every composite child is dropped, since both recursion
	 * branches require it false.
	 */
	public static CompositeNode updateLeafNodeMetaData(ExpressionPropertyInfoType metaData, List<ContextNode> childNodes, CompositeNode parent, boolean ignoreComposite, boolean ignoreRelation){
		
		List<ContextNode> updatedChildren = new ArrayList<ContextNode>();
		
		if (childNodes != null && childNodes.size() > 0) {
			for (ContextNode node: childNodes){
				if (node instanceof LeafNode){
					LeafNode.Builder convertedNodeBuilder = new LeafNode.Builder();
					// The object id attribute is exposed under the name "id"; any other name is
					// kept.
					String name = node.getName().equals(UIContextTreeUtils.OBJECT_ID_NAME) ? UIContextTreeUtils.ID : node.getName();
					
					// The leaf keeps its label, type and repeating flag, but its original data is
					// replaced by metaData.
					convertedNodeBuilder.setLabel(node.getLabel()).setName(name).setNamePreferred(true)
						.setRepeating(node.isRepeating()).setParent(parent).setData(metaData)
						.setAdditionalData(UIContextTreeUtils.EXPR_PROPERTY_INFO_TYPE, metaData)
						.setType(node.getType());	
					
					updatedChildren.add(convertedNodeBuilder.build());
					
				} else if (node instanceof CompositeNode && !ignoreComposite) {
					Object data = node.getData();
					Object parentData = parent.getData();
					
					// A relation child of a data type node is followed only for one-to-one
					// relations at depth three or less. Other composite children are followed
					// whenever relations are not ignored.
					if (data instanceof Relation && parentData instanceof DataType && !ignoreRelation) {
						Relation relation = (Relation) data;
						ContextNode parentNode = node.getParentNode();
						int level = 0;
						
						// Counts the ancestors of the original node, not of the rebuilt tree.
						// Example: a node whose parent is a root with no parent gets level 1, and
						// its grandchild gets level 2.
						while (parentNode != null) {
							parentNode = parentNode.getParentNode();
							level++;
						}
						
						if (level <= 3 && relation.getToCardinality() == 1 && relation.getFromCardinality() == 1)
							updatedChildren.add(updateLeafNodeMetaData(metaData, 
									((CompositeNode)node).getChildNodes(), (CompositeNode)node, ignoreComposite, ignoreRelation));
					} else if (!ignoreRelation)
						updatedChildren.add(updateLeafNodeMetaData(metaData, 
								((CompositeNode)node).getChildNodes(), (CompositeNode)node, ignoreComposite, ignoreRelation));
				}
			}
		}
		
		// The rebuilt children replace the originals only in the returned node.
		return parent.getBuilder().setChildNodes(updatedChildren).build();
	}
	
	/**
	 * Synchronized so that concurrent first calls create the array only once. Every caller
	 * receives the same array instance, so changes made by one caller are seen by all.
	 */
	public synchronized static ContextNodeFilter[] getDataTypeContextFilters(){
		if(dataTypeContextFilers == null){
			dataTypeContextFilers = new ContextNodeFilter[4];
			dataTypeContextFilers[0] = DocumentContentRenditionExclusionFilter.INSTANCE;		
			dataTypeContextFilers[1] = AllAttributeFilter.INSTANCE;
			dataTypeContextFilers[2] = RObjectIdReplacementFilter.INSTANCE;
		}
		
		return dataTypeContextFilers;
	}
}
