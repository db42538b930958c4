package com.seldevia.bps;

/**
 * Holds the resources (temporary files and the like) one execution creates, so that they are
 * released together when the execution ends.
 */
public interface ResourceContext
{
	/**
	 * Resources are kept by name, and getResource returns one by that name.
	 */
	public void addResource(String name, Resource res);

	public Resource getResource(String name);

	public void destroy();
}
