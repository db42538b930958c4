/*
 * Declares a keyed store of objects with typed reads, writes, removal, clearing, key lookup and
 * typed key listing.
 */
package com.seldevia.bpm.cache;

import java.util.List;

public interface Cache {
    public <T> T getCacheValue(Object key, Class<T> type);
    public void putToCache(Object key, Object value);
    public void removeFromCache(Object key);
    public void clear();
    public boolean containsKey(Object key);
    public <T> List<T> getCachedKeys(Class<T> type);
}
