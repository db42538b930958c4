package com.emc.xcp.artifact.alert.factory;

import com.emc.xcp.artifact.alert.utility.AlertConstants;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertFactory;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSeverity;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.alert.AlertSourceType;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.alert.HistoricalAlertTimeGranularity;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;

import java.util.Map;

/**
 * Creates the model objects for a new Alert.
 * 
 */
public class AlertArtifactFactory extends AbstractArtifactDataModelFactory {

	private static final String DEFAULT_DESC = "";
	/**
	 * Set by the first createArtifactDataModel(manager, context) call and read by the no-argument
	 * createArtifactDataModel(), so that call must come first or the no-argument method throws
	 * NullPointerException.
	 */
	private AlertSourceDataModel myModel;
	
	/**
	 * Make sure that the Alert meta-model resources are loaded
	 */
	@Override
	public void registerEPackage() {
		// Touching eINSTANCE forces the package to initialise and register its EClasses before any
		// alert model is built or loaded.
		AlertPackage.eINSTANCE.eClass();
	}
	
	/**
	 * Create an Alert model
	 * @param manager  The artifact manager used to save the model in a file
	 * @param context  Creation parameters, including the alert source
	 */
	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String,Object> context) {
		Alert alert;
		myModel = (AlertSourceDataModel)context.get("SOURCE");
		// The superclass is expected to call back into createArtifactDataModel(), which is why the
		// source is stored in myModel first.
		alert = (Alert)super.createArtifactDataModel(manager, context);
		
		String description = (String) context.get(AlertConstants.PARAM_DESC);

		if (alert != null) 
		{
			alert.setSource(myModel);
			 // Default the description when none was given
			if(description == null)
			{
				// This defaulted description is not set on the alert here.
				description = DEFAULT_DESC;
			}
			
		    // Initiate Expression
			Expression exp = CommonFactory.eINSTANCE.createExpression();
			alert.setAlertExpression(exp);
			alert.setSeverity(AlertSeverity.LOW);
			alert.setTriggerOnUpdate(false);
		}
		return alert;
	}
	
	/**
	 * Init time granularity of a historical alert
	 * @param alert
	 */
	private void initHistoricalAlert(Alert alert,AlertSourceDataModel sourceModel) 
	{
		if (!(alert instanceof HistoricalAlert)) 
		{
			return;
		}
		HistoricalAlert hisAlert = (HistoricalAlert) alert;
		// New historical alerts default to DAILY granularity; the source model parameter is not
		// used.
		hisAlert.setTimeGranularity(HistoricalAlertTimeGranularity.DAILY);
	}

	/**
	 * This creates the model object for the alert.
	 */
	@Override
	public DataModel createArtifactDataModel() {
		Alert alert = null;
					
		// Alerts whose source type is HISTORICAL become HistoricalAlert instances; every other
		// source type gets a plain Alert.
		if(myModel.getSourceType().equals(AlertSourceType.HISTORICAL))
		{
			alert =  AlertFactory.eINSTANCE.createHistoricalAlert();
			initHistoricalAlert(alert,myModel);
		}
		else
		{
			alert =  AlertFactory.eINSTANCE.createAlert();
		}		
		return alert;
	}

}
