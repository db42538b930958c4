/*
 * Drives the content endpoints of the dispatcher end to end against repository objects that the
 * tests first create through a direct admin session. Each test builds folders and documents with
 * create, sends requests wrapped by app, and checks the results both in the JSON responses and by
 * reloading objects from the session. The first test is one ordered scenario: listing, copy, move,
 * lock, upload, check-in, data-source queries, download and comments. Its later steps depend on
 * ids and on the HTTP session that earlier steps produced.
 */
package com.emc.xcp.services.content.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * The content services through the app dispatcher on a folder and a document of the repository stand-in: the folder's
 * contents, copy, move, lock and unlock, then a file uploaded, checked in as the document's content and downloaded; the
 * data sources of a folder's contents, of its folders and of a document's versions; two comments on the new version
 * counted.
 */
public class ContentServicesWebTest extends AppWebStart {

    /**
     * Sets context path /xcp and servlet path /app so the dispatcher maps the rest of the URI, and
     * adds a fixed Basic credential that the security chain must accept; every request in this
     * class is built through it.
     */
    private static MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder request) {
        return request.contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    /**
     * Creates an object of the given type named name, links it into the folder path, saves it and
     * returns its id as a string. The folder must already exist, which is why callers create a
     * folder before linking anything under its path, for example inbox under /admin and then
     * memo.txt under /admin/inbox.
     */
    private static String create(IDfSession session, String type, String name, String folder) throws Exception {
        IDfSysObject o = (IDfSysObject) session.newObject(type);
        o.setObjectName(name);
        o.link(folder);
        o.save();
        return o.getObjectId().getId();
    }

    @Test
    public void listsCopiesMovesLocksAndTransfersContent() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        String inbox = create(session, "dm_folder", "inbox", "/admin");
        String archive = create(session, "dm_folder", "archive", "/admin");
        // Registers the crtext format that the document's content type names a few lines below.
        IDfPersistentObject format = session.newObject("dm_format");
        format.setString("name", "crtext");
        format.setString("mime_type", "text/plain");
        format.save();
        IDfSysObject doc = (IDfSysObject) session.getObject(new DfId(create(session, "dm_document", "memo.txt", "/admin/inbox")));
        doc.setContentType("crtext");
        doc.save();

        // At this point the inbox holds only memo.txt, so the listing's total is 1.
        mvc.perform(app(get("/xcp/app/application/dm_folders/" + inbox + "/contents"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("memo.txt"))).andExpect(content().string(containsString("\"total\":1")));
        // Copies the document into archive. The response body is taken as the copy's object id,
        // which the next line resolves to check that the copy's first folder is /admin/archive.
        String copy = mvc.perform(app(post("/xcp/app/application/folders/" + archive).param("sourceObjectId", doc.getObjectId().getId())))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertEquals("/admin/archive", ((IDfFolder) session.getObject(((IDfSysObject) session.getObject(new DfId(copy))).getFolderId(0))).getFolderPath(0));
        // Moves the original from inbox to archive, so the next inbox listing reports a total of
        // 0.
        mvc.perform(app(put("/xcp/app/application/dm_document/" + doc.getObjectId()).param("targetId", archive).param("sourceFolderId", inbox)))
                .andExpect(status().isOk());
        mvc.perform(app(get("/xcp/app/application/dm_folders/" + inbox + "/contents"))).andExpect(content().string(containsString("\"total\":0")));
        // Lock and unlock are checked in the repository, not in the response: fetch reloads the
        // document so that the lock owner read next is the one the request left, admin after the
        // lock and the empty string after the unlock.
        mvc.perform(app(post("/xcp/app/application/dm_document/" + doc.getObjectId() + "/lock"))).andExpect(status().isOk());
        doc.fetch(null);
        assertEquals("admin", doc.getLockOwner());
        mvc.perform(app(post("/xcp/app/application/dm_document/" + doc.getObjectId() + "/unlock"))).andExpect(status().isOk());
        doc.fetch(null);
        assertEquals("", doc.getLockOwner());

        // The check-in is sent with the same HTTP session object as the upload, together with the
        // token the upload returned.
        MockHttpSession http = new MockHttpSession();
        String upload = mvc.perform(app(fileUpload("/xcp/app/application/fileupload.html")
                .file(new MockMultipartFile("file", "memo.txt", "text/plain", "Dear all".getBytes("UTF-8")))).session(http))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // Keeps only the value of the last "id" field, because the leading .* is greedy; for
        // example, {"id":"a","x":{"id":"b"}} gives b.
        String token = upload.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1");
        // The check-in answers 201 Created, with the new version's id in its body.
        MockHttpServletResponse checkin = mvc.perform(app(post("/xcp/app/application/document/" + doc.getObjectId() + "/content")
                .param("contentToken", token)).session(http)).andExpect(status().isCreated()).andReturn().getResponse();
        String version = checkin.getContentAsString().replaceAll(".*\"id\":\"([^\"]*)\".*", "$1");
        assertEquals("http://localhost/xcp/app/dm_document/" + version, checkin.getHeader("Location"));
        // The version history of the new version holds both the original's id and its own, but not
        // the copy, which is a separate object.
        mvc.perform(app(get("/xcp/app/application/sysobject").param("type", "versionHistoryQuery").param("id", version)))
                .andExpect(content().string(containsString(doc.getObjectId().getId()))).andExpect(content().string(containsString(version)))
                .andExpect(content().string(not(containsString(copy))));
        // The folder query on archive lists the copy, and the inbox's id must not appear in it.
        mvc.perform(app(get("/xcp/app/application/sysobject").param("type", "folderQuery").param("id", archive)))
                .andExpect(content().string(containsString(copy))).andExpect(content().string(not(containsString(inbox))));
        mvc.perform(app(get("/xcp/app/application/foldersonly").param("type", "folderOnlyQuery").param("id", session.getFolderByPath("/admin").getObjectId().getId())))
                .andExpect(content().string(containsString("\"name\":\"archive\""))).andExpect(content().string(not(containsString("memo.txt"))));
        // The download returns exactly the uploaded text, sent with a browser User-Agent header.
        mvc.perform(app(get("/xcp/app/application/document/" + version)).header("User-Agent", "Mozilla/5.0")).andExpect(status().isOk())
                .andExpect(content().string("Dear all"));
        // Two comments are posted on the new version, so the stat endpoint must report a count of
        // 2.
        for (String text : new String[] {"Checked", "Approved"}) {
            mvc.perform(app(post("/xcp/app/application/comments/" + version)).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"commentContent\":\"" + text + "\"}")).andExpect(status().isOk());
        }
        mvc.perform(app(get("/xcp/app/application/comments/" + version + "/stat"))).andExpect(content().string(containsString("\"commentWidgetCount\":2")));
        sessions.release(session);
    }

    @Test
    public void aPageAfterTheLastChildIsEmpty() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        String shelf = create(session, "dm_folder", "shelf", "/admin");
        create(session, "dm_document", "note.txt", "/admin/shelf");
        // Released before the requests, which authenticate with their own header and do not use
        // this session.
        sessions.release(session);

        // The shelf holds a single document, so a page starting at offset 5 with limit 5 lies past
        // it: the items leave out note.txt while total still reports 1.
        mvc.perform(app(get("/xcp/app/application/dm_folders/" + shelf + "/contents").param("start", "5").param("limit", "5")))
                .andExpect(status().isOk()).andExpect(content().string(containsString("\"total\":1")))
                .andExpect(content().string(not(containsString("note.txt"))));
    }

    @Test
    public void aCheckinThatFailsCancelsTheCheckoutItMade() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        create(session, "dm_folder", "desk", "/admin");
        IDfSysObject draft = (IDfSysObject) session.getObject(new DfId(create(session, "dm_document", "draft.txt", "/admin/desk")));

        // no file was uploaded under this token
        mvc.perform(app(post("/xcp/app/application/document/" + draft.getObjectId() + "/content").param("contentToken", "none"))
                .session(new MockHttpSession()));
        // Only the document's state after the call is checked: once reloaded, it has an empty lock
        // owner, so the check-out taken for the failed check-in did not survive.
        draft.fetch(null);
        assertEquals("", draft.getLockOwner());
        sessions.release(session);
    }

    @Test
    public void theFolderPathOfAnUnknownIdIsEmpty() throws Exception {
        // An id that names no object still answers 200, with an empty body rather than an error.
        mvc.perform(app(get("/xcp/app/application/folderpath/0b00000000000000"))).andExpect(status().isOk())
                .andExpect(content().string(""));
    }
}
