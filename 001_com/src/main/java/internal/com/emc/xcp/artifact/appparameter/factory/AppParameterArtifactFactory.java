/*
 * Builds app-parameter data models for the artifact manager. The no-argument creator returns a
 * bare AppParameter; the map-taking override takes the model built by the superclass and attaches
 * a type object chosen by the "PARAMETER_TYPE" metadata string. registerEPackage reads the
 * package's eClass, which makes EMF initialize the package before models are created.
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

/**
 * Factory that creates the data model of the artifact
 */
public class AppParameterArtifactFactory extends AbstractArtifactDataModelFactory {

    public void registerEPackage() {
        AppParameterPackage.eINSTANCE.eClass();
    }

    public DataModel createArtifactDataModel() {
        AppParameter appParam = AppParameterFactory.eINSTANCE.createAppParameter();
        return appParam;
    }

    @Override
    public ArtifactDataModel createArtifactDataModel(final IArtifactManager aArtifactManager, final Map<String, Object> aMetadataParameterMap) {
        // The later casts to AppParameter require this superclass result to be an AppParameter;
        // any other DataModel throws ClassCastException.
        DataModel artifactDataModel = (DataModel) super.createArtifactDataModel(aArtifactManager, aMetadataParameterMap);
        // create type object based on selected type
        Object type = null;
        // get selected type from the metadata parameters
        String objType = (String) aMetadataParameterMap.get("PARAMETER_TYPE");
        // The metadata map must hold a non-null "PARAMETER_TYPE", or this call throws
        // NullPointerException. Matching is exact and case-sensitive: "string" matches no branch,
        // so type stays null and setType receives null.
        if (objType.equals("String")) {
            type = TypesFactory.eINSTANCE.createStringType();
        } else if (objType.equals("Integer")) {
            type = TypesFactory.eINSTANCE.createIntegerType();
        } else if (objType.equals("Float")) {
            type = TypesFactory.eINSTANCE.createFloatType();
        } else if (objType.equals("Boolean")) {
            // Boolean parameters start with the value "true" and Date-time ones with an empty
            // value; every other type keeps whatever value the superclass set.
            type = TypesFactory.eINSTANCE.createBooleanType();
            ((AppParameter) artifactDataModel).setValue(Boolean.TRUE.toString());
        } else if (objType.equals("Date-time")) {
            type = TypesFactory.eINSTANCE.createDateTimeType();
            ((AppParameter) artifactDataModel).setValue("");
        } else if (objType.equals("User")) {
            // These five types come from the app-parameter factory rather than the shared types
            // factory; the switch treats each as a StringType.
            type = AppParameterFactory.eINSTANCE.createUserAppParameterType();
        } else if (objType.equals("Group")) {
            type = AppParameterFactory.eINSTANCE.createGroupAppParameterType();
        } else if (objType.equals("Folder path")) {
            type = AppParameterFactory.eINSTANCE.createFolderPathAppParameterType();
        } else if (objType.equals("Business calendar")) {
            type = AppParameterFactory.eINSTANCE.createBusinessCalendarNameAppParameterType();
        } else if (objType.equals("Work queue")) {
            type = AppParameterFactory.eINSTANCE.createWorkQueueAppParameterType();
        }
        ((AppParameter) artifactDataModel).setType((AttributeDataType) type);

        // This is the same instance the superclass created, now with its type set.
        return artifactDataModel;
    }
}
