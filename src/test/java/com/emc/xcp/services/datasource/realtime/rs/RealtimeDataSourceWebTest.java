package com.emc.xcp.services.datasource.realtime.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

/** 083's cabinet data source run through 086's real-time data service in the web context, sorted by a request parameter. */
public class RealtimeDataSourceWebTest extends AppWebStart {

    @Test
    public void listsTheCabinetsByName() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
        cabinet.setObjectName("Templates");
        cabinet.save();
        sessions.release(session);

        mvc.perform(cabinets()).andExpect(status().isOk()).andExpect(content().string(containsString("\"name\":\"Templates\"")))
                .andExpect(content().string(containsString("\"name\":\"admin\"")));
        // names compare as the repository compares them: upper case first
        String sorted = mvc.perform(cabinets().param("sort", "name").param("dir", "desc")).andReturn().getResponse().getContentAsString();
        assertTrue(sorted.indexOf("\"admin\"") < sorted.indexOf("\"Templates\""));
    }

    private static MockHttpServletRequestBuilder cabinets() {
        return get("/xcp/app/application/sysobject").param("type", "cabinetQuery").contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }
}
