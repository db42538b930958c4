package com.emc.xcp.rest.core.relationship.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;

/**
 * A relationship of the type hzr_backs (a dm_relation subtype, as the deployment makes it; its definition in the test
 * resources) between two loans: created from JSON, read back as its type, listed by type and from either end.
 */
public class RelationshipsWebTest extends RestWebStart {

    @Test
    public void aRelationshipIsReadListedAndFoundFromItsEnds() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        // The type is created only when the repository lacks it, so a repository that already has
        // hzr_backs is left as it is.
        if (session.getType("hzr_backs") == null) {
            new DfQuery("create type \"hzr_backs\" with supertype dm_relation").execute(session, IDfQuery.DF_QUERY).close();
        }
        String backer = create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"hzr backer\"}}");
        String backed = create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"hzr backed\"}}");
        // The backed loan is the source and the backer the target; the three filtered listings
        // below depend on this direction.
        String relation = create("/xcp/relationships/hzr_backs",
                "{\"properties\":{\"source\":\"" + backed + "\",\"target\":\"" + backer + "\"}}");
        // The relationship's id is the last path segment of the location that create returns.
        String id = end(relation);

        mvc.perform(asAdmin(get(relation))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"type\":\"hzr_backs\"")));
        mvc.perform(asAdmin(get("/xcp/relationships/hzr_backs"))).andExpect(content().string(containsString(id)));
        // from the source it is a child relative, from the target a parent relative
        mvc.perform(asAdmin(get("/xcp/relationships/hzr_backs").param("filter", "source=" + end(backed))))
                .andExpect(content().string(containsString(id)));
        // The backer is only the target, so filtering on it as source must not find the
        // relationship; this shows the filter keeps the direction.
        mvc.perform(asAdmin(get("/xcp/relationships/hzr_backs").param("filter", "source=" + end(backer))))
                .andExpect(content().string(not(containsString(id))));
        mvc.perform(asAdmin(get("/xcp/relationships/hzr_backs").param("filter", "target=" + end(backer))))
                .andExpect(content().string(containsString(id)));
    }

    /** A filter that mentions source but is no "direction=id" filter is an ordinary filter of the listing. */
    @Test
    public void aFilterThatOnlyMentionsSourceListsTheType() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        if (session.getType("hzr_backs") == null) {
            new DfQuery("create type \"hzr_backs\" with supertype dm_relation").execute(session, IDfQuery.DF_QUERY).close();
        }
        mvc.perform(asAdmin(get("/xcp/relationships/hzr_backs").param("filter", "relation_name <> 'source'")))
                .andExpect(status().isOk());
    }

    /**
     * Returns the text after the last '/', for example "/xcp/business-objects/bank_loan/abc" gives
     * "abc". A location with no '/' comes back whole, since lastIndexOf gives -1.
     */
    private static String end(String location) {
        return location.substring(location.lastIndexOf('/') + 1);
    }
}
