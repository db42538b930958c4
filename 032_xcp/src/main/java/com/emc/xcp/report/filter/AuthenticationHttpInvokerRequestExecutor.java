package com.emc.xcp.report.filter;

import com.seldevia.fc.common.IDfLoginInfo;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.codec.Base64;

/**
 * Custom HTTP invoker request executor that adds BASIC authentication,
 * taken from the current security context, to the connection before a
 * remote method is invoked.
 */
public class AuthenticationHttpInvokerRequestExecutor extends
		SimpleHttpInvokerRequestExecutor {
	Log logger = LogFactory
	.getLog(AuthenticationHttpInvokerRequestExecutor.class);

	@Override
	protected void prepareConnection(HttpURLConnection con, int contentLength)
			throws IOException {
		super.prepareConnection(con, contentLength);

		// Throws NullPointerException when no authentication is in the current context.
		Authentication auth = SecurityContextHolder.getContext()
				.getAuthentication();
		// Here we set the Authorization header based on the 'auth' retrieved
		// from the current security context
		if (auth.getCredentials() instanceof IDfLoginInfo) {
			IDfLoginInfo loginInfo = (IDfLoginInfo) auth
					.getCredentials();

			// Builds "user:password"; getBytes uses the platform default charset, so non-ASCII
			// credentials depend on that setting.
			String base64 = loginInfo.getUser() + ":"
					+ loginInfo.getPassword();
			// Connections whose credentials are not IDfLoginInfo go out without an Authorization
			// header.
			con.setRequestProperty("Authorization", "Basic "
					+ new String(Base64.encode(base64.getBytes())));
			logger.debug("HttpInvocation now presenting via BASIC authentication SecurityContextHolder");
		}

	}

}
