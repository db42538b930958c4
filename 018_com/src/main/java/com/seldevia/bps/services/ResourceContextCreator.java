/*
 * Hands out a new, empty ResourceContextImpl on each call.
 */
package com.seldevia.bps.services;

import com.seldevia.bps.ResourceContext;

public class ResourceContextCreator
{
	public static ResourceContext createResourceContext() {
		return new ResourceContextImpl();
	}

}
