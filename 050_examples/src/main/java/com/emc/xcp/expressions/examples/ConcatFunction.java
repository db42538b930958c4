package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;

/**
 * Static methods annotated with @XcpFunction are considered functions by the
 * expressions engine.
 * <p/>
 * We show two implementations, first a fixed number of parameters,
 * later using varargs to allow a different number of strings.
 */
public class ConcatFunction implements FunctionClass {
    // normal function like concat("a","b")
    @XcpFunction(name = "concat")
    public static String concat(String str1, String str2) {
        // A null on either side throws NullPointerException; there is no null guard here, unlike
        // the string helpers.
        return str1.concat(str2);
    }


    // varargs, use them like concat("a","b","c")
    @XcpFunction(name = "concat")
    public static String concat(String firstString, String... moreStrings) {
        // Here too a null firstString throws, while a null later entry is appended as the text
        // "null".
        StringBuilder str = new StringBuilder(firstString);
        for (String entry : moreStrings) {
            str.append(entry);
        }
        return str.toString();
    }
}
