package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.exceptions.BamExceptionUtils;
import com.emc.xcp.bam.bamcommon.exceptions.BamLoginException;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * used for remote services clients.
 * executes relogins in case of expired sessions.
 * logins are executed using {@link LoginPerformer}
 * 
 */
public class ReloginHttpInvokerProxyFactoryBean extends HttpInvokerProxyFactoryBean {

	/**
	 * Null until a login succeeds; while null, authentication failures are rethrown without a
	 * retry.
	 */
	private LoginPerformer loginPerformer;

	public void setLoginPerformer(final LoginPerformer loginPerformer) {
		this.loginPerformer = loginPerformer;
	}

	@Override
	public Object invoke(final MethodInvocation invocation) throws Throwable {
		try {
			return super.invoke(invocation);

		} catch (final Exception e) {
			// Retries once: a failure of the relogin or of the second call propagates with no
			// further attempt.
			if (isAuthenticationException(e) && loginPerformer != null) {
				loginPerformer.login();
				return super.invoke(invocation);
			} else {
				throw e;
			}
		}
	}

	// TODO better do this using exception fields?
	private boolean isAuthenticationException(final Exception e) {
		final String msg = e == null || e.getMessage() == null ? "" : e.getMessage();
		// indexOf > 0 ignores a "401" at the very start of the message; a null exception or
		// message counts only through the BamLoginException check.
		return msg.indexOf("401") > 0 || BamExceptionUtils.contain(e, BamLoginException.class);
	}

}
