package com.emc.xcp.rest.security.filter;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.security.entry.RsaClearTrustAuthEntryPoint;
import com.emc.xcp.rest.security.util.SecurityUtils;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.AbstractPreAuthenticatedProcessingFilter;
import org.springframework.util.Assert;

/**
 * Pre-authentication filter for RSA ClearTrust. The user name comes from one of several request
 * headers and the ticket comes from a cookie. A principal that has already been authenticated is
 * reused while its repository session still opens.
 */
public class RsaClearTrustAuthFilter extends AbstractPreAuthenticatedProcessingFilter {

    private String principalRequestHeader = "ct-remote-user,CT-REMOTE-USER,ct_remote_user,CT_REMOTE_USER,HTTP_CT_REMOTE_USER";
    private String credentialsCookieName = "CTSESSION";

    private String[] principalRequestHeaderList = null;

    private RsaClearTrustAuthEntryPoint entryPoint;
    private String rsaDispatcherAddress = null;

    private String rsaArgument = null;

    // DFC memory pool session manager
    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;

    /**
     * Set the rsaDispatcherAddress for the ClearTrust Dispatcher
     *
     * @param rsaDispatcherAddress - Set the rsaDispatcherAddress for the ClearTrust
     *                             Dispatcher (e.g. hostname:5003 is where rsadispatcher/cleardispatcher is running on)
     */
    public void setRsaDispatcherAddress(String rsaDispatcherAddress) {
        Assert.hasText(principalRequestHeader, "rsaDispatcherAddress must not be empty or null");
        this.rsaDispatcherAddress = rsaDispatcherAddress;
        // The dispatcher address becomes the user argument for repository logins. For example,
        // "host:5003" gives "RSA host 5003 2". Only the first colon-separated form is expected,
        // because every ':' is replaced with a space.
        rsaArgument = String.format("RSA %s 2", this.rsaDispatcherAddress.replace(':', ' '));
    }

    /**
     * Set the RsaClearTrustAuthEntryPoint bean
     *
     * @param entryPoint is RsaClearTrustAuthEntryPoint
     */
    public void setEntryPoint(RsaClearTrustAuthEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }


    /**
     * Set the HTTP header to look for the remote username/principal set to DCTM
     *
     * @param principalRequestHeader - Set the HTTP header to look for the remote username/principal
     *                               set to DCTM
     *                               (e.g. ct-remote-user,CT-REMOTE-USER,ct_remote_user,CT_REMOTE_USER,HTTP_CT_REMOTE_USER)
     */
    public void setPrincipalRequestHeader(String principalRequestHeader) {
        if (!Strings.isNullOrEmpty(principalRequestHeader)) {
            this.principalRequestHeader = principalRequestHeader;
        }
    }

    /**
     * Set the cookie to look for the RSA ticket
     *
     * @param credentialsCookieName - Set the cookie to look for the RSA ticket
     *                              (e.g. CTSESSION)
     */
    public void setCredentialsRequestHeader(String credentialsCookieName) {
        if (!Strings.isNullOrEmpty(credentialsCookieName)) {
            this.credentialsCookieName = credentialsCookieName;
        }
    }

    @Override
    public void afterPropertiesSet() {
        super.afterPropertiesSet();
        // The header list is built here, so it must exist before any request reaches
        // getPreAuthenticatedPrincipal. The split does not trim, so spaces around commas become
        // part of the header names.
        principalRequestHeaderList = principalRequestHeader.split(",");
    }

    /**
     * Returns the RSA ticket from the request (CT session cookie)
     *
     * @return the cookie value, or "N/A" if the cookie is absent
     */
    protected Object getPreAuthenticatedCredentials(HttpServletRequest request) {
        Cookie[] allCookies = request.getCookies();

        if (allCookies != null) {
            for (int i = 0; i < allCookies.length; i++) {
                String currentCookieName = allCookies[i].getName();

                if (currentCookieName.equals(credentialsCookieName)) {
                    return allCookies[i].getValue();
                }
            }
        }

        // A placeholder is returned instead of null so the credentials are never null when the
        // cookie is missing.
        return "N/A";
    }

