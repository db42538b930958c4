/*
 * Creates an application configuration object with DQL on an administrator session, first making
 * the type dmc_xcp_app_config if the repository lacks it. It then uses the inherited MockMvc and
 * asAdmin helpers to list configurations, post a new config_label and read the object back. The id
 * taken from the DQL result's object_created column ties the repository object to the REST URLs.
 */
package com.emc.xcp.rest.core.application.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * An application parameter of the deployed application (the test resources' project hz_loans, namespace hzl), as the
 * deployment stores it: listed, updated from a JSON body and read back.
 */
public class ApplicationConfigControllerTest extends RestWebStart {

    private static final String CONFIGS = "/xcp/application-configurations/xcp_application_configuration";

    @Test
    public void listsAndUpdatesAParameter() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessionManager.getSession("repository");
        // The type is made only when getType gives null, so the test can run again against a
        // repository that already has it.
        if (session.getType("dmc_xcp_app_config") == null) {
            query(session, "create type dmc_xcp_app_config (namespace string(32), config_type string(32), config_name string(255), "
                    + "config_label string(255), config_description string(2000), property_name string(255) repeating, "
                    + "property_value string(2000) repeating, property_datatype string(64) repeating) with supertype dm_sysobject");
        }
        // A create-object DQL returns a one-row collection. next() must come before object_created
        // can be read, and the collection is then closed.
        IDfCollection created = query(session, "create dmc_xcp_app_config object set object_name = 'hz_rate', "
                + "set namespace = 'hzl', set config_type = 'PARAMETER', set config_name = 'hz_rate'");
        created.next();
        String id = created.getString("object_created");
        created.close();

        // The listing contains a link that ends with the new configuration's id.
        mvc.perform(asAdmin(get(CONFIGS))).andExpect(status().isOk())
                .andExpect(content().string(containsString("xcp_application_configuration/" + id)));
        // Only config_label is sent in properties.
        mvc.perform(asAdmin(post(CONFIGS + "/" + id)).contentType("application/json")
                .content("{\"properties\":{\"config_label\":\"Interest rate\"}}")).andExpect(status().isOk());
        // Reading the object back shows that the posted label was stored.
        mvc.perform(asAdmin(get(CONFIGS + "/" + id))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"config_label\":\"Interest rate\"")));
    }

    /**
     * Runs the DQL as DF_QUERY and hands the collection to the caller.
     */
    private static IDfCollection query(IDfSession session, String dql) throws Exception {
        return new DfQuery(dql).execute(session, IDfQuery.DF_QUERY);
    }
}
