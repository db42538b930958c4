/*
 * Pairs an artifact locator with URN-to-object-id lookups, which the constructor writes in both
 * directions into process-wide CacheRegistry regions rather than into the bundle.
 */
package com.emc.xcp.runtime.artifact.locator;

import com.seldevia.bpm.cache.CacheRegistry;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.List;
import java.util.Map;

/**
 * Bundled together model id to urn map with artifact locator
 */
public class ApplicationArtifactBundle {

    private IArtifactLocator locator;

    public ApplicationArtifactBundle(Map<String, List<IDfId>> urnToObjIdMap, IArtifactLocator locator) {
        this.locator = locator;
        populateURNToIdMap(urnToObjIdMap);
    }

    private void populateURNToIdMap(Map<String, List<IDfId>> urnToObjIdMap) {

        for (Map.Entry<String, List<IDfId>> entry: urnToObjIdMap.entrySet()) {
            // Because the region names are fixed, every bundle writes into the same maps, so a
            // later bundle with the same URN or id replaces the earlier entry and lookups through
            // any bundle see all of them.
            CacheRegistry.INSTANCE.writeToCache("URN_TO_ID_MAP", entry.getKey(), entry.getValue());
            for (IDfId id: entry.getValue()) {
                CacheRegistry.INSTANCE.writeToCache("ID_TO_URN_MAP", id, entry.getKey());
            }
        }
    }

    public List<IDfId> geObjIdsFromUrn(String urn) {
        // ArtifactLocatorCache treats a null result as the URN not being known.
        return CacheRegistry.INSTANCE.getCachedObject("URN_TO_ID_MAP", urn, List.class);
    }

    public String getUrnFromId(IDfId id) {
        return CacheRegistry.INSTANCE.getCachedObject("ID_TO_URN_MAP", id, String.class);
    }

    public IArtifactLocator getLocator() {
        return locator;
    }
}
