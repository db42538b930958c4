package com.emc.xcp.services;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * The application services' dispatcher on the web application's root context, as web.xml starts them, asked through
 * the security filter chain.
 */
@ContextHierarchy(@ContextConfiguration(name = "dispatcher", locations = "classpath:com/emc/xcp/config/web/app-servlet.xml"))
public abstract class AppWebStart extends RootContextStart {

    /** A session manager of the repository's administrator. */
    protected static IDfSessionManager adminSessions() throws Exception {
        // Every call gives a new session manager with the administrator identity for "repository".
        // Callers release the sessions they take.
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        return sessions;
    }
}
