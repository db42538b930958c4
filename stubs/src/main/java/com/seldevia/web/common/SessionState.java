// Stand-in for the web framework API: attributes kept in the current user's HTTP session (looked up by reflection).
package com.seldevia.web.common;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public final class SessionState {
    private SessionState() {
    }

    public static Object getAttribute(String key) {
        RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
        return attrs == null ? null : attrs.getAttribute(key, RequestAttributes.SCOPE_SESSION);
    }

    public static void setAttribute(String key, Object value) {
        RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
        if (attrs != null) {
            attrs.setAttribute(key, value, RequestAttributes.SCOPE_SESSION);
        }
    }
}
