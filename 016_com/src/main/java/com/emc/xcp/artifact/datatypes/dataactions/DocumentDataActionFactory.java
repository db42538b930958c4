/*
 * Rebuilds every contract of a document type from scratch. Each old data action contract goes to
 * ArtifactUtils.unresolve before the list is cleared. Five data actions are then added in order:
 * create, update, delete, import and import new version. The data source list is likewise emptied
 * and refilled with a plain read contract followed by a default read contract.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.Document;

import java.util.List;

public class DocumentDataActionFactory extends DataTypeDataActionFactory {
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		// The assert runs only with assertions enabled. Otherwise a model that is not a Document
		// fails at the cast below with a ClassCastException.
		assert (implDataModel instanceof Document);
		
		Document doc = (Document) implDataModel;
		List<DataActionContract> contracts = doc.getDataActionContracts();
		for (DataActionContract contract : contracts) {
			ArtifactUtils.unresolve(contract, null);
		}
		// Clearing after unresolving means a second call replaces the contracts rather than adding
		// duplicates.
		contracts.clear();
		
		DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.CREATE);
		contracts.add(createAction);
		
		DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.UPDATE);
		contracts.add(editAction);
		
		DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.DELETE);
		contracts.add(deleteAction);
		
		DataActionContract importAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.IMPORT);
		contracts.add(importAction);
		
		DataActionContract importNewVersionAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, doc, ActionTypeValue.IMPORT_NEW_VERSION);
		contracts.add(importNewVersionAction);
		
		//create Type read data service
		List<DataSourceContract> dsContracts = doc.getDataSourceContracts();
		for (DataSourceContract contract : dsContracts) {
			ArtifactUtils.unresolve(contract, null);
		}
		dsContracts.clear();
		// The plain read is built before the default read, so they are stored in that order.
		dsContracts.add(createReadDataSerivceContract(artifactManager, doc, false));
		dsContracts.add(createReadDataSerivceContract(artifactManager, doc, true));
		
	}
}
