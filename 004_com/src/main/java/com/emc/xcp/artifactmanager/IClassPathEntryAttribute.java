/*
 * Exposes the key and value of one class path entry attribute.
 */
package com.emc.xcp.artifactmanager;

public interface IClassPathEntryAttribute 
{
	public String getKey();
	
	public String getValue();
}
