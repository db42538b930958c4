/*
 * Maps any AuthenticationException that reaches Spring MVC exception handling to a 401 response;
 * the handler only sets the status and writes no body.
 */
package com.emc.xcp.rest.security.exception;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpStatus;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

public class XcpRestSecurityExceptionMapping {

	@ResponseBody
	@ExceptionHandler(AuthenticationException.class)
	public void onAuthenticationException(AuthenticationException e, HttpServletResponse response) {
		response.setStatus(HttpStatus.UNAUTHORIZED.value());
	}
	
}
