package com.emc.xcp.services.workflow.common;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.dql.DqlQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A utility class for workflow services. For internal use only.
 * 
 * 
 */
public class WfUtil
{

    /* Workflow related attribute flags */
    /** Package is visible in task list */
    public static final int PACKAGE_VISIBLE_FLAG = 0x0001;

    /** Package is optional */
    public static final int PACKAGE_OPTIONAL_FLAG = 0x0002;

    private static final String CACHEMANAGER = "com.emc.documentum.bpm.infra.cache.CacheManager";

    private static final String INFRA_TYPEINFO_CLASS_NAME = "com.seldevia.bpm.utils.TypeInfo";

    private static Boolean isClientLWSupported = null;

    /**
     * Call this method to check whether the BPM runtime module supports caching
     * of Structured Data Types.
     * 
     * @return true if caching of structured data types is supported, else
     *         returns false.
     */
    private static Boolean isBPMCacheSupported = null;

    /**
     * Probes the classpath once and caches the result in the static field, so later calls do no
     * class lookup. Any Throwable, including a linkage error as well as ClassNotFoundException,
     * counts as "not supported". The check-then-set is not synchronized, so concurrent first calls
     * may each probe, but they all store the same answer.
     */
    public static boolean isBPMCacheSupported()
    {
        if (isBPMCacheSupported == null)
        {
            try
            {
                Class.forName(CACHEMANAGER);
                isBPMCacheSupported = Boolean.TRUE;
            }
            catch (Throwable e)
            {
                isBPMCacheSupported = Boolean.FALSE;
            }

        }

        return isBPMCacheSupported;
    }

    public static boolean isServer65SP2(IDfSession session) throws DfException
    {
        SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.5.0.200");
        SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());

