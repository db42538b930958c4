/*
 * Authenticates requests with a repository login ticket and keeps that ticket fresh for users who
 * are already authenticated. For an authenticated user it fetches a cached session manager keyed
 * by repository, principal, credentials and LOGIN_TICKET, and opens a session from it. Once the
 * ticket is half spent it can swap the authentication for a new DTAuthenticationToken, then copies
 * the result into RepositoryContextHolder. Without an authentication, SAML mode sends the request
 * to the entry point. Otherwise, ticket and user query parameters are authenticated and the client
 * is redirected to a URL without them. Caught failures clear the security context and commence the
 * entry point instead of continuing the chain.
 */
package com.emc.xcp.rest.security.filter;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.security.token.DTAuthenticationToken;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.web.filter.GenericFilterBean;

public class DMTicketAuthFilter extends GenericFilterBean {

    /**
     * Query parameter names read for the unauthenticated ticket login; both names are also
     * stripped from the redirect URL.
     */
    public static final String TICKET = "ticket";
    public static final String USER_NAME = "user";
    public static final String USER_ROLE = "role";
    /**
     * Only an authMode exactly equal to this value makes a missing ticket or user parameter an
     * error; any other non-SAML mode lets such requests continue unauthenticated.
     */
    public static final String AUTH_MODE_TICKET = "ticket";
    public static final String SAML = "saml";

    private AuthenticationEntryPoint entryPoint;
    private AuthenticationManager authenticationManager;
    /**
     * Must be set before the first unauthenticated request, which reads it with contains and
     * equals. A value containing saml anywhere selects the SAML branch.
     */
    private String authMode;
    /**
     * False unless set, so by default the tickets of authenticated users are never renewed.
     */
    boolean renewTicketOnExpiry;
    /**
     * Lifetime handed to SecurityUtils.createDTAuthenticationToken when a renewed ticket is built.
     */
    private int dtTimeOut = 480;


    public void setRenewTicketOnExpiry(boolean renewTicketOnExpiry) {
        this.renewTicketOnExpiry = renewTicketOnExpiry;
    }

    public void setDtTimeOut(int dtTimeOut) {
        this.dtTimeOut = dtTimeOut;
    }

