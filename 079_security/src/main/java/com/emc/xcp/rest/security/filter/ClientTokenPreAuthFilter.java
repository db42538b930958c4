/*
 * Authenticates a request from an encrypted client token in a cookie, but only when the Spring
 * security context holds no authenticated user yet. The cookie value is decrypted by the client
 * token factory and checked for liveness by the validator. It is then wrapped with a ROLE_USER
 * authority and passed to the authentication manager. On success the result goes into the security
 * context, the principal and login ticket go into RepositoryContextHolder, and a CSRF cookie is
 * added. Any exception clears both contexts, stores the exception under CLIENT_TOKEN_ERROR on the
 * request and blanks the cookie; success or failure, the request then continues down the chain.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.format.date.DateFormatter;
import com.emc.documentum.rest.security.ticket.ClientToken;
import com.emc.documentum.rest.security.ticket.ClientTokenAuthToken;
import com.emc.documentum.rest.security.ticket.ClientTokenFactory;
import com.emc.documentum.rest.security.ticket.ClientTokenValidator;
import com.emc.documentum.rest.util.AuthTokenUtil;
import com.emc.documentum.rest.util.CookieUtil;
import com.emc.documentum.rest.util.LogHelper;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.NullRememberMeServices;
import org.springframework.security.web.authentication.RememberMeServices;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.web.filter.GenericFilterBean;

public class ClientTokenPreAuthFilter extends GenericFilterBean {

    /**
     * Must be set through setAuthenticationManager before any request carries a client token
     * cookie, because authenticateClientToken calls it without a check.
     */
    private AuthenticationManager authenticationManager;


    /**
     * Builds the web details (such as the remote address) that are attached to the token before it
     * is handed to the manager.
     */
    private AuthenticationDetailsSource<HttpServletRequest, ?> authenticationDetailsSource = new WebAuthenticationDetailsSource();


    /**
     * Defaults to NullRememberMeServices, whose loginSuccess and loginFail do nothing, so the
     * calls to it have no effect unless another implementation is placed here.
     */
    private RememberMeServices rememberMeServices = new NullRememberMeServices();

    /**
     * Request attribute name under which a failed client token login stores the caught exception,
     * so code later in the chain can see why the cookie was rejected.
     */
    public static final String CLIENT_TOKEN_ERROR = "DOCUMENTUM_CLIENT_TOKEN_ERROR";


    private static final Log LOGGER = LogFactory.getLog(ClientTokenPreAuthFilter.class);

    @Autowired
    ClientTokenFactory clientTokenFactory;

    @Autowired
    ClientTokenValidator clientTokenValidator;

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {

        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        Authentication authResult = SecurityContextHolder.getContext().getAuthentication();

        // A user authenticated by an earlier filter is left alone: the cookie is neither read nor
        // decrypted, and the request passes straight on.
        if (AuthTokenUtil.isAuthenticated(authResult)) {
            LogHelper.debugWithCode(LOGGER, "L_IGNORE_AUTHENTICATED_USER",
                    new Object[]{authResult.getName(), this.getClass().getCanonicalName()});
            chain.doFilter(request, response);
            return;
        }


        String ctBase64 = CookieUtil.getClientTokenFromCookie(request);
        // A missing cookie and an empty cookie value are treated alike: no authentication is tried
        // and the request continues anonymously.
        boolean hasClientToken = StringUtils.isNotEmpty(ctBase64);

        if (hasClientToken) {
            // Every exception is caught here, not only AuthenticationException, so a decryption
            // error, an expired token and a rejected ticket all end in the same cleanup instead of
            // failing the request.
            try {
                authenticateClientToken(request, response, ctBase64);
            } catch (Exception failed) {
                handleClientTokenException(request, response, failed);
            }
        }
        chain.doFilter(request, response);
    }

    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

    protected void onSuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response, ClientTokenAuthToken authResult) {
        RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
        // The login ticket is stored as the repository password, paired with AuthType.LOGIN_TICKET
        // so that it is marked as a ticket rather than a plain password.
        RepositoryContextHolder.setPassword(authResult.getCredentials());
        RepositoryContextHolder.setAuthType(AuthType.LOGIN_TICKET);
        // Add CSRF protection cookie to response.
        SecurityUtils.addCSRFCookie(request, response, true);
    }

    protected void onUnsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
                                                AuthenticationException failed) {
        // Only the repository credentials are dropped here; the caller clears the security context
        // itself.
        RepositoryContextHolder.clearUserCredentials();
    }

    private void authenticateClientToken(HttpServletRequest request, HttpServletResponse response, String ctBase64) {
        // Decryption comes first; if it throws, nothing about the token is logged and the failure
        // handler runs.
        ClientToken ct = clientTokenFactory.decryptClientToken(ctBase64);
        LogHelper.debugWithCode(LOGGER, "L_CLIENT_TOKEN_DECRYPTED_FROM_COOKIE", new Object[]{ct.getPrincipal()});
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format("REST Ticket Dump:\\r\\n %s", ct.toString()));
        }

        // Expiry is checked before the manager is called, so an expired token fails with
        // CredentialsExpiredException without ever reaching the manager.
        checkTokenTimeout(ct);
        String credential = ct.getDocumentumLoginTicket();
        String principal = ct.getPrincipal();

        Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
        grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));

        // The principal and the Documentum login ticket taken from the decrypted token become the
        // username and credentials of the request handed to the manager.
        ClientTokenAuthToken authnR =
                new ClientTokenAuthToken(new UsernamePasswordAuthenticationToken(principal, credential, grantedAuthorities), ct, false);
        authnR.setDetails(authenticationDetailsSource.buildDetails(request));

        LogHelper.debugWithCode(LOGGER, "L_START_AUTHENTICATING_USER_CLIENT_TOKEN", new Object[]{principal});
        Authentication authResult = authenticationManager.authenticate(authnR);
        LogHelper.debugWithCode(LOGGER, "L_FINISH_AUTHENTICATING_USER_CLIENT_TOKEN", new Object[]{principal});

        // The manager's result, not the request token, is stored and then cast to
        // ClientTokenAuthToken. If the manager returns any other type, the resulting
        // ClassCastException is caught in doFilter, and the failure handler clears the context
        // that was just set.
        SecurityContextHolder.getContext().setAuthentication(authResult);
        onSuccessfulAuthentication(request, response, (ClientTokenAuthToken) authResult);
        rememberMeServices.loginSuccess(request, response, authResult);
    }

    private void handleClientTokenException(HttpServletRequest request, HttpServletResponse response, Exception failed) throws IOException, ServletException {
        // The context may already hold the new authentication if the failure came after it was
        // stored, so it is cleared first. Null is passed as the exception because
        // onUnsuccessfulAuthentication does not read it.
        SecurityContextHolder.clearContext();
        onUnsuccessfulAuthentication(request, response, null);
        LogHelper.errorWithCode(LOGGER, failed, "L_CLIENT_TOKEN_AUTHENTICATION_FAILED", new Object[0]);
        rememberMeServices.loginFail(request, response);
        request.setAttribute(CLIENT_TOKEN_ERROR, failed);
        // The cookie is overwritten with an empty value. If the client stores that, the next
        // request carries no token, and doFilter treats it as having no cookie.
        clearClientTokenCookie(request, response);
    }

    private void clearClientTokenCookie(HttpServletRequest request, HttpServletResponse response) {
        CookieUtil.setClientTokenCookie(request, response, "", 0);
        LogHelper.debugWithCode(LOGGER, "L_RESET_RESPONSE_COOKIE_TO_NULL", new Object[]{"DOCUMENTUM-CLIENT-TOKEN"});
    }

    private void checkTokenTimeout(ClientToken clientToken) {
        if (!clientTokenValidator.isLive(clientToken)) {
            // The message names the principal and the formatted expiry time; the exception
            // propagates through authenticateClientToken to the catch in doFilter.
            throw new CredentialsExpiredException(MessageBundle.INSTANCE.get("E_EXPIRED_CLIENT_TOKEN",
                    new Object[]{clientToken.getPrincipal(), DateFormatter.print(clientToken.getExpireTime())}));
        }
    }
}
