/*
 * Runs after SAML authentication has been attempted. When the security context holds an
 * authenticated user, it adds the CSRF cookie. If the "ORGINAL_URL" request attribute holds a
 * String that passes isSameHostTarget, it then redirects there instead of continuing the chain.
 * Every other request passes down the chain unchanged.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.util.AuthTokenUtil;
import com.emc.documentum.rest.util.LogHelper;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.web.filter.GenericFilterBean;

public class SamlPostAuthFilter extends GenericFilterBean {
    private static final Log LOGGER = LogFactory.getLog(SamlPostAuthFilter.class);
    private RedirectStrategy redirectStrategy = new DefaultRedirectStrategy();

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;
        Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
        if (AuthTokenUtil.isAuthenticated(authResult)) {
            LogHelper.debugWithCode(LOGGER, "L_SETBACK_CT_COOKIE", new Object[]{authResult.getName()});
            SecurityUtils.addCSRFCookie(request, response, true);
            Object originalUrl = request.getAttribute("ORGINAL_URL");
            // The instanceof test also covers the case where the attribute is absent or null. A
            // rejected URL falls through to the chain, and the CSRF cookie stays added.
            if (originalUrl instanceof String && isSameHostTarget(request, (String) originalUrl)) {
                redirectStrategy.sendRedirect(request, response, (String) originalUrl);
                return;
            }
        }
        chain.doFilter(req, res);
    }

    private static boolean isSameHostTarget(HttpServletRequest request, String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (scheme == null && uri.getRawAuthority() == null) {
                return true;
            }
            if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            return uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