    /**
     * Shared singleton cache of session managers. Get and remove must use the same repository,
     * principal, credentials and auth type to reach the same entry.
     */
    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
                         FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        String userName = null;
        String role = null;
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        IDfSession session = null;
        // User is authenticated already, renew the ticket if required
        if ((authentication != null) && authentication.isAuthenticated()) {
            try {
                // The repository name comes from RepositoryContextHolder, so it has to be set
                // earlier in the chain, as RepositoryInfoFilter does.
                String repositoryName = RepositoryContextHolder.getRepositoryName();
                IDfSessionManager sessionMgr = memoryRepositorySessionManager.get(repositoryName, authentication
                        .getPrincipal().toString(), authentication.getCredentials(), AuthType.LOGIN_TICKET);
                // The session is opened before the renewal check because a new ticket is created
                // from it. The finally block releases it on every path, including the early return
                // after an error.
                session = sessionMgr.getSession(repositoryName);
                if (renewTicketOnExpiry && requireNewTicket(authentication)) {
                    // The cached manager is keyed by the old ticket, so it is removed before the
                    // authentication is replaced; later requests look one up under the new ticket.
                    memoryRepositorySessionManager.remove(repositoryName, authentication.getPrincipal().toString(),
                            authentication.getCredentials(), AuthType.LOGIN_TICKET);
                    authentication = SecurityUtils.createDTAuthenticationToken(authentication, session, dtTimeOut);
                    SecurityContextHolder.getContext().setAuthentication(authentication);
                }
                // These run whether or not a renewal happened, so the repository context always
                // carries the current ticket as its password.
                RepositoryContextHolder.setLoginName(authentication.getPrincipal().toString());
                RepositoryContextHolder.setAuthType(AuthType.LOGIN_TICKET);
                RepositoryContextHolder.setPassword(authentication.getCredentials());
            } catch (Exception e) {
                // Any failure here, including one while getting the session, ends the request at
                // the entry point with a generic message; the chain is not continued.
                SecurityContextHolder.clearContext();
                entryPoint.commence(request, response, new AuthenticationServiceException(
                        "ERROR WHILE AUTHENTICATING USER"));
                return;
            } finally {
                DfcSessions.release(session);
            }
        } else if (authMode.contains(SAML)) {
            entryPoint.commence(request, response, new AuthenticationServiceException(
                    "SAML AUTH REQUIRED"));
            return;
        } else {
            try {
                String ticket = request.getParameter(TICKET);
                userName = request.getParameter(USER_NAME);
                // Both parameters must be present; a request with only one of them is handled like
                // a request with neither.
                if (ticket != null && userName != null) {
                    UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken(
                            userName, ticket);
                    authentication = authenticationManager.authenticate(authRequest);
                    SecurityContextHolder.getContext().setAuthentication(authentication);
                    // This call receives the request token rather than the manager's result, so
                    // the repository context gets the user name and ticket exactly as sent in the
                    // query.
                    onSuccessfulAuthentication(request, response, authRequest);
                    // The redirect rebuilds the URL without the credential parameters, and the
                    // chain stops here.
                    response.sendRedirect(getURL(request));
                    return;
                } else {
                    // Outside the exact ticket mode, a request without credentials is passed down
                    // the chain unauthenticated.
                    if (AUTH_MODE_TICKET.equals(authMode)) {
                        entryPoint.commence(request, response, new AuthenticationServiceException(
                                "NO TICKET FOUND"));
                        return;
                    }
                }
            } catch (Exception exception) {
                SecurityContextHolder.clearContext();
                // Failures from the manager, from building the redirect URL or from sendRedirect
                // land here; the repository credentials are dropped along with the security
                // context.
                onUnsuccessfulAuthentication(request, response, null);
                entryPoint.commence(request, response, new AuthenticationServiceException(
                        "ERROR WHILE AUTHENTICATING USER"));
                return;
            }
        }
        filterChain.doFilter(request, response);
    }

    /**
     * require new ticket when it has no usable expiry or more than half of its lifetime has passed.
     */
    private boolean requireNewTicket(Authentication authentication) {
        // For an expiry of 480, renewal starts once 480 / 2 * 60 = 14400 seconds have passed since
        // the ticket was created. Elapsed time is converted from milliseconds to seconds and the
        // expiry is multiplied by 60, so the expiry is read as minutes. Tokens that are not
        // DTAuthenticationToken are never renewed.
        boolean isRequire = false;
        if (authentication instanceof DTAuthenticationToken) {
            DTAuthenticationToken authToken = (DTAuthenticationToken) authentication;
            long currentTime = java.lang.System.currentTimeMillis();
            // ticket without expiry
            if (authToken.getTokenExpiry() < 2
                    || (currentTime - authToken.getTicketCreationTime()) / 1000 > authToken.getTokenExpiry() / 2 * 60) {
                isRequire = true;
            }
        }
        return isRequire;
    }

    private String getURL(HttpServletRequest request) throws UnsupportedEncodingException {
        // The target is the context path followed by the kept parameters. For example, a request
        // to /app/x?user=u&ticket=t&a=1&b= whose names come in that order is redirected to
        // /app?a=1&b, because a parameter with an empty value keeps its name but gets no equals
        // sign.
        String url = request.getContextPath();
        String parameter = "";
        // rebuild the query string without the user and ticket parameters
        Enumeration values = request.getParameterNames();
        while (values.hasMoreElements()) {
            String paramName = (String) values.nextElement();
            if (paramName.equals(USER_NAME) || paramName.equals(TICKET)) {
                continue;
            } else {
                String encodedName = URLEncoder.encode(paramName, "UTF-8");
                if (parameter.length() > 0)
                    parameter += "&" + encodedName;
                else
                    parameter = "?" + parameter + encodedName;

                // getParameter returns only the first value, so a repeated parameter is reduced to
                // one occurrence.
                String paramValue = request.getParameter(paramName);
                parameter = (paramValue != null && paramValue.length() > 0) ? parameter + "=" + URLEncoder.encode(paramValue, "UTF-8") : parameter;
            }
        }
        return url + parameter;
    }

    /*
     * Stores the authenticated user's credentials in the repository context
     */
    protected void onSuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
                                              Authentication authResult) throws IOException {
        RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
        RepositoryContextHolder.setPassword(authResult.getCredentials());
        RepositoryContextHolder.setAuthType(AuthType.LOGIN_TICKET);
        // Add CSRF protection cookie to response.
        SecurityUtils.addCSRFCookie(request, response, true);
    }

    protected void onUnsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
                                                AuthenticationException failed) throws IOException {
        RepositoryContextHolder.clearUserCredentials();
    }

    public void setEntryPoint(AuthenticationEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

}
