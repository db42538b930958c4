package com.emc.xcp.rest.core.lw.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * A light weight business object (type hz_clause, sharing a parent of the shareable type hz_pool, both made in the
 * repository as the deployment makes them): created under its shared parent from JSON, read back with its own attributes and listed by type.
 */
public class LWBusinessDataControllerTest extends RestWebStart {

    @BeforeClass
    public static void createTypes() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessionManager.getSession("repository");
        if (session.getType("hz_pool") == null) {
            new DfQuery("create type \"hz_pool\" with supertype dm_sysobject shareable").execute(session, IDfQuery.DF_QUERY).close();
            new DfQuery("create type \"hz_clause\" (wording string(200)) with supertype \"hz_pool\" lightweight")
                    .execute(session, IDfQuery.DF_QUERY).close();
        }
    }

    @Test
    public void createsReadsAndListsALightWeightObject() throws Exception {
        String pool = create("/xcp/business-objects/hz_pool", "{\"properties\":{\"object_name\":\"standard clauses\"}}");
        String clause = create(pool + "/lw-objects",
                "{\"name\":\"lw-business-object\",\"type\":\"hz_clause\",\"properties\":{\"object_name\":\"late fee\",\"wording\":\"hz two percent\"}}");

        mvc.perform(asAdmin(get(clause))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"wording\":\"hz two percent\"")));
        mvc.perform(asAdmin(get("/xcp/lw-business-objects/hz_clause"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"title\":\"late fee\"")))
                .andExpect(content().string(containsString(clause.substring("/xcp/".length()))));
    }
}
