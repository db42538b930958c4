/*
 * Creates JavaLibrary data models: one variant casts the superclass's model to JavaLibrary and
 * copies its description from the creation properties, the other returns a bare model from the
 * generated factory.
 */
package internal.com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javalibrary.JavalibraryFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class JavaLibraryArtifactDataModelFactory extends AbstractArtifactDataModelFactory {
	
	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager artMgr, Map<String, Object> props)
	{
		JavaLibrary javaLibrary = (JavaLibrary)super.createArtifactDataModel(artMgr, props);
		// A missing "description" key leaves the description null; a non-String value throws
		// ClassCastException.
		javaLibrary.setDescription((String)props.get("description"));
		return javaLibrary;
	}

	@Override
	public void registerEPackage() 
	{
		JavalibraryFactory.eINSTANCE.eClass();
		
	}

	@Override
	public DataModel createArtifactDataModel()
	{
		return JavalibraryFactory.eINSTANCE.createJavaLibrary();
	}

}
