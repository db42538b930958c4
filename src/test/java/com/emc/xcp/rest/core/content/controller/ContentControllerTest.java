package com.emc.xcp.rest.core.content.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;

/**
 * Content: a file is uploaded, becomes a document's content in the repository format of its MIME type, and is read back
 * with the document's properties; a viewer for it is refused, since the web start maps none.
 */
public class ContentControllerTest extends RestWebStart {

    @Test
    public void uploadsAndReadsBackContent() throws Exception {
        // Kept as bytes so the media read back can be compared byte for byte.
        byte[] text = "Loan agreement, signed.".getBytes(StandardCharsets.UTF_8);
        // The upload's Location is passed on as the source unchanged, absolute, not trimmed by
        // create.
        String file = mvc.perform(asAdmin(fileUpload("/xcp/files")
                .file(new MockMultipartFile("file", "agreement.txt", "text/plain", text))))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");

        String document = create("/xcp/contents/dm_document",
                "{\"properties\":{\"object_name\":\"agreement\"},\"source\":\"" + file + "\"}");

        mvc.perform(asAdmin(get(document))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"object_name\":\"agreement\"")))
                .andExpect(content().string(containsString("\"a_content_type\":\"crtext\"")));
        // The media answer carries the uploaded MIME type, not the repository format.
        mvc.perform(asAdmin(get(document + "/media"))).andExpect(status().isOk())
                .andExpect(header().string("Content-Type", "text/plain")).andExpect(content().bytes(text));
        // the web start maps no viewer to any format (the REST services are the servlet on "/")
        mvc.perform(asAdmin(get(document + "/view")).servletPath(document.substring(4) + "/view"))
                .andExpect(status().isNotImplemented())
                .andExpect(content().string(containsString("No viewer is configured for the content format crtext.")));
    }

    /** A viewer profile that is not installed is not found; asked for a document's viewer, the format decides instead. */
    @Test
    public void aViewerProfileThatIsNotInstalled() throws Exception {
        String file = mvc.perform(asAdmin(fileUpload("/xcp/files")
                .file(new MockMultipartFile("file", "note.txt", "text/plain", "A note.".getBytes(StandardCharsets.UTF_8)))))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
        String document = create("/xcp/contents/dm_document", "{\"properties\":{\"object_name\":\"note\"},\"source\":\"" + file + "\"}");

        // The viewer resource answers 404 for a profile that is not installed.
        mvc.perform(asAdmin(get("/xcp/viewers/no_such_profile"))).andExpect(status().isNotFound());
        // The document path starts with "/xcp", so substring(4) drops the context path, e.g.
        // "/xcp/contents/0900" to "/contents/0900"; MockMvc needs the URI to be context path plus
        // servlet path. The unknown profile does not make this a 404.
        mvc.perform(asAdmin(get(document + "/view").param("profile", "no_such_profile")).servletPath(document.substring(4) + "/view"))
                .andExpect(status().isNotImplemented())
                .andExpect(content().string(containsString("No viewer is configured for the content format crtext.")));
    }

    /** A chunk sent again (its answer lost) counts once: the upload goes on, the server still holding the first range. */
    @Test
    public void aChunkSentAgainDoesNotFinishTheUpload() throws Exception {
        // An empty file opens the upload; the ranges posted below fill it.
        String file = mvc.perform(asAdmin(fileUpload("/xcp/files")
                .file(new MockMultipartFile("file", "terms.txt", "text/plain", new byte[0]))))
                .andExpect(status().isCreated()).andReturn().getResponse().getHeader("Location");
        // The Location is absolute here, so it is cut to its path before "/ranges" is added.
        String ranges = file.substring(file.indexOf("/xcp/")) + "/ranges";

        // The same first range goes twice, as a client would resend it after losing the answer;
        // both times the answer is 204.
        for (int i = 0; i < 2; i++) {
            // "Loan " is 5 bytes of a total of 10; here a range's end is the offset after its last
            // byte, so 0-5 holds 5 bytes and 5-10 the next 5.
            mvc.perform(asAdmin(post(ranges)).header("Content-Range", "bytes 0-5/10").contentType("application/octet-stream")
                    .content("Loan ".getBytes(StandardCharsets.UTF_8))).andExpect(status().isNoContent());
        }
        // The last 5 bytes also answer 204, not the upload's end, and the Range header still
        // reports 0-5.
        mvc.perform(asAdmin(post(ranges)).header("Content-Range", "bytes 5-10/10").contentType("application/octet-stream")
                .content("terms".getBytes(StandardCharsets.UTF_8))).andExpect(status().isNoContent())
                .andExpect(header().string("Range", containsString("0-5")));
    }
}
