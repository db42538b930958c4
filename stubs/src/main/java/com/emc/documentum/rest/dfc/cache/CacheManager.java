// Stand-in for the REST core framework: the framework's cache manager (Ehcache), created on first use.
package com.emc.documentum.rest.dfc.cache;

public enum CacheManager {
    INSTANCE;

    private net.sf.ehcache.CacheManager manager;

    public synchronized net.sf.ehcache.CacheManager get() {
        if (manager == null) {
            manager = net.sf.ehcache.CacheManager.create();
        }
        return manager;
    }
}
