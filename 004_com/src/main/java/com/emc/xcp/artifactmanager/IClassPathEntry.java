package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.internal.ClassPathEntry;

/**
 * The getAttributes collection is never null, so callers can add attributes without checking
 * first.
 */
public interface IClassPathEntry 
{
	/**
	 * the default classpath .
	 */
	public static final IClassPathEntry dot = new ClassPathEntry(".");
	
	/**
	 * The library path can be an APPLICATION INTERNAL path as well as an APPLICATION_EXTERNAL artifact path.
	 */
	public String getLibraryPath();
	
	/**
	 * @return This Collection is never NULL
	 */
	public IClassPathEntryAttributes getAttributes();
	
	/**
	 * Create the attribute of a given implementation
	 * @param key
	 * @param value
	 */
	public IClassPathEntryAttribute newAttribute(String key,String value);
}
