/*
 * Stores named Resource objects in a map under keys prefixed with "resource.". On destroy() it
 * destroys every stored Resource, logging and skipping any that fail.
 */
package com.seldevia.bps.services;

import com.seldevia.bps.Resource;
import com.seldevia.bps.ResourceContext;
import com.seldevia.fc.common.DfLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResourceContextImpl implements ResourceContext
{

	protected Map<String, Object> resources;

	public ResourceContextImpl() {
		resources = new LinkedHashMap<String, Object>();

	}

	/**
	 * Uses the given map itself as the store, so entries added here are visible to anyone else
	 * holding that map.
	 */
	public ResourceContextImpl(Map<String, Object> resources) {
		this.resources = resources;
	}

	public void addResource(String name, Resource res) {
		String key = getKey(name);
		resources.put(key, res);
	}

	/**
	 * Adds the prefix only when it is missing, so "db" and "resource.db" both map to
	 * "resource.db". The name must not be null.
	 */
	private String getKey(String name) {
		String key = name;
		if (!name.startsWith("resource.")) {
			key = "resource." + name;
		}
		return key;
	}

	public Resource getResource(String name) {
		String key = getKey(name);
		Object resource = resources.get(key);
		// Entries that exist but are not Resource objects read as null.
		if ((resource != null) && (resource instanceof Resource)) {
			return (Resource) resource;
		}

		return null;
	}

	public void destroy() {
		Resource[] vals = getResources(resources);
		for (Resource val : vals)
			try {
				val.destroy();
			} catch (Throwable ignore) {
				DfLogger.warn(this,
					"Error occured while destroying resource: {0}",
					new String[] {val.toString()}, null);
			}
	}

	/**
	 * Keys without the prefix are skipped.
	 */
	private Resource[] getResources(Map<String, Object> resources) {
		List<Resource> resourceData = new ArrayList<Resource>();
		for (String key : resources.keySet()) {
			if (key.startsWith("resource.")) {
				Resource resource = getResource(key);
				if (resource != null) {
					resourceData.add(resource);
				}
			}
		}
		return resourceData.toArray(new Resource[0]);
	}

}
