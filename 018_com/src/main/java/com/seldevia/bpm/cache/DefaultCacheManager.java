package com.seldevia.bpm.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not thread-safe on its own; concurrent use relies on CacheRegistry's locks.
 */
public class DefaultCacheManager implements CacheManager {
  private Map<String, DefaultCache> cacheMap;
  /**
   * Backed by a HashMap, so null keys and values are accepted and the order of entries is
   * unspecified.
   */
  private static class DefaultCache implements Cache{
    private Map<Object, Object> cacheEntries;
    private String cacheName;

    /**
     * Creates an empty cache with the given name.
     */
    DefaultCache(String cacheName) {
      this.cacheName = cacheName;
      cacheEntries = new HashMap<Object, Object>();
    }

    /**
     * Get the cache name.
     *
     * @return  cache name.
     */
    String getCacheName() {
      return cacheName;
    }

    /**
     * Get a cache value.
     *
     * @param key  key.
     *
     * @return  value.
     */
    @SuppressWarnings("unchecked")
    public <T> T  getCacheValue(Object key, Class<T> type) {
      // The type argument is not checked here, so a wrong type fails with a ClassCastException at
      // the caller.
      return (T)cacheEntries.get(key);
    }

    /**
     * Add to key-value pair to this cache.
     *
     * @param key    key.
     * @param value  value.
     */
    public void putToCache(Object key, Object value) {
      cacheEntries.put(key, value);
    }

    /**
     * Remove an item from the cache.
     */
    public void removeFromCache(Object key) {
      cacheEntries.remove(key);
    }

    /**
     * Clear this cache.
     */
    public void clear() {
      cacheEntries.clear();
    }

    /**
     * Check if this cache map contains a key.
     *
     * @param key  key.
     *
     * @return  <code>true</code> if this map contains the key,
     *          <code>false</code> otherwise.
     */
    public boolean containsKey(Object key) {
      return cacheEntries.containsKey(key);
    }

    /**
     * Get the cache keys.
     *
     * @return    list of cache keys.
     */
    public <T> List<T> getCachedKeys(Class<T> type) {
      // Returns a copy, so changes to the cache after the call do not affect the list, and the
      // type argument is not checked.
      return new ArrayList(cacheEntries.keySet());
    }

    /**
     * Get the internal cache map.
     *
     * @return  the cache map.
     */
    public Map<Object, Object> getCacheEntries() {
      // Returns the live map itself; callers can modify the cache through it.
      return cacheEntries;
    }
  }

  /**
   * Default constructor.
   */
  public DefaultCacheManager() {
    cacheMap = new HashMap<String, DefaultCache>();
  }

  /**
   * Add a new cache using a unique name.
   *
   * @param name a unique cache name.
   */
  public void addToCache(String name) {
    // Replaces any cache already added under the same name, discarding its entries.
    cacheMap.put(name, new DefaultCache(name));
  }

  /**
   * Get a cache value.
   *
   * @param cacheName name of the cache.
   * @param keyName   name of the cache item.
   *
   * @return a cache value.
   */
  public <T> T  getCachedObject(String cacheName, Object keyName, Class<T> type) {
    // A key stored with a null value returns null, the same as a key that is missing.
    if (isCached(cacheName, keyName)) {
      return cacheMap.get(cacheName).getCacheValue(keyName,type);
    }
    return null;
  }

  /**
   * Get a cache's keys.
   *
   * @param cacheName name of the cache.
   * @return list of cache keys or empty List.
   */
  public <T> List<T> getCachedObjectKeys(String cacheName, Class<T> type) {
    if (isCached(cacheName)) {
      return cacheMap.get(cacheName).getCachedKeys(type);
    }
    return Collections.emptyList();
  }

  /**
   * Get a map from a cache.
   *
   * @param cacheName name of the cache.
   *
   * @return a map containing all cache key-value items.
   */
  @SuppressWarnings("unchecked")
  public <K, V> Map<K, V> getCachedObjectMap(String cacheName, Class<K> keyType, Class<V> valueType) {
    if (isCached(cacheName)) {
      // Wrapped so that callers cannot change entries through the returned map, although the map
      // still reflects later writes.
      return (Map<K, V>) Collections.unmodifiableMap(cacheMap.get(cacheName).getCacheEntries());
    }
    return Collections.emptyMap();
  }

  /**
   * Check if a cache with this name exists.
   *
   * @param name cache name.
   * @return <code>true</code> if the cache exists,<code>false</code> otherwise.
   */
  public boolean isCached(String name) {
    return cacheMap.containsKey(name);
  }

  /**
   * Check if this cache contains an item.
   *
   * @param cacheName name of this cache.
   * @param keyName a key name.
   *
   * @return <code>true</code> if this map contains the key,<code>false</code> otherwise.
   */
  public boolean isCached(String cacheName, Object keyName) {
    return isCached(cacheName) && cacheMap.get(cacheName).containsKey(keyName);
  }

  /**
   * Get a DefaultCache.
   *
   * @param cacheName cache name.
   *
   * @return a DefaultCache.
   */
  public Cache getCache(String cacheName) {
    // Returns null for an unknown name.
    return cacheMap.get(cacheName);
  }

  /**
   * Remove an object from the cache.
   *
   * @param cacheName name of the cache.
   * @param keyName   name of the cache item to remove.
   */
  public void removeFromCache(String cacheName, Object keyName) {
    if (isCached(cacheName)) {
      DefaultCache cache = cacheMap.get(cacheName);
      cache.removeFromCache(keyName);
    }
  }

  /**
   * Clear a named cache.
   *
   * @param cacheName  name of cache to clear.
   */
  public void clearCache(String cacheName) {
    if (isCached(cacheName)) {
      cacheMap.get(cacheName).clear();
    }
  }

  /**
   * Clear the cache.
   */
  public void clearCache() {
    // Empties every cache but keeps every name, so isCached(name) stays true afterwards.
    for (DefaultCache eachValue : cacheMap.values()) {
      eachValue.clear();
    }
  }

  /**
   * Write a value into a cache.
   *
   * @param cacheName cache name.
   * @param cacheKey key.
   * @param cacheValue value.
   */
  public <T> T writeToCache(String cacheName, Object cacheKey, T cacheValue) {
    // The assertion runs only when assertions are enabled; otherwise a missing cache gives a
    // NullPointerException on the next line.
    assert(isCached(cacheName)) : "cache does not exist for: " + cacheName;
    cacheMap.get(cacheName).putToCache(cacheKey, cacheValue);
    return cacheValue;
  }
}
