package com.emc.xcp.persistence.documentum.utils;

/**
 * String helpers of the persistence layer.
 */
public class StringUtils {

    /** True for null or the empty string. */
    public static boolean isEmpty(String value) {
        // Delegates to commons-lang, so a whitespace-only string is not empty.
        return org.apache.commons.lang.StringUtils.isEmpty(value);
    }
}
