/*
 * Identifies a cached application by namespace and optional version, serving as the cache key in
 * ArtifactLocatorCache.
 */
package com.emc.xcp.runtime.artifact.locator;

/**
 * Application unique key. Namespace is used to uniquely identify the application.
 */
public class AppKey {

    private String appNamespace;
    private String appVersion;

    public AppKey(String appName, String appVersion) {
        // The first argument is stored as the namespace.
        this.appNamespace = appName;
        this.appVersion = appVersion;
    }

    public String getAppNamespace() {
        return appNamespace;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppKey appKey = (AppKey) o;

        // The namespace must be non-null here and in hashCode; a null version is allowed and
        // equals only another null version.
        if (!appNamespace.equals(appKey.appNamespace)) return false;
        if (appVersion != null ? !appVersion.equals(appKey.appVersion) : appKey.appVersion != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = appNamespace.hashCode();
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        return result;
    }
}
