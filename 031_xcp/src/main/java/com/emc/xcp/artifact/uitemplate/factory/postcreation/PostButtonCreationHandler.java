/*
 * After a button is created, reads its action's actionType property and maps it to an
 * ActionTypeValue. When the template's primary model is a data type with a matching data action
 * contract, it creates a data action for the button. The inherited input-mapping step then always
 * runs.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

public class PostButtonCreationHandler extends AbstractPostWidgetCreationHandler{

	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
		Action action = UITemplateUtility.getAction(widget);
		
		if (action != null){
			
			String actionId = action.getProperty("actionType");
			ActionTypeValue actonTypeFound = null;
			// The match against enum names ignores case, and the first hit is kept; an unknown or
			// null actionType leaves actonTypeFound null.
			for (ActionTypeValue actionType : ActionTypeValue.values()) {
				if(actionType.getName().equalsIgnoreCase(actionId)){
					actonTypeFound = actionType;
					break;
				}
			}

			// The contract lookup needs a DataType, so templates with any other primary model skip
			// the data action.
			if(actonTypeFound!=null && uiTemplate.getPrimaryModel() instanceof DataType){
				DataActionContract dac = DataTypeDataActionUtility.getDataActionContractByType((DataType)uiTemplate.getPrimaryModel(),
						actonTypeFound);
				
				if(dac != null){
					WidgetDataServiceUtility.createDataActionForButton(artifactManager, uiTemplate, widget, dac);
				}
			}
			
		}
		
		//invoke the super for default behavior
		super.doPostCreation(artifactManager, uiTemplate, widget);
	}

}
