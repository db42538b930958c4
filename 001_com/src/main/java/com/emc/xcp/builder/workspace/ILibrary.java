package com.emc.xcp.builder.workspace;

import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.io.File;
import java.util.jar.Manifest;

/**
 * A packaged library a project uses: its archive, the manifest in it, and the artifact locator
 * over its artifacts (null when it holds none).
 */
public interface ILibrary {

    String getName();

    String getNamespace();

    String getVersion();

    File getFile();

    Manifest getManifest();

    /**
     * Null when the library holds no artifacts, so callers must check before using it.
     */
    IArtifactLocator getArtifactLocator();
}