        // Ordering comes from SoftwareVersion.compareTo on the parsed version strings.
        return (currVersion.compareTo(pdmSupportVersion) > 0) ? true: false;
    }

    /** Used to determine if the client supports lightweight TypeInfo objects */
    public static boolean isClientLWSupported() throws DfException
    {
        // Same lazy classpath probe as isBPMCacheSupported. A failed load of any kind caches FALSE
        // for the life of the class.
        if (isClientLWSupported == null)
        {
            try
            {
                Class.forName(INFRA_TYPEINFO_CLASS_NAME);
                isClientLWSupported = Boolean.TRUE;
            }
            catch (Throwable e)
            {
                isClientLWSupported = Boolean.FALSE;
            }
        }
        return isClientLWSupported;
    }

    /**
     * Method to check if matching skill feature is supported by the server
     * 
     * @param dfsession
     * @return true if the server version is 5.3.0.125 or later
     */
    public static boolean isServerSupportMatchingSkill(IDfSession dfsession) throws DfException
    {
        SoftwareVersion serverVersion = getServerVersion(dfsession);
        return (serverVersion.compareTo(new SoftwareVersion("5.3.0.125")) >= 0);
    }

    private static SoftwareVersion getServerVersion(IDfSession session) throws DfException
    {
        return new SoftwareVersion(session.getServerVersion());
    }

    /**
     * Test to make sure that the server knows about BPM
     * 
     * @throws DfException if the activity type cannot be read
     * @return true if BPM is supported
     */
    public static boolean isBPMSupported(IDfSession session) throws DfException
    {
        // BPM support is inferred from the task_subject attribute on dm_activity, not from a
        // separate feature flag.
        return isActivityTaskSubjectSupported(session);
    }

    public static boolean isActivityTaskSubjectSupported(IDfSession session) throws DfException
    {
        IDfType activityType = session.getType("dm_activity");
        // findTypeAttrIndex gives a negative index when the attribute is absent from the type
        // definition.
        return (activityType.findTypeAttrIndex("task_subject") >= 0);
    }

    /** Checks all WF Attachment features exist */
    public static boolean isWfAttachmentSupported(IDfSession session) throws DfException
    {
        // Attachment support is decided only by whether r_package_flag exists.
        return isPackageFlagSupported(session);
    }

    /** Checks for r_package_flag on type definition */
    public static boolean isPackageFlagSupported(IDfSession session) throws DfException
    {
        IDfType activityType = session.getType("dm_activity");
        return (activityType.findTypeAttrIndex("r_package_flag") >= 0);
    }

    /** Checks for r_package_flag on instance data */
    public static boolean isPackageFlagSupported(IDfTypedObject act) throws DfException
    {
        // Checks the instance rather than the type, so it works on objects whose type is not
        // loaded through a session.
        return act.hasAttr("r_package_flag");
    }

    /** Checks if forms are supported */
    public static boolean isFormSupported(IDfSession session)
    {
        // Never throws: a null session or a DfException from the type lookup both yield false.
        boolean rv = false;
        try
        {
            if (session != null)
            {
                IDfType formType = session.getType("dm_xfm_form");
                rv = (formType != null);
            }
        }
        catch (DfException e)
        {
            rv = false;
        }

        return rv;

    }

    /**
     * An empty enumeration.
     */
    public static final Enumeration EMPTY_ENUMERATION = new Enumeration()
    {
        /**
         * Always false.
         */
        public boolean hasMoreElements()
        {
            // Shared immutable instance with no state, so it can be reused by every caller.
            return false;
        }

        /**
         * Always null.
         */
        public Object nextElement()
        {
            return null;
        }
    };

    /**
     * Tokenizes a comma separated string, trimming whitespace around the comma
     * only. For purposes of treatment by callers any values especially
     * intentionally padded with spaces won't match.
     */
    public static List tokenizeCommaSeparatedString(String toTokenize)
    {
        // Never returns null; a null input gives an empty list. Adjacent commas produce no empty
        // token, because StringTokenizer skips empty tokens. For example "a, ,b" gives ["a", "",
        // "b"] while "a,,b" gives ["a", "b"].
        java.util.List list;

        if (toTokenize != null)
        {
            StringTokenizer stok = new StringTokenizer(toTokenize, ",");
            // countTokens() gives the exact final size, so the list never grows.
            list = new ArrayList(stok.countTokens());
            while (stok.hasMoreTokens())
            {
                // Only leading and trailing whitespace around each token is removed; inner spaces
                // are kept.
                list.add(stok.nextToken().trim());
            }
        }
        else
        {
            list = new ArrayList(0);
        }
        return list;

    }

    /**
     * Check if the given activity name has a dynamic performer.
     * 
     * @param process Process object
     * @param taskName Name of the activity to check
     * @return boolean
     */
    public static boolean hasDynamicPerformer(
            IDfTypedObject process, String taskName)
            throws DfException
    {
        // A null process or task name is treated as "no dynamic performer" rather than an error.
        if ((null == process) || (null == taskName))
            return false;

        // act_choose_for is a repeating attribute; findString returns the index of the first
        // match, or -1.
        int index = process.findString("act_choose_for", taskName);

        //If index returned is -1 then no dynamic performer for that activity
        return (-1 != index);
    }

    /**
     * Check if the given activity name assigns dynamic performer.
     * 
     * @param process Process object
     * @param taskName Name of the activity to check
     * @return boolean
     */
    public static boolean assignsDynamicPerformer(
            IDfTypedObject process, String taskName)
            throws DfException
    {
        if ((null == process) || (null == taskName))
            return false;

        // Same lookup as hasDynamicPerformer, but against act_choose_by.
        int index = process.findString("act_choose_by", taskName);
        //If index returned is -1 then no dynamic performer assigning activity name for that activity
        return (-1 != index);
    }

    /**
     * Create a DQL formatted values list of enumeration elements
     */
    public static StringBuffer buildValueList(Enumeration values, StringBuffer strBuf)
    {
        // Null input returns a new empty buffer rather than strBuf, so callers must use the return
        // value.
        if (values == null || strBuf == null)
            return new StringBuffer();

        // 2 special cases first element has no comma preceding it and no comma
        // after its quoted value and no comma when we hit the end
        // single quotes inside values are doubled for DQL

        if (values.hasMoreElements())
            strBuf.append('\'')
                    .append(values.nextElement().toString().replace("'", "''")).append('\'');

        // Appends to strBuf in place. For example, values a and O'Neil give 'a','O''Neil'.
        // Elements are rendered with toString(), so a null element throws NullPointerException.
        while (values.hasMoreElements())
            strBuf.append(',').append('\'')
                    .append(values.nextElement().toString().replace("'", "''")).append('\'');

        return strBuf;
    }

    /**
     * Builds and executes a DQL query to find objects matching values in an
     * attribute.
     * 
     * @param session
     * @param selectAttrs Attribtes in select clause
     * @param fromType Type to select from
     * @param attrName Name of attribute to compare
     * @param idfList Collection of attributes to find in attrName
     * @return IDfCollection table containing the attributes of the objects that
     *         were found
     */
    public static IDfCollection getObjectsByAttribute(IDfSession session,
                                                      String selectAttrs,
                                                      String fromType,
                                                      String attrName,
                                                      IDfList idfList) throws DfException
    {
        return getObjectsByAttribute(session, selectAttrs, fromType, attrName, new EnumerationOfDfList(idfList));

    }

    /* Overload without sorting */
    public static IDfCollection getObjectsByAttribute(IDfSession session, String selectAttrs, String fromType, String attrName, Enumeration enumeration)
            throws DfException
    {
        return getObjectsByAttribute(session, selectAttrs, fromType, attrName, enumeration, null);
    }

    /**
     * Builds and executes a DQL query to find objects matching values in an
     * attribute. In addition, sorts the results by an attribute if specified.
     * 
     * @param session
     * @param selectAttrs Attribtes in select clause
     * @param fromType Type to select from
     * @param attrName Name of attribute to compare
     * @param enumeration Collection of attributes to find in attrName
     * @param orderBy Name or Names of attributes to sort results by
     * @return IDfCollection table containing the attributes of the objects that
     *         were found
     */
    public static IDfCollection getObjectsByAttribute(IDfSession session,
                                                      String selectAttrs,
                                                      String fromType,
                                                      String attrName,
                                                      Enumeration enumeration,
                                                      String orderBy) // null means no sort

    throws DfException
    {

        // Returns null without querying when the enumeration is empty, because "IN ()" is not
        // valid DQL.
        String queryString = getObjectsByAttributeQuery(selectAttrs, fromType,
                attrName, enumeration, orderBy);

        if (queryString == null)
            return null;

        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryString);

        // Read-only query; the caller owns the returned collection and must close it.
        return query.execute(session, IDfQuery.DF_READ_QUERY);

    }

    /**
     * Provides the query used in getObjectsByAttribute()
     */
    public static String getObjectsByAttributeQuery(
            String selectAttrs,
            String fromType,
            String attrName,
            Enumeration enumeration,
            String orderBy) // null means no sort
    {
        // The enumeration is consumed by buildValueList, so it cannot be reused after this call. A
        // null enumeration throws NullPointerException here.
        if (!enumeration.hasMoreElements())
            return null;

        StringBuffer strBuf = new StringBuffer(256);
        strBuf.append("SELECT ");
        // selectAttrs, fromType, attrName and orderBy are inserted verbatim; only the values in
        // the IN list are quoted and escaped.
        strBuf.append(selectAttrs);
        strBuf.append(" FROM ");
        strBuf.append(fromType);
        strBuf.append(" WHERE ");
        strBuf.append(attrName);
        strBuf.append(" IN (");
        buildValueList(enumeration, strBuf);
        strBuf.append(')');
        if (orderBy != null && orderBy.length() > 0)
            strBuf.append(" ORDER BY ").append(orderBy);
        return strBuf.toString();
    }

    /**
     * wraps a DfList in an Enumeration
     */
    static class EnumerationOfDfList implements Enumeration
    {

        /**
         * Index of the next element to return. It advances only after a successful get, so a
         * failed read is retried at the same position.
         */
        int m_idxNext = 0;

        IDfList m_idfList = null;

        public EnumerationOfDfList(IDfList idfList)
        {
            m_idfList = idfList;
        }

        public boolean hasMoreElements()
        {
            boolean fMore = false;

            // A null list behaves as an empty enumeration.
            if (m_idfList != null)
                fMore = m_idxNext < m_idfList.getCount();

            return fMore;

        }

        public Object nextElement()
        {
            Object obj = null;

            if (m_idfList != null)
                try
                {
                    // The DfException is turned into a RuntimeException that is thrown to the
                    // caller.
                    obj = m_idfList.get(m_idxNext);
                    m_idxNext += 1;
                }
                catch (DfException e)
                {
                    // Enumeration.nextElement() doesn't allow DfException,
                    // so a RuntimeException wrapping it is thrown
                    throw new RuntimeException(e.toString());

                }

            return obj;
        }
    }

    /**
     * wrap an Enumeration in an IDfEnumeration
     */
    public static IDfEnumeration dfEnumeration(final Enumeration enumeration)
    {
        return new IDfEnumeration()
        {
            // Delegates directly to the wrapped enumeration, so both share the same cursor
            // position.
            Enumeration e = enumeration;

            public boolean hasMoreElements()
            {
                return e.hasMoreElements();
            }

            public Object nextElement()
            {
                return e.nextElement();
            }
        };
    }

    /** wrap an IDfList in an Enumeration */
    public static Enumeration enumeration(IDfList dflist)
    {
        return new EnumerationOfDfList(dflist);
    }

    public static IDfList dfList(Collection coll) throws DfException
    {
        // Uses 1024 as the list type argument for DfcUtil.getList.
        return dfList(coll, 1024);
    }

    public static IDfList dfList(Collection coll, int type) throws DfException
    {
        // The list is pre-sized to the collection size. Elements are appended in iterator order.
        IDfList list = DfcUtil.getList(type, coll.size());
        Iterator iter = coll.iterator();
        while (iter.hasNext())
        {
            list.append(iter.next());
        }
        return list;
    }

    public static List list(List dest, IDfList list) throws DfException
    {
        return (List) collection(dest, list);
    }

    /**
     * Appends in list order to dest and returns the same dest instance; existing contents of dest
     * are kept.
     */
    public static Collection collection(Collection dest, IDfList list) throws DfException
    {
        int size = list.getCount();
        for (int i = 0; i < size; i++)
        {
            dest.add(list.get(i));
        }

        return dest;
    }

    /**
     * Compare two IDfTypedObjects
     * 
     * @param tobj1 One object
     * @param tobj2 Another object
     * @return boolean True if both objects have the same attributes and values
     * @throws DfException
     */
    public static boolean dfTypedObjectEquals(IDfTypedObject tobj1,
                                              IDfTypedObject tobj2)
            throws DfException
    {
        // Identity shortcut; this also makes two null arguments equal. A single null argument
        // throws NullPointerException.
        if (tobj1 == tobj2)
        {
            return true;
        }
        int attrCount1 = tobj1.getAttrCount();
        int attrCount2 = tobj2.getAttrCount();
        if (attrCount1 != attrCount2)
        {
            return false;
        }

        /*
         * allocate enough capacity so no rehashing of the table ever occurs
         */
        Map lookup1 = new HashMap((int) (((float) (attrCount1 + 1)) / ((float) (.75))));
        int i;
        for (i = 0; i < attrCount1; i++)
        {
            // Maps attribute name to its index in tobj1, so attributes can be matched by name even
            // when the two objects order them differently.
            lookup1.put(tobj1.getAttr(i).getName(), new Integer(i));
        }
        for (i = 0; i < attrCount1; i++)
        {
            IDfAttr attr2 = tobj2.getAttr(i);
            String attrName = attr2.getName();
            Integer Index1 = (Integer) lookup1.get(attrName);
            if (Index1 == null)
                return false;
            int index1 = Index1.intValue();
            IDfAttr attr1 = tobj1.getAttr(index1);
            boolean bRepeating;
            int dataType;
            int size;
            // Mismatched repeating flag, data type or value count ends the comparison early.
            // dataType and bRepeating are only captured for the comparison.
            if ((bRepeating = attr1.isRepeating()) != attr2.isRepeating()
                    || (dataType = attr1.getDataType()) != attr2.getDataType()
                    || (size = tobj1.getValueCount(attrName)) != tobj2.getValueCount(attrName))
            {

                return false;
            }
            for (int j = 0; j < size; j++)
            {
                // Values are compared in their string form, position by position, so repeating
                // values in a different order count as unequal.
                String val1 = tobj1.getRepeatingString(attrName, j);
                String val2 = tobj2.getRepeatingString(attrName, j);
                if ((val1 == null && val2 != null) || (val1 != null && val2 == null) || (val1 != null && val2 != null && !val1.equals(val2)))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /** Returns the name of the docbase the given id belongs to */
    public static String getDocbaseScope(IDfId id) throws DfException
    {
        IDfClient client = DfcUtil.getClient();

        // Resolved through the client, which reads the docbase from the id without a session.
        return client.getDocbaseNameFromId(id);
    }

    /** Close a collection */
    public static void closeCollection(IDfCollection coll)
    {
        try
        {
            if (coll != null)
                coll.close();
        }
        catch (DfException e)
        {
        }
    }

    public static IDfCollection runQuery(IDfSessionManager sessionMgr,
                                         String originalDocbase,
                                         String docbaseScope,
                                         String queryStr,
                                         int queryType) throws DfException
    {
        // Delegates to the four-argument overload, so the queryType argument has no effect.
        return runQuery(sessionMgr, originalDocbase, docbaseScope, queryStr);
    }

    /* run query on current docbase */
    public static IDfCollection runQuery(IDfSession session, String queryStr)
            throws DfException
    {
        DqlQuery query = new DqlQuery(queryStr);

        return query.execute(session);
    }

    /* run query on multiple docbases */
    public static IDfCollection runQuery(IDfSessionManager sessionMgr,
                                         String originalDocbase,
                                         String docbaseScope,
                                         String queryStr)
            throws DfException
    {
        DqlQuery query = new DqlQuery(queryStr);

        return query.execute(sessionMgr, originalDocbase, docbaseScope);
    }

    /**
     * Queries the given attributes of the documents, grouping the ids by
     * docbase and running one query per docbase.
     * 
     * @param ids List of type IDfId
     */
    public static IDfList queryDocumentInfo(IDfSessionManager sMgr,
                                            String docbaseName,
                                            List ids,
                                            String attrs)
            throws DfException
    {
        HashMap hash = new HashMap();

        /* Group ids by docbase so only the needed docbases are queried */
        int docCount = ids.size();
        for (int index = 0; index < docCount; index++)
        {
            IDfId docId = (IDfId) ids.get(index);
            String docbaseScope = getDocbaseScope(docId);
            String docIdStr = docId.toString();

            if (docbaseScope != null)
            {
                // Builds one quoted, comma-separated id list per docbase. For example, two ids in
                // docbase A give 'id1','id2'. Ids whose docbase cannot be resolved (null) are
                // skipped.
                String idsStr = (String) hash.get(docbaseScope);
                if (idsStr == null)
                {
                    idsStr = "'" + docIdStr + "'";
                }
                else
                {
                    idsStr += ",'" + docIdStr + "'";
                }
                hash.put(docbaseScope, idsStr);
            }
        }

        IDfList rv = DfcUtil.getList();

        // optimize query for none found
        if (hash.isEmpty())
            return rv;

        Object docbaseArray[] = hash.keySet().toArray();
        int docbaseCount = docbaseArray.length;

        for (int index = 0; index < docbaseCount; index++)
        {
            String docbaseScope = (String) docbaseArray[index];
            String docIdStr = (String) hash.get(docbaseScope);
            String queryString = getQueryDocumentInfoQuery(docIdStr, attrs);
            // One query per docbase. Result order follows HashMap key order, not the order of ids.
            IDfCollection coll = runQuery(sMgr, docbaseName, docbaseScope, queryString);

            try
            {
                while (coll.next())
                {
                    rv.append(coll.getTypedObject());
                }
            }
            finally
            {
                // The finally block closes the collection even when reading a row fails.
                closeCollection(coll);
                coll = null;
            }
        }
        return rv;
    }

    /* package visible */
    static String getQueryDocumentInfoQuery(String docIdStr, String attrs)
    {
        StringBuffer queryBuf = new StringBuffer(128);

        // (ALL) makes the query match every version of the objects, not only the current one.
        // docIdStr must already be quoted.
        queryBuf.append("SELECT ").append(attrs).append(" FROM ").append("dm_sysobject").append(" (ALL)").append(" WHERE ").append("r_object_id").append(" IN (")
                .append(docIdStr).append(")");
        return queryBuf.toString();
    }

    /**
     * Determine task type based on attributes...
     * 
     * @param session
     * @param routerId
     * @param taskState
     * @param contentType
     * @param itemType
     * @return task type as int
     */
    public static int getTaskType(IDfSession session, String routerId,
                                  String taskState,
                                  String contentType,
                                  String itemType)
    {
        int taskType = 65535;
        // routerId must be non-empty; an empty string throws StringIndexOutOfBoundsException and
        // null throws NullPointerException. taskState must not be null when routerId starts with
        // '1'.
        char firstChar = routerId.charAt(0);

        if (firstChar == '4')
        {
            taskType = 4;
        }
        else if (firstChar == '1' && taskState.length() != 0)
        {
            taskType = 8;
        }
        else if ((contentType != null) && (contentType.length() != 0)
                || (itemType != null) && !(itemType.equals("dm_sysobject")) && isValidObjectType(session, itemType))
        {
            taskType = 2;
        }
        else
        {
            taskType = 1;
        }

        return taskType;
    }

    public static int getTaskType(IDfSession session,
                                  String contentType,
                                  String itemType,
                                  String dependencyType)
    {
        int taskType = 65535;
        // Only "" or a single space selects the branch based on content and item type. A null
        // dependencyType falls through to 4.
        if (("".equals(dependencyType)) || (" ".equals(dependencyType)))
        {
            if ((contentType != null) && (contentType.length() != 0)
                    || (itemType != null) && !(itemType.equals("dm_sysobject")) && isValidObjectType(session, itemType))
                taskType = 2;
            else
                taskType = 1;

        }
        else if (("none".equalsIgnoreCase(dependencyType))
                || ("any".equalsIgnoreCase(dependencyType))
                || ("all".equalsIgnoreCase(dependencyType)))
            taskType = 8;
        else
            taskType = 4;
        return taskType;

    }

    public static String getTaskName(String routerId,
                                     String taskSubject,
                                     String taskName,
                                     String itemName,
                                     String event)
    {
        String rv = null;
        // A null or empty routerId uses event as the name; a '4' prefix prefers taskSubject and
        // falls back to taskName when it is empty.
        if (routerId == null || routerId.length() == 0)
        {
            rv = event;
        }
        else if (routerId.charAt(0) == '4')
        {
            rv = taskSubject;
            if (rv == null || rv.length() == 0)
            {
                rv = taskName;
            }
        }
        else
        {
            rv = itemName;
        }

        return rv;

    }

    public static String getTaskName(int taskType,
                                     String routerId,
                                     String taskSubject,
                                     String taskName,
                                     String itemName,
                                     String event)
    {

        // Starts from "" rather than null, but the routerId branches can still return null from
        // taskSubject, taskName or itemName.
        String rv = "";

        // for task types 1 and 2 the name is the event if available,
        // otherwise the item name

        if (taskType == 1 || taskType == 2)
        {
            // For types 1 and 2, routerId is never consulted. If both event and itemName are
            // empty, the result stays "".
            if (event != null && event.length() > 0)
                rv = event;
            else
            {
                if (itemName != null && itemName.length() > 0)
                    rv = itemName;
            }
        }
        else if (routerId != null && routerId.length() != 0)
        {
            if (routerId.charAt(0) == '4')
            {
                rv = taskSubject;
                if (rv == null || rv.length() == 0)
                {
                    rv = taskName;
                }
            }
            else
            {
                rv = itemName;
            }
        }
        return rv;

    }

    /**
     * Checks if the supplied object type is valid. Types starting with dm_,
     * dmc_ or dmi_ are treated as valid; other types are looked up in the
     * session.
     * 
     * @param session - session already authenticated
     * @param type object type in string
     * @return boolean - true if the given string is a valid object type.
     */
    public static boolean isValidObjectType(IDfSession session, String type)
    {
        if (session == null || type == null || type.length() == 0)
            return false;
        // Prefix match only: any name starting with dm_, dmc_ or dmi_ is accepted without a
        // repository lookup.
        boolean rv = type.startsWith("dm_")
                || type.startsWith("dmc_")
                || type.startsWith("dmi_");

        // Do not continue further, as it is a valid type...
        if (rv)
            return rv;
        IDfType typeObj = null;
        try
        {
            // A lookup failure is treated as "not a valid type" rather than being thrown.
            typeObj = session.getType(type);
        }
        catch (DfException error)
        {
            typeObj = null;
        }

        rv = (typeObj != null);

        return rv;
    }

    /**
     * Method to check if the given variable name is a process variable
     * 
     * @param process The process object
     * @param partName The name of the variable to check for
     * @return boolean If true then the variable is a process variable
     */
    public static boolean isProcessVariable(IDfProcess process, String partName) throws DfException
    {
        // Exact match against the repeating sd_element_name values.
        return (process.findString("sd_element_name", partName) >= 0);
    }

    /**
     * Method to check if the given variable name is a process parameter
     * 
     * @param process the process object
     * @param partName The name of the parameter to check for
     * @return boolean If true then the parameter is a process parameter
     */
    public static boolean isProcessParameter(IDfProcessEx process, String partName) throws DfException
    {
        return (process.findString("parameter_name", partName) >= 0);
    }

    /**
     * Method to check if the given string is something like '$variable$' then
     * the variable's value will be from process data.
     * 
     * @param str - The string to check
     * @return boolean - true if the string is something like $variable$
     */
    public static boolean isAttributeValueFromProcessData(String str)
    {
        // Requires a '$' at both ends. The single string "$" also passes, since its first and last
        // characters are the same character.
        return (str != null && str.length() > 0 && str.charAt(0) == '$' && str.charAt(str.length() - 1) == '$');

    }

    /*
     * Method that gets the SDT attribute name if the attribute is contained in
     * an SDT.
     * @param variableMetaData - metadata for the SDT
     * @param storageAttributeName - attribute name as it appears in the process
     * variable view.
     * @return String - The actual SDT attribute name
     */
    public static String getSDTAttributeName(IDfProcessVariableMetaData variableMetaData,
                                             String storageAttributeName)
    {
        // Falls back to the storage name unchanged when there is no metadata or the SDT is not a
        // DfStructuredDataType.
        if (variableMetaData == null)
            return storageAttributeName;
        IDfStructuredDataType sdt = variableMetaData.getStructuredDataType();

        if (sdt instanceof DfStructuredDataType)
        {
            SDTStorageTypeDescription storageDescription = ((DfStructuredDataType) sdt).getStorageTypeDescription();

            return storageDescription.getSdtAttrName(storageAttributeName);
        }
        else
            return storageAttributeName;

    }

    /**
     * This method returns true if the given string value is empty or null
     * 
     * @param s
     * @return true if s is null or contains only whitespace
     */
    public static boolean isEmpty(String s)
    {
        // Whitespace-only strings count as empty.
        if (s == null || s.trim().length() == 0)
            return true;
        return false;
    }

}
