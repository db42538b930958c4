/*
 * Gives every caller the same ThreadLocal of repository sessions, so each thread sees only the
 * session it stored itself.
 */
package com.emc.xcp.runtime.engine;

import com.seldevia.fc.client.IDfSession;

public class SessionThreadLocal extends ThreadLocal<IDfSession> {

    private static SessionThreadLocal singleton = new SessionThreadLocal();

    private SessionThreadLocal() {

    }

    public static synchronized SessionThreadLocal getInstance() {
        return singleton;
    }
}
