/*
 * A value key for an artifact locator, holding four strings fixed at construction. equals and
 * hashCode both use the same four parts in the same order, so equal keys hash alike and can index
 * a map or set. toString renders the same parts for display.
 */
package com.emc.xcp.artifactmanager.internal;

/**
 * Key of a registered artifact locator: namespace, name, version and the path it was loaded from
 * (null when it has none). Two keys are equal when all four parts are.
 */
public class ArtifactLocatorKey {

    private final String namespace;
    private final String name;
    private final String version;
    private final String path;

    public ArtifactLocatorKey(String namespace, String name, String version, String path) {
        this.namespace = namespace;
        this.name = name;
        this.version = version;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtifactLocatorKey)) {
            return false;
        }
        ArtifactLocatorKey other = (ArtifactLocatorKey) obj;
        return same(namespace, other.namespace) && same(name, other.name) && same(version, other.version)
                && same(path, other.path);
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null.
     */
    private static boolean same(String one, String another) {
        return one == null ? another == null : one.equals(another);
    }

    @Override
    public int hashCode() {
        // Folds the parts with 17 and 31, and a null part adds 0. With namespace "a" (hash 97) and
        // the rest null: 31*17+97=624, then 19344, 599664, and 18589584.
        int result = 17;
        for (String part : new String[] { namespace, name, version, path }) {
            result = 31 * result + (part == null ? 0 : part.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // Parts are joined with colons, and a null part prints as "null". The "@path" suffix
        // appears only when a path is set, e.g. "ns:art:1.0@lib/x.jar".
        return namespace + ":" + name + ":" + version + (path == null ? "" : "@" + path);
    }
}
