/*
 * Authenticates users from a principal name carried in a request header, using Spring's
 * pre-authentication filter for the login itself. The header names come from a comma-separated
 * setting that is split once in afterPropertiesSet, and the first header with a non-empty value
 * supplies the principal. Before handing over to the parent filter, doFilter marks the repository
 * context for a user whose name still matches. When the header names someone else, it instead
 * flushes and drops the old user's cached repository session manager. Authentication failures go
 * to the entry point, and the success and failure hooks update RepositoryContextHolder with
 * AuthType.PRINCIPAL.
 */
package com.emc.xcp.rest.security.filter;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.security.util.SecurityUtils;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.authentication.preauth.AbstractPreAuthenticatedProcessingFilter;

public class PrincipalAuthFilter extends AbstractPreAuthenticatedProcessingFilter {

    private static final Logger logger = LoggerFactory.getLogger(PrincipalAuthFilter.class);

    /**
     * Filled only by afterPropertiesSet; getPreAuthenticatedPrincipal reads it, so the bean must
     * be initialised before the first request.
     */
    private String[] principalRequestHeaderList = null;
    /**
     * Default header name, kept when the setter is given null or an empty string.
     */
    private String principalRequestHeader = "iv-user";
    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;
    private AuthenticationEntryPoint entryPoint;

    public void setPrincipalRequestHeader(String principalRequestHeader) {
        if (!Strings.isNullOrEmpty(principalRequestHeader)) {
            this.principalRequestHeader = principalRequestHeader;
        }
    }

    public void setEntryPoint(AuthenticationEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    public void afterPropertiesSet() {
        super.afterPropertiesSet();
        // principal header values separated by comma
        // we need seperated values to loop them to find the first
        // predicated value
        principalRequestHeaderList = principalRequestHeader.split(",");
    }

    @Override
    protected Object getPreAuthenticatedPrincipal(HttpServletRequest request) {
        String strUser = null;
        // Headers are tried in the configured order. If none has a non-empty value, the result is
        // whatever the last lookup returned, null or empty.
        for (int i = 0; i < principalRequestHeaderList.length; i++) {
            strUser = request.getHeader(principalRequestHeaderList[i]);
            if (strUser != null && strUser.length() > 0)
                break;
        }
        return strUser;
    }

    @Override
    protected Object getPreAuthenticatedCredentials(HttpServletRequest request) {
        // No credential is taken from the request; the header value is the only input to
        // authentication.
        return null;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        IDfSession session = null;
        HttpServletRequest req = (HttpServletRequest) request;
        Authentication currentUser = SecurityContextHolder.getContext().getAuthentication();
        Object principal = getPreAuthenticatedPrincipal(req);
        IDfSessionManager sessionManager = null;
        try {
            // Set on every request so that the parent invalidates the HTTP session when the header
            // principal differs from the stored user.
            setInvalidateSessionOnPrincipalChange(true);
            // When the name matches, the parent does not authenticate again and
            // successfulAuthentication does not run, so the login name and PRINCIPAL type are
            // written here for this request.
            if (currentUser != null && principal != null && principal.equals(currentUser.getName())) {
                RepositoryContextHolder.setLoginName(currentUser.getPrincipal().toString());
                RepositoryContextHolder.setAuthType(AuthType.PRINCIPAL);
            }
            if (currentUser != null && principal != null
                    && principalChanged(req, currentUser)) {
                logger.debug("principal name changed for same session :new user:" + principal + " old user: "
                        + currentUser);
                String repositoryName = RepositoryContextHolder.getRepositoryName();
                AuthType authType = AuthType.PRINCIPAL;
                // The old user's manager is looked up under the key it was cached with, its
                // sessions are flushed and the entry is removed, so the new user does not reuse
                // the old user's repository sessions.
                sessionManager = memoryRepositorySessionManager.get(repositoryName, currentUser.getPrincipal()
                                .toString(), currentUser.getCredentials(),
                        authType);
                sessionManager.flushSessions();
                memoryRepositorySessionManager.remove(repositoryName, currentUser.getPrincipal().toString(),
                        currentUser.getCredentials(), authType);
            }
            logger.debug(String.format("preAuthenticatedPrincipal from request is '%s'.", principal));
            // The parent decides whether to authenticate and then calls successfulAuthentication
            // or unsuccessfulAuthentication; a null principal makes it skip authentication.
            super.doFilter(request, response, chain);

        } catch (AuthenticationException failed) {
            logger.debug(String.format("Authnetication Failed for Principal '%s' ", principal));
            // The chain stops at the entry point, so nothing after this filter runs for the
            // request.
            entryPoint.commence((HttpServletRequest) request, (HttpServletResponse) response, failed);
            return;
        } catch (DfException e) {
            // A DfException from the flush is logged and rethrown, and the request then goes no
            // further down the chain.
            logger.error(e.getMessage(), e);
            throw new ServletException(e.getMessage(), e);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    protected void successfulAuthentication(HttpServletRequest request, HttpServletResponse response, Authentication authResult) throws IOException, ServletException {
        super.successfulAuthentication(request, response, authResult);
        // No password is stored here, only the name and the PRINCIPAL type.
        RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
        RepositoryContextHolder.setAuthType(AuthType.PRINCIPAL);
        // Add CSRF protection cookie to response.
        SecurityUtils.addCSRFCookie(request, response, true);
    }

    @Override
    protected void unsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response, AuthenticationException failed) throws IOException,
            ServletException {
        super.unsuccessfulAuthentication(request, response, failed);
        // Repository credentials are dropped after the parent has handled the failure.
        RepositoryContextHolder.clearUserCredentials();
    }
}
