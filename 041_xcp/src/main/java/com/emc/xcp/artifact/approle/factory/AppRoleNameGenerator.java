/*
 * Returns the first name made of the base name plus a counter from 1 upward that does not appear
 * in the given list.
 */
package com.emc.xcp.artifact.approle.factory;

import java.util.List;

public class AppRoleNameGenerator {
    public static String generateApplicationRoleName(List<String> usedNames, String baseName) {
        String attrName;
        boolean isUsed = false;
        int i = 1;
        // For example, with "Role1" and "Role2" used and base "Role", the loop returns "Role3".
        do {
            attrName = baseName + i;
            isUsed = isNameUsed(usedNames, attrName);
            i++;
        } while (isUsed == true);
        return attrName;
    }
    private static boolean isNameUsed(List<String> usedNames, String attrName) {
        // A null or empty list means the first candidate, base name plus "1", is returned.
        if (null == usedNames || usedNames.isEmpty()) {
            return false;
        }
        for(String tmp : usedNames) {
            // The match is exact and case-sensitive.
            if (tmp.equals(attrName)) {
                return true;
            }
        }
        return false;
    }
}
