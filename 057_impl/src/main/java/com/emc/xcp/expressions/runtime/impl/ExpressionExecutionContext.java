/*
 * Keeps a separate map of named values for each thread during expression execution. The static
 * setContext and getContext methods reach the calling thread's map through one shared instance, so
 * values set on one thread stay hidden from other threads.
 */
package com.emc.xcp.expressions.runtime.impl;

import java.util.HashMap;
import java.util.Map;

public class ExpressionExecutionContext extends ThreadLocal<Map<String, Object>> {
	private ExpressionExecutionContext() {
	}

	Map<String, Object> contextMap = new HashMap<String, Object>();
	private static ExpressionExecutionContext instance = new ExpressionExecutionContext();
	public static final String SESSION = "SESSION";

	@Override
	protected Map<String, Object> initialValue() {
		// Each thread's first access creates a fresh empty map, so getContext returns null until a
		// value is set on that thread.
		return new HashMap<String, Object>();
	}

	public static void setContext(String property, Object object) {
		instance.get().put(property, object);
	}

	public static Object getContext(String property) {
		return instance.get().get(property);
	}

	@Override
	public String toString() {
		return get().toString();
	}
}
