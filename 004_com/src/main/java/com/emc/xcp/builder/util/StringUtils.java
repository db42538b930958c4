package com.emc.xcp.builder.util;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        // Whitespace-only strings are not empty.
        return org.apache.commons.lang.StringUtils.isEmpty(value);
    }

    /** True when both are null or both are equal. */
    public static boolean isEqual(String one, String another) {
        return org.apache.commons.lang.ObjectUtils.equals(one, another);
    }
}
