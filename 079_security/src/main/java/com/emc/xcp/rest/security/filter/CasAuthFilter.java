package com.emc.xcp.rest.security.filter;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jasig.cas.client.authentication.AuthenticationFilter;

/**
 * The CAS authentication filter: sends a request without a ticket to the CAS login, and answers a
 * failed ticket validation or repository login with 401.
 */
public class CasAuthFilter extends AuthenticationFilter {

	private static final Log LOGGER = LogFactory.getLog(CasAuthFilter.class);

	/**
	 * @param ticketError true when the ticket itself was not valid, false when the repository login
	 *        with the validated ticket failed
	 */
	public void handleError(HttpServletRequest request, HttpServletResponse response,
			boolean ticketError, Exception e) throws IOException {
		// The flag only picks the log text; both cases answer the same 401.
		LOGGER.debug(ticketError ? "CAS ticket validation failed" : "CAS proxy authentication failed", e);
		// sendError commits the response, so nothing may be written to it afterwards; the
		// exception's message becomes the error text.
		response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
	}
}
