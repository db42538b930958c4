/*
 * Caches one ApplicationArtifactBundle per AppKey in the CacheRegistry region ARTIFACT_LOCATOR,
 * loading a bundle on first request and reusing it afterwards. The reverse lookups scan the cached
 * keys and ask each bundle in turn, so they only find entries written by bundles already loaded.
 */
package com.emc.xcp.runtime.artifact.locator;

import com.seldevia.bpm.cache.CacheRegistry;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * This class maintains a cache of application artifact bundles, keyed by application.
 */
public class ArtifactLocatorCache {

    /**
     * Field and constructor are protected, so a subclass can create and assign another instance.
     */
    protected static volatile ArtifactLocatorCache locator = new ArtifactLocatorCache();

    protected ArtifactLocatorCache() {}

    public static ArtifactLocatorCache getInstance() {
        return locator;
    }

    public List<IArtifactLocator> getAllLocators() {
        List<IArtifactLocator> locators = new ArrayList<>();
        // Lists one locator per cached key, in the order the registry returns its keys.
        for (AppKey key: getAppKeys()) {
            locators.add(getApplicationArtifactBundle(key).getLocator());
        }
        return locators;
    }

    public IArtifactLocator getArtifactLocator(IDfSession session, String appNamespace, String appVersion)
            throws Exception {

        return getApplicationArtifactBundle(session, appNamespace, appVersion).getLocator();
    }

    public ApplicationArtifactBundle getApplicationArtifactBundle(IDfSession session, String appNamespace, String appVersion)
            throws Exception {

        AppKey appKey = new AppKey(appNamespace, appVersion);
        ApplicationArtifactBundle bundle = getApplicationArtifactBundle(appKey);

        // Checks the cache again inside the lock so two threads missing at once load the bundle
        // only once.
        if (bundle == null) {
            synchronized (this) {
                bundle = getApplicationArtifactBundle(appKey);
                if (bundle == null) {
                    DfLogger.debug(this, "Creating artifact locator and writing to cache: {0}", new String[]{appNamespace}, null);
                    // The bundle is loaded by namespace alone; the version only shapes the cache
                    // key, and callers in RuntimeArtifactLocator pass null.
                    bundle = Utils.getArtifactBundle(appNamespace, session);
                    setApplicationArtifactBundle(new AppKey(appNamespace, appVersion), bundle);
                }
            }
        }
        return bundle;
    }

    public List<IDfId> getModelObjectId(String urn) throws Exception {

        for (AppKey key: getAppKeys()) {
            ApplicationArtifactBundle bundle = getApplicationArtifactBundle(key);
            List<IDfId> objIds = bundle.geObjIdsFromUrn(urn);
            if (objIds != null) {
                return objIds;
            }
        }
        // Unlike getURNFromObjectID, a miss here throws instead of returning null.
        throw new Exception("There is no object id corresponding to urn in any application bundle " + urn);
    }

    public String getURNFromObjectID(IDfId objectId) throws Exception {

        for (AppKey key: getAppKeys()) {
            ApplicationArtifactBundle bundle = getApplicationArtifactBundle(key);
            String urn = bundle.getUrnFromId(objectId);
            if (urn != null) {
                return urn;
            }
        }
        return null;
    }

    public synchronized void invalidate() {
        // Clears only the bundle region; the URN and id maps the bundles wrote are left in
        // CacheRegistry.
        CacheRegistry.INSTANCE.clearCache("ARTIFACT_LOCATOR");
    }

    private ApplicationArtifactBundle getApplicationArtifactBundle(AppKey appKey) {
        return CacheRegistry.INSTANCE.getCachedObject("ARTIFACT_LOCATOR",
                appKey, ApplicationArtifactBundle.class);
    }

    private void setApplicationArtifactBundle(AppKey appKey, ApplicationArtifactBundle value) {
        CacheRegistry.INSTANCE.writeToCache("ARTIFACT_LOCATOR", appKey, value);
    }

    private List<AppKey> getAppKeys() {
        return CacheRegistry.INSTANCE.getCachedObjectKeys("ARTIFACT_LOCATOR", AppKey.class);
    }

}
