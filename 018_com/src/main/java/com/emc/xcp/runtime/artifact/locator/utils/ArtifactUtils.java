/*
 * Looks up an artifact by URN: the URN's namespace selects a runtime artifact locator for the
 * session, and that locator resolves the full URN.
 */
package com.emc.xcp.runtime.artifact.locator.utils;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;

import java.text.MessageFormat;

public class ArtifactUtils {
    private ArtifactUtils() {
    }

    public static IArtifact getArtifact(IDfSession session, final String urn) {
        // An empty URN yields null before any namespace parsing or locator lookup takes place.
        if (StringUtils.isEmpty(urn)) {
            return null;
        }

        final String namespace = UrnUtils.getNamespace(urn);
        try {
            IArtifactLocator artifactLocator = RuntimeArtifactLocator.getArtifactLocator(session, namespace);

            return artifactLocator.getArtifact(urn);
        } catch (Exception e) {
            throw new RuntimeException(MessageFormat.format("Unable to retrieve the artifact urn {0}",
                urn));
        }
    }
}
