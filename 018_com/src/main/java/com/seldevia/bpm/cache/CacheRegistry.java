package com.seldevia.bpm.cache;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This singleton cache registry maintains a collection of named internal caches. Each cache is guarded by its own
 * read-write lock. A set of default caches is created in <code>initializeDefaultCaches</code>; other caches are created
 * on their first write.
 */
public enum CacheRegistry {
  /**
   * The single instance; building it creates the default caches and their locks.
   */
  INSTANCE;
  @Deprecated
  public static final String RUNTIME_ARTIFACT_LOCATOR = "RUNTIME_ARTIFACT_LOCATOR";
  public static final String PDM_OUTBOUND = "PDM_OUTBOUND";
  public static final String ARTIFACT_LOCATOR = "ARTIFACT_LOCATOR";
  public static final String PROCESS_ENGINE_PROCESS_URN_TO_MODEL = "PROCESS_ENGINE_PROCESS_URN_TO_MODEL";
  public static final String PROCESS_ENGINE_PROCESS_ID_TO_MODEL = "PROCESS_ENGINE_PROCESS_ID_TO_MODEL";
  public static final String IS_XCP_PROCESS_MAP = "IS_XCP_PROCESS_MAP";
  public static final String IS_XCP_ACTIVITY_MAP = "IS_XCP_ACTIVITY_MAP";
  private CacheManager cacheManager;
  private final Object lock = new Object();
  public static final String ID_TO_URN_MAP = "ID_TO_URN_MAP";
  public static final String URN_TO_ID_MAP = "URN_TO_ID_MAP";
  public static final String TYPE_NAME_TO_URN_MAP = "TYPE_NAME_TO_URN_MAP";
  public static final String URN_TO_RUNTIME_MODEL_MAP = "URN_TO_RUNTIME_MODEL_MAP";
  // Locks at a specific cache level.
  // key -> the Cache instance
  // value -> its read-write lock
  private ConcurrentMap<Object, ReentrantReadWriteLock> cacheBasedLock;

  /**
   * Creates the cache manager and the default caches.
   */
  CacheRegistry() {
    // Locks are keyed by the Cache object, so a cache and its lock must always be registered
    // together.
    cacheBasedLock = new ConcurrentHashMap<Object, ReentrantReadWriteLock>();
    cacheManager = new DefaultCacheManager();
    initializeDefaultCaches();
  }

