package com.emc.xcp.services.datasource.rs.inputs.context;

/**
 * Holder for the user exposed to context variables; the user stays null until set.
 */
public class ContextSession {

    private ContextUser user;

    /**
     * @return the user
     */
    public ContextUser getUser() {
        return user;
    }

    /**
     * @param user
     *            the user to set
     */
    public void setUser(ContextUser user) {
        this.user = user;
    }
}
