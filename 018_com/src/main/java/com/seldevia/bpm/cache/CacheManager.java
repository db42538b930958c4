/*
 * Declares operations on a set of caches addressed by name: creating a cache, reading, writing and
 * removing entries, listing keys or a key-value map, and clearing one cache or all of them.
 */
package com.seldevia.bpm.cache;

import java.util.List;
import java.util.Map;

public interface CacheManager {
  void addToCache(String name);

  <T> T getCachedObject(String cacheName, Object keyName, Class<T> type);

  <T> List<T> getCachedObjectKeys(String cacheName, Class<T> type);

  <K, V> Map<K, V> getCachedObjectMap(String cacheName, Class<K> keyType, Class<V> valueType);

  <T> T writeToCache(String cacheName, Object key, T value);

  void removeFromCache(String cacheName, Object key);

  boolean isCached(String cacheName);

  /**
   * This overload asks about one key inside the named cache, not about the cache itself.
   */
  boolean isCached(String cacheName, Object keyName);

  Cache getCache(String cacheName);

  void clearCache(String cacheName);

  void clearCache();
}
