// Stand-in for the repository client API: StringUtility.
package com.seldevia.tools.util;

import java.io.InputStream;

public class StringUtility {
    public static Object getOutputStream(InputStream inputStream) {
        throw new UnsupportedOperationException("StringUtility.getOutputStream");
    }
}
