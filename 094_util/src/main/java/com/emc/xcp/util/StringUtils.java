package com.emc.xcp.util;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return org.apache.commons.lang.StringUtils.isEmpty(value);
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(String value) {
        // Unlike isEmpty, this trims first, so "  " counts as blank. Trim drops every character up
        // to U+0020.
        return value == null || value.trim().length() == 0;
    }

    /** True when both are null or both are equal. */
    public static boolean isEqual(String one, String another) {
        return org.apache.commons.lang.ObjectUtils.equals(one, another);
    }
}
