/*
 * Handles successful logins by adding a CSRF cookie to the response and then letting the
 * saved-request-aware parent choose and send the redirect. Every redirect goes through an inner
 * strategy that passes only paths beginning with "/" and sends anything else to "/#". That
 * strategy is installed by the @PostConstruct hook, so the restriction applies only once the
 * container has run that hook.
 */
package com.emc.xcp.rest.security.handler;

import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;

import javax.annotation.PostConstruct;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;
import org.springframework.security.web.util.UrlUtils;

public class AuthSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {
    protected final Log log = LogFactory.getLog(getClass());

    @PostConstruct
    public void afterPropertiesSet() {
        setRedirectStrategy(new XCPRedirectStrategy());
    }

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response,
                                        Authentication authentication) throws ServletException, IOException {
        // The cookie must be added before the parent call, because the parent sends the redirect
        // and a sent redirect commits the response.
        SecurityUtils.addCSRFCookie(request, response, true);
        super.onAuthenticationSuccess(request, response, authentication);
    }

    protected class XCPRedirectStrategy extends DefaultRedirectStrategy {
        @Override
        public void sendRedirect(HttpServletRequest request, HttpServletResponse response, String url)
                throws IOException {
            if (url != null && url.startsWith("/")) {
                super.sendRedirect(request, response, url);
            } else {
                // Only rejected absolute URLs are logged, and only at debug level; other rejected
                // values are replaced silently.
                if (UrlUtils.isAbsoluteUrl(url) && log.isDebugEnabled()) {
                    log.debug("Invalid re-direct location " + url);
                }
                super.sendRedirect(request, response, "/#");
            }
        }
    }
}
