/*
 * Checks the discovered-metadata endpoint by storing one annotation object for a new document
 * through an admin session and then reading it back over HTTP. The expected body is compared
 * exactly, so the order of fields, the items array and the total all matter: one annotation gives
 * one item holding its value and type, and a total of 1.
 */
package com.emc.xcp.services.contentanalytics.rs;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

/** The content intelligence annotations of a document through the app dispatcher, read with the repository's annotation module. */
public class DiscoveredMetadataWebTest extends AppWebStart {

    @Test
    public void readsTheDiscoveredMetadataOfADocument() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject doc = (IDfSysObject) session.newObject("dm_document");
        doc.setObjectName("invoice.pdf");
        doc.save();
        // The annotation refers to the document through annotated_id, which is the saved
        // document's id, and the request below queries with that same id.
        IDfPersistentObject annotation = session.newObject("dmc_ci_annotation");
        annotation.setString("annotated_id", doc.getObjectId().getId());
        annotation.setString("annotation_type", "company");
        annotation.setString("annotation_value", "Acme");
        annotation.save();
        // Released before the request, which authenticates on its own with a Basic header.
        sessions.release(session);

        // Sets the paths and the credential inline; the path /xcp/app/dm is matched inside the
        // /app servlet.
        mvc
                .perform(get("/xcp/app/dm").param("id", doc.getObjectId().getId()).contextPath("/xcp").servletPath("/app")
                        .header("Authorization", "Basic YWRtaW46c2VjcmV0"))
                .andExpect(status().isOk()).andExpect(content().string("{\"items\":[{\"value\":\"Acme\",\"type\":\"company\"}],\"total\":1}"));
    }
}
