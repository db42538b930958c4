/*
 * Wraps the client library's text encryption and decryption with one fixed seed, and builds a
 * SHA-1 digest string of text. All three methods return an empty string for null or empty input,
 * and turn checked failures into RuntimeException after logging them.
 */
package com.seldevia.bps.utils;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtils {
    /**
     * Both encrypt and decrypt pass this same seed to the local client.
     */
    private static final String DEFAULT_SEED_VALUE = "bpm_default_seed_value";

    public static String encrypt(String clearText) {
        if (StringUtils.isEmpty(clearText)) {
            return "";
        }

        try {
            // A local client is obtained on every call rather than kept in a field.
            IDfClient client = DfClient.getLocalClient();
            String encryptedPasswd = client.encryptText(clearText, DEFAULT_SEED_VALUE);
            return encryptedPasswd;
        } catch (DfException ex) {
            DfLogger.error(PasswordUtils.class, "Error in encryping password", new String[0], ex);
            throw new RuntimeException("Error in encryping password", ex);
        }
    }

    public static String decrypt(String encryptedText) {
        if (StringUtils.isEmpty(encryptedText)) {
            return "";
        }
        try {
            IDfClient client = DfClient.getLocalClient();
            String clearText = client.decryptText(encryptedText, DEFAULT_SEED_VALUE);
            return clearText;
        } catch (DfException ex) {
            DfLogger.error(PasswordUtils.class, "Error in decrypting password", new String[0], ex);
            throw new RuntimeException("Error in decryping password", ex);
        }
    }

    public static String createDigest(String clearText) {
        if (StringUtils.isEmpty(clearText)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on that setting.
            String hashedText = getString(md.digest(clearText.getBytes()));
            return hashedText;
        } catch (NoSuchAlgorithmException e) {
            DfLogger.error(PasswordUtils.class, "Error while creating password digest", new String[0], e);
            throw new RuntimeException("Error while creating password digest", e);
        }
    }

    // Concatenates the signed decimal value of each byte.
    private static String getString(byte[] bytes) {
        // Example: bytes 10 and -1 give "10-1"; with no separators, different byte arrays can
        // produce the same string.
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            sb.append(b);
        }
        return sb.toString();
    }
}
