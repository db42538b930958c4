/*
 * Maps an app parameter data model to the configuration type string used by the run configuration.
 * Parameters of one of the five app-parameter-specific types get a fixed label such as "USER" or
 * "WORKQUEUE"; any other type falls back to the name of its value type.
 */
package internal.com.emc.xcp.artifact.appparameter;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.runconfiguration.EMFModelBasedConfigurationDelegate;

/**
 * Returns the app configuration data model type by passing application parameter data model.
 */

public class AppParameterConfigurationDelegate extends EMFModelBasedConfigurationDelegate {

	@Override
	public String getConfigType(ArtifactDataModel dataModel) {

		// Any other model is rejected, since the lookup needs the parameter's type.
		if (!(dataModel instanceof AppParameter)) {
			throw new IllegalArgumentException("data model must be an instance of app parameter");
		}
		AppParameter appParam = (AppParameter) dataModel;
		AttributeDataType dataType = appParam.getType();

		if (dataType instanceof UserAppParameterType) {
			return "USER";
		}
		if (dataType instanceof GroupAppParameterType) {
			return "GROUP";
		}
		if (dataType instanceof FolderPathAppParameterType) {
			return "FOLDER";
		}
		if (dataType instanceof BusinessCalendarNameAppParameterType) {
			return "BUSINESS CALENDAR";
		}
		if (dataType instanceof WorkQueueAppParameterType) {
			return "WORKQUEUE";
		}

		// Reached by every other type, such as the string or integer types the factory creates,
		// and returns the constant name of that type's value type.
		return appParam.getType().getValueType().name();
	}
}
