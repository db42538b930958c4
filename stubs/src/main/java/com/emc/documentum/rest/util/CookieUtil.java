// Stand-in for the REST core framework: reads and writes the client-token cookie.
package com.emc.documentum.rest.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CookieUtil {

    public static String getClientTokenFromCookie(HttpServletRequest request) {
        return HttpUtil.getClientTokenFromCookie(request);
    }

    /** Sets the client-token cookie; an empty value with max age 0 removes it. */
    public static void setClientTokenCookie(HttpServletRequest request, HttpServletResponse response, String value,
            int maxAge) {
        response.addCookie(HttpUtil.constructCTCookie(value, null, request.getContextPath(), maxAge,
                request.isSecure()));
    }

    public static String cookieString(Cookie cookie) {
        return HttpUtil.cookieString(cookie);
    }
}
