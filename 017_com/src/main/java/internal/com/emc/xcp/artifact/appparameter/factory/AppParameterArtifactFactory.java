/*
 * Builds app parameter data models for the artifact manager. Registration only touches the
 * generated package singleton, and the no-argument method yields an empty AppParameter. The
 * parameterized method lets the superclass build the model, then attaches a data type chosen from
 * the "PARAMETER_TYPE" label in the parameters map. Boolean and date-time parameters also get a
 * starting value.
 */
package internal.com.emc.xcp.artifact.appparameter.factory;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterFactory;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.TypesFactory;

import java.util.Map;

public class AppParameterArtifactFactory extends AbstractArtifactDataModelFactory {

	@Override
	public void registerEPackage() {
		// Reading the EMF package singleton is enough to initialize and register the package, so
		// the value is discarded.
		@SuppressWarnings("unused")
		AppParameterPackage eINSTANCE = AppParameterPackage.eINSTANCE;
		return;
	}

	@Override
	public DataModel createArtifactDataModel() {
		return AppParameterFactory.eINSTANCE.createAppParameter();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> parameters) {
		DataModel dataModel;
		dataModel = (DataModel) super.createArtifactDataModel(manager, parameters);

		TypesFactory eINSTANCE = TypesFactory.eINSTANCE;
		// o stays null unless a label below matches exactly, so an unknown label leaves the
		// parameter with a null type.
		Object o = null;

		// Expects a non-null String, and labels are case-sensitive: "Folder path" matches but
		// "Folder Path" does not.
		String type = (String) parameters.get("PARAMETER_TYPE");
		if (type.equals("String")) {
			o = eINSTANCE.createStringType();
		} else if (type.equals("Integer")) {
			o = eINSTANCE.createIntegerType();
		} else if (type.equals("Float")) {
			o = eINSTANCE.createFloatType();
		} else if (type.equals("Boolean")) {
			// Boolean parameters start with the value "true" and date-time ones with an empty
			// string; other types keep the value the model already had.
			o = eINSTANCE.createBooleanType();
			((AppParameter) dataModel).setValue(Boolean.TRUE.toString());
		} else if (type.equals("Date-time")) {
			o = eINSTANCE.createDateTimeType();
			((AppParameter) dataModel).setValue("");
		} else if (type.equals("User")) {
			o = AppParameterFactory.eINSTANCE.createUserAppParameterType();
		} else if (type.equals("Group")) {
			o = AppParameterFactory.eINSTANCE.createGroupAppParameterType();
		} else if (type.equals("Folder path")) {
			o = AppParameterFactory.eINSTANCE.createFolderPathAppParameterType();
		} else if (type.equals("Business calendar")) {
			o = AppParameterFactory.eINSTANCE.createBusinessCalendarNameAppParameterType();
		} else if (type.equals("Work queue")) {
			o = AppParameterFactory.eINSTANCE.createWorkQueueAppParameterType();
		}

		((AppParameter) dataModel).setType((AttributeDataType) o);
		return dataModel;
	}

}
