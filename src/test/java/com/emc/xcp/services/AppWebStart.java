package com.emc.xcp.services;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * The application services' dispatcher on the web application's root context, as web.xml starts them, asked through
 * the security filter chain.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
                initializers = WebAppContextInitializer.class),
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/app-servlet.xml") })
public abstract class AppWebStart {

    @Autowired
    protected WebApplicationContext context;

    @Autowired
    @Qualifier("springSecurityFilterChain")
    protected Filter securityFilterChain;

    protected MockMvc mvc;

    @Before
    public void startMvc() {
        mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build();
    }

    /** A session manager of the repository's administrator. */
    protected static IDfSessionManager adminSessions() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        return sessions;
    }
}
