/*
 * Implements the artifact data model factory contract for Java class file artifacts without doing
 * any work: creation returns null, and copying and package registration are empty.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class JavaClassFileArtifactDataModelFactory implements IArtifactDataModelFactory {

	 public ArtifactDataModel 
	 	createArtifactDataModel( 
	 			IArtifactManager artifactManager, Map<String, Object> context ) {
		 
		 return null;
	}
	 
	 public void 
	 	copyArtifactDataModel( 
	 		IArtifactManager artifactManager,
	 		Map<String, Object> context,
	 		ArtifactDataModel dataModel ) {}

	@Override
	public void registerEPackage() {
		
	}}
