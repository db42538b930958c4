// Stand-in for the REST core framework: the client-token cookie ("DOCUMENTUM-CLIENT-TOKEN") of the HTTP requests and responses.
package com.emc.documentum.rest.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class HttpUtil {

    public static final String CLIENT_TOKEN_COOKIE = "DOCUMENTUM-CLIENT-TOKEN";

    public static String getClientTokenFromCookie(HttpServletRequest request) {
        Cookie cookie = findCookie(request, CLIENT_TOKEN_COOKIE);
        return cookie == null ? null : cookie.getValue();
    }

    public static boolean hasClientTokenCookie(HttpServletRequest request) {
        return findCookie(request, CLIENT_TOKEN_COOKIE) != null;
    }

    public static Cookie constructCTCookie(String token, String domain, String contextPath, int maxAge,
            boolean secure) {
        Cookie cookie = new Cookie(CLIENT_TOKEN_COOKIE, token);
        if (domain != null) {
            cookie.setDomain(domain);
        }
        cookie.setPath(contextPath == null || contextPath.isEmpty() ? "/" : contextPath);
        cookie.setMaxAge(maxAge);
        cookie.setSecure(secure);
        cookie.setHttpOnly(true);
        return cookie;
    }

    public static String cookieString(Cookie cookie) {
        return cookie.getName() + "=" + cookie.getValue() + "; Domain=" + cookie.getDomain() + "; Path="
                + cookie.getPath() + "; Max-Age=" + cookie.getMaxAge() + (cookie.getSecure() ? "; Secure" : "")
                + (cookie.isHttpOnly() ? "; HttpOnly" : "");
    }

    static Cookie findCookie(HttpServletRequest request, String name) {
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (name.equals(cookie.getName())) {
                    return cookie;
                }
            }
        }
        return null;
    }
}
