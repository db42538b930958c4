/*
 * Reads calendar folders under /System/Workflow/Calendar and its subfolders with DQL. It returns
 * their ids, the name for one id, or a name-to-id map. Each method runs one read query and closes
 * the collection in a finally block, even when reading rows throws.
 */
package com.seldevia.bpm.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WorkflowCalendarUtil {
    public static final String PROCESS_CALENDAR_RELATION_NAME = "dm_bpm_process_calendar";
    public static final String ID_ATTR = "r_object_id";
    public static final String OBJ_NAME_ATTR = "object_name";
    public static final String WORKFLOW_CALENDAR_FOLDER = "/System/Workflow/Calendar";
    /**
     * folder(..., descend) also matches folders nested below the calendar folder.
     */
    public static final String WORKFLOW_CALENDAR_QUERY = "select " + ID_ATTR + "," +
            OBJ_NAME_ATTR + " from dm_folder where folder(" + "'" +
            WORKFLOW_CALENDAR_FOLDER + "', descend)";
    /**
     * A MessageFormat pattern: each doubled single quote becomes one literal quote, and {0} takes
     * the id. For id X it yields "...folder('/System/Workflow/Calendar', descend) and
     * r_object_id='X'".
     */
    public static final String WORKFLOW_CALENDAR_NAME_QUERY = "select " + OBJ_NAME_ATTR + " from dm_folder where folder(" + "''" + WORKFLOW_CALENDAR_FOLDER + "'', descend) and " + ID_ATTR + "=" + "''{0}''";

    //Attribute name in the calendar object which stores calendar start date attribute name & end date attribute name
    public static final String CAL_START_DATE = "start_date";
    public static final String CAL_END_DATE = "end_date";

    public static final String WORKING_DAY = "Working Day";
    /**
     * Method used to get all the calendars present in the
     * /System/Workflow/Calendar folder within the docbase on which
     * the session passed is active
     *
     * @param session
     * @return
     * @throws DfException
     */
    public static IDfId[] getAllCalendars(IDfSession session) throws DfException {
        IDfQuery query = new DfQuery(WORKFLOW_CALENDAR_QUERY);

        IDfCollection coll = null;
        // The set drops repeated ids. The returned array follows HashSet order, not query order.
        Set<IDfId> calendarSet = new HashSet<IDfId>();

        try {
            coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
            while (coll.next()) {
                calendarSet.add(coll.getId(ID_ATTR));
            }
            IDfId[] retValue = new IDfId[calendarSet.size()];
            retValue = calendarSet.toArray(retValue);
            return retValue;
        } finally {
            if (coll != null)
                coll.close();
        }
    }

    public static String getCalendarName(IDfSession session, IDfId calendarId)
            throws DfException {
        // Returned unchanged, as "", when no calendar folder has the id.
        String calendarName = "";

        // Rejects a null id, or one that is not an object id, before any query runs.
        if (calendarId == null || !calendarId.isObjectId()) {
            throw new IllegalArgumentException("Invalid Calendar Id");
        }

        IDfQuery query = new DfQuery(MessageFormat.format(WORKFLOW_CALENDAR_NAME_QUERY, calendarId.getId()));

        IDfCollection coll = null;

        try {
            coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
            if (coll.next()) {
                calendarName = coll.getString(OBJ_NAME_ATTR);
            }
        } finally {
            if (coll != null)
                coll.close();
        }

        return calendarName;
    }

    public static Map<String, String> getAllCalendarsMap(IDfSession session) throws DfException {
        IDfQuery query = new DfQuery(WORKFLOW_CALENDAR_QUERY);

        IDfCollection coll = null;
        // Keyed by object_name: if two calendars share a name, the later row overwrites the
        // earlier, so one id per name remains. Ids are stored as strings.
        Map<String, String> calMap = new HashMap<String, String>();

        try {
            coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);
            while (coll.next()) {
                calMap.put(coll.getString(OBJ_NAME_ATTR), coll.getId(ID_ATTR).toString());
            }
            return calMap;
        } finally {
            if (coll != null)
                coll.close();
        }
    }
}
