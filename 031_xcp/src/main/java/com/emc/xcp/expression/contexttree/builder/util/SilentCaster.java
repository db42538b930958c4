package com.emc.xcp.expression.contexttree.builder.util;

/**
 * Casts without failing: a value that is not of the type (or null) gives null.
 */
public final class SilentCaster {

	private SilentCaster() {
	}

	public static <T> T as(Object value, Class<T> type) {
		// isInstance is false for null, so a null value never reaches cast.
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
