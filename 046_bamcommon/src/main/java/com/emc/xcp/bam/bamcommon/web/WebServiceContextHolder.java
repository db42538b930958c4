package com.emc.xcp.bam.bamcommon.web;

/**
 * This class keeps a thread local reference for indicating that the current flow is in WebServices Context.
 * 
 */
public abstract class WebServiceContextHolder {

	private static final ThreadLocal<Object> webServiceThreadLocal = new ThreadLocal<Object>();

	public static void setOnWebServiceContext() {
		// Any non-null value marks the current thread, and the value itself is never read.
		webServiceThreadLocal.set(new Object());
	}

	public static void clearWebServiceContext() {
		// This sets null instead of removing the entry, so the entry stays but reads as outside
		// the context.
		webServiceThreadLocal.set(null);
	}

	public static boolean isOnWebServiceContext() {
		return webServiceThreadLocal.get() != null;
	}

}
