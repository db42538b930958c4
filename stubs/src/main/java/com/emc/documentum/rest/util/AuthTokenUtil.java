// Stand-in for the REST core framework: authentication token helpers.
package com.emc.documentum.rest.util;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;

public class AuthTokenUtil {

    /** True for an authenticated, non-anonymous authentication. */
    public static boolean isAuthenticated(Authentication authentication) {
        return authentication != null && authentication.isAuthenticated()
                && !(authentication instanceof AnonymousAuthenticationToken);
    }
}
