/*
 * Static helpers over a UI template's data services. They look up sources, actions and action
 * instances by name and map a contract's action type to a string identifier. They also gather a
 * data action contract's inputs, including those inherited through the primary element's super
 * types, and resolve mapping rule names against those inputs. Resolution runs getContractElement,
 * then getInputElement, getInputs, buildInputs and getInheritedContract.
 * cleanupInvalidInputMappings sits on that chain and removes rules from the template's model lists
 * in place; the class holds no state.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

public final class DataServiceUtility implements UITemplateConstants {

	/**
	 * returns data source
	 * 
	 * @param uiTemplate
	 * @param dsName
	 * @return
	 */
	public static DataSource getDataSource(UITemplate uiTemplate, String dsName) {
		// Linear scan that returns the first source whose name equals dsName; null when the list
		// is empty or nothing matches, and each source must have a non-null name.
		List<DataSource> dsList = uiTemplate.getDataSources();
		for (DataSource ds : dsList) {
			if (ds.getName().equals(dsName))
				return ds;
		}

		return null;

	}

	/**
	 * returns data action
	 * 
	 * @param uiTemplate
	 * @param daName
	 * @return
	 */
	public static DataAction getDataAction(UITemplate uiTemplate, String daName) {
		List<DataAction> daList = uiTemplate.getDataActions();
		for (DataAction da : daList) {
			if (da.getName().equals(daName))
				return da;
		}

		return null;

	}
	/**
	 * returns action Instance
	 * 
	 * @param uiTemplate
	 * @param daName
	 * @return
	 */
	public static ActionInstance getActionInstance(UITemplate uiTemplate, String daName) {
		// Scans the template's action instances, not its data actions, despite the parameter name;
		// the first name match wins.
		List<ActionInstance> daList = uiTemplate.getActions();
		for (ActionInstance ai : daList) {
			if (ai.getName().equals(daName))
				return ai;
		}

		return null;

	}

	/**
	 * The data services of the container: its data sources, then its data actions.
	 */
	public static List<DataService> getDataServices(ActionInstanceContainer aiContainer) {
		// A new list is built, so appending the actions leaves the container's own source list
		// untouched.
		List<DataService> dataServices = new ArrayList<DataService>(aiContainer.getDataSources());
		dataServices.addAll(aiContainer.getDataActions());
		return dataServices;
	}

	/**
	 * returns action type value
	 * 
	 * @param dataService
	 * @param defaultValue
	 * @return
	 */
	public static String getActionTypeValue(
			ActionInstance dataService, String defaultValue) {
		// Sources are tested before actions; a source with no action type, or any type but local,
		// maps to "datasource".
		if (dataService instanceof DataSource) {
			DataSource ds = (DataSource) dataService;
			ActionType actionType = ds.getDataSourceContract().getActionType();
			if (actionType != null
					&& ActionTypeValue.LOCAL_DATA_SOURCE.equals(actionType
							.getType()))
				return "local_datasource";
			else
				return "datasource";
		}

		if (dataService instanceof DataAction) {
			DataAction da = (DataAction) dataService;
			ActionType actionType = da.getDataActionContract().getActionType();
			// A data action without an action type skips the switch and falls through to the
			// default value.
			if (actionType != null) {
				switch (actionType.getType()) {
				// Both plain create and stateless process initiation share the identifier
				// "create".
				case CREATE:
				case INITIATE_STATELESS_PROCESS:
					return "create";

				case DELETE:
					return "delete";

				case UPDATE:
					return "update";

				case RELATE:
					return "Relate";

				case COMPLETE_TASK:
					return "xcp_complete_task";

				case ACQUIRE_TASK:
					return "xcp_acquire_task";

				case UPDATE_TASK:
					return "xcp_update_task";
					
				case REJECT_TASK:
					return "xcp_reject_task";
					
				case DELEGATE_TASK:
					return "xcp_delegate_task";
					
				case HOLD_TASK:
					return "xcp_hold_task";
					
				case UNHOLD_TASK:
					return "xcp_unhold_task";
					
				case REPEAT_TASK:
					return "xcp_repeat_task";
					
				case GET_NEXT_TASK:
					return "xcp_get_next_task";
					
				case UNASSIGN_TASK:
					return "xcp_unassign_task";
					
				case SELECTOR:
					return "selector";
				
				case ASSIGN_TASK:
					return "xcp_assign_task";
					
				case REASSIGN_TASK:
					return "xcp_reassign_task";
				
				case CHANGE_WORK_QUEUE:
					return "xcp_changeworkqueue";
					
				case EXPORT:
					return "xcp_export_to_excel";
				
				case IMPORT_TEMPLATE:
					return "importTemplate";
					
				case IMPORT_NEW_VERSION_TEMPLATE:
					return "importNewVersionTemplate";
					
				case CREATE_FOLDER_TEMPLATE:
					return "createFolderTemplate";
				
				case CREATE_DOCUMENT_TEMPLATE:
					return "createDocumentTemplate";
					
				// Any other action type, for example a source-only type on an action, yields the
				// caller's default.
				default:
					break;
				}
			}
		}

		// Reached for instances that are neither sources nor actions, e.g. a plain ActionInstance
		// always gets defaultValue.
		return defaultValue;

	}

	/**
	 * returns the data service id
	 * 
	 * @param actionInstance
	 * @return
	 */
	public static String getDataServiceId(ActionInstance actionInstance) {

		// The id is exactly the instance name, so renaming an instance changes its id.
		return actionInstance.getName();
	}

	/**
	 * returns list of all inputs; in case of data actions, it takes into
	 * account inheritance
	 * 
	 * @param contract
	 * @return
	 */
	public static List<Element> getInputs(ActionContract contract) {
		// Contracts other than data action contracts get their own input list back as is, not
		// copied.
		List<Element> inputs = contract.getInputs();
		if(contract instanceof DataActionContract) {
			List<Element> newInputs = new ArrayList<Element>();
			List<String> inputNames = new ArrayList<String>();
			for(Element input : inputs) {
				// Duplicates are dropped by name, keeping the first, e.g. inputs a, b, a become a,
				// b.
				if(!inputNames.contains(input.getName())) {
					newInputs.add(input);
					inputNames.add(input.getName());
				}
			}
			// Inherited inputs are appended after the contract's own, so a name already present
			// shadows the parent's element.
			buildInputs(newInputs, contract);
			return newInputs;
		} else
			return inputs;
	}

	/**
	 * gets the super type contract based on the action type
	 * 
	 * @param contract
	 * @return
	 */
	public static DataServiceContract getInheritedContract(
			ActionContract contract) {
		// Only data action contracts have an inherited contract; every other kind yields null.
		if(contract instanceof DataActionContract) {
			ReferenceElement primaryElement = contract.getPrimaryElement();
			ActionType actionType = ((DataActionContract)contract).getActionType();
			if(primaryElement != null) {
				DataModel model = primaryElement.getDataModel();
				// The primary element's model must be a data type; only business objects,
				// documents and folders supply a super type here.
				if(model instanceof DataType) {
					DataType superType = null;
					if(model instanceof BusinessObject)
						superType = ((BusinessObject)model).getSuperType();
					else if(model instanceof Document)
						superType = ((Document)model).getSuperType();
					else if(model instanceof Folder)
						superType = ((Folder)model).getSuperType();
					
					if(superType != null) {
						for(DataActionContract theContract : superType.getDataActionContracts()) {
							// Matches the first super type contract with the same action type
							// value; if either side lacks an action type there is no match.
							if(actionType != null && theContract.getActionType() != null && actionType.getType().equals(theContract.getActionType().getType()))
								return theContract;
							
						}
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * Appends the inherited contract's inputs whose names are not yet in the list, then recurses
	 * on that contract, so grandparent inputs come after parent ones and recursion stops when no
	 * inherited contract is found.
	 */
	private static void buildInputs(List<Element> inputs,
			ActionContract contract) {
		DataServiceContract inheritedContract = getInheritedContract(contract);
		if(inheritedContract != null) {
			for(Element element : inheritedContract.getInputs()) {
				boolean existing = false;
				for(Element e : inputs) {
					if(e.getName().equals(element.getName())) {
						existing = true;
						break;
					}
				}
				if(!existing)
					inputs.add(element);
						
			}
			
			buildInputs(inputs, inheritedContract);
		} else
			return;
	}

	/**
	 * Structure inputs take name as a dot path starting with the structure's own name; other
	 * inputs need an exact name match, and the first hit in getInputs order wins.
	 */
	public static Element getInputElement(ActionContract contract,
			String name) {
		for(Element element : getInputs(contract)) {
			if(element instanceof StructureElement) {
				Element elt = getAttributeElement((StructureElement)element, name);
				if(elt != null)
					return elt;
			} else if(name.equals(element.getName()))
				return element;
		}
		return null;
	}
	
	/**
	 * resolves a dot separated path, starting at the given structure, to an attribute element
	 */
	private static AttributeElement getAttributeElement(StructureElement element, String name) {
		Object o = element;
       // StringTokenizer skips empty tokens, so "a..b" splits like "a.b"; an empty name gives no
       // tokens and reaches the final null.
       StringTokenizer st = new StringTokenizer(name, ".");
       List<String> names = new ArrayList<String>();
       while(st.hasMoreTokens()) {
    	   names.add(st.nextToken());
       }
       
       // Each token must equal the current element's name, e.g. "order.total": "order" matches the
       // structure, its child "total" is fetched and matched on the next pass.
       for(int i = 0; i < names.size(); i++) {
    	   if(!((Element) o).getName().equals(names.get(i)))
    		   return null;
    	   
    	   // On the last token the element must be an attribute; ending on a nested structure
    	   // gives null.
    	   if(i + 1 == names.size()) {
    		   if(o instanceof AttributeElement)
    			   return (AttributeElement) o;
    		   return null;
    	   }
    	   
    	   // Intermediate steps cast to StructureElement, so every element before the last token
    	   // must be a structure.
    	   o = ((StructureElement)o).getElement(names.get(i + 1));
    	   if(o == null)
    		   return null;
       }
       
       return null;
       
       
	}
	
	/**
	 * gets contract element based on mapping rule's container
	 * @param mappingRule
	 * @return
	 */
	public static Element getContractElement(DsiMappingRule mappingRule) {
		// The rule's container picks the contract; a data service is tested before a plain action
		// instance, and any other or null container gives null.
		EObject eContainer = mappingRule.eContainer();
		if(eContainer instanceof DataService) {
			DataServiceContract contract = ((DataService)eContainer).getDataServiceContract();
			return getInputElement(contract, mappingRule.getName());
		} else if(eContainer  instanceof ActionInstance) {
			ActionContract contract = ((ActionInstance)eContainer).getContract();
			return getInputElement(contract, mappingRule.getName());
		}
		
		return null;
	}
	
	/**
	 * removes input mappings whose name does not match contract's input element name
	 * @param uiTemplate
	 */
	public static void cleanupInvalidInputMappings(UITemplate uiTemplate) {
		// Data actions, then data sources, then action instances are cleaned, each list edited in
		// place.
		List<DataAction> dataActions = uiTemplate.getDataActions();
		for(DataAction da : dataActions) {
			cleanupInvalidInputMappings(da);
		}
		
		List<DataSource> dataSources = uiTemplate.getDataSources();
		for(DataSource ds : dataSources) {
			cleanupInvalidInputMappings(ds);
		}
		
		List<ActionInstance> actionInstances = uiTemplate.getActions();
		for(ActionInstance actionInstance : actionInstances) {
			cleanupInvalidInputMappings(actionInstance);
		}
		
	}

	private static void cleanupInvalidInputMappings(ActionInstance ds) {
		List<DsiMappingRule> mappings = ds.getInputMappings();
		// Removing by object and stepping i back keeps the next rule from being skipped, e.g. with
		// rules x, y and x invalid, x is removed, i returns to 0, and y is checked.
		for(int i = 0; i < mappings.size(); i++) {
			DsiMappingRule rule  = mappings.get(i);
			if(getContractElement (rule) == null) {
				mappings.remove(rule);
				i--;
			}
			
		}
		
	}

	/**
	 * The data action contract of the project whose name is the given action id (a custom data
	 * action such as "xcp_downloadfile"); null when the project has none.
	 */
	public static DataActionContract getCustomDataActionFromActionId(IArtifactManager artifactManager, String actionId) {
		// Every artifact in this category is cast to a data action contract; null models are
		// skipped, the first exact name match is returned, and actionId must not be null.
		for (IArtifact artifact : artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.dataservice.dataactioncontract")) {
			DataActionContract contract = (DataActionContract) artifact.getDataModel();
			if (contract != null && actionId.equals(contract.getName())) {
				return contract;
			}
		}
		return null;
	}

}
