/*
 * Authenticates a request from a client token carried in a cookie: the Base64 cookie value is
 * decrypted by the factory, rejected if the validator says it is not live, and passed to the
 * authentication manager as a ClientTokenAuthToken built from the token's principal and login
 * ticket. On success, the result goes into the security context, and the principal and ticket go
 * into RepositoryContextHolder as a login-ticket credential. On failure, both are cleared and the
 * error is stored as a request attribute, and the chain still continues. The finally block and
 * setClientTokenCookie share two request attributes: a stored error expires the cookie unless the
 * request was marked as carrying a freshly set token.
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
import com.emc.documentum.rest.util.HttpUtil;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationServiceException;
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

public class ClientTokenAuthFilter extends GenericFilterBean {

    /**
     * Fills the request token's details from the servlet request before it is authenticated; the
     * web source records the remote address and session id.
     */
    private AuthenticationDetailsSource<HttpServletRequest, ?> authenticationDetailsSource = new WebAuthenticationDetailsSource();
    /**
     * Has no default and must be injected through setAuthenticationManager before the first
     * request with a cookie; otherwise the NullPointerException from authenticate is caught and
     * handled as a failed login.
     */
    private AuthenticationManager authenticationManager;
    /**
     * No-op by default, so loginSuccess and loginFail have no effect unless this field is
     * replaced.
     */
    private RememberMeServices rememberMeServices = new NullRememberMeServices();
    /**
     * Request attribute holding the exception from a failed token login; the finally block expires
     * the cookie when it is present.
     */
    public static final String CLIENT_TOKEN_ERROR = "DOCUMENTUM_CLIENT_TOKEN_ERROR";
    /**
     * Request attribute set to true by setClientTokenCookie; it keeps the finally block from
     * expiring a cookie that was just reissued.
     */
    public static final String CLIENT_TOKEN_SET = "DOCUMENTUM_CLIENT_TOKEN_SET";

    @Autowired
    ClientTokenFactory clientTokenFactory;

    @Autowired
    ClientTokenValidator clientTokenValidator;

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException,
            ServletException {

        // Read before the cookie check so that a request without a cookie can flag the existing
        // authentication as unauthenticated.
        Authentication authResult = SecurityContextHolder.getContext().getAuthentication();
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        String clientTokenInBase64 = HttpUtil.getClientTokenFromCookie(request);

        if (Strings.isNullOrEmpty(clientTokenInBase64)) {

            if (logger.isDebugEnabled()) {
                logger.debug("Client token cookie is not found from the request ");
            }

            if (authResult != null) {
                authResult.setAuthenticated(false);
            }

            chain.doFilter(request, response);
            return;
        }

        // Lets the catch block tell a failure during token login apart from an exception thrown
        // after the request was handed down the chain.
        boolean chained = false;
        try {

            String credential = null;
            String principal = null;

            ClientToken clientToken = clientTokenFactory.decryptClientToken(clientTokenInBase64);

            if (logger.isDebugEnabled()) {
                logger.debug(String.format("Client Token is decrypted from the cookie and " + "the login user is '%s'.",
                        clientToken.getPrincipal()));
            }

            // An expired token becomes a CredentialsExpiredException, whose message carries the
            // principal and formatted expiry time; the catch block below handles it like any other
            // login failure.
            if (!clientTokenValidator.isLive(clientToken)) {
                CredentialsExpiredException cee = new CredentialsExpiredException(MessageBundle.INSTANCE.get("E_EXPIRED_CLIENT_TOKEN", clientToken.getPrincipal(), DateFormatter.print(clientToken.getExpireTime())));
                logger.error(cee);
                throw cee;
            }

            credential = clientToken.getDocumentumLoginTicket();
            principal = clientToken.getPrincipal();

            if (logger.isTraceEnabled()) {
                logger.trace("REST Ticket Dump:\r\n '" + clientToken.toString());
            }

            // create a new Authentication Request for CT Token...
            Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
            grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));
            // The request is built unauthenticated, with the login name as principal, the
            // repository login ticket as credential and a single ROLE_USER authority.
            ClientTokenAuthToken authRequest = new ClientTokenAuthToken(new UsernamePasswordAuthenticationToken(
                    principal, credential, grantedAuthorities), clientToken, clientTokenInBase64, false);

            authRequest.setDetails(authenticationDetailsSource.buildDetails(request));

            if (logger.isDebugEnabled()) {
                logger.debug(String.format("Start authenticating client token for user '%s'.", principal));
            }

            authResult = authenticationManager.authenticate(authRequest);

            if (logger.isDebugEnabled()) {
                logger.debug(String.format("Finish authenticating client token for user '%s'.", principal));
            }

            // Authentication success
            SecurityContextHolder.getContext().setAuthentication(authResult);

            // Assumes the manager returns a ClientTokenAuthToken; a ClassCastException here is
            // caught and handled as a failed login.
            onSuccessfulAuthentication(request, response, (ClientTokenAuthToken) authResult);

            rememberMeServices.loginSuccess(request, response, authResult);

            // set the cookie back to the original token if needed
            if ((authResult instanceof ClientTokenAuthToken) && ((ClientTokenAuthToken) authResult).setbackNeeded()) {

                // Reissues the original Base64 value with the token's own max age, no Domain
                // attribute, the context path as path, and the Secure flag matching the request's
                // scheme.
                response.addCookie(constructCTCookie(((ClientTokenAuthToken) authResult).getClientTokenInBase64(),
                        null, request.getContextPath(), ((ClientTokenAuthToken) authResult).getClientToken()
                                .getMaxAge(), request.isSecure()));

                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Response cookie '%s' has been reset to the client token value.",
                            "DOCUMENTUM-CLIENT-TOKEN"));
                }
            }

            // An exception thrown downstream is passed on as it is, not taken for a failed client
            // token login.
            chained = true;
            chain.doFilter(request, response);

        } catch (Exception failed) {

            // Exceptions from downstream propagate unchanged, and the credentials and context they
            // ran under are not cleared.
            if (chained) {
                throw failed;
            }

            SecurityContextHolder.clearContext();
            // The cause is wrapped with an empty message; the hook only clears the repository
            // credentials.
            onUnsuccessfulAuthentication(request, response, new AuthenticationServiceException("", failed));

            logger.error("Client token authentication request failed.", failed);

            rememberMeServices.loginFail(request, response);

            // set the error into the request
            request.setAttribute(CLIENT_TOKEN_ERROR, failed);

            // continue to go with the original chain
            chain.doFilter(request, response);

        } finally {

            // A downstream handler can set CLIENT_TOKEN_SET through setClientTokenCookie, so this
            // is read only after the chain has run.
            Boolean isClientTokenSetback = (Boolean) request.getAttribute(CLIENT_TOKEN_SET);
            Exception error = (Exception) request.getAttribute(CLIENT_TOKEN_ERROR);

            // if auth failed we cleanup the cookie
            if (HttpUtil.hasClientTokenCookie(request) && (error != null)
                    && ((isClientTokenSetback == null) || !isClientTokenSetback)) {

                // Empty value with max age 0 tells the browser to delete the cookie. For example,
                // a cookie that fails to decrypt stores the error, CLIENT_TOKEN_SET stays null,
                // and this expiring cookie is added; a successful login leaves the error null and
                // keeps the cookie.
                Cookie cookie = HttpUtil.constructCTCookie("", null, request.getContextPath(), 0, request.isSecure());
                response.addCookie(cookie);

                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Response cookie for '%s' has been reset to null.",
                            "DOCUMENTUM-CLIENT-TOKEN"));
                }
            }

        }
    }

    /**
     * Sets the {@link AuthenticationManager} to be used for authenticating the user credentials as presented in the
     * non-interactive client authentication request.
     */
    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    /**
     * Stores the login name and ticket per request in RepositoryContextHolder with type
     * LOGIN_TICKET, so later repository access logs in with the ticket rather than a password.
     */
    protected void onSuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
            ClientTokenAuthToken authResult) {
        RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
        RepositoryContextHolder.setPassword(authResult.getCredentials());
        RepositoryContextHolder.setAuthType(AuthType.LOGIN_TICKET);
    }

    protected void onUnsuccessfulAuthentication(HttpServletRequest request, HttpServletResponse response,
            AuthenticationException failed) {
        RepositoryContextHolder.clearUserCredentials();
    }

    /**
     * construct the cookie given the parameter values
     */
    public Cookie constructCTCookie(String token, String domain, String contextPath, int maxAge, boolean secure) {

        // Uses the same cookie name that the finally block and the debug messages refer to.
        Cookie cookie = new Cookie("DOCUMENTUM-CLIENT-TOKEN", token);
        if (null != domain) {
            cookie.setDomain(domain);
        }
        cookie.setPath(contextPath);
        // Under the Servlet API, 0 deletes the cookie and a negative value keeps it only for the
        // browser session.
        cookie.setMaxAge(maxAge);
        cookie.setSecure(secure);

        if (logger.isDebugEnabled()) {
            logger.debug("Constructed the set-back cookie : " + HttpUtil.cookieString(cookie));
        }

        return cookie;
    }

    /**
     * set cookie into the response
     */
    public void setClientTokenCookie(HttpServletRequest request, HttpServletResponse response, String cookieValue,
            int maxAge) {

        // add the new token
        response.addCookie(constructCTCookie(cookieValue, null, request.getContextPath(), maxAge, request.isSecure()));

        // mark the request so that the cookie is not cleaned up on failure
        request.setAttribute(CLIENT_TOKEN_SET, true);

        if (logger.isDebugEnabled()) {
            logger.debug(String.format("Response cookie '%s' has been reset to the client token value.",
                    "DOCUMENTUM-CLIENT-TOKEN"));
        }
    }

    /**
     * Hides the logger inherited from GenericFilterBean, so every log call in this class goes to a
     * log named after this class.
     */
    private Log logger = LogFactory.getLog(ClientTokenAuthFilter.class);

}
