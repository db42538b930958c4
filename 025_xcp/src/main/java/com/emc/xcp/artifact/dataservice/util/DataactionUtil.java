/*
 * Builds data action artifacts and their contracts, and picks the next free label number for new
 * contracts. createDataActionContract takes name, label, data model and action type from a context
 * map. It points a new ReferenceElement at the model and sets it as the primary element.
 * createDataAction wraps such a contract in a data action with a fixed category id.
 */
package com.emc.xcp.artifact.dataservice.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import java.util.Map;
import java.util.Set;

public class DataactionUtil
{
	public static DataAction createDataAction (String name, String label, DataActionContract contract) 
	{
		DataAction dataAction = DataserviceFactory.eINSTANCE.createDataAction();
		dataAction.setName(name);
		dataAction.setLabel(label);
		dataAction.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");
		dataAction.setContract(contract);

		return dataAction;
	}
	
	/**
	 * The context must hold a "datamodel" entry, since its category id is read to set the
	 * contract's implCategoryId. An "actionType" entry that is absent leaves the type unset.
	 */
	public static DataActionContract createDataActionContract (Map<String, Object> context) 
	{
		DataActionContract contract = DataservicecontractFactory.eINSTANCE.createDataActionContract();	
		
		String name = (String)context.get("name");
		contract.setName(name);
		
		String label = (String)context.get("label");
		contract.setLabel(label);
		
		DataModel dataModel = (DataModel)context.get("datamodel");
		
		contract.setLabel(label);

		ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
		refElement.setDataModel(dataModel);

		// The implementation category is copied from the referenced data model, linking the
		// contract to the kind of artifact it acts on.
		contract.setImplCategoryId(dataModel.getCategoryId());
		contract.setCategoryId("com.emc.xcp.artifact.dataservice.dataactioncontract");
		contract.setPrimaryElement(refElement);

		ActionType actionType = DataservicecontractFactory.eINSTANCE.createActionType();
		ActionTypeValue actionTypeValue = (ActionTypeValue)context.get("actionType");
		actionType.setType(actionTypeValue);
		contract.setActionType(actionType);

		return contract;
	}	
	
	/**
	 * Counts up from 1 and returns the first index whose label (prefix, separator, index) is not
	 * used by any existing data action contract. For example, prefix "Create", separator " " and
	 * taken labels "Create 1" and "Create 2" yield "3". The artifact set is fetched once, before
	 * the loop.
	 */
	public static String getNewDataActionContractSequenceNumber (IArtifactManager artifactManager,String labelPrefix, String separator) 
	{    
		int index = 0;
		boolean existingContractFound = false;
		String label = null;
		Set<IArtifact> contders = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.dataservice.dataactioncontract");
		// Find the first index whose label is not used by an existing contract
		do {
			index++;
			label = labelPrefix + separator + index;
			existingContractFound = false;
			
			for (IArtifact contract : contders) {
				if (label.equals(contract.getLabel())) {
					existingContractFound = true;
					break;
				}
			}
		} while (existingContractFound);
		
		return String.valueOf(index);
	}	
}
