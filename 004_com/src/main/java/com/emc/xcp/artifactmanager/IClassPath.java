package com.emc.xcp.artifactmanager;

import java.net.URL;
import java.util.List;

/**
 * The ClassPath interface defines a List<IClassPathEntry> that helps a client reason about a Jar's
 * external dependencies.   This is much the same as a simple collection with hints about how entries
 * should be resolved.   Using this collection, the caller can construct their own set of URLs to be
 * used by a URLClassLoader.
 */
public interface IClassPath extends List<IClassPathEntry> {

	/**
	 * Create a classpath entry of the given implementation.
	 * @param libraryPath the path of the class path entry to create
	 * @return the Manifest ClassPath type.  This should not contain internal and external separators.
	 */
	public IClassPathEntry newClassPathEntry(String libraryPath);
	
	/**
	 * @return the entries as URLs for a class loader, null if the URL can not be created by Java
	 */
	public URL[] toURLs();
}
