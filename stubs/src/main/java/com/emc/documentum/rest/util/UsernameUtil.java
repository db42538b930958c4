// Stand-in for the REST core framework: user name forms ("user@REALM").
package com.emc.documentum.rest.util;

public class UsernameUtil {

    public static boolean hasRealmSuffix(String name) {
        return name != null && name.indexOf('@') > 0;
    }

    /** "alice@REALM" gives "alice". */
    public static String removeDomainSuffix(String name) {
        int at = name.indexOf('@');
        return at < 0 ? name : name.substring(0, at);
    }
}
