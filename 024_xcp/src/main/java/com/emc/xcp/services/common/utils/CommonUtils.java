package com.emc.xcp.services.common.utils;

import java.util.Collection;

/**
 * Common helpers of the task and process services.
 */
public class CommonUtils {

	/** True for null or an empty collection. */
	public static boolean isEmpty(Collection<?> values) {
		// The null test comes first, so isEmpty is never called on null.
		return values == null || values.isEmpty();
	}
}
