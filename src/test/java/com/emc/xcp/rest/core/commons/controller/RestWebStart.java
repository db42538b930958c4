package com.emc.xcp.rest.core.commons.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * The REST services' dispatcher on the web application's root context, as web.xml starts them, asked through the
 * security filter chain as the repository's administrator. The repository holds the type bank_loan, made as the
 * application's deployment makes it; its resource definition is the deployed one in the test resources.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
                initializers = WebAppContextInitializer.class),
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/rest-servlet.xml") })
public abstract class RestWebStart {

    @Autowired
    protected WebApplicationContext context;

    @Autowired
    @Qualifier("springSecurityFilterChain")
    protected Filter securityFilterChain;

    protected MockMvc mvc;

    @BeforeClass
    public static void createType() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        if (sessionManager.getSession("repository").getType("bank_loan") == null) {
            new DfQuery("create type \"bank_loan\" (amount integer) with supertype dm_sysobject")
                    .execute(sessionManager.getSession("repository"), IDfQuery.DF_QUERY).close();
        }
    }

    @Before
    public void startMvc() {
        mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build();
    }

    protected static MockHttpServletRequestBuilder asAdmin(MockHttpServletRequestBuilder request) {
        String login = Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8));
        return request.contextPath("/xcp").header("Authorization", "Basic " + login).header("Accept", "application/json");
    }

    /** Posts JSON to a collection and answers the path of the created resource. */
    protected String create(String collection, String json) throws Exception {
        String location = mvc.perform(asAdmin(post(collection)).contentType("application/json").content(json))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
        return location.substring(location.indexOf("/xcp/"));
    }
}
