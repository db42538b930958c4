/*
 * Provides integer aggregates and string helpers as expression functions with capitalized names
 * such as Max and Substring. When the argument list is null or empty, the aggregates return -1
 * (-1.0 for Avg) instead of throwing. The string helpers answer a null first string with false, 0
 * or null.
 */
package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.XcpFunction;

/**
 * Static methods annotated with @XcpFunction are considered functions by the
 * expressions engine.
 */
public class MathFunctions {
    // varargs, use them like Max(1,2,3,4) or Max([1,2,3,4])
    @XcpFunction(name = "Max")
    public static int max(int... numbers) {
        // Seeding with the first element keeps all-negative input correct, so max(-5,-3) gives -3
        // and not 0.
        if (numbers != null && numbers.length != 0) {
            int max = numbers[0];
            for (int entry : numbers) {
                max = Math.max(max, entry);
            }
            return max;
        }
        return -1;
    }

    @XcpFunction(name = "Min")
    public static int min(int... numbers) {
        if (numbers != null && numbers.length != 0) {
            int min = numbers[0];
            for (int entry : numbers) {
                min = Math.min(min, entry);
            }
            return min;
        }
        return -1;
    }

    @XcpFunction(name = "Avg")
    public static float avg(int... list) {
        if (list == null || list.length == 0) {
            return -1.0f;
        }
        int sum = 0;
        for (int entry : list) {
            sum += entry;
        }
        // Casting the sum before dividing keeps the fraction, so Avg(1,2) gives 1.5 rather than 1.
        return (float) sum / list.length;
    }


    @XcpFunction(name = "EndsWith")
    public static boolean endsWith(String str1, String str2) {
        if (str1 == null) return false;
        return str1.endsWith(str2);
    }


    @XcpFunction(name = "StartsWith")
    public static boolean startsWith(String str1, String str2) {
        if (str1 == null) return false;
        return str1.startsWith(str2);
    }

    @XcpFunction(name = "Length")
    public static int length(String str) {
        if (str == null) return 0;
        return str.length();
    }

    @XcpFunction(name = "Substring")
    public static String substring(String str, int begin) {
        if (str == null) {
            return null;
        }
        // begin may equal the length, which returns the empty string; any begin outside 0 to
        // length gives null instead of an exception.
        if (begin < 0 || begin > str.length()) {
            return null;
        }
        return str.substring(begin);
    }

    @XcpFunction(name = "Substring")
    public static String substring(String str, int begin, int end) {
        if (str == null) {
            return null;
        }
        // Because a negative begin is rejected first, a negative end is caught by begin > end;
        // Substring("hello",1,3) gives "el".
        if (begin < 0 || end > str.length() || begin > end) {
            return null;
        }
        return str.substring(begin, end);
    }


    @XcpFunction(name = "ToUpper")
    public static String toUpper(String str) {
        if (str == null) {
            return null;
        }
        // Case mapping uses the default locale.
        return str.toUpperCase();
    }


    @XcpFunction(name = "ToLower")
    public static String toLower(String str) {
        if (str == null) {
            return null;
        }
        return str.toLowerCase();
    }


}
