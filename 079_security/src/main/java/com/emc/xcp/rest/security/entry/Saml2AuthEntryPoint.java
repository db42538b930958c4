/*
 * Starts SAML2 web SSO when an unauthenticated request reaches a protected resource. Ajax calls,
 * recognised by the X-Requested-With header, get a 401 through the MVC exception resolver instead
 * of the SSO sequence. All other requests carry their relative URI in a RequestAwareAuthException
 * into the parent entry point. Profile options given to the bean setter are kept here and also
 * handed to the parent as its defaults.
 */
package com.emc.xcp.rest.security.entry;

import com.emc.documentum.rest.security.entry.AbstractSaml2AuthEntryPoint;
import com.emc.documentum.rest.security.util.RequestUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.saml.websso.WebSSOProfileOptions;
import org.springframework.web.servlet.mvc.method.annotation.ExceptionHandlerExceptionResolver;

/**
 * Encapsulates the entry point actions for SAML2 web based sso
 */
public class Saml2AuthEntryPoint extends AbstractSaml2AuthEntryPoint {

	/**
	 * Injected resolver that writes both the Ajax authentication failure and any ServletException
	 * thrown by the parent entry point into the response.
	 */
	@Autowired
	ExceptionHandlerExceptionResolver exceptionHandlerExceptionResolver;
	
	// Internal variables
	protected WebSSOProfileOptions webSSOProfileOptions;

	/**
	 * Answers XMLHttpRequests with 401; otherwise delegates the commencement
	 * of the authentication sequence to the parent entry point, carrying the
	 * relative request URI.
	 */
	@Override
	public void commence(HttpServletRequest request,
			HttpServletResponse response, AuthenticationException e)
			throws IOException, ServletException {
		// The header value must match exactly and is case-sensitive; any other value, or no header
		// at all, takes the SSO path.
		if ("XMLHttpRequest".equals(request.getHeader("X-Requested-With"))) {
			if (logger.isDebugEnabled()) {
				logger.debug("Sending back 401 for XMLHttpRequest: " + request.getRequestURL());
			}
			response.setStatus(HttpStatus.UNAUTHORIZED.value());
			// The status is set before resolving, so the response is already 401 whatever handler
			// the resolver picks; the handler argument is null.
			exceptionHandlerExceptionResolver.resolveException(request, response, null, e);
		} else {
			RequestAwareAuthException ex = new RequestAwareAuthException(
					RequestUtil.extractRelativeUri(request), e);
			try {
				// Only ServletException is caught here; an IOException from the parent still
				// propagates to the caller.
				super.commence(request, response, ex);
			} catch(ServletException se) {
				exceptionHandlerExceptionResolver.resolveException(request, response, null, se);
			}
		}
	}

	/**
	 * Bean setter for default profile options
	 */
	public void setWebSSOProfileOptions(
			WebSSOProfileOptions webSSOProfileOptions) {
		this.webSSOProfileOptions = webSSOProfileOptions;
		setDefaultProfileOptions(webSSOProfileOptions);
	}

}
