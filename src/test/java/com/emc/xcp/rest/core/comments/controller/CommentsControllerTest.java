/*
 * Creates a bank_loan through the inherited create helper, posts comments under the loan's URL
 * plus /comments, and reads them back both in the inline listing and at each comment's own URL.
 * The second test answers a comment by sending the last path segment of its URL as in_reply_to,
 * then lists the comments sorted by creation_date, newest first.
 */
package com.emc.xcp.rest.core.comments.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;

/** Comments on a business object: one is added, then listed and read. */
public class CommentsControllerTest extends RestWebStart {

    @Test
    public void commentsOnABusinessObject() throws Exception {
        String loan = create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"commented loan\"}}");

        // create returns the comment's own URL, which is read back below.
        String comment = create(loan + "/comments", "{\"properties\":{\"content\":\"Check the amount\"}}");

        mvc.perform(asAdmin(get(loan + "/comments").param("inline", "true"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("Check the amount")));
        mvc.perform(asAdmin(get(comment))).andExpect(status().isOk())
                .andExpect(content().string(containsString("Check the amount")));
    }

    @Test
    public void aReplyIsListedWhenTheNewestCommentsComeFirst() throws Exception {
        String loan = create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"discussed loan\"}}");
        String comment = create(loan + "/comments", "{\"properties\":{\"content\":\"Is the amount right?\"}}");
        Thread.sleep(10); // the reply is made later than the comment it answers
        // The parent's id is the text after the last '/' in the comment's URL.
        create(loan + "/comments", "{\"properties\":{\"content\":\"The amount is right\",\"in_reply_to\":\""
                + comment.substring(comment.lastIndexOf('/') + 1) + "\"}}");

        // With inline=true and newest first, the listing must contain both the reply and the
        // comment it answers.
        mvc.perform(asAdmin(get(loan + "/comments").param("inline", "true").param("sort", "creation_date:desc")))
                .andExpect(status().isOk()).andExpect(content().string(containsString("The amount is right")))
                .andExpect(content().string(containsString("Is the amount right?")));
    }
}
