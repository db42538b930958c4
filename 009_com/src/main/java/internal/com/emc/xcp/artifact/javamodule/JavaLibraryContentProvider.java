/*
 * Exposes a JavaLibrary artifact's jar resources followed by its property resources as one array
 * of artifact contents.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactContentProvider;

import java.util.ArrayList;
import java.util.List;

public class JavaLibraryContentProvider implements IArtifactContentProvider
{

	public ArtifactContent[] getArtifactContents(IArtifact artifact)
	{
		// The assert runs only with assertions enabled; otherwise a non-JavaLibrary model fails at
		// the cast with ClassCastException.
		assert artifact.getArtifactDataModel() instanceof JavaLibrary : "artifact data model must be an instance of 'JavaLibrary'";
		JavaLibrary javaLibrary=(JavaLibrary) artifact.getArtifactDataModel();
		return getJavaModuleContents(javaLibrary);
	}
	
	private ArtifactContent[] getJavaModuleContents(JavaLibrary javaLibrary){
		ArtifactContent[] contents=new ArtifactContent[javaLibrary.getJarResources().size() + javaLibrary.getPropertyResources().size()];
		List<ArtifactContent> contentList=new ArrayList<ArtifactContent>();
		contentList.addAll(javaLibrary.getJarResources());
		contentList.addAll(javaLibrary.getPropertyResources());
		// The array is pre-sized to both list sizes, so toArray fills it in place: two jars and
		// one property file give [jar1, jar2, props].
		contents=contentList.toArray(contents);
		return contents;
	}

}
