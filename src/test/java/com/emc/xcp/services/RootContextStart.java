/*
 * Gives each web test a MockMvc built over the web application context that the Spring runner
 * loads for the class hierarchy. The security filter chain sits in front of the dispatcher, so
 * every request is authenticated first. The runner injects the context and the filter before JUnit
 * calls the @Before method, so startMvc can use both, and subclasses then send requests through
 * the mvc field.
 */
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

/**
 * The web application's root context, as web.xml starts it, under the dispatcher a subclass names (its context level
 * "dispatcher"), asked through the security filter chain.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy(@ContextConfiguration(name = "root", locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
        initializers = WebAppContextInitializer.class))
public abstract class RootContextStart {

    @Autowired
    protected WebApplicationContext context;

    /**
     * Bound by bean name, not by type; adding it to MockMvc means each request must carry
     * credentials this chain accepts.
     */
    @Autowired
    @Qualifier("springSecurityFilterChain")
    protected Filter securityFilterChain;

    /**
     * Null until startMvc runs, and rebuilt before every test, so no request setup carries over
     * from one test to the next.
     */
    protected MockMvc mvc;

    @Before
    public void startMvc() {
        mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build();
    }
}
