/*
 * Exercises the user, role, role-member and application-parameter endpoints against an application
 * that a design-time project, built in a temporary folder, installs and deploys. The test depends
 * on order: the role list is checked empty before DesigntimeExample.main runs, and every later
 * check depends on the role artifact saved before it and on the parameter passed to main. A member
 * added to the approver role is read back, shown among the candidates of another role and in the
 * current user's roles. Parameters are then refused, updated and read again, and finally the
 * member is removed.
 */
package com.emc.xcp.services.core.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;

/**
 * The application services through the app dispatcher: users, the roles of the application the design-time example
 * installed and deployed, a member added to one, and the application parameters that install wrote.
 */
public class ApplicationServicesWebTest extends AppWebStart {

    /**
     * A new empty folder for each test, deleted afterwards by JUnit; it holds the design-time
     * project.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Same wiring as the other web tests: context path /xcp, servlet path /app and a fixed Basic
     * credential.
     */
    static MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder request) {
        return request.contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void listsUsersAndRolesAddsARoleMemberAndReadsParameters() throws Exception {
        DesigntimeExample.register();
        // Context for the artifact factory: the label Approver is the role's display name, and
        // with the project namespace xcp the role is later addressed as xcp_approver.
        Map<String, Object> name = new HashMap<String, Object>();
        name.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Approver");
        name.put(IArtifactDataModelFactory.CONTEXT_NAME, "approver");
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "xcp");
        manager.saveArtifact(manager.createArtifact("com.emc.xcp.artifact.approle", "approver", name));
        // no roles before the application is deployed
        mvc.perform(app(get("/xcp/app/application/roles"))).andExpect(status().isOk())
                .andExpect(content().string("{\"items\":[],\"total\":0}"));
        // After the project folder, the repository and the login come a parameter name, its type
        // and its value, and the later reads of the xcp parameters expect retry_count with value
        // 3.
        DesigntimeExample.main(new String[] {tmp.getRoot().getPath(), "repository", "admin", "secret", "retry_count", "Integer", "3"});
        // the roles are the deployed application's role artifacts, with their labels

        mvc.perform(app(get("/xcp/app/application/users"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"name\":\"admin\"")));
        mvc.perform(app(get("/xcp/app/application/roles"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("{\"id\":\"xcp_approver\",\"name\":\"Approver\"}")));
        // Members are posted as a JSON array of name and type pairs; the same body sent with
        // DELETE at the end removes them again, and the total returns to 0.
        mvc.perform(app(post("/xcp/app/application/role/xcp_approver/members")).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"name\":\"admin\",\"type\":\"user\"}]")).andExpect(status().isOk());
        mvc.perform(app(get("/xcp/app/application/role/xcp_approver/members"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"name\":\"admin\""))).andExpect(content().string(containsString("\"total\":1")));
        // a member is no candidate of its role; of another role it is, with the approver role
        mvc.perform(app(get("/xcp/app/application/roles/xcp_approver/membercandidates"))).andExpect(status().isOk())
                .andExpect(content().string(not(containsString("\"name\":\"admin\""))));
        // Candidates of a role other than the approver role include admin and also the approver
        // role itself, shown by its label.
        mvc.perform(app(get("/xcp/app/application/roles/xcp_reviewer/membercandidates"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"name\":\"admin\""))).andExpect(content().string(containsString("\"name\":\"Approver\"")));
        // The current user's link is an absolute URL under localhost, and each of the user's roles
        // appears as a label and value pair; here only the approver role is listed.
        mvc.perform(app(get("/xcp/app/application/currentUser"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"links\":{\"object\":\"http://localhost/xcp/app/application/users/admin\"}")))
                .andExpect(content().string(containsString("\"userRoles\":[{\"label\":\"Approver\",\"value\":\"xcp_approver\"}]")));
        mvc.perform(app(get("/xcp/app/application/xcp/parameters"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("retry_count"))).andExpect(content().string(containsString("\"3\"")));
        // parameters are updated by id, a parameter without one is refused; a "dm" namespace has none
        String parameters = mvc.perform(app(get("/xcp/app/application/xcp/parameters"))).andReturn().getResponse().getContentAsString();
        // The refusal answers 422 Unprocessable Entity and names the error code in its body.
        mvc.perform(app(post("/xcp/app/application/xcp/parameters")).contentType(MediaType.APPLICATION_JSON).content("[{\"config_name\":\"retry_count\"}]"))
                .andExpect(status().isUnprocessableEntity()).andExpect(content().string(containsString("E_UPDATE_FAILED_NO_ID_SPECIFIED")));
        // A successful update answers 204 with no body, and the next read shows property_value as
        // a list that holds "5".
        mvc.perform(app(post("/xcp/app/application/xcp/parameters")).contentType(MediaType.APPLICATION_JSON)
                .content(parameters.replace("\"3\"", "\"5\""))).andExpect(status().isNoContent());
        mvc.perform(app(get("/xcp/app/application/xcp/parameters"))).andExpect(content().string(containsString("\"property_value\":[\"5\"]")));
        // The dmxcp namespace answers 200 with an empty body, not with an empty list.
        mvc.perform(app(get("/xcp/app/application/dmxcp/parameters"))).andExpect(status().isOk()).andExpect(content().string(""));
        mvc.perform(app(delete("/xcp/app/application/role/xcp_approver/members")).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"name\":\"admin\",\"type\":\"user\"}]")).andExpect(status().isOk());
        mvc.perform(app(get("/xcp/app/application/role/xcp_approver/members"))).andExpect(content().string(containsString("\"total\":0")));
    }
}
