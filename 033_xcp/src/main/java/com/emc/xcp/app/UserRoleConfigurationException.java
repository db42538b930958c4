package com.emc.xcp.app;

import org.springframework.security.core.AuthenticationException;

/**
 * Authentication failure raised for user role configuration problems.
 */
public class UserRoleConfigurationException extends AuthenticationException{

    public UserRoleConfigurationException() {
        // Passes a null detail message.
        this (null);
    }

    /**
     * Constructs a <code>UserRoleConfigurationException</code> with the specified
     * message.
     *
     * @param msg the detail message.
     */
    public UserRoleConfigurationException(String msg) {
        super(msg);
    }

}
