package com.emc.xcp.services.datasource.rs.inputs.context;

/**
 * Root of the context variable tree; the session is null until set.
 */
public class ContextVariableBean {
    private ContextSession session;

    /**
     * @return the session
     */
    public ContextSession getSession() {
        return session;
    }

    /**
     * @param session
     *            the session to set
     */
    public void setSession(ContextSession session) {
        this.session = session;
    }
}
