/*
 * Collects a JavaModule artifact's jar contents into one array, reading the data model from the
 * artifact and concatenating its two jar lists.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the implementation jars followed by the interface jars
 * of a JavaModule artifact as its contents.
 */
public class JavaModuleContentProvider implements IArtifactContentProvider {

	public ArtifactContent[] getArtifactContents(IArtifact artifact) {
		// Checked only with assertions enabled; otherwise a null model fails with
		// NullPointerException on the first list access, and any other type fails with
		// ClassCastException.
		assert artifact.getArtifactDataModel() instanceof JavaModule : "artifact data model must be an instance of 'JavaModule'";
		JavaModule javaModule = (JavaModule)artifact.getArtifactDataModel();
		return getJavaModuleContents(javaModule);
	}
	
	private ArtifactContent[] getJavaModuleContents(JavaModule javaModule) {
		ArtifactContent[] contents = new ArtifactContent[javaModule.getImplementationJars().size() + javaModule.getInterfaceJars().size()];
		List<ArtifactContent> contentList = new ArrayList<ArtifactContent>();
		contentList.addAll(javaModule.getImplementationJars());
		contentList.addAll(javaModule.getInterfaceJars());
		// Because the array is sized to the sum of both lists, it is filled in place: one
		// implementation jar and two interface jars give a length-3 array with the implementation
		// jar first, and empty lists give an empty array.
		contents = contentList.toArray(contents);
		return contents;
	}

}
