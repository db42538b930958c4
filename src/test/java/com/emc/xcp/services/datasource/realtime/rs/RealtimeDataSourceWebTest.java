/*
 * Tests the cabinet data source along four paths: the web endpoint that lists and sorts cabinets,
 * the real-time data service run directly with an OR expression set, the DFC search adapter's
 * facet translation, and the alpharange facet handler. The repository tests first save cabinets
 * through a DFC session manager and release the session before querying, so the saved objects are
 * visible to the code under test. Tests that call beans directly have no HTTP request to carry
 * credentials, so they set them on RepositoryContextHolder and clear them in a finally block.
 * Otherwise the next test run on the same thread would inherit them. The mvc and context fields
 * come from the AppWebStart superclass.
 */
package com.emc.xcp.services.datasource.realtime.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.services.AppWebStart;
import com.emc.xcp.services.content.domain.Cabinet;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.RealTimeQuery;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSetOperator;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.PropertyExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.datasource.search.documentum.dfc.AttributeMapper;
import com.emc.xcp.services.datasource.search.documentum.dfc.DfcSearchQueryAdapter;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.FacetHandlerFactory;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.common.DfLoginInfo;

/** 083's cabinet data source run through 086's real-time data service in the web context, sorted by a request parameter. */
public class RealtimeDataSourceWebTest extends AppWebStart {

    @Test
    public void listsTheCabinetsByName() throws Exception {
        // Saves a "Templates" cabinet as admin so the listing has a known name to look for.
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
        cabinet.setObjectName("Templates");
        cabinet.save();
        sessions.release(session);

        // The response must contain both the new cabinet and the existing cabinet named "admin".
        mvc.perform(cabinets()).andExpect(status().isOk()).andExpect(content().string(containsString("\"name\":\"Templates\"")))
                .andExpect(content().string(containsString("\"name\":\"admin\"")));
        // names compare as the repository compares them: upper case first
        String sorted = mvc.perform(cabinets().param("sort", "name").param("dir", "desc")).andReturn().getResponse().getContentAsString();
        // In an upper-case-first order, "Templates" (T) sorts before "admin" (a) when ascending,
        // so the descending request must put "admin" first.
        assertTrue(sorted.indexOf("\"admin\"") < sorted.indexOf("\"Templates\""));
    }


    @Test
    public void anOrSetFindsTheCabinetsOfEitherName() throws Exception {
        // Two cabinets with distinct names give the OR query exactly two possible matches.
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        for (String name : new String[] {"Ledgers", "Receipts"}) {
            IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
            cabinet.setObjectName(name);
            cabinet.save();
        }
        sessions.release(session);

        // Works on the result of copy() rather than the context's cabinetQuery bean, so setting
        // the expression set below does not touch the bean itself.
        RealTimeQuery query = ((RealTimeQuery) context.getBean("cabinetQuery")).copy();
        ExpressionSet either = new ExpressionSet(new ArrayList<Expression>(Arrays.<Expression>asList(
                new SimpleValueExpression("name", SimpleValueOperator.EQUAL, "Ledgers"),
                new SimpleValueExpression("name", SimpleValueOperator.EQUAL, "Receipts"))));
        // With OR, a cabinet matches when either equality holds, so both "Ledgers" and "Receipts"
        // are returned.
        either.setOperator(ExpressionSetOperator.OR);
        query.setExpressionSet(either);
        // Called outside a web request, the service has no credentials except those placed on this
        // holder.
        RepositoryContextHolder.setRepositoryName("repository");
        RepositoryContextHolder.setLoginName("admin");
        RepositoryContextHolder.setPassword("secret");
        try {
            // The search runs with an empty parameter map and the English locale, and only the
            // returned item count is checked.
            List<Cabinet> found = ((DataService<?, ?, ?>) context.getBean("realtimeService"))
                    .search(Cabinet.class, query, new HashMap<String, String>(), Locale.ENGLISH).getItems();
            assertEquals(2, found.size());
        } finally {
            RepositoryContextHolder.clear();
        }
    }

    @Test
    public void aSearchFacetWithABlankPropertyKeepsItsGroupBy() throws Exception {
        SearchQuery query = new SearchQuery();
        Facet facet = new Facet();
        facet.setId("made");
        facet.setProperty("name");
        facet.setGroupby("month");
        // The edge case under test is a blank timezone entry in the facet's properties, next to a
        // non-blank groupby.
        facet.getProperties().put("timezone", "");
        query.getFacets().add(facet);
        RepositoryContextHolder.setRepositoryName("repository");
        RepositoryContextHolder.setLoginName("admin");
        RepositoryContextHolder.setPassword("secret");
        try {
            // createBean lets the context inject the adapter's dependencies, such as the search
            // service provider read below.
            DfcSearchQueryAdapter adapter = context.getAutowireCapableBeanFactory().createBean(DfcSearchQueryAdapter.class);
            IDfQueryDefinition definition = adapter.adapt(query, Cabinet.class, new AttributeMapper(null, Cabinet.class), Locale.ENGLISH,
                    new DebugOutput());
            // Builds a query processor from the adapted definition and reads the first facet back,
            // checking that "month" survived the blank timezone.
            assertEquals("month", adapter.getDfcSearchServiceProvider().getSearchService()
                    .newQueryProcessor(definition, false).getFacets().get(0).getDefinition().getGroupBy());
        } finally {
            RepositoryContextHolder.clear();
        }
    }

    @Test
    public void anAlphabeticRangeFacetValueConstrainsByText() {
        Facet facet = new Facet();
        facet.setProperty("name");
        // A range value such as "a/m" on the name property must yield a string-typed constraint,
        // not a numeric or date one.
        PropertyExpression constraint = (PropertyExpression) new FacetHandlerFactory().getHandler("alpharange").getConstraint("a/m", facet);
        assertEquals(PropertyDataType.STRING, constraint.getDataType());
    }

    /**
     * The context and servlet paths are both prefixes of the request URI, as MockMvc requires to
     * split it. The Authorization header supplies Basic credentials because this request has no
     * RepositoryContextHolder values.
     */
    private static MockHttpServletRequestBuilder cabinets() {
        return get("/xcp/app/application/sysobject").param("type", "cabinetQuery").contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }
}
