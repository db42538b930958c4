// Stand-in for the REST core framework: the cookie that remembers the id of a pending SAML request.
package com.emc.documentum.rest.security.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class SamlCookieUtil {

    public static final String SAML_REQUEST_ID_COOKIE = "DOCUMENTUM-SAML-REQUEST-ID";

    public static Cookie constructSamlRequestIdCookie(HttpServletRequest request, String requestId, int maxAge) {
        Cookie cookie = new Cookie(SAML_REQUEST_ID_COOKIE, requestId);
        cookie.setPath(request.getContextPath().isEmpty() ? "/" : request.getContextPath());
        cookie.setMaxAge(maxAge);
        cookie.setSecure(request.isSecure());
        cookie.setHttpOnly(true);
        return cookie;
    }
}
