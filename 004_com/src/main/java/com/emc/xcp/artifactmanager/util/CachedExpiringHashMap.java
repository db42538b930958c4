/*
 * HashMap that stamps each put with the current time in milliseconds. Its get(locator, key) drops
 * an entry older than expiryms, but only when it is given a CachedArtifactLocator. Any other
 * locator, or null, clears the whole map first.
 */
package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.Date;
import java.util.HashMap;

public class CachedExpiringHashMap<K,V> extends HashMap<K,V>
{
	private static final long serialVersionUID = -6093652388461150315L;
	private int expiryms = 0;
	private HashMap<Object,Long> mapStoredTime = new HashMap<>();
	public CachedExpiringHashMap(int expiryms)
	{
		super();
		this.expiryms = expiryms;
		this.mapStoredTime = new HashMap<>();
	}
	public V put(K key, V value) 
	{
		this.mapStoredTime.put(key, new Date().getTime());
		return super.put(key, value);
	}
	public V get(IArtifactLocator locator, Object key) 
	{
		if (locator != null && (locator == null || locator instanceof CachedArtifactLocator))
		{
			//get the storedTime
			Long storedtime = this.mapStoredTime.get(key);
			if (storedtime != null)
			{
				long now = new Date().getTime();
				// Example: for an entry stored at 5000 with expiryms 1000, a read at 6000 still
				// returns the value. A read at 6001 removes the entry and returns null.
				if (now > (storedtime + this.expiryms))
				{
					super.remove(key);
					this.mapStoredTime.remove(key);
				}
			}
		}
		else
			clear();
		return super.get(key);
	}
}
