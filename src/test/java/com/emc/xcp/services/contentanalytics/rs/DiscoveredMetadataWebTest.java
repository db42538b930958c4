package com.emc.xcp.services.contentanalytics.rs;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.servlet.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

/** The content intelligence annotations of a document through the app dispatcher, read with the repository's annotation module. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
                initializers = WebAppContextInitializer.class),
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/app-servlet.xml") })
public class DiscoveredMetadataWebTest {

    @Autowired
    private WebApplicationContext context;

    @Autowired
    @Qualifier("springSecurityFilterChain")
    private Filter securityFilterChain;

    @Test
    public void readsTheDiscoveredMetadataOfADocument() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject doc = (IDfSysObject) session.newObject("dm_document");
        doc.setObjectName("invoice.pdf");
        doc.save();
        IDfPersistentObject annotation = (IDfPersistentObject) session.newObject("dmc_ci_annotation");
        annotation.setString("annotated_id", doc.getObjectId().getId());
        annotation.setString("annotation_type", "company");
        annotation.setString("annotation_value", "Acme");
        annotation.save();
        sessions.release(session);

        MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build()
                .perform(get("/xcp/app/dm").param("id", doc.getObjectId().getId()).contextPath("/xcp").servletPath("/app")
                        .header("Authorization", "Basic YWRtaW46c2VjcmV0"))
                .andExpect(status().isOk()).andExpect(content().string("{\"items\":[{\"value\":\"Acme\",\"type\":\"company\"}],\"total\":1}"));
    }
}
