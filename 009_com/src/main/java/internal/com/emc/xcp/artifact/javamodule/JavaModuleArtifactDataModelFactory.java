/*
 * Supplies JavaModule data models: the property-map variant casts the superclass's model to
 * JavaModule before setting its description, and the no-argument variant returns a fresh model
 * from the generated factory.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamoduleFactory;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

/**
 * Creates Java Module artifact data models and sets their description
 * from the "description" entry of the creation properties.
 */
public class JavaModuleArtifactDataModelFactory extends
		AbstractArtifactDataModelFactory {

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager artMgr, Map<String, Object> props)
	{
		JavaModule javaModule = (JavaModule)super.createArtifactDataModel(artMgr, props);
		// A missing "description" key leaves it null; a non-String value throws
		// ClassCastException.
		javaModule.setDescription((String)props.get("description"));
		return javaModule;
	}
	
	@Override
	public void registerEPackage() 
	{
		// Called only to force the generated package to initialize; the returned EClass is
		// discarded.
		JavamodulePackage.eINSTANCE.eClass();
	}
	
	@Override
	public DataModel createArtifactDataModel()
	{
		return JavamoduleFactory.eINSTANCE.createJavaModule();
	}
}
