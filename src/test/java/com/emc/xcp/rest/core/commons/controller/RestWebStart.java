package com.emc.xcp.rest.core.commons.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.BeforeClass;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.RootContextStart;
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
@ContextHierarchy(@ContextConfiguration(name = "dispatcher", locations = "classpath:com/emc/xcp/config/web/rest-servlet.xml"))
public abstract class RestWebStart extends RootContextStart {

    /**
     * Runs once per test class; the existence check keeps a second class, or a second run on the
     * same repository, from making bank_loan again.
     */
    @BeforeClass
    public static void createType() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        // The identity has to be set for the repository before getSession asks for it.
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        if (sessionManager.getSession("repository").getType("bank_loan") == null) {
            new DfQuery("create type \"bank_loan\" (amount integer) with supertype dm_sysobject")
                    .execute(sessionManager.getSession("repository"), IDfQuery.DF_QUERY).close();
        }
    }

    protected static MockHttpServletRequestBuilder asAdmin(MockHttpServletRequestBuilder request) {
        // HTTP Basic credentials are "user:password" in UTF-8, then Base64; every request built
        // here authenticates as the administrator.
        String login = Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8));
        // The context path must lead the request URI, so every path given to this helper starts
        // with "/xcp".
        return request.contextPath("/xcp").header("Authorization", "Basic " + login).header("Accept", "application/json");
    }

    /** Posts JSON to a collection and answers the path of the created resource. */
    protected String create(String collection, String json) throws Exception {
        String location = mvc.perform(asAdmin(post(collection)).contentType("application/json").content(json))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
        // Location is absolute; keeping it from "/xcp/" gives a path the helpers accept, e.g. host
        // then "/xcp/contents/0900" answers "/xcp/contents/0900". A Location without "/xcp/" makes
        // indexOf answer -1 and substring throw.
        return location.substring(location.indexOf("/xcp/"));
    }
}
