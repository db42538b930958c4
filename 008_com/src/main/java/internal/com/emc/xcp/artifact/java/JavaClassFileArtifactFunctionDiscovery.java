/*
 * Collects expression functions from Java class-file artifacts reachable through a locator. Class
 * files come from two sources. The first is the primary class of each Java service artifact,
 * looked up by URN in that service's own locator, or loaded by path when that locator is an
 * artifact manager. The second is every artifact already in the class-file category. Each gathered
 * artifact whose data model is a function source contributes its functions, and the others
 * contribute none.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifact.java.functions.IFunctionSource;
import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionDiscovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class JavaClassFileArtifactFunctionDiscovery implements FunctionDiscovery {

	@Override
	public List<Function> getFunctions(IArtifactLocator artifactLocator) {
		ArrayList<IArtifact> javaClassFileArtifacts = new ArrayList<IArtifact>();
		// pickup java artifacts from javaServices
		Set<IArtifact> javaServiceArtifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.javaservice");
		for (IArtifact javaServiceArtifact : javaServiceArtifacts) {
			JavaService javaService = ((JavaService)javaServiceArtifact.getArtifactDataModel());
			String className = javaService.getPrimaryClassName();
			// The path and URN are built from the service artifact's own locator and namespace,
			// which may differ from the locator passed in.
			String path = "Artifacts/Java/" + com.emc.xcp.artifact.java.JavaClassFileUtil.convertClassnameToResourceName(className);
			String urn = JavaClassFileUtil.getURN(javaServiceArtifact.getArtifactLocator().getNamespace(), path);
			IArtifact javaClassArtifact = javaServiceArtifact.getArtifactLocator().getArtifact(urn);
			// Loads by path only when the lookup found nothing and the locator can load; otherwise
			// a missing class is skipped silently.
			if (javaClassArtifact == null && (javaServiceArtifact.getArtifactLocator() instanceof IArtifactManager)) {
				javaClassArtifact = ((IArtifactManager)javaServiceArtifact.getArtifactLocator()).loadArtifact(path);
			}
			if (javaClassArtifact != null) {
				javaClassFileArtifacts.add(javaClassArtifact);
			}
		}
		
		Collection<IArtifact> moreJavaClassFileArtifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.java.classfile");
		if (moreJavaClassFileArtifacts != null && moreJavaClassFileArtifacts.size() > 0) {
			for (IArtifact artifact : moreJavaClassFileArtifacts) {
				// Skips artifacts already reached through a service, so each one is gathered once,
				// as judged by the artifacts' equals.
				if (!javaClassFileArtifacts.contains(artifact)) {
					javaClassFileArtifacts.add(artifact);
				}
			}
		}
		
		if (javaClassFileArtifacts == null || javaClassFileArtifacts.size() == 0)
			return IFunctionSource.EMPTY_FUNCTIONS;		
		
		List<Function> functions = new ArrayList<Function>();
		for (IArtifact jcfArtifact : javaClassFileArtifacts) {
			ArtifactDataModel jcfArtifact1 = jcfArtifact.getArtifactDataModel();
			// Functions are appended in gathering order, with service-derived classes first;
			// duplicates across artifacts are not removed.
			functions.addAll( jcfArtifact1 instanceof IFunctionSource ? ((IFunctionSource)jcfArtifact1).getFunctions(): IFunctionSource.EMPTY_FUNCTIONS);
		}
		return functions;
	}

}
