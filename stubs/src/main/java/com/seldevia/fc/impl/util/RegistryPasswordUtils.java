// Stand-in for the repository client API: RegistryPasswordUtils.
package com.seldevia.fc.impl.util;

import com.seldevia.fc.client.impl.repository.RepoClient;
import com.seldevia.fc.common.DfException;

public class RegistryPasswordUtils {
    public static String decrypt(String s) {
        try {
            return new RepoClient().decryptText(s, null);
        } catch (DfException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static String encrypt(String s) {
        try {
            return new RepoClient().encryptText(s, null);
        } catch (DfException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
