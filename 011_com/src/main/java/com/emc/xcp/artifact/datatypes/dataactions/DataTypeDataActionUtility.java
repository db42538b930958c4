/*
 * Generates default data action contracts for data types and fills their input elements from the
 * type's attribute tree. createDataActionContract derives a name and a localized label from the
 * action type and builds the contract through DataactionUtil. updateDataType then binds the data
 * model and, except for delete, picks attributes by type and action before adding one input
 * element per surviving attribute. Attribute trees come from ContextProviderLocator and are
 * narrowed by the folder, document and business-object attribute filters. Two lookup helpers
 * return the delete contracts from all providers, or a type's first contract of a given action
 * type.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.util.DataactionUtil;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class DataTypeDataActionUtility {
	
	/**
	 * Private constructor: every member is static.
	 */
	private DataTypeDataActionUtility(){
		//cannot instantiate
	}
	
	/**
	 * Name prefixes for generated data actions; generateDataActionNameLabel uses the create,
	 * delete, update, import and selector ones.
	 */
	public static final String DATAACTION_GENERATED_DELETE_PREFIX = "da_def_delete_";	
	public static final String DATAACTION_GENERATED_CREATE_PREFIX = "da_def_create_";
	public static final String DATAACTION_GENERATED_UPDATE_PREFIX = "da_def_update_";
	public static final String DATAACTION_GENERATED_IMPORT_PREFIX = "da_def_import_";
	public static final String DATAACTION_GENERATED_COMPLETE_PREFIX = "da_def_complete_";
	public static final String DATAACTION_GENERATED_SELECTOR_PREFIX = "da_def_selector_";
	public static final String DATAACTION_GENERATED_DELEGATE_PREFIX = "da_def_delegate_";
	public static final String DATAACTION_GENERATED_REJECT_PREFIX = "da_def_reject_";
	public static final String DATAACTION_GENERATED_ASSIGN_PREFIX = "da_def_assign_";
	public static final String DATAACTION_GENERATED_REPEAT_PREFIX = "da_def_repeat_";
	public static final String DATAACTION_GENERATED_INVOKE_STATELESS_PROCESS_PREFIX = "da_def_invoke_stateless_process";
	
	public static DataActionContract createDataActionContract(IArtifactManager artifactManager, DataType dataType, ActionTypeValue actionTypeValue){
		// relations only get a delete data action
		if(dataType instanceof Relation && ActionTypeValue.DELETE != actionTypeValue){
			return null;
		}
		
		Map<String, Object> contextMap = new HashMap<String, Object>();
		// For a type named Loan Request with CREATE, the name becomes da_def_create_loan_request
		// and the label is the localized create prefix, a space, and the type's label.
		String name = generateDataActionNameLabel(dataType, actionTypeValue, false);
		contextMap.put("name", name);
		String label = generateDataActionNameLabel(dataType, actionTypeValue, true);
		contextMap.put("label", label);
		contextMap.put("datamodel", dataType);
		contextMap.put("actionType", actionTypeValue);
		DataActionContract contract = DataactionUtil.createDataActionContract(contextMap);

		// Runs after the contract exists, because it sets the primary element's data model and
		// adds input elements to the contract returned here.
		updateDataType(artifactManager, dataType, contract, actionTypeValue);
		
		return contract;
	}
 
	private static String generateDataActionNameLabel(DataModel model, ActionTypeValue type, boolean isLabel){
		String prefix = null;
		String suffix = null;
		
		// Labels use a leading space plus the display label; names use the model name with spaces
		// turned into underscores, lowercased.
		if(isLabel){
			suffix = new StringBuilder(" ").append(model.getLabel()).toString(); 
		} else {
			suffix = model.getName().replace(' ', '_').toLowerCase(); 
		}
		
		switch (type) {
		
		case CREATE:
			prefix =  (isLabel) ? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_CREATE")
					: DATAACTION_GENERATED_CREATE_PREFIX;
			break;
			
		case DELETE:
			prefix =  (isLabel) ? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_DELETE")
					: DATAACTION_GENERATED_DELETE_PREFIX;
			break;
			
		case UPDATE:
			prefix =  (isLabel) ? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_EDIT")
					: DATAACTION_GENERATED_UPDATE_PREFIX;
			break;
			
		case IMPORT:
			prefix =  (isLabel) ? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_IMPORT")
					: DATAACTION_GENERATED_IMPORT_PREFIX;
			break;
			
		case SELECTOR:
			prefix =  (isLabel) ? Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_SELECTOR")
					: DATAACTION_GENERATED_SELECTOR_PREFIX;
			break;
			
		default:
			break;
		}
		return new StringBuilder(String.valueOf(prefix)).append(suffix).toString();
	}

	
	private static void updateDataType(IArtifactManager artifactManager, DataType dataType, DataActionContract contract,
			ActionTypeValue actionTypeValue) {
		
		// Binding happens before the DELETE check, so even a delete contract refers to its data
		// type.
		contract.getPrimaryElement().setDataModel(dataType);

		// DELETE contracts get no input elements.
		if (ActionTypeValue.DELETE.equals(actionTypeValue)){
			//nothing to be done.
			return;
		}
		
		List<ContextNode> attributes = null;
		// The attribute source depends on type and action. Documents being imported use the import
		// filter and folders being created use the folder-create filter. Documents or folders
		// being updated use the general list minus authors and keywords, and everything else uses
		// the general list.
		if (dataType instanceof Document && ActionTypeValue.IMPORT.equals(actionTypeValue)) {
			attributes = getAttributesForImport(artifactManager, (Document) dataType);
		}
		else if (dataType instanceof Folder && ActionTypeValue.CREATE.equals(actionTypeValue)) {
			attributes = getAttributesForCreateFolder(artifactManager, (Folder) dataType);
		}
		else if ((dataType instanceof Document || dataType instanceof Folder) && ActionTypeValue.UPDATE.equals(actionTypeValue)){
			attributes = getAttributesForDataAction(artifactManager, dataType);
			
			List<ContextNode>  filteredContextNodes = new ArrayList<ContextNode>(); 
			for(ContextNode attrContextNode : attributes) {
				   String nodeName = attrContextNode.getName();
				   
				   if( nodeName.equals("authors") || nodeName.equals("keywords")) {
					   continue; //ignore keyword and authors
				   }
				   
				   filteredContextNodes.add(attrContextNode);
			   }
			
			attributes = filteredContextNodes;
		}
		else {
			attributes = getAttributesForDataAction(artifactManager, dataType);
		}

		// The root business object, when present, supplies the system attribute names that
		// business-object types do not expose as inputs.
		IArtifact rootBOArtifact = artifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj");
		BusinessObject businessObject = null;
		if(rootBOArtifact != null){
			businessObject = (BusinessObject)rootBOArtifact.getDataModel();
		}
		// Remove the attributes which is belongs to object or super types
		for(ContextNode attrContextNode : attributes){

			String name = attrContextNode.getName();
			
			ValueType type = attrContextNode.getType();

			// For a business object with the root available, names starting r_, a_ or i_, or equal
			// to owner_name, are dropped only if the root declares them, so a custom a_priority
			// absent from the root stays. Otherwise r_, i_ and owner_name names are always dropped
			// but a_ names are kept.
			if(businessObject != null && dataType instanceof BusinessObject){
				if((name.startsWith("r_") || name.startsWith("a_") || name.startsWith("i_") ||  name.equalsIgnoreCase("owner_name")) && 
						businessObject.getAttribute(name) != null){
					continue;
				}
			}else if(name.startsWith("r_") || name.startsWith("i_") || name.equalsIgnoreCase("owner_name")){
				continue;
			}

			com.emc.xcp.model.dataservicecontract.AttributeElement attrElem = contract.addInputElement(name, type);

			Object data = attrContextNode.getData();
			if (data instanceof Attribute) {
				Attribute attr = (Attribute) data;

				if (attr.getType() instanceof PickListType) {
					// The pick-list type is deep-copied with EcoreUtil, so the contract element
					// gets its own instance instead of sharing the attribute's model object.
					PickListType pklisttype = (PickListType) EcoreUtil.copy((PickListType) attr.getType());
					attrElem.setAttributeType(pklisttype);
				}
			}

			// Label and repeating flag come from the context node, so they are set even when the
			// node's data is not an Attribute.
			attrElem.setLabel(attrContextNode.getLabel());
			attrElem.setRepeating(attrContextNode.isRepeating());
		}
	}
	
	private static List<ContextNode> getAttributesForDataAction(IArtifactManager artifactManager, DataType dataType) {
		List<ContextNode> attributes = null;
		
		// Builds the unfiltered context tree; only a CompositeNode root yields a list, and any
		// other root leaves the result null.
		ContextNode rootNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, dataType, new ContextNodeFilter[] {});
		
		if (rootNode instanceof CompositeNode) {
			attributes = new ArrayList<ContextNode>();

			List<ContextNode> attrContextNodes = ((CompositeNode) rootNode).getChildNodes(new ContextNodeFilter[]{});

			//filter inherited attributes first
			attrContextNodes = DataActionBOAttributeFilter.filterInheritedAttributes(attrContextNodes,dataType);

			// Only LeafNode children are kept, so composite children of the root are dropped.
			for (ContextNode contextNode : attrContextNodes) {
				if (contextNode instanceof LeafNode) {
					attributes.add(contextNode);
				}
			}
		}
		return attributes;
	}
	
	
	/**
	 * Appends the type's own attributes and then those of each super type up the chain, once
	 * each; attrs is changed in place.
	 */
	public static void addAllAttributes(List<Attribute> attrs ,DataType dt){
		// The walk ends when DataTypeProviderUtils.getSuperType returns null, so ancestors are
		// appended from nearest to farthest; attributes sharing a name across levels are not
		// merged.
		attrs.addAll(dt.getAttributes());
		DataType superType = DataTypeProviderUtils.getSuperType(dt);
		while(superType!=null){
			attrs.addAll(superType.getAttributes());
			superType = DataTypeProviderUtils.getSuperType(superType);
		}
	}

	
	private static List<ContextNode> getAttributesForImport(IArtifactManager artifactManager, Document doc) {
		List<ContextNode> attributes = null;
	
		// Content and rendition nodes are excluded when the tree is built for import.
		ContextNode rootNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, doc, new ContextNodeFilter[] {DocumentContentRenditionExclusionFilter.INSTANCE});
		// Primitive names are collected from the whole tree before the root type check. They then
		// keep only server-filtered attributes that are primitive: a node that survives
		// filterAttribsForImport but is absent from primitiveAttributes is dropped.
		List<String> primitiveAttributes = DataActionDocumentAttributeFilter.getPrimitiveAttributes(rootNode);
		
		if (rootNode instanceof CompositeNode) {
			attributes = new ArrayList<ContextNode>();

			List<ContextNode> attrContextNodes = ((CompositeNode) rootNode).getChildNodes(new ContextNodeFilter[]{});
			List<ContextNode> attributesFromServer = DataActionDocumentAttributeFilter.filterAttribsForImport(artifactManager,attrContextNodes, doc);

			for(ContextNode attribute : attributesFromServer){
				if(primitiveAttributes.contains(attribute.getName())){
					attributes.add(attribute);
				}
			}
		}
		return attributes;
	}
	
	
	private static List<ContextNode>  getAttributesForCreateFolder(IArtifactManager artifactManager, Folder folder) {
		List<ContextNode> attributes = null;
	
		ContextNode rootNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, folder, new ContextNodeFilter[] {});
		// A non-composite root returns null; otherwise the children are narrowed by the folder
		// filter to the folder's own attributes, sorted.
		if (rootNode instanceof CompositeNode) {
			attributes = new ArrayList<ContextNode>();
			List<ContextNode> attrContextNodes = ((CompositeNode) rootNode).getChildNodes(new ContextNodeFilter[]{});
			attributes.addAll(DataActionFolderAttributeFilter.filterAttribsForFolderCreate(artifactManager,attrContextNodes, folder));
		}
		return attributes;
	}

	
	public static List<DataActionContract> getDeleteDataActionsContracts(IArtifactManager artifactManager){
		List<DataActionContract> deleteContracts = new ArrayList<DataActionContract>();
		// Gathers contracts from every registered provider, then keeps those whose action type is
		// DELETE, preserving provider order.
		List<DataActionContract> contracts = DataServiceProviderLocator.INSTANCE.getAllDataActionContracts(artifactManager);
		for (DataActionContract contract : contracts) {
            if(ActionTypeValue.DELETE.equals(contract.getActionType().getType())){
            	deleteContracts.add(contract);
            }
        }
		return deleteContracts;
	}

	public static DataActionContract getDataActionContractByType(DataType dataType, ActionTypeValue actionType) {
		List<DataActionContract> contracts = dataType.getDataActionContracts();
		for (DataActionContract contract : contracts) {
			// Returns the first matching contract in the type's own list, or null when none
			// matches.
			if (contract.getActionType().getType().equals(actionType)) {
				return contract;
			}
        }
		return null;
	}
}
