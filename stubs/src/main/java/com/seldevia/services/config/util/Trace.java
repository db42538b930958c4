// Stand-in for the repository client API: Trace.
package com.seldevia.services.config.util;

import com.seldevia.fc.common.DfException;

public class Trace {
    public static void error(Class c, String s, DfException dfException) {
        throw new UnsupportedOperationException("Trace.error");
    }
}
