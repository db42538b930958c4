/*
 * Reads values from a project's manifest file. loadManifest parses the file on every call, and the
 * namespace, version and dependency readers each call it, so each of them reads the file again. A
 * missing or unreadable manifest gives null for namespace and version and an empty list for
 * dependencies. Attribute lookups go to com.emc.xcp.util.ManifestUtils.
 */
package com.emc.xcp.builder.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Reads a project's META-INF/MANIFEST.MF: its namespace, version and the projects it requires.
 */
public final class ManifestUtils {

    /**
     * OSGi manifest header names, looked up by getVersion and getDependencies.
     */
    public static final String BUNDLE_VERSION = "Bundle-Version";
    public static final String REQUIRE_BUNDLE = "Require-Bundle";

    private ManifestUtils() {
    }

    /** The project's manifest, or null when it has none or it cannot be read. */
    public static Manifest loadManifest(IProject project) {
        IFile file = project.getFile(com.emc.xcp.util.ManifestUtils.MANIFEST_FILE);
        // A project without the manifest gets null before any read is tried.
        if (!file.exists()) {
            return null;
        }
        try {
            // Passing true asks the workspace to return the contents even when its state is out of
            // sync with the file system.
            InputStream in = file.getContents(true);
            try {
                return new Manifest(in);
            } finally {
                // The finally block closes the stream whether or not parsing succeeds. Any
                // exception, including one from close, turns into a null result.
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String getNamespace(IProject project) {
        Manifest manifest = loadManifest(project);
        return manifest == null ? null
                : com.emc.xcp.util.ManifestUtils.getAttributeValue(manifest, com.emc.xcp.util.ManifestUtils.NAMESPACE);
    }

    public static String getVersion(IProject project) {
        Manifest manifest = loadManifest(project);
        return manifest == null ? null : com.emc.xcp.util.ManifestUtils.getAttributeValue(manifest, BUNDLE_VERSION);
    }

    /** The names of the required projects, without their ;attributes. */
    public static List<String> getDependencies(IProject project) {
        List<String> dependencies = new ArrayList<String>();
        Manifest manifest = loadManifest(project);
        if (manifest != null) {
            for (String value : com.emc.xcp.util.ManifestUtils.getAttributeValues(manifest, REQUIRE_BUNDLE)) {
                // Cuts each value at its first semicolon and trims it, so
                // "com.x.lib;bundle-version=1.0" becomes "com.x.lib". A value with no semicolon is
                // added as is, without trimming.
                int semicolon = value.indexOf(';');
                dependencies.add(semicolon < 0 ? value : value.substring(0, semicolon).trim());
            }
        }
        return dependencies;
    }
}
