/*
 * Extends the CAS 2.0 proxy-receiving validation filter so that a validated CAS assertion becomes
 * a repository login. After a ticket validates, the assertion is wrapped in a CasProxyAuthToken
 * with ROLE_USER and authenticated through the injected AuthenticationManager. The result is
 * stored in the Spring security context, and the thread-local RepositoryContextHolder receives the
 * login name, credentials, proxy server name and CAS_PROXY auth type; a CSRF cookie is then added.
 * If validation or authentication fails, both contexts are cleared and the error goes to the
 * injected CasAuthFilter.
 */
package com.emc.xcp.rest.security.filter;

import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.security.exception.IgnorableAuthenticationServiceException;
import com.emc.documentum.rest.security.ticket.CasProxyAuthToken;
import com.emc.documentum.rest.util.LogHelper;
import com.emc.xcp.rest.security.util.SecurityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jasig.cas.client.validation.Assertion;
import org.jasig.cas.client.validation.Cas20ProxyReceivingTicketValidationFilter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.NullRememberMeServices;
import org.springframework.security.web.authentication.RememberMeServices;

/**
 * A CAS ticket validation filter that authenticates the validated assertion
 * as a CAS proxy token against the repository.
 */

public class CasTicketValidationFilter extends
		Cas20ProxyReceivingTicketValidationFilter {
	
	private AuthenticationManager authenticationManager;
	
	public void setAuthenticationManager(
			AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setProxyServerName(String proxyServerName) {
		this.proxyServerName = proxyServerName;
	}

	/**
	 * Action after successful validation of the CAS ticket: authenticates the
	 * assertion and stores the result in the security context; on failure,
	 * clears the context and passes the error to the {@link CasAuthFilter}.
	 */
	protected void onSuccessfulValidation(HttpServletRequest request,
			HttpServletResponse response, Assertion assertion) {
		// use the assertion to do the CAS proxy authentication with ROLE_USER
        Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
        grantedAuthorities.add(new SimpleGrantedAuthority("ROLE_USER"));
		LogHelper.debugWithCode(LOGGER, "L_CAS_PROXY_PRINCIPAL_OBTAINED_FOR_USER_INFO", new Object[] { assertion.getPrincipal().getName() });
		final CasProxyAuthToken authRequest = new CasProxyAuthToken(assertion, grantedAuthorities);
		// The proxy server name is put on the holder before authenticate runs, so it is already
		// there while the manager works; onSuccessfulAuthentication sets it again along with the
		// other credentials.
		RepositoryContextHolder.setUserArgument(proxyServerName);
		try {
			final Authentication authResult = authenticationManager
					.authenticate(authRequest);
			LogHelper.debugWithCode(
					LOGGER,
					"L_CAS_PROXY_PRINCIPAL_AUTHENTICATION_COMPLETED",
					new Object[] { assertion.getPrincipal().getName() });
			SecurityContextHolder.getContext().setAuthentication(authResult);
			// The security context is filled first, then repository credentials are copied from
			// the request token rather than from authResult, then the remember-me hook runs.
			onSuccessfulAuthentication(request, response, authRequest);
			rememberMeServices.loginSuccess(request, response, authResult);
		} catch (Exception e) {
			LogHelper.errorWithCode(LOGGER, e,
					"L_FAILED_CAS_PROXY_PRINCIPAL_AUTHENTICATION_FOR_USER",
					new Object[] { assertion.getPrincipal().getName() });
			SecurityContextHolder.clearContext();
			onUnsuccessfulAuthentication(request, response, null);
			try {
				// An IOException from handleError is wrapped in IllegalStateException because this
				// method declares no checked exceptions.
				casAuthFilter.handleError(request, response, false, e);
			} catch(IOException ioe) {
				throw new IllegalStateException(ioe);
			}
		}
	}

	/**
	 * Runs when the CAS ticket fails validation. It marks the request with the
	 * CAS_TICKET_VALIDATION_ERROR attribute, clears the security context and repository
	 * credentials, and lets CasAuthFilter handle the error with its flag set to true. It then
	 * always throws IgnorableAuthenticationServiceException with the
	 * E_CAS_SERVICE_TICKET_NOT_VALID message; an IOException from handleError becomes that
	 * exception's cause.
	 */
	protected void onFailedValidation(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute(CAS_TICKET_VALIDATION_ERROR, Boolean.TRUE);
		SecurityContextHolder.clearContext();
		onUnsuccessfulAuthentication(request, response, null);
		try {
			casAuthFilter.handleError(request, response, true, 
						new AuthenticationServiceException(MessageBundle.INSTANCE
								.get("E_CAS_SERVICE_TICKET_NOT_VALID")));
		} catch(IOException ioe) {
			throw new IgnorableAuthenticationServiceException(MessageBundle.INSTANCE
					.get("E_CAS_SERVICE_TICKET_NOT_VALID"), ioe);
		}
		throw new IgnorableAuthenticationServiceException(MessageBundle.INSTANCE
				.get("E_CAS_SERVICE_TICKET_NOT_VALID"));
	}

	/**
	 * Saves the Auth Token's Principal value as the DFC login name of the
	 * holder's thread local.
	 */
	protected void onSuccessfulAuthentication(HttpServletRequest request,
			HttpServletResponse response, CasProxyAuthToken authResult) {
		// build a repository-facing context for DFC access out of the AuthToken
		RepositoryContextHolder.setLoginName(authResult.getPrincipal().toString());
		RepositoryContextHolder.setPassword(authResult.getCredentials());
		RepositoryContextHolder.setUserArgument(proxyServerName);
		RepositoryContextHolder.setAuthType(AuthType.CAS_PROXY);
		// This call passes true, unlike CSRFTokenFilter, and runs only after the repository
		// credentials are in place.
		SecurityUtils.addCSRFCookie(request, response, true);
	}

	/**
	 * The failed argument is not read; both callers pass null, and only the repository credentials
	 * are cleared.
	 */
	protected void onUnsuccessfulAuthentication(HttpServletRequest request,
			HttpServletResponse response, AuthenticationException failed) {
		RepositoryContextHolder.clearUserCredentials();
	}

	@Autowired
	CasAuthFilter casAuthFilter;
	
	private static final Log LOGGER = LogFactory
			.getLog(CasTicketValidationFilter.class);
	private String proxyServerName;
	
	/**
	 * NullRememberMeServices does nothing in loginSuccess, so a successful login leaves no
	 * remember-me state.
	 */
	private RememberMeServices rememberMeServices = new NullRememberMeServices();
	/**
	 * Request attribute name that onFailedValidation sets to TRUE, so later processing of the same
	 * request can see that validation failed.
	 */
	protected static final String CAS_TICKET_VALIDATION_ERROR = "CAS_TICKET_VALIDATION_ERROR";
}
