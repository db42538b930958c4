/*
 * Thread-safe wrapper around a HashMap of SoftReference values. get takes the shared read lock, so
 * lookups can run in parallel, while put and remove take the exclusive write lock. Callers receive
 * the SoftReference itself, which is null for an absent key and may already be cleared.
 */
package com.seldevia.bpm.utils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A map of soft references whose reads share a read lock and whose changes take the write lock.
 */
public class RWLockAwareSoftReferenceMap<K, V>
{
	private final Map<K, SoftReference<V>> map = new HashMap<K, SoftReference<V>>();

	private final ReadWriteLock lock = new ReentrantReadWriteLock();

	public SoftReference<V> get(K key) {
		lock.readLock().lock();
		try {
			return map.get(key);
		} finally {
			lock.readLock().unlock();
		}
	}

	public SoftReference<V> put(K key, SoftReference<V> value) {
		lock.writeLock().lock();
		try {
			return map.put(key, value);
		} finally {
			lock.writeLock().unlock();
		}
	}

	public SoftReference<V> remove(K key) {
		lock.writeLock().lock();
		try {
			return map.remove(key);
		} finally {
			lock.writeLock().unlock();
		}
	}
}
