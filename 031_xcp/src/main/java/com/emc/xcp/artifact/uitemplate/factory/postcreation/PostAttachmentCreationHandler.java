/*
 * Binds a newly created attachment widget to a viewer data service. It loads a fixed content
 * artifact and picks that artifact's contract named attachment_viewer_ds. It then builds a data
 * service instance from that contract, registers the instance and its action instance property on
 * the template, and assigns the instance to the widget. The inherited input-mapping step is not
 * run.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

public class PostAttachmentCreationHandler extends AbstractPostWidgetCreationHandler{

	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
		//Here we will handle the attachment widget - create the attachment viewer data service..
        //TODO: we need to make this dynamic - somehow - is the name etc. 

        IArtifact artifact	=	 artifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
		DataModel dm = (DataModel)artifact.getArtifactDataModel();
		DataSourceContract dsc = null;

		List<DataSourceContract>  contracts = ((DataType)dm).getDataSourceContracts();
		// The loop has no break, so if several contracts share the name the last one wins; with no
		// match dsc stays null.
		for(DataSourceContract contract: contracts) {
			String name  = contract.getName();
			if(name.equals("attachment_viewer_ds")){
				dsc = contract;
			}
		}

        DataSource dataSource = (DataSource)WidgetDataServiceUtility.createDataServiceInstanceFromContract(artifactManager, uiTemplate, dsc);
        ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(dataSource, false, false);
        // The data service and its property are added to the template, then the widget is pointed
        // at the same instance.
        uiTemplate.getDataSources().add(dataSource);
        uiTemplate.getActionInstanceProperty().add(aiProperty);
        widget.setDataService(dataSource);
	}

}
