// Stand-in for the repository client API: ODFContentUtility.
package com.seldevia.tools.util;

public class ODFContentUtility {
    public static Object unpackageContentDocumentFromODFFile(Object o) {
        throw new UnsupportedOperationException("ODFContentUtility.unpackageContentDocumentFromODFFile");
    }
}
