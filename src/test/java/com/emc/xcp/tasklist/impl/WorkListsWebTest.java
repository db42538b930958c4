package com.emc.xcp.tasklist.impl;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.Test;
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
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;

/**
 * Starts a workflow of process app_loan (its one activity, Review, performed by the administrator) and asks the REST
 * services for the process's instances and for the task-list query my_tasks (the test's type definitions in
 * types/dml), as the administrator.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
                initializers = WebAppContextInitializer.class),
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/app-servlet.xml") })
public class WorkListsWebTest {
    @Autowired
    private WebApplicationContext context;
    @Autowired
    @Qualifier("springSecurityFilterChain")
    private Filter securityFilterChain;

    private MockMvc rest;
    private String workflowId;

    @Before
    public void startWorkflow() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfPersistentObject review = (IDfPersistentObject) session.newObject("dm_activity");
        review.setString("object_name", "Review");
        review.setInt("exec_subtype", 3); // the process's initiate activity
        review.appendString("performer_name", "admin");
        review.save();
        IDfPersistentObject process = (IDfPersistentObject) session.newObject("dm_process");
        process.setString("object_name", "Loan");
        process.setString("system_name", "app_loan"); // <namespace>_<name>
        process.appendString("r_act_name", "Review");
        process.appendId("r_act_def_id", review.getObjectId());
        process.save();
        workflowId = session.newWorkflowBuilder(process.getObjectId()).runWorkflow().getId();

        XmlWebApplicationContext restContext = new XmlWebApplicationContext();
        restContext.setParent(context.getParent());
        restContext.setServletContext(context.getServletContext());
        restContext.setConfigLocation("classpath:com/emc/xcp/config/web/rest-servlet.xml");
        restContext.refresh();
        rest = MockMvcBuilders.webAppContextSetup(restContext).addFilters(securityFilterChain).build();
    }

    private static MockHttpServletRequestBuilder asAdmin(String path) {
        String login = Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8));
        return get(path).contextPath("/xcp").header("Authorization", "Basic " + login).header("Accept", "application/json");
    }

    @Test
    public void theProcessInstanceListHasTheWorkflow() throws Exception {
        rest.perform(asAdmin("/xcp/processes/app_loan")).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"id\":\"/xcp/processes/app_loan/" + workflowId + "\"")));
    }

    @Test
    public void theTaskListHasTheWorkItem() throws Exception {
        rest.perform(asAdmin("/xcp/tasklist-queries/my_tasks").param("inline", "true")).andExpect(status().isOk())
                .andExpect(content().string(allOf(containsString("\"task_name\":\"Review\""),
                        containsString("\"process_name\":\"Loan\""))));
    }
}
