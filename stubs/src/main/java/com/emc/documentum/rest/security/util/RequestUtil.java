// Stand-in for the REST core framework: request helpers of the security filters.
package com.emc.documentum.rest.security.util;

import javax.servlet.http.HttpServletRequest;

public class RequestUtil {

    /** The request URI below the context path, with its query string. */
    public static String extractRelativeUri(HttpServletRequest request) {
        String uri = request.getRequestURI().substring(request.getContextPath().length());
        return request.getQueryString() == null ? uri : uri + "?" + request.getQueryString();
    }
}
