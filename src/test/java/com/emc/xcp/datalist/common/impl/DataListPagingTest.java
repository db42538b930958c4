package com.emc.xcp.datalist.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A data list over the repository's objects of one type, read a page at a time as its callers read it: the last page
 * of a list whose rows fill whole pages holds the last row, a filter that starts with an empty group still filters,
 * a second sort on the type orders the rows the first sort leaves tied, and a sort in memory that ignores case orders
 * text as text.
 */
public class DataListPagingTest {

    private static IDfSessionManager sessionManager;

    @BeforeClass
    public static void createNotes() throws Exception {
        sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessionManager.getSession("repository");
        new DfQuery("create type \"paged_note\" with supertype dm_sysobject").execute(session, IDfQuery.DF_QUERY).close();
        for (String name : new String[] {"first", "second"}) {
            IDfSysObject note = (IDfSysObject) session.newObject("paged_note");
            note.setObjectName(name);
            note.save();
        }
        sessionManager.release(session);
    }

    @Test
    public void theLastPageOfWholePagesHoldsTheLastRow() throws Exception {
        Factory factory = new Factory();
        IObjectType note = factory.createDocbaseType("paged_note", true);
        IDataList list = factory.createDataList(sessionManager, "repository", 1, 1);
        list.getViewSpec().addAttribute(factory.createAttrDescriptor(note, "object_name"));

        // the highest page the list's cache takes, which it answers with its last page
        Iterator<IDataRow> page = list.getPage(99999);
        assertTrue(page.hasNext());
        assertEquals("second", page.next().getValue(note, "object_name"));
        assertFalse(page.hasNext());
    }

    @Test
    public void anEmptyGroupBeforeAConditionLeavesTheCondition() throws Exception {
        Factory factory = new Factory();
        IObjectType note = factory.createDocbaseType("paged_note", true);
        IDataList list = factory.createDataList(sessionManager, "repository", 10, 10);
        list.getViewSpec().addAttribute(factory.createAttrDescriptor(note, "object_name"));
        list.getFilterSpec().addNestedFilter(true);
        list.getFilterSpec().addComparisonPredicate(note, "object_name", IFilterSpec.ComparisonOperation.EQUAL, true, "first");

        Iterator<IDataRow> page = list.getPage(1);
        assertTrue(page.hasNext());
        assertEquals("first", page.next().getValue(note, "object_name"));
        assertFalse(page.hasNext());
    }

    @Test
    public void aSecondSortOnTheTypeOrdersTheTiedRows() throws Exception {
        Factory factory = new Factory();
        IObjectType note = factory.createDocbaseType("paged_note", true);
        IDataList list = factory.createDataList(sessionManager, "repository", 10, 10);
        list.getViewSpec().addAttribute(factory.createAttrDescriptor(note, "object_name"));
        // every note has the same type, so the names decide
        list.getSortSpec().addSortAttribute(factory.createAttrDescriptor(note, "r_object_type"), true, false);
        list.getSortSpec().addSortAttribute(factory.createAttrDescriptor(note, "object_name"), false, false);

        assertEquals("second", list.getPage(1).next().getValue(note, "object_name"));
    }

    @Test
    public void anInMemorySortIgnoringCaseOrdersTextAsText() {
        List<Object[]> rows = Arrays.asList(new Object[] {"b"}, new Object[] {"A"}, new Object[] {"c"});
        new QuickSort(rows, 0, true, QuickSort.SORTMODE_CASEINSTEXT, Locale.ENGLISH).sort();
        assertEquals("A", rows.get(0)[0]);
        assertEquals("b", rows.get(1)[0]);
    }
}
