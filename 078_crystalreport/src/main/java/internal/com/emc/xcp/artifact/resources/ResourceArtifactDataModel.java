package internal.com.emc.xcp.artifact.resources;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.artifactmanager.IArtifactContent;

/**
 * Data model of a resource artifact: a file kept as the artifact's content.
 */
public class ResourceArtifactDataModel extends DataModelImpl {

	private final IArtifactContent content;

	/**
	 * The content is set once here; the model has no setter, so it cannot be swapped later.
	 */
	public ResourceArtifactDataModel(IArtifactContent content) {
		super();
		this.content = content;
	}

	public IArtifactContent getContent() {
		return content;
	}
}
