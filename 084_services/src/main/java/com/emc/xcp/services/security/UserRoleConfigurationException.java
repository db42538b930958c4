package com.emc.xcp.services.security;

import org.springframework.security.core.AuthenticationException;

/**
 * Signals that an authenticated user has not been assigned any of the roles required by the application.
 * <p>
 * Just like an {@link AuthenticationException}, it belongs to the security (authentication, authorization) code
 * paths, and its messages should not be directly surfaced to end users.
 * </p>
 */
public class UserRoleConfigurationException extends AuthenticationException {

	/**
	 * A null message is passed on, in line with the class rule that these messages are not shown
	 * to end users.
	 */
	public UserRoleConfigurationException() {
		this(null);
	}

	public UserRoleConfigurationException(String msg) {
		super(msg);
	}
}
