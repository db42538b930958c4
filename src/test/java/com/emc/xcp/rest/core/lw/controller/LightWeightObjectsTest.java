/*
 * Types are made once for the class in the repository, then every check goes through the inherited
 * mock MVC with the administrator's headers. Each test first creates a shared parent from JSON
 * through create, then posts a light weight child to that parent's lw-objects collection, and
 * reads back the path it answers. The content test also uploads a file for each object and passes
 * that file's location as its source. The steps in a test depend on one another, since each later
 * request uses a path returned by an earlier one.
 */
package com.emc.xcp.rest.core.lw.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * Light weight objects sharing a parent of a shareable type, the types made in the repository as the deployment makes
 * them: a business object (hz_clause under hz_pool) and a content with an uploaded file (hz_page under hz_binder),
 * each created under its shared parent from JSON, read back with its own attributes and listed by type; the business
 * object is listed under its parent, materialized and dematerialized.
 */
public class LightWeightObjectsTest extends RestWebStart {

    /**
     * JUnit runs the superclass's BeforeClass method before this one, so bank_loan already exists
     * when these types are made.
     */
    @BeforeClass
    public static void createTypes() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessionManager.getSession("repository");
        // Only hz_pool is checked, so if it exists the other three types are taken to exist as
        // well and nothing is created again on a repository kept between runs.
        if (session.getType("hz_pool") == null) {
            // Each supertype is created before the light weight type that names it, so this order
            // of the four statements must be kept.
            query(session, "create type \"hz_pool\" with supertype dm_sysobject shareable");
            query(session, "create type \"hz_clause\" (wording string(200)) with supertype \"hz_pool\" lightweight");
            query(session, "create type \"hz_binder\" with supertype dm_document shareable");
            query(session, "create type \"hz_page\" (page_no integer) with supertype \"hz_binder\" lightweight");
        }
    }

    /**
     * The collection the query returns is closed at once, so no result stays open on the shared
     * session.
     */
    private static void query(IDfSession session, String dql) throws Exception {
        new DfQuery(dql).execute(session, IDfQuery.DF_QUERY).close();
    }

    /**
     * The Location header is returned whole, without the "/xcp/" trimming that create applies,
     * because it is only sent as a JSON source value and never requested.
     */
    private String upload(String text) throws Exception {
        return mvc.perform(asAdmin(fileUpload("/xcp/files").file(new MockMultipartFile("file", "page.txt", "text/plain",
                text.getBytes(StandardCharsets.UTF_8))))).andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
    }

    @Test
    public void businessObjectUnderItsSharedParent() throws Exception {
        // Because create answers a path starting at "/xcp/", appending "/lw-objects" gives the
        // parent's collection of light weight children.
        String pool = create("/xcp/business-objects/hz_pool", "{\"properties\":{\"object_name\":\"standard clauses\"}}");
        String clause = create(pool + "/lw-objects", "{\"name\":\"lw-business-object\",\"type\":\"hz_clause\","
                + "\"properties\":{\"object_name\":\"late fee\",\"wording\":\"hz two percent\"}}");

        mvc.perform(asAdmin(get(clause))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"wording\":\"hz two percent\"")));
        // The type listing shows object_name as the entry title and refers to the clause by its
        // path after "/xcp/".
        mvc.perform(asAdmin(get("/xcp/lw-business-objects/hz_clause"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"title\":\"late fee\"")))
                .andExpect(content().string(containsString(clause.substring("/xcp/".length()))));
        // listed under its shared parent; materialized, it has a private parent; dematerialized, it shares again
        String id = clause.substring(clause.lastIndexOf('/') + 1);
        // The three listings of the parent each check the state left by the request just before
        // them: listed, gone after materializing, listed again after dematerializing.
        mvc.perform(asAdmin(get(pool + "/lw-objects"))).andExpect(content().string(containsString(id)));
        mvc.perform(asAdmin(post(clause + "/materialization"))).andExpect(status().isOk());
        mvc.perform(asAdmin(get(pool + "/lw-objects"))).andExpect(content().string(not(containsString(id))));
        mvc.perform(asAdmin(delete(clause + "/materialization"))).andExpect(status().isOk());
        mvc.perform(asAdmin(get(pool + "/lw-objects"))).andExpect(content().string(containsString(id)));
    }

    @Test
    public void contentUnderItsSharedParent() throws Exception {
        // A binder is a content, so it needs an uploaded file of its own as its source, separate
        // from the page's.
        String binder = create("/xcp/contents/hz_binder",
                "{\"properties\":{\"object_name\":\"hz binder\"},\"source\":\"" + upload("cover") + "\"}");
        String page = create(binder + "/lw-objects", "{\"name\":\"lw-content\",\"type\":\"hz_page\","
                + "\"properties\":{\"object_name\":\"hz page one\",\"page_no\":1},\"source\":\"" + upload("first page") + "\"}");

        // page_no was sent as the number 1 and is expected back unquoted, as an integer attribute.
        mvc.perform(asAdmin(get(page))).andExpect(status().isOk()).andExpect(content().string(containsString("\"page_no\":1")));
        mvc.perform(asAdmin(get("/xcp/lw-contents/hz_page"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"title\":\"hz page one\"")));
    }
}
