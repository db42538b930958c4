/*
 * Exposes a JavaModule's implementation jars and interface jars to the artifact manager as a
 * single content array, with the implementation jars first.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactContent;
import com.emc.xcp.artifactmanager.IArtifactContentProvider;

import java.util.ArrayList;
import java.util.List;

public class JavaModuleContentProvider implements IArtifactContentProvider {

	@Override
	public IArtifactContent[] getArtifactContents(IArtifact artifact) {
		// This check runs only when assertions are enabled; otherwise a wrong model type fails at
		// the cast below with a ClassCastException.
		assert artifact.getArtifactDataModel() instanceof JavaModule: "artifact data model must be an instance of 'JavaModule'";

		JavaModule javaModule = (JavaModule)artifact.getArtifactDataModel();
		return getJavaModuleContents(javaModule);
	}

	private IArtifactContent[] getJavaModuleContents(JavaModule javaModule) {
		// Pre-sized so that toArray fills this array directly; for 2 implementation jars and 1
		// interface jar it has length 3.
		IArtifactContent[] contents = new IArtifactContent[javaModule.getImplementationJars().size() + javaModule.getInterfaceJars().size()];
		
		List<IArtifactContent> contentList = new ArrayList<IArtifactContent>();
		contentList.addAll(javaModule.getImplementationJars());
		contentList.addAll(javaModule.getInterfaceJars());
		
		contents = contentList.toArray(contents);
		return contents;
	}

}
