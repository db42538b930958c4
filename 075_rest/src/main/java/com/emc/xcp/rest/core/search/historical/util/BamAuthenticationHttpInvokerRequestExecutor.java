/*
 * Adds a Basic Authorization header to each outgoing HTTP invoker connection. The header value is
 * the base64 of the current repository session's user and a freshly issued login ticket, obtained
 * through BamAuthenticationUtil.
 */
package com.emc.xcp.rest.core.search.historical.util;

import com.emc.documentum.rest.dfc.RepositorySession;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;

public class BamAuthenticationHttpInvokerRequestExecutor extends
		SimpleHttpInvokerRequestExecutor {

	private final static String BASIC = "Basic ";
	@Autowired
	private RepositorySession dfcSessionRepository;

	/**
	 * This method will add request property Authorization to request with value
	 * Basic base64(username:ticket)
	 */
	@Override
	protected void prepareConnection(HttpURLConnection con, int contentLength)
			throws IOException {
		// The header is set only after the superclass has prepared the connection; a failure to
		// get the session or ticket propagates out of this method as a runtime exception.
		super.prepareConnection(con, contentLength);

		final String authorizationInformation = BASIC 
				+ BamAuthenticationUtil
						.prepareauthorizatuionInformation(dfcSessionRepository);
		con.setRequestProperty(HttpHeaders.AUTHORIZATION,
				authorizationInformation);
	}

}
