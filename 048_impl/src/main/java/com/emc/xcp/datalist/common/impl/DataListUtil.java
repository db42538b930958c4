package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataListUtil
{

    public static boolean isNullOrEmptyString (String str)
    {
        return Util.isNullOrEmptyString(str);
    }

    /* General Utilities (public) */

    public static boolean isStringEqual (String str1, String str2)
    {
        return Util.isStringEqual(str1, str2);
    }

    public static boolean isEqual (Object obj1, Object obj2)
    {
        return Util.isEqual(obj1, obj2);
    }

    /* DFC Utilities */
    public static void releaseSession (IDfSessionManager smgr, IDfSession session)
    {
        Util.releaseSession(smgr, session);
    }

    public static IDfCollection runQuery (IDfSession session, String queryStr) throws DfException
    {
        return Util.runQuery(session, queryStr);
    }

    public static void closeCollection (IDfCollection coll)
    {
        Util.closeCollection(coll);
    }

    public static List union (List list1, List list2)
    {
        List rv = new ArrayList(list1);
        List tempList = new ArrayList(list2);

        //remove duplicate entries
        tempList.removeAll(list1);

        rv.addAll(tempList);

        return rv;
    }

    public static List diff (List list1, List list2)
    {
        List rv = new ArrayList(list1);

        // Removes every occurrence of each list2 element, so duplicates in list1 go as well.
        rv.removeAll(list2);

        return rv;
    }

    /**
     * get the session managed of docbase scope
     * @param smgr the session manager
     * @param originalDocbase the docbase used by the original session manager
     * @param docbaseScope the docbase scop
     * @return the session manager of the docbase scope
     * @exception DfException
     */

    public static IDfSessionManager getSessionMgrOfDifferentScope (IDfSessionManager smgr,
                                                                   String originalDocbase, String docbaseScope)
        throws DfException
    {
        IDfSessionManager rv = smgr;

        if (!smgr.hasIdentity(docbaseScope)) {
            // A new session manager is created only when the given one has no identity for the
            // target docbase; it reuses the identity of the original docbase.
            rv = DfcUtil.getClient().newSessionManager();
            rv.setIdentity(docbaseScope, smgr.getIdentity(originalDocbase));
        }

        return rv;
    }

    public static boolean isValidObjectType (IDfSession session, String type)
    {
        if (session == null || type == null || type.length() == 0) {
            return false;
        }

        // Names with these system prefixes are accepted without asking the repository.
        if (type.startsWith("dm_") || type.startsWith("dmc_") || type.startsWith("dmi_")) {
            return true;
        }
        else {
            IDfType typeObj = null;

            try {
                typeObj = session.getType(type);
            }
            catch (DfException de) {
            }

            // A failed type lookup counts as an invalid type.
            return (typeObj != null);
        }
    }

    public static String getDocbaseScope (IDfId id) throws DfException
    {
        IDfClient client = DfcUtil.getClient();

        return client.getDocbaseNameFromId(id);
    }

    /**
     * build a comma separated string from values in the iterator
     * @param values a collection of type string
     * @return a comma separated string from the collection for sql IN clause
     */
    public static String buildValueList (Iterator values)
    {
        StringBuilder builder = new StringBuilder();

        buildValueList(values, builder);

        return builder.toString();
    }

    /**
     * build a comma separated string from values in the iterator
     * @param values a collection of type string
     * @param strBuf contains the built comma separated string from the collection for sql IN clause
     * @return a comma separated string from the collection for sql IN clause
     */
    public static StringBuilder buildValueList (Iterator values, StringBuilder strBuf)
    {
        // A null argument gives a new empty builder, not the one passed in.
        if (values == null || strBuf == null) return new StringBuilder();

        // single quotes inside a value are doubled so the literal stays intact
        if (values.hasNext()) {
            // The first value has no leading comma; e.g. a and O'B give 'a','O''B'. No values
            // leaves the builder as it was.
            strBuf.append('\'').append(values.next().toString().replace("'", "''")).append('\'');
        }
        while (values.hasNext()) {
            strBuf.append(',').append('\'').append(values.next().toString().replace("'", "''")).append('\'');
        }

        return strBuf;
    }
}
