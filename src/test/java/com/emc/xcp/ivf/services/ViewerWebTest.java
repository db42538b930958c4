/*
 * Creates documents in the repository through a session manager and releases the session. It then
 * sends requests to the ivf endpoints through the MockMvc instance inherited from AppWebStart and
 * checks status codes and exact or partial bodies. The first test covers getcurrentversion for
 * documents with and without a content type, thumbnails when there are no thumbnail renditions,
 * and initialization for pdf, which answers 500. The second test posts new content to savedocument
 * and reads the new version back from the repository.
 */
package com.emc.xcp.ivf.services;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * 066's viewer controller in the application services' dispatcher, asked as the administrator about a document the
 * test saves: its current version, its page thumbnails, and the viewer for its format, which the web start maps to none.
 */
public class ViewerWebTest extends AppWebStart {

    /**
     * Every ivf request uses context path /xcp and servlet path /app, which match the URL's prefix
     * as MockMvc requires, and carries the same Basic authorization header.
     */
    private static MockHttpServletRequestBuilder ivf(String path, String objectId) {
        return get("/xcp/app/ivf/" + path).param("objectId", objectId).contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void answersVersionAndThumbnailsAndRefusesAFormatWithNoViewer() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject doc = (IDfSysObject) session.newObject("dm_document");
        doc.setObjectName("ivf_viewer_test.pdf");
        doc.setContentType("pdf");
        // Saved with content type pdf but with no content set.
        doc.save();
        String id = doc.getObjectId().getId();
        // A cabinet and a second document linked into it. That document sets no content type, so
        // its response below shows an empty contentType.
        IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
        cabinet.setObjectName("ivf_viewer_test");
        cabinet.save();
        IDfSysObject filed = (IDfSysObject) session.newObject("dm_document");
        filed.setObjectName("ivf_viewer_filed.pdf");
        filed.link("/ivf_viewer_test");
        filed.save();
        // The session goes back to the manager before any request is made.
        sessions.release(session);

        // Matched as an exact string, so the field order (objectId, then contentType) and the
        // absence of any other field both matter.
        mvc.perform(ivf("getcurrentversion", id)).andExpect(status().isOk())
                .andExpect(content().string("{\"objectId\":\"" + id + "\",\"contentType\":\"pdf\"}"));
        // a document in a folder is its current version
        mvc.perform(ivf("getcurrentversion", filed.getObjectId().getId())).andExpect(status().isOk())
                .andExpect(content().string("{\"objectId\":\"" + filed.getObjectId().getId() + "\",\"contentType\":\"\"}"));
        // no thumbnail renditions yet: the default picture for each page, no more pages than the document has
        mvc.perform(ivf("thumbnails", id).param("total", "2").param("limit", "5").param("thumburl", "/thumb.png"))
                .andExpect(content().string("{\"pages\":[{\"pgno\":1,\"url\":\"/thumb.png\"},{\"pgno\":2,\"url\":\"/thumb.png\"}],\"total\":2}"));
        // A pdf document exists, but the web start maps no viewer to pdf, so initialization
        // answers 500 with this message.
        mvc.perform(ivf("initialization", id).param("contentType", "pdf")).andExpect(status().isInternalServerError())
                .andExpect(content().string(containsString("There is no viewer associated with this file format: pdf")));
    }

    /** Saved as a new version through the test's viewer profile, which removes any annotation of the new version. */
    @Test
    public void savesADocumentAsANewVersion() throws Exception {
        // adminSessions comes from AppWebStart.
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        IDfSysObject doc = (IDfSysObject) session.newObject("dm_document");
        doc.setObjectName("ivf_saved.txt");
        doc.setContentType("crtext");
        doc.save();
        sessions.release(session);

        String id = doc.getObjectId().getId();
        // The request body is the new content, and the response body is the new object's id, which
        // is kept for the lookup below.
        String newId = mvc.perform(post("/xcp/app/ivf/savedocument").param("provider", "ivf_test").param("objectId", id)
                .param("contentType", "crtext").param("versionOptions", "1").content("second draft")
                .contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // A fresh session, since the first one was released.
        session = sessions.getSession("repository");
        IDfSysObject saved = (IDfSysObject) session.getObject(new DfId(newId));
        // The new object's first version label and its content are checked together in one string.
        assertEquals("1.1 second draft", saved.getRepeatingString("r_version_label", 0) + " " + IOUtils.toString(saved.getContent(), "UTF-8"));
        sessions.release(session);
    }
}
