package com.emc.xcp.model.datatypes.util;

/**
 * This singleton class returns a thread 
 * local variable denoting whether deployment
 * is in progress or not depending on whether 
 * the thread execution for deployment is 
 * commencing or terminating. 
 */
public final class DeploymentContextThreadLocal {

	private ThreadLocal<Boolean> deploymentThreadLocal = 
			new ThreadLocal<Boolean>() {
				// Threads that have never called set read false, so no thread is marked as
				// deploying until it marks itself.
				protected Boolean initialValue(){
					return false;
				}
	};
	
	private static DeploymentContextThreadLocal singleton = new DeploymentContextThreadLocal();

	private DeploymentContextThreadLocal() {
		
	}
	
	public static synchronized DeploymentContextThreadLocal getInstance() {
		return singleton;
	}
	
	/**
	 * This is package-private, so only classes in this package, such as TypeInstallUtil, can mark
	 * a thread as deploying.
	 */
	void set(Boolean value) {
		deploymentThreadLocal.set(value);
	}
	
	public Boolean get() {
		return deploymentThreadLocal.get();
	}
	
	
}
