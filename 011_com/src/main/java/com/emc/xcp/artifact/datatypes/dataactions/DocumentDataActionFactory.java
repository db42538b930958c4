/*
 * Rebuilds a document type's data action contracts in place: the list is emptied, then update,
 * delete and import contracts are appended in that order. Each contract comes from
 * DataTypeDataActionUtility, given the artifact manager, the document and the action type value.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Document;

import java.util.List;

/**
 * Factory to provide contract for Document.
 */
public class DocumentDataActionFactory extends DataTypeDataActionFactory {

    @Override
    public void updateDataServiceContract(final IArtifactManager artifactManager, DataModel implDataModel) {
        // Callers must pass a Document; with assertions disabled, any other model fails at the
        // cast below with a ClassCastException.
        assert (implDataModel instanceof Document);
        Document doc = (Document) implDataModel;

        List<DataActionContract> contracts = doc.getDataActionContracts();
        // Emptying the list first keeps repeated calls from piling up duplicate contracts.
        contracts.clear();
        // Create Data Action Contract for editing
        DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.UPDATE);
        contracts.add(editAction);
        // Create Data Action Contract for deleting
        DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.DELETE);
        contracts.add(deleteAction);
        // Create Data Action Contract for importing
        DataActionContract importAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.IMPORT);
        contracts.add(importAction);
    }
}
