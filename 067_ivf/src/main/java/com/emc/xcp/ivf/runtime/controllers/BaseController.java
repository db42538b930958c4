/*
 * Keeps the viewer runtime context given at construction in a final field and exposes it to
 * subclasses through a getter.
 */
package com.emc.xcp.ivf.runtime.controllers;

import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

public class BaseController {
	private final ViewerRuntimeContext runtimeContext;

	/**
	 * @return the runtimeContext
	 */
	public ViewerRuntimeContext getRuntimeContext() {
		return runtimeContext;
	}

	public BaseController(ViewerRuntimeContext runtimeContext) {
		this.runtimeContext = runtimeContext;
	}

}
