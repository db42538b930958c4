package internal.com.emc.xcp.artifact.java.metadata;

import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.persistance.emf.xml.EmfXmiPersistanceService;
import com.emc.xcp.artifactmanager.util.UrnUtils;

/**
 * Java Artifact Metadata Persistence Service.
 * 
 * This is the Metadata persistence Service for Java Artifacts.
 */
public class JavaArtifactMetadataPersistenceService extends EmfXmiPersistanceService {

    public String getMetadataPath(String artifactURN, Class<? extends ArtifactMetadata> metadataType) {
        // get the location to save / load the metadata from
        String artifactFilePath = UrnUtils.getArtifactName(artifactURN);
        // For an artifact named Foo this gives "Artifacts/Java/Foo.metadata"; the metadata type
        // does not affect the path.
        String metadataFilePath = "Artifacts/Java/" + artifactFilePath + '.' + "metadata";
        return metadataFilePath;
    }

}
