/*
 * Pre-authenticates requests that pass through SiteMinder. The user name comes from a header
 * (default SM_USER, matched case-insensitively) and the credential comes from a cookie (default
 * SMSESSION). Before Spring's pre-authentication runs, doFilter checks whether the existing
 * authentication belongs to the header's user. If it does, doFilter opens a repository session
 * through the in-memory session manager and copies the login, password and SITEMINDER auth type
 * into RepositoryContextHolder. A DfException clears the authentication instead.
 * successfulAuthentication records the same values and adds a CSRF cookie,
 * unsuccessfulAuthentication clears them, and an AuthenticationException from the chain is passed
 * to the SiteMinder entry point.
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
import com.emc.documentum.rest.security.entry.SiteMinderAuthEntryPoint;
import com.emc.xcp.rest.security.util.SecurityUtils;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.AbstractPreAuthenticatedProcessingFilter;

public class SiteMinderAuthFilter extends AbstractPreAuthenticatedProcessingFilter {
    /**
     * Both defaults stay in place unless a setter receives a non-empty value.
     */
    private String principalRequestHeader = "SM_USER";
    private String credentialsCookieName = "SMSESSION";

    private SiteMinderAuthEntryPoint entryPoint;

    // DFC memory pool session manager
    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;

    /**
     * Set the SiteMinderAuthEntryPoint bean
     *
     * @param entryPoint is SiteMinderAuthEntryPoint
     */
    public void setEntryPoint(SiteMinderAuthEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    /**
     * Set the HTTP header to look for the remote username/principal set to DCTM
     *
     * @param principalRequestHeader - Set the HTTP header to look for the remote username/principal
     *                               set to DCTM, matched case-insensitively
     *                               (e.g. SM_USER)
     */
    public void setPrincipalRequestHeader(String principalRequestHeader) {
        // A null or empty argument is ignored, so the current header name is kept.
        if (!Strings.isNullOrEmpty(principalRequestHeader)) {
            this.principalRequestHeader = principalRequestHeader;
        }
    }

    /**
     * Set the cookie to look for the SiteMinder session
     *
     * @param credentialsCookieName - Set the cookie to look for the SiteMinder session
     *                              (e.g. SMSESSION)
     */
    public void setCredentialsRequestHeader(String credentialsCookieName) {
        // Sets the cookie name used by getPreAuthenticatedCredentials. A null or empty argument is
        // ignored.
        if (!Strings.isNullOrEmpty(credentialsCookieName)) {
            this.credentialsCookieName = credentialsCookieName;
        }
    }

    @Override
    protected Object getPreAuthenticatedCredentials(HttpServletRequest request) {
        Cookie[] allCookies = request.getCookies();

        if (allCookies != null) {
            for (int i = 0; i < allCookies.length; i++) {
                // The first cookie whose name matches, ignoring case, supplies the credential. For
                // example, a cookie named "smsession" matches the default.
                if (allCookies[i].getName().equalsIgnoreCase(credentialsCookieName)) {
                    return allCookies[i].getValue();
                }
            }
        }

        // Returned when the request has no cookies or no cookie matches, so the credential is
        // never null.
        return "N/A";
    }


    @Override
    protected Object getPreAuthenticatedPrincipal(HttpServletRequest request) {
        String strUser = null;
        // All header names are scanned so that the configured name can match in any case. The loop
        // stops at the first matching header with a non-empty value. If only empty-valued headers
        // match, the result is "" rather than null. If no header matches, the result is null.
        for (Enumeration<String> names = request.getHeaderNames(); names.hasMoreElements(); ) {
            String header = names.nextElement();
            if (principalRequestHeader.equalsIgnoreCase(header)) {
                strUser = request.getHeader(header);
                if (StringUtils.isNotEmpty(strUser)) {
                    break;
                }
            }
        }
        return strUser;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        IDfSession session = null;
        try {
            HttpServletRequest req = (HttpServletRequest) request;
            // reuse the existing authentication when the request principal matches it
            Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
            Object principal = getPreAuthenticatedPrincipal(req);
            // The header value must equal the stored name exactly, including case. For example,
            // "jdoe" does not match "JDoe", and in that case the session check is skipped.
            if (authResult != null && principal != null && principal.equals(authResult.getName())) {
                try {
                    String repositoryName = RepositoryContextHolder.getRepositoryName();
                    // The session manager is looked up by repository, user name, stored
                    // credentials and the SITEMINDER auth type. getSession then throws DfException
                    // if no session can be opened.
                    IDfSessionManager sessionManager = memoryRepositorySessionManager.get(repositoryName, principal.toString(),
                            authResult.getCredentials(), AuthType.SITEMINDER);
                    session = sessionManager.getSession(repositoryName);
                    RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
                    RepositoryContextHolder.setPassword(authResult.getCredentials());
                    RepositoryContextHolder.setAuthType(AuthType.SITEMINDER);
                } catch (DfException e) {
                    // Clearing the authentication leaves no current user, so the parent
                    // pre-authentication filter authenticates the request again.
                    SecurityContextHolder.getContext().setAuthentication(null);
                }
            }
            // This call runs the parent pre-authentication logic and the rest of the chain.
            super.doFilter(request, response, chain);
        } catch (AuthenticationException failed) {
            // setEntryPoint must have been called before any failure reaches this point.
            entryPoint.commence((HttpServletRequest) request, (HttpServletResponse) response, failed);
            return;
        } finally {
            // Runs after the whole chain has finished, so the session obtained for the check is
            // held until the response is complete. session is still null when the reuse check was
            // skipped.
            DfcSessions.release(session);
        }
    }

    @Override
    protected void successfulAuthentication(HttpServletRequest request, HttpServletResponse response, Authentication authResult) throws IOException, ServletException {
        super.successfulAuthentication(request, response, authResult); // throws IOException, ServletException
        // The context holder is filled after the parent has stored the authentication, and the
        // CSRF cookie is added last.
        RepositoryContextHolder.setLoginName(authResult.getName());
        RepositoryContextHolder.setPassword(authResult.getCredentials());
        RepositoryContextHolder.setAuthType(AuthType.SITEMINDER);
        SecurityUtils.addCSRFCookie(request, response, true);
    }

    @Override
    protected void unsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response, AuthenticationException failed) throws IOException, ServletException {
        super.unsuccessfulAuthentication(request, response, failed);
        // Credentials are cleared only after the parent failure handling has run.
        RepositoryContextHolder.clearUserCredentials();
    }
}
