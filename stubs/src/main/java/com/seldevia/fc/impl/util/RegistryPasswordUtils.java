// Stand-in for the repository client API: RegistryPasswordUtils.
package com.seldevia.fc.impl.util;

public class RegistryPasswordUtils {
    public static String decrypt(String s) {
        throw new UnsupportedOperationException("RegistryPasswordUtils.decrypt");
    }

    public static String encrypt(String s) {
        throw new UnsupportedOperationException("RegistryPasswordUtils.encrypt");
    }
}
