/*
 * Builds data action models and their contracts through the EMF factories, filling in fixed
 * category ids. It also chooses the lowest free numeric suffix for a new data action contract
 * label by scanning the existing artifacts of that category.
 */
package com.emc.xcp.model.dataservice.util;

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

public class DataactionUtil {
    /**
     * The action keeps a reference to the given contract; the contract is not copied or validated.
     */
    public static DataAction createDataAction (String name, String label, DataActionContract dataActionContract) {
        DataAction dataAction = DataserviceFactory.eINSTANCE.createDataAction();
        dataAction.setName(name);
        dataAction.setLabel(label);

        dataAction.setCategoryId("com.emc.xcp.artifact.dataservice.dataaction");

        dataAction.setContract(dataActionContract);

        return dataAction;
    }

    /**
     * Reads the keys "name", "label", "datamodel" and "actionType" from the context. "datamodel"
     * must be present, because its category id is read. A value of the wrong type fails with a
     * ClassCastException.
     */
    public static DataActionContract createDataActionContract (Map<String, Object> context)
    {
        DataActionContract dataActionContract = DataservicecontractFactory.eINSTANCE.createDataActionContract();

        String name = ((String)context.get("name"));
        dataActionContract.setName(name);
        String label = (String) context.get("label");
        dataActionContract.setLabel(label);
        DataModel dataModel = (DataModel)context.get("datamodel");
        dataActionContract.setLabel(label);
        // The primary element is a new reference wrapping the data model. The contract's impl
        // category id is copied from that model, so lookups by impl category find it.
        ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
        refElement.setDataModel(dataModel);
        dataActionContract.setImplCategoryId(dataModel.getCategoryId());
        dataActionContract.setCategoryId("com.emc.xcp.artifact.dataservice.dataactioncontract");
        dataActionContract.setPrimaryElement(refElement);

        ActionType actionType = DataservicecontractFactory.eINSTANCE.createActionType();
        // A missing "actionType" leaves the action type's value null rather than failing.
        ActionTypeValue actionTypeValue = (ActionTypeValue) context.get("actionType");
        actionType.setType(actionTypeValue);
        dataActionContract.setActionType(actionType);

        return dataActionContract;
    }

    /**
     * Every artifact in the contract category is assumed to hold a DataActionContract. The loop
     * tries 1, 2, 3 and so on until no existing label equals prefix + separator + number. For
     * example, prefix "Action", separator "_" and labels "Action_1" and "Action_2" return "3",
     * while only "Action_2" returns "1", which fills the gap.
     */
    public static String getNewDataActionContractSequenceNumber(IArtifactManager artifactManager, String namePrefix, String separator) {
        int sequence = 0;
        boolean labelExists = false;
        Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.dataservice.dataactioncontract");

        // first sequence number whose label is not used by an existing contract
        do {
            ++sequence;
            String newLabel = namePrefix + separator + sequence;
            labelExists = false;
            for(IArtifact artifact : artifacts) {
                if(newLabel.equals(((DataActionContract) artifact.getDataModel()).getLabel())) {
                    labelExists = true;
                    break;
                }
            }

        } while (labelExists);

        // Returned as a string so callers can append it to the label directly.
        return sequence + "";
    }
}
