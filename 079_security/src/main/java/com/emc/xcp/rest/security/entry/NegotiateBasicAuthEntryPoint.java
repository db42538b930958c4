package com.emc.xcp.rest.security.entry;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.www.BasicAuthenticationEntryPoint;

/**
 * Entry point of a SPNEGO or HTTP basic login: the 401 answer offers the Negotiate challenge before the Basic one.
 */
public class NegotiateBasicAuthEntryPoint extends BasicAuthenticationEntryPoint {

	@Override
	public void commence(HttpServletRequest request, HttpServletResponse response,
			AuthenticationException authException) throws IOException, ServletException {
		// addHeader keeps this challenge beside the Basic one the parent adds, and it must come
		// first, before the parent sends the 401 and commits the response.
		response.addHeader("WWW-Authenticate", "Negotiate");
		super.commence(request, response, authException);
	}
}
