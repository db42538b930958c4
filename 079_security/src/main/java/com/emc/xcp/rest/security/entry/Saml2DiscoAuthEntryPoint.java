package com.emc.xcp.rest.security.entry;

import com.emc.documentum.rest.security.entry.AbstractSaml2AuthEntryPoint;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.saml.websso.WebSSOProfileOptions;
import org.springframework.web.servlet.mvc.method.annotation.ExceptionHandlerExceptionResolver;

/**
 * Encapsulates the entry point actions for SAML2 web based sso
 */
public class Saml2DiscoAuthEntryPoint extends AbstractSaml2AuthEntryPoint {

	@Autowired
	ExceptionHandlerExceptionResolver exceptionHandlerExceptionResolver;

	// Internal variables
	protected WebSSOProfileOptions webSSOProfileOptions;

	/**
	 * Delegates the commencement of the authentication sequence to the parent
	 * entry point, carrying the original URL passed as request parameter.
	 */
	@Override
	public void commence(HttpServletRequest request,
						 HttpServletResponse response, AuthenticationException e)
			throws IOException, ServletException {

		// original URL passed along by the discovery profile
		String originalUri = request.getParameter("original-url");
		// The parameter may be absent, in which case the exception carries a null URI.
		RequestAwareAuthException ex = new RequestAwareAuthException(originalUri);
		try {
			super.commence(request, response, ex);
		} catch(ServletException se) {
			// Errors while starting SAML discovery are rendered through the MVC exception resolver
			// instead of escaping the filter chain.
			exceptionHandlerExceptionResolver.resolveException(request, response, null, se);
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
