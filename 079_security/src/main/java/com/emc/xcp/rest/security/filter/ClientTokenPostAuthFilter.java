/*
 * Runs after authentication to hand a client token back to the browser. When the security context
 * holds an authenticated ClientTokenAuthToken flagged as needing a set-back, its ClientToken is
 * encrypted by the injected ClientTokenFactory and written as the client token cookie, using the
 * token's own max age. If the token also carries a redirect URI, the request is redirected there
 * and the rest of the chain is skipped. Otherwise, and for every other authentication state, the
 * chain continues unchanged.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.security.ticket.ClientToken;
import com.emc.documentum.rest.security.ticket.ClientTokenAuthToken;
import com.emc.documentum.rest.security.ticket.ClientTokenFactory;
import com.emc.documentum.rest.security.ticket.ClientTokenValidator;
import com.emc.documentum.rest.util.AuthTokenUtil;
import com.emc.documentum.rest.util.CookieUtil;
import com.emc.documentum.rest.util.LogHelper;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.web.filter.GenericFilterBean;

public class ClientTokenPostAuthFilter extends GenericFilterBean {

    private static final Log LOGGER = LogFactory
            .getLog(ClientTokenPostAuthFilter.class);

    @Override
    public void doFilter(ServletRequest req, ServletResponse res,
                         FilterChain chain) throws IOException, ServletException {
        final HttpServletRequest request = (HttpServletRequest) req;
        final HttpServletResponse response = (HttpServletResponse) res;
        Authentication authResult = SecurityContextHolder.getContext()
                .getAuthentication();

        //If the authentication has succeeded and needs a set-back, set the client token cookie
        if (AuthTokenUtil.isAuthenticated(authResult)
                && setBackCookieRequired(authResult)) {
            LogHelper.debugWithCode(LOGGER, "L_SETBACK_CT_COOKIE",
                    new Object[]{authResult.getName()});

            // This reads the same context authentication as authResult, so it is the token that
            // has just been checked.
            final ClientTokenAuthToken token = (ClientTokenAuthToken) SecurityContextHolder
                    .getContext().getAuthentication();
            setBackClientTokenCookie(token, request, response);
            //The redirectUri can be null
            if (token.getRedirectUri() != null) {
                redirectStrategy.sendRedirect(request, response,
                        token.getRedirectUri());
                return;
            }
        }
        chain.doFilter(req, res);
    }

    /**
     * True only for a ClientTokenAuthToken whose isSetbackNeeded returns true; any other
     * authentication type never gets a cookie.
     */
    private boolean setBackCookieRequired(Authentication authResult) {
        return (authResult instanceof ClientTokenAuthToken)
                && ((ClientTokenAuthToken) authResult).isSetbackNeeded();
    }

    /**
     * The cookie value is the encrypted form of the whole ClientToken, and the cookie lifetime is
     * taken from the token's getMaxAge.
     */
    private void setBackClientTokenCookie(ClientTokenAuthToken token,
                                          HttpServletRequest request, HttpServletResponse response) throws IOException {
        ClientToken ct = token.getClientToken();
        String cookieValue = clientTokenFactory.encryptClientToken(ct);
        int maxAge = ct.getMaxAge();
        CookieUtil.setClientTokenCookie(request, response, cookieValue,
                maxAge);
    }

    @Autowired
    ClientTokenFactory clientTokenFactory;
    @Autowired
    ClientTokenValidator clientTokenValidator;
    /**
     * DefaultRedirectStrategy prefixes a relative redirect URI with the context path and passes
     * the URL through the response's encodeRedirectURL.
     */
    private RedirectStrategy redirectStrategy = new DefaultRedirectStrategy();
}
