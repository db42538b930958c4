// Stand-in for the REST core framework: (process-engine caches) the named caches of the process engine; its presence tells callers caching is supported.
package com.emc.documentum.bpm.infra.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class CacheManager {

    private static final ConcurrentMap<String, Map<Object, Object>> CACHES =
            new ConcurrentHashMap<String, Map<Object, Object>>();

    private CacheManager() {
    }

    public static Map<Object, Object> getCache(String name) {
        CACHES.putIfAbsent(name, new ConcurrentHashMap<Object, Object>());
        return CACHES.get(name);
    }

    /** Empties every cache, so values are read afresh. */
    public static void clearAll() {
        for (Map<Object, Object> cache : CACHES.values()) {
            cache.clear();
        }
    }
}
