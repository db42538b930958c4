/*
 * Holds a per-thread Boolean flag behind one shared instance; each thread sees only its own value.
 */
package com.emc.xcp.artifact.datatypes.util;

public final class DeploymentContextThreadLocal {

	private ThreadLocal<Boolean> deploymentThreadLocal = new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			// A thread that never called set reads FALSE rather than null.
			return Boolean.FALSE;
		};
	};

	private static DeploymentContextThreadLocal singleton = new DeploymentContextThreadLocal();

	private DeploymentContextThreadLocal() {
	}

	public static synchronized DeploymentContextThreadLocal getInstance() {
		return singleton;
	}

	public void set(Boolean value) {
		deploymentThreadLocal.set(value);
	}

	public Boolean get() {
		return deploymentThreadLocal.get();
	}
}
