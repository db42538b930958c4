// Stand-in for the repository client API: StringUtil.
package com.seldevia.fc.impl.util;

public class StringUtil {
    public static boolean isEmptyOrNull(String s) {
        throw new UnsupportedOperationException("StringUtil.isEmptyOrNull");
    }
}
