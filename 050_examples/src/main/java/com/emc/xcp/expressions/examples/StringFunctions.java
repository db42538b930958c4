/*
 * Repeats the string helpers of MathFunctions in the String category, without an explicit name
 * attribute. Null handling is the same: a null first string gives false, 0 or null, and a null
 * second string is passed on to the String method.
 */
package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;

public class StringFunctions implements FunctionClass {

    @XcpFunction(category = "String")
    public static boolean contains(String str1, String str2) {
        if (str1 == null) return false;
        // Matching may start at any position, and every string contains the empty string, so
        // contains("abc","") is true.
        return str1.contains(str2);
    }

    @XcpFunction(category = "String")
    public static boolean endsWith(String str1, String str2) {
        if (str1 == null) return false;
        return str1.endsWith(str2);
    }

    @XcpFunction(category = "String")
    public static boolean startsWith(String str1, String str2) {
        if (str1 == null) return false;
        return str1.startsWith(str2);
    }

    @XcpFunction(category = "String")
    public static int length(String str) {
        if (str == null) return 0;
        return str.length();
    }

    @XcpFunction(category = "String")
    public static String substring(String str, int begin) {
        if (str == null) {
            return null;
        }
        // A begin equal to the length returns the empty string rather than null.
        if (begin < 0 || begin > str.length()) {
            return null;
        }
        return str.substring(begin);
    }

    @XcpFunction(category = "String")
    public static String substring(String str, int begin, int end) {
        if (str == null) {
            return null;
        }
        // A negative end fails the begin > end test, because begin has already been checked to be
        // non-negative.
        if (begin < 0 || end > str.length() || begin > end) {
            return null;
        }
        return str.substring(begin, end);
    }

    @XcpFunction(category = "String")
    public static String toUpper(String str) {
        if (str == null) {
            return null;
        }
        return str.toUpperCase();
    }

    @XcpFunction(category = "String")
    public static String toLower(String str) {
        if (str == null) {
            return null;
        }
        return str.toLowerCase();
    }


}
