// Stand-in for the REST core framework: (process-engine caches) the entry point that refreshes all process-engine caches.
package com.emc.documentum.bpm.infra.cache.extension;

import com.emc.documentum.bpm.infra.cache.CacheManager;

public final class CacheManagerFactory {

    private CacheManagerFactory() {
    }

    public static void refreshAllCaches() {
        CacheManager.clearAll();
    }
}
