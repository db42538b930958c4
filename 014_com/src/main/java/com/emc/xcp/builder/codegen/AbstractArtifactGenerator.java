package com.emc.xcp.builder.codegen;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the generators: picks the artifacts of a category a generation run covers.
 */
public abstract class AbstractArtifactGenerator implements IArtifactGenerator {

	/**
	 * The given artifacts of the category, or every artifact of the category the manager sees when
	 * no list is given.
	 */
	protected Set<IArtifact> getArtifactsByCategory(IArtifactManager artifactManager, String categoryId,
			List<IArtifact> artifacts) {
		// Only null means the whole category. An empty list gives an empty set.
		if (artifacts == null) {
			return artifactManager.getArtifactsByCategory(categoryId);
		}
		// A hash set, so an artifact listed twice is generated once and list order is not kept.
		Set<IArtifact> result = new HashSet<IArtifact>();
		for (IArtifact artifact : artifacts) {
			if (categoryId.equals(artifact.getCategoryId())) {
				result.add(artifact);
			}
		}
		return result;
	}
}
