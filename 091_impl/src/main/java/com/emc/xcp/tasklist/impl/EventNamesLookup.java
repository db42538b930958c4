package com.emc.xcp.tasklist.impl;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class provides the functionality for reading the list of event names <br>
 * for each locale i.e. reads the EventNamesLookup resource bundle and provides the <br>
 * events name for the specified locale
 * 
 */
public class EventNamesLookup
{
	/**
	 * Holds one filtered map per locale string, keyed by Locale.toString(). All access is guarded
	 * by synchronizing on this table.
	 */
	private static Hashtable	m_bundles	= new Hashtable();

	/**
	 * Get the event name for the specified locale
	 * 
	 * @param key
	 * @param locale
	 * @return the localized event name, or null if none
	 */
	public static String getString(String key, Locale locale)
	{
		HashMap map = getBundle(locale);
		return (String) map.get(adjustEventName(key));
	}

	/**
	 * Read the EventNamesLookup resource bundle for each locale and return the
	 * non-empty properties stored as HashMap entries, cached per locale
	 * 
	 * @param locale
	 * @return the cached entries for the locale
	 */
	private static HashMap getBundle(Locale locale)
	{
		// A null locale falls back to the JVM default, and the result is cached under the default
		// locale's key.
		if (locale == null)
		{
			locale = Locale.getDefault();
		}
		String localeKey = locale.toString();
		// Loading and storing happen under one lock, so each locale's bundle is read only once,
		// even when called concurrently.
		synchronized (m_bundles)
		{
			// look in the cache
			HashMap map = (HashMap) m_bundles.get(localeKey);
			if (map == null)
			{
				// create one
				map = new HashMap();
				// fill in hash table
				ResourceBundle originalBundle = ResourceBundle.getBundle(EventNamesLookup.class.getName(), locale);
				Enumeration keys = originalBundle.getKeys();
				while (keys.hasMoreElements())
				{
					String key = (String) keys.nextElement();
					String value = originalBundle.getString(key);
					// Empty values are dropped, so getString returns null for them rather than an
					// empty string.
					if ((value != null) && (value.length() > 0))
					{
						map.put(key, value);
					}
				}
				m_bundles.put(localeKey, map);
			}
			return map;
		}

	}

	/**
	 * Replaces the spaces in the event name with underscores e.g. <br>
	 * "Sent to Queue" -> "Sent_to_Queue"
	 * 
	 * @param key
	 * @return the adjusted event name
	 */
	private static String adjustEventName(String key)
	{
		// A null key throws NullPointerException here.
		if (key.indexOf(' ') == -1) // perform fast test
		{
			return key;
		}
		StringBuffer strBuf = new StringBuffer(key);
		int indx;
		int pos = 0;
		while ((indx = key.indexOf(' ', pos)) != -1)
		{
			strBuf.setCharAt(indx, '_');
			// Only spaces are replaced, one for one, so the length stays the same: "a b c" becomes
			// "a_b_c".
			pos = indx + 1; // do not re-check current value, its _ now
		}
		return strBuf.toString();
	}
}
