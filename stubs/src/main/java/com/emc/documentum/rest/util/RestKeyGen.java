// Stand-in for the REST core framework: digests that stand for secrets in logs and cache keys.
package com.emc.documentum.rest.util;

import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;

public class RestKeyGen {

    /** The SHA-256 digest of the text, in hex. */
    public static String makeDigest(String text) {
        return DigestUtils.sha256Hex(text == null ? "" : text);
    }

    /** The SHA-256 digest of the parts, in hex. */
    public static String makeDigest(Object... parts) {
        return makeDigest(Arrays.deepToString(parts));
    }
}
