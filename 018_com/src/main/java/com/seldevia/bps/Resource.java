package com.seldevia.bps;

/**
 * A resource held by a ResourceContext for the length of one execution.
 */
public interface Resource
{
	/**
	 * Releases what the resource holds; FileResource deletes its file.
	 */
	public void destroy();
}