  /**
   * Get a cached object.
   *
   * @param kName String, name of the cache.
   * @param kKey Object, key of the cached object.
   * @param kType Class, expected type of the cached object.
   * @return the cached object, or null if it is not cached.
   */
  public <T> T getCachedObject(String kName, Object kKey, Class<T> kType) {
    // The lock lookup would throw if the cache did not exist, so existence is checked before
    // taking the lock.
    if (cacheManager.isCached(kName)) {
      // We want to block the current thread, if anyone else is writing to the cache
      Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(kName)).readLock();
      kMapLock.lock();
      try {
        // Checked again under the lock; if this fails the method falls through to the null return.
        if (cacheManager.isCached(kName)) {
          return cacheManager.getCachedObject(kName, kKey, kType);
        }
      } finally {
        kMapLock.unlock();
      }
    }
    // A missing cache and a missing key both give null.
    return null;
  }

  public Cache getCache(String cacheName) {
    return cacheManager.getCache(cacheName);
  }

  /**
   * Get a cache maps keys.
   *
   * @param kName String, name of the cache to be retrieved.
   *
   * @return list, a list containing the cached object keys.
   */
  public <T> List<T> getCachedObjectKeys(String kName, Class<T> kType) {
    // The same check-lock-recheck pattern as getCachedObject, returning an empty list when the
    // cache is missing.
    if (cacheManager.isCached(kName)) {
      // we want to block the current thread, if anyone else is writing to the cache
      Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(kName)).readLock();
      kMapLock.lock();
      try {
        if (cacheManager.isCached(kName)) {
          return cacheManager.getCachedObjectKeys(kName,kType);
        }
      } finally {
        kMapLock.unlock();
      }
    }
    return Collections.emptyList();
  }

  /**
   * Remove an entry from a cache.
   *
   * @param kName String, name of the cache.
   * @param kKey Object, the key to be removed.
   */
  public void removeFromCache(String kName, Object kKey) {
    // Takes the write lock so that readers never see a cache while an entry is being removed.
    if (cacheManager.isCached(kName)) {
      Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(kName)).writeLock();
      kMapLock.lock();
      try {
        cacheManager.removeFromCache(kName, kKey);
      } finally {
        kMapLock.unlock();
      }
    }
  }

  /**
   * Clear all caches in the registry.
   */
  public synchronized void clearCache() {
    // Uses the registry monitor rather than the per-cache locks, so it does not wait for readers
    // or writers of a single cache.
    cacheManager.clearCache();
  }

  /**
   * Clear a named cache.
   *
   * @param kName String, name of the cache to be cleared.
   */
  public void clearCache(String kName) {
    // Clears entries only; the cache and its lock stay registered, so later writes reuse them.
    if (cacheManager.isCached(kName)) {
      Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(kName)).writeLock();
      kMapLock.lock();
      try {
        cacheManager.clearCache(kName);
      } finally {
        kMapLock.unlock();
      }
    }
  }

  public <T> T writeToCache(String cacheName, Object cacheKey, T cacheValue) {
    // Unknown cache names are created on the first write, never on a read.
    if (!cacheManager.isCached(cacheName)) {
      // Double-checked creation of the cache and its lock
      synchronized (lock) {
        // Rechecked inside the monitor so that two first writers cannot each create a cache and
        // its lock, which would let one lock replace the other.
        if (!cacheManager.isCached(cacheName)) {
          // Add the cache to the cache manager map
          cacheManager.addToCache(cacheName);
          // Initialize a lock for that particular cacheName
          cacheBasedLock.put(cacheManager.getCache(cacheName), new ReentrantReadWriteLock());
        }
      }
    }
    // Lock to write to the cache
    Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(cacheName)).writeLock();
    kMapLock.lock();
    try {
      cacheManager.writeToCache(cacheName, cacheKey, cacheValue);
    } finally {
      kMapLock.unlock();
    }
    // Returns the value that was passed in, not any earlier value stored under the same key.
    return cacheValue;
  }

  /**
   * Get a map from a cache.
   *
   * @param cacheName String, name of the cache.
   *
   * @return a map containing all cache key-value items.
   */
  public <K, V> Map<K, V> getCachedObjectMap(String cacheName, Class<K> keyType, Class<V> valueType) {
    // The returned map is an unmodifiable view of the live entries, and the read lock is released
    // before it is returned, so its contents can still change while it is being used.
    if (cacheManager.isCached(cacheName)) {
      Lock kMapLock = cacheBasedLock.get(cacheManager.getCache(cacheName)).readLock();
      kMapLock.lock();
      try {
        if (cacheManager.isCached(cacheName)) {
          return cacheManager.getCachedObjectMap(cacheName,keyType,valueType);
        }
      } finally {
        kMapLock.unlock();
      }
    }
    return Collections.emptyMap();
  }

  /**
   * Initialize the internal cache of this singleton manager.
   */
  private synchronized void initializeDefaultCaches() {
    // Each default cache is registered with its own lock straight away, so reads of these caches
    // never find a lock missing.
    cacheManager.addToCache(PDM_OUTBOUND);
    cacheBasedLock.put(cacheManager.getCache(PDM_OUTBOUND), new ReentrantReadWriteLock());
    cacheManager.addToCache(ARTIFACT_LOCATOR);
    cacheBasedLock.put(cacheManager.getCache(ARTIFACT_LOCATOR), new ReentrantReadWriteLock());
    cacheManager.addToCache(PROCESS_ENGINE_PROCESS_URN_TO_MODEL);
    cacheBasedLock.put(cacheManager.getCache(PROCESS_ENGINE_PROCESS_URN_TO_MODEL), new ReentrantReadWriteLock());
    cacheManager.addToCache(PROCESS_ENGINE_PROCESS_ID_TO_MODEL);
    cacheBasedLock.put(cacheManager.getCache(PROCESS_ENGINE_PROCESS_ID_TO_MODEL), new ReentrantReadWriteLock());
    cacheManager.addToCache(URN_TO_RUNTIME_MODEL_MAP);
    cacheBasedLock.put(cacheManager.getCache(URN_TO_RUNTIME_MODEL_MAP), new ReentrantReadWriteLock());
  }
}
