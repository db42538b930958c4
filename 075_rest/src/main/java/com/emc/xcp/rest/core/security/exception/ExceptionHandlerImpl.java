/*
 * Spring-registered implementation of the ExceptionHandler callback for authentication failures.
 * It receives the Spring Security exception along with the servlet request and response.
 */
package com.emc.xcp.rest.core.security.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Component;

/**
 * Marked as a component so Spring component scanning can create it and inject it wherever an
 * ExceptionHandler is required.
 */
@Component
public class ExceptionHandlerImpl implements ExceptionHandler {

	@Override
	public void handleUnauthorizedException(AuthenticationException exception, HttpServletRequest request,
			HttpServletResponse response) {
	}
}
