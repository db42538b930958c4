package internal.com.emc.xcp.artifact.java.factory;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.java.model.javaservice.JavaServiceFactory;
import com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

/**
 * Java service artifact definition.
 * 
 * This class defines the behaviour of a Java service artifact.
 */

public class JavaServiceArtifactFactory extends AbstractArtifactDataModelFactory {

	/**
	 * Touch JavaServicePackage.eINSTANCE to force the model package to be
	 * registered.
	 */
	public void registerEPackage() {
		// Reading eINSTANCE and calling eClass() loads the package class so its registration runs
		// before any model of this type is read.
		JavaServicePackage.eINSTANCE.eClass();
	}

	/**
	 * Create the JavaService data model.
	 */
	public DataModel createArtifactDataModel() {
		return JavaServiceFactory.eINSTANCE.createJavaService();
	}

	/**
	 * Create the JavaService with a custom class name and description.
	 */
	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
	    // The base factory builds the model, which is then cast to JavaService, so
	    // createArtifactDataModel() must keep returning a JavaService or the casts below fail.
	    ArtifactDataModel dataModel = super.createArtifactDataModel(manager,context);
	    // Keys are optional and checked by presence, so a key mapped to null still sets the
	    // literal text "null" through String.valueOf.
	    if ( context.containsKey("primaryClassName")) {
	        ((JavaService) dataModel).setPrimaryClassName(String.valueOf(context.get("primaryClassName")));
	    }
	    if ( context.containsKey("description")) {
            ((JavaService) dataModel).setDescription(String.valueOf(context.get("description")));
        }
	    return dataModel;
	}
	

}
