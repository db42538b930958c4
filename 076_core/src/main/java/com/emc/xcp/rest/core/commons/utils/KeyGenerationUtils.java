package com.emc.xcp.rest.core.commons.utils;

import com.emc.documentum.rest.util.RestKeyGen;

/**
 * Thin wrapper that passes the key parts on to RestKeyGen.
 */
public class KeyGenerationUtils {
    
    /**
     * generate digest for a key built from the given parts; the hashing
     * details are left to RestKeyGen.
     * 
     * @param input
     * @return digest string
     */
    public static String makeDigest(Object... input) {
        // The varargs array is passed on as a single array argument.
        return RestKeyGen.makeDigest(input);
    }
}
