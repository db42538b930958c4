/*
 * Declares one callback that receives a failed authentication together with the servlet request
 * and response, so an implementation can write the reply.
 */
package com.emc.xcp.rest.core.security.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;

/**
 * Handles an authentication failure of a REST request.
 */
public interface ExceptionHandler {
	void handleUnauthorizedException(AuthenticationException exception, HttpServletRequest request,
			HttpServletResponse response);
}