    /**
     * Returns the remote user/principal from the request (CT remote user)
     *
     * @return username/principal from the first non-empty configured header
     */
    protected Object getPreAuthenticatedPrincipal(HttpServletRequest request) {
        String strUser = null;

        // Headers are tried in their configured order, and the first non-empty value wins. If none
        // is set, the result is null. If only the last header is present and empty, the result is
        // "".
        for (int i = 0; i < principalRequestHeaderList.length; i++) {
            strUser = request.getHeader(principalRequestHeaderList[i]);

            if (strUser != null && strUser.length() > 0) {
                break;
            }
        }

        return strUser;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        IDfSession session = null;
        try {
            HttpServletRequest req = (HttpServletRequest) request;
            // This is set on every request, before any principal check, so session creation
            // further on always carries the dispatcher argument.
            RepositoryContextHolder.setUserArgument(rsaArgument);
            // reuse the existing authentication when the request principal matches it
            Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
            Object principal = getPreAuthenticatedPrincipal(req);
            // The existing authentication is reused only when the header names the same user. A
            // different or missing header falls through to normal pre-authentication.
            if (authResult != null && principal != null && principal.equals(authResult.getName())) {
                try {
                    String repositoryName = RepositoryContextHolder.getRepositoryName();
                    // Opening a session proves the stored ticket is still accepted by the
                    // repository, and this populates the context holder without re-authenticating.
                    IDfSessionManager sessionManager = memoryRepositorySessionManager.get(repositoryName, principal.toString(), authResult.getCredentials(), AuthType.RSA);
                    session = sessionManager.getSession(repositoryName);
                    RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
                    RepositoryContextHolder.setPassword(authResult.getCredentials());
                    RepositoryContextHolder.setAuthType(AuthType.RSA);
                } catch (DfException e) {
                    // Clearing the authentication makes the base filter treat the request as
                    // unauthenticated and authenticate it again from the headers.
                    SecurityContextHolder.getContext().setAuthentication(null);
                }
            }
            super.doFilter(request, response, chain);
        } catch (AuthenticationException failed) {
            // Authentication failures go to the entry point instead of the rest of the chain. The
            // return stops further processing.
            entryPoint.commence((HttpServletRequest) request, (HttpServletResponse) response, failed);
            return;
        } finally {
            // The session may still be null here, for example when there was no reused principal
            // or the DfException path was taken. Either way, any session that was opened is
            // released for every outcome.
            DfcSessions.release(session);
        }
    }

    /**
     * Store the RSA-authenticated user credentials in the context holder and add the CSRF cookie.
     *
     * @param request        is HttpServletRequest
     * @param response       is HttpServletResponse
     * @param authResult     is Authentication
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected void successfulAuthentication(HttpServletRequest request, HttpServletResponse response, Authentication authResult) throws IOException, ServletException {
        // The base class stores the authentication first, and only then are the repository
        // credentials copied into the context holder.
        super.successfulAuthentication(request, response, authResult); // throws IOException, ServletException
        RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
        RepositoryContextHolder.setPassword(authResult.getCredentials());
        RepositoryContextHolder.setAuthType(AuthType.RSA);
        SecurityUtils.addCSRFCookie(request, response, true);
    }

    /**
     * Removed the user credential stored from the context holder
     * @param request
     * @param response
     * @param failed the <tt>AuthenticationException</tt> that caused the invocation
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected void unsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response, AuthenticationException failed) throws IOException, ServletException {
        super.unsuccessfulAuthentication(request, response, failed);
        // Stored credentials are cleared after a failure so that no earlier user's login is left
        // in the context.
        RepositoryContextHolder.clearUserCredentials();
    }
}
