package com.emc.xcp.builder.workspace.util;

import com.emc.xcp.artifactmanager.util.ManifestElement;
import com.emc.xcp.builder.util.ManifestUtils;
import com.emc.xcp.builder.workspace.IXCPProject;

import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.osgi.framework.BundleException;

/**
 * Reads the libraries a project's manifest puts on its class path.
 */
public final class BundleClasspathUtil {

    public static final String BUNDLE_CLASSPATH = "Bundle-ClassPath";

    private BundleClasspathUtil() {
    }

    /**
     * The file system paths of the Bundle-ClassPath entries of the project's manifest, in manifest
     * order; the project root entry "." is not a library and is left out.
     */
    public static List<IPath> getBundleClasspathLibraryPaths(IXCPProject xcpProject) {
        List<IPath> paths = new ArrayList<IPath>();
        IProject project = xcpProject.toProject();
        Manifest manifest = ManifestUtils.loadManifest(project);
        // With no manifest, or a project whose location is unknown, the result is an empty list
        // rather than an error.
        if (manifest == null || project.getLocation() == null) {
            return paths;
        }
        try {
            for (ManifestElement element : ManifestElement.parseHeader(BUNDLE_CLASSPATH,
                    manifest.getMainAttributes().getValue(BUNDLE_CLASSPATH))) {
                if (!".".equals(element.getValue())) {
                    // Entries are relative to the project root. For example, "lib/a.jar" in a
                    // project at /ws/p gives /ws/p/lib/a.jar.
                    paths.add(project.getLocation().append(element.getValue()));
                }
            }
        } catch (BundleException e) {
            // A header that does not parse becomes an unchecked error, so callers need not handle
            // BundleException.
            throw new IllegalStateException("Invalid " + BUNDLE_CLASSPATH + " in project " + project.getName(), e);
        }
        return paths;
    }
}
