/*
 * Wraps one repository queue item, named by its object id, as a task whose attributes are read and
 * written through a typed object that is loaded only when first needed. Every attribute accessor
 * goes through getTypedObject, which fetches the object with the task's session on first use and
 * caches it in m_typedObj. The derived name and type are cached as well, with 65535 as the "not
 * resolved" marker, and reInit clears those caches. The static factories build a bare Task and
 * then wrap it in a WorkQueueTask or WorkflowTask. The wrapper takes over this task's state
 * through the copy constructor.
 */
package com.emc.xcp.services.workflow.inbox;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.queue.WorkQueueTask;

import java.util.Enumeration;
import java.util.Map;

import org.apache.log4j.Logger;

public class Task implements ITask
{
    private String m_itemName = null;
    /**
     * Starts at the unresolved marker so that the first getType call computes the type from the
     * loaded attributes.
     */
    private int m_itemType = 65535;
    /**
     * The shown code only sets this to null in the id constructor or copies it from another task.
     */
    protected Map m_invalidObjectTypes;
    /**
     * Null until getTypedObject loads it. After that, every attribute call works on this one
     * cached instance.
     */
    protected IDfTypedObject m_typedObj;
    /**
     * Always non-null after the id constructor. When an object is loaded, setTypedObject
     * overwrites it with that object's own id, so the two stay in step.
     */
    protected IDfId m_typedObjId;
    /**
     * Taken from the constructor's session at first, and can be replaced through setSessionManager
     * without touching m_session.
     */
    private IDfSessionManager m_smgr;
    private final String m_docbase;
    /**
     * The session that loads the typed object and resolves the task type. getSession returns it
     * unchanged.
     */
    private IDfSession m_session;
    private static final Logger LOGGER = Logger.getLogger(Task.class);

    /**
     * Only reads the session manager and repository name from the session. The queue item itself
     * is not loaded here, so a bad id surfaces later, on the first attribute access. A null id or
     * session fails at once with NullPointerException.
     */
    protected Task(IDfId typedObjId, IDfSession session) throws DfException
    {
    	LOGGER.debug("Initialize Task");
        if(typedObjId == null || session == null)
            throw new NullPointerException();
        m_typedObjId = typedObjId;
        m_typedObj = null;
        m_smgr = session.getSessionManager();
        LOGGER.debug("Initialize Session");
        m_session = session;
        m_docbase = session.getDocbaseName();
        m_invalidObjectTypes = null;
    }

    /**
     * Shallow copy for subclasses. The wrapper shares the same typed object reference and map, and
     * it inherits the cached name and type, so it reuses anything this task has already loaded or
     * computed instead of querying again.
     */
    protected Task(Task task) throws DfException
    {
        m_typedObj = task.m_typedObj;
        m_typedObjId = task.m_typedObjId;
        m_smgr = task.m_smgr;
        m_session = task.m_session;
        m_docbase = task.m_docbase;
        m_itemName = task.m_itemName;
        m_itemType = task.m_itemType;
        m_invalidObjectTypes = task.m_invalidObjectTypes;
    }

    /**
     * Wraps the item as a work queue task without checking its type. The fetch flag is passed
     * through to the wrapper unchanged.
     */
    public static IWorkflowTask getWorkflowTask(IDfSession session, IDfId queueitemId, boolean fetch)
        throws DfException
    {
        Task task = new Task(queueitemId, session);
        return new WorkQueueTask(task, fetch);
    }

    /**
     * Resolving the type calls getType, which loads the typed object, so an unreachable id fails
     * here with DfException. Notifications are rejected as unsupported, and workflow tasks are
     * wrapped with the given fetch flag. Any other type value falls past the switch to the error
     * below.
     */
    public static ITask getSpecificTask(IDfSession session, IDfId queueItemId, boolean fetch)
        throws DfException
    {
        Task task = null;
        task = new Task(queueItemId, session);
        int taskType = task.getType();
        ITask obj = null;
        switch(taskType)
        {
        case ITask.DF_NOTIFICATION:
            throw new DfException("DM_DFC_E_NOT_SUPPORTED");

        case ITask.DF_WORKFLOWTASK:
            obj = new WorkflowTask(task, fetch);
            return obj;
        }
        // Builds the single format argument, for example "Unknown task type: " followed by the
        // resolved number.
        String formatArgs[] = {
            (new StringBuilder()).append("Unknown task type: ").append(taskType).toString()
        };
        throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
    }

    // 65535 marks name and type as not yet resolved
    protected void reInit()
    {
        // Leaves m_typedObj in place, so the next getTaskName or getType recomputes from the
        // attributes already loaded rather than reloading them.
        m_itemName = null;
        m_itemType = 65535;
    }

    /**
     * Rejects null with NullPointerException. Only the stored manager changes; the session used
     * for loading stays the same.
     */
    public void setSessionManager(IDfSessionManager smgr)
        throws DfException
    {
        if(smgr == null)
        {
            throw new NullPointerException();
        } else
        {
            m_smgr = smgr;
            return;
        }
    }

    /**
     * Caches the object and takes its id from it, so m_typedObjId always names the object actually
     * held.
     */
    private void setTypedObject(IDfTypedObject typedObj)
        throws DfException
    {
        m_typedObj = typedObj;
        m_typedObjId = typedObj.getObjectId();
    }

    /**
     * Looks the id up through getSession and calls fetch(null) on it before caching it through the
     * overload above.
     */
    private void setTypedObject(IDfId id)
        throws DfException
    {
        IDfPersistentObject obj = getSession().getObject(id);
        obj.fetch(null);
        setTypedObject(obj);
    }

    /**
     * Lazy loader behind every attribute method. The first call loads by id, and later calls
     * return the cached object without touching the repository.
     */
    public IDfTypedObject getTypedObject()
        throws DfException
    {
        if(m_typedObj == null)
        {
            if(m_typedObjId == null)
                throw new NullPointerException();
            setTypedObject(m_typedObjId);
        }
        return m_typedObj;
    }

    public String getFullInstructions()
        throws DfException
    {
        return getTypedObject().getString("message");
    }

    public IDfTime getDateSent()
        throws DfException
    {
        return getTypedObject().getTime("date_sent");
    }

    public IDfTime getDueDate()
        throws DfException
    {
        return getTypedObject().getTime("due_date");
    }

    public IDfId getItemId()
        throws DfException
    {
        return getTypedObject().getId("item_id");
    }

    public int getPriority()
        throws DfException
    {
        return getTypedObject().getInt("priority");
    }

    public IDfId getRouterId()
        throws DfException
    {
        return getTypedObject().getId("router_id");
    }

    /**
     * Reads the same r_object_id attribute as getObjectId.
     */
    public IDfId getStamp()
        throws DfException
    {
        return getTypedObject().getId("r_object_id");
    }

    public String getSentBy()
        throws DfException
    {
        return getTypedObject().getString("sent_by");
    }

    /**
     * Computed once and cached until reInit. getType is also called, so both the type and the name
     * derive from one loaded object.
     */
    public String getTaskName()
        throws DfException
    {
        if(m_itemName == null)
        {
            IDfTypedObject tobj = getTypedObject();
            // Uses the string form of the router id, which is what WfUtil.getTaskName receives.
            String routerId = tobj.getId("router_id").getId();
            String taskSubject = null;
            // Only some object types carry task_subject. When it is absent, null is passed on
            // rather than reading a missing attribute.
            if(tobj.hasAttr("task_subject"))
                taskSubject = tobj.getString("task_subject");
            String taskName = tobj.getString("task_name");
            String itemName = tobj.getString("item_name");
            String event = tobj.getString("event");
            m_itemName = WfUtil.getTaskName(getType(), routerId, taskSubject, taskName, itemName, event);
        }
        return m_itemName;
    }

    /**
     * Maps task_state by its first character only: 'a' gives 1, 'd' gives 0, 'p' gives 3, 'r'
     * gives 7 and 'f' gives 2. A null or empty string, or any other first letter, leaves the
     * default -2. For example, a state beginning with 'f' yields 2 no matter what follows.
     */
    public int getTaskState()
        throws DfException
    {
        int state = -2;
        String strState = getTypedObject().getString("task_state");
        if(strState != null && strState.length() > 0)
        {
            char firstChar = strState.charAt(0);
            if(firstChar == 'a')
                state = 1;
            else
            if(firstChar == 'd')
                state = 0;
            else
            if(firstChar == 'p')
                state = 3;
            else
            if(firstChar == 'r')
                state = 7;
            else
            if(firstChar == 'f')
                state = 2;
        }
        return state;
    }

    /**
     * Cached after the first call. The three string attributes and the session are handed to
     * WfUtil.getTaskType, and its result is kept until reInit resets the marker.
     */
    public int getType()
        throws DfException
    {
        if(m_itemType == 65535)
        {
            IDfTypedObject tobj = getTypedObject();
            String contentType = tobj.getString("content_type");
            String itemType = tobj.getString("item_type");
            String dependencyType = tobj.getString("dependency_type");
            m_itemType = WfUtil.getTaskType(getSession(), contentType, itemType, dependencyType);
        }
        return m_itemType;
    }

    /**
     * Bitmask test: true when every bit of this task's type is set in the filter. With type 2, a
     * filter of 3 gives 3 & 2 = 2, which is true, while a filter of 1 gives 0, which is false. A
     * type of 0 matches any filter.
     */
    public boolean isOfType(int filter)
        throws DfException
    {
        int thisType = getType();
        return (filter & thisType) == thisType;
    }

    /**
     * Reads the same router_id attribute as getRouterId.
     */
    public IDfId getWorkflowId()
        throws DfException
    {
        return getTypedObject().getId("router_id");
    }

    /**
     * dependency_type holds a number as text. A null or empty value gives -1, and non-numeric text
     * throws NumberFormatException from Integer.parseInt.
     */
    public int getWorkflowTaskType()
        throws DfException
    {
        String dependency_type = getTypedObject().getString("dependency_type");
        if(dependency_type != null && dependency_type.length() > 0)
            return Integer.parseInt(dependency_type);
        else
            return -1;
    }

    /**
     * Reads the "name" attribute through the generic getString accessor.
     */
    public String getPerformerName()
        throws DfException
    {
        return getString("name");
    }

    /**
     * If the object was not loaded yet, getTypedObject fetches it first and this method then
     * fetches it again. A typed object that is not persistent is left as is.
     */
    protected void fetch()
        throws DfException
    {
        IDfTypedObject tobj = getTypedObject();
        if(tobj instanceof IDfPersistentObject)
            ((IDfPersistentObject)tobj).fetch(null);
    }

    /**
     * Captured once at construction, so it is not affected by later session manager changes.
     */
    protected String getDocbaseName()
    {
        return m_docbase;
    }

    public IDfSessionManager getSessionManager()
    {
        return m_smgr;
    }

    /**
     * From here down, the attribute methods forward to getTypedObject. Any of them can therefore
     * trigger the first load and pass on its DfException, and writes change the cached object
     * shared with any wrapper built from this task.
     */
    public void setRepeatingInt(String attrName, int valueIndex, int value)
        throws DfException
    {
        getTypedObject().setRepeatingInt(attrName, valueIndex, value);
    }

    public IDfId getId(String attrName)
        throws DfException
    {
        return getTypedObject().getId(attrName);
    }

    public int getAttrCount()
        throws DfException
    {
        return getTypedObject().getAttrCount();
    }

    public IDfSession getSession()
    {
        return m_session;
    }

    public void setRepeatingDouble(String attrName, int valueIndex, double value)
        throws DfException
    {
        getTypedObject().setRepeatingDouble(attrName, valueIndex, value);
    }

    public void insertDouble(String attrName, int valueIndex, double value)
        throws DfException
    {
        getTypedObject().insertDouble(attrName, valueIndex, value);
    }

    public String getString(String attrName)
        throws DfException
    {
        return getTypedObject().getString(attrName);
    }

    public IDfId getObjectId()
        throws DfException
    {
        return getTypedObject().getId("r_object_id");
    }

    public int getValueCount(String attrName)
        throws DfException
    {
        return getTypedObject().getValueCount(attrName);
    }

    public void setId(String attrName, IDfId value)
        throws DfException
    {
        getTypedObject().setId(attrName, value);
    }

    public void appendBoolean(String attrName, boolean value)
        throws DfException
    {
        getTypedObject().appendBoolean(attrName, value);
    }

    public IDfTime getRepeatingTime(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingTime(attrName, valueIndex);
    }

    public void setRepeatingString(String attrName, int valueIndex, String value)
        throws DfException
    {
        getTypedObject().setRepeatingString(attrName, valueIndex, value);
    }

    public void appendDouble(String attrName, double value)
        throws DfException
    {
        getTypedObject().appendDouble(attrName, value);
    }

    public int findId(String attrName, IDfId value)
        throws DfException
    {
        return getTypedObject().findId(attrName, value);
    }

    public void setNull(String attrname)
        throws DfException
    {
        getTypedObject().setNull(attrname);
    }

    public int getInt(String attrName)
        throws DfException
    {
        return getTypedObject().getInt(attrName);
    }

    public long getLong(String attrName)
        throws DfException
    {
        return getTypedObject().getLong(attrName);
    }

    public double getRepeatingDouble(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingDouble(attrName, valueIndex);
    }

    public int getRepeatingInt(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingInt(attrName, valueIndex);
    }

    public long getRepeatingLong(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingLong(attrName, valueIndex);
    }

    public void setDouble(String attrName, double value)
        throws DfException
    {
        getTypedObject().setDouble(attrName, value);
    }

    public Enumeration enumAttrs()
        throws DfException
    {
        return getTypedObject().enumAttrs();
    }

    public void appendInt(String attrName, int value)
        throws DfException
    {
        getTypedObject().appendInt(attrName, value);
    }

    public void truncate(String attrName, int valueIndex)
        throws DfException
    {
        getTypedObject().truncate(attrName, valueIndex);
    }

    public void insertInt(String attrName, int valueIndex, int value)
        throws DfException
    {
        getTypedObject().insertInt(attrName, valueIndex, value);
    }

    public boolean getBoolean(String attrName)
        throws DfException
    {
        return getTypedObject().getBoolean(attrName);
    }

    public void insertBoolean(String attrName, int valueIndex, boolean value)
        throws DfException
    {
        getTypedObject().insertBoolean(attrName, valueIndex, value);
    }

    public IDfValue getValue(String attrName)
        throws DfException
    {
        return getTypedObject().getValue(attrName);
    }

    public double getDouble(String attrName)
        throws DfException
    {
        return getTypedObject().getDouble(attrName);
    }

    public IDfValue getValueAt(int index)
        throws DfException
    {
        return getTypedObject().getValueAt(index);
    }

    public boolean isNull(String attrname)
        throws DfException
    {
        return getTypedObject().isNull(attrname);
    }

    public IDfValue getRepeatingValue(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingValue(attrName, valueIndex);
    }

    public int findInt(String attrName, int value)
        throws DfException
    {
        return getTypedObject().findInt(attrName, value);
    }

    public void setValue(String attrName, IDfValue value)
        throws DfException
    {
        getTypedObject().setValue(attrName, value);
    }

    public int getAttrDataType(String attrName)
        throws DfException
    {
        return getTypedObject().getAttrDataType(attrName);
    }

    public void setTime(String attrName, IDfTime value)
        throws DfException
    {
        getTypedObject().setTime(attrName, value);
    }

    public void removeAll(String attrName)
        throws DfException
    {
        getTypedObject().removeAll(attrName);
    }

    public int findTime(String attrName, IDfTime value)
        throws DfException
    {
        return getTypedObject().findTime(attrName, value);
    }

    public void setInt(String attrName, int value)
        throws DfException
    {
        getTypedObject().setInt(attrName, value);
    }

    public void appendString(String attrName, String value)
        throws DfException
    {
        getTypedObject().appendString(attrName, value);
    }

    public int findBoolean(String attrName, boolean value)
        throws DfException
    {
        return getTypedObject().findBoolean(attrName, value);
    }

    public boolean hasAttr(String attrName)
        throws DfException
    {
        return getTypedObject().hasAttr(attrName);
    }

    public void setRepeatingId(String attrName, int valueIndex, IDfId value)
        throws DfException
    {
        getTypedObject().setRepeatingId(attrName, valueIndex, value);
    }

    public String dump()
        throws DfException
    {
        return getTypedObject().dump();
    }

    public IDfId getRepeatingId(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingId(attrName, valueIndex);
    }

    public int findDouble(String attrName, double value)
        throws DfException
    {
        return getTypedObject().findDouble(attrName, value);
    }

    public void setString(String attrName, String value)
        throws DfException
    {
        getTypedObject().setString(attrName, value);
    }

    public void insertValue(String attrName, int valueIndex, IDfValue value)
        throws DfException
    {
        getTypedObject().insertValue(attrName, valueIndex, value);
    }

    public void insertString(String attrName, int valueIndex, String value)
        throws DfException
    {
        getTypedObject().insertString(attrName, valueIndex, value);
    }

    public String getAllRepeatingStrings(String attrName, String separator)
        throws DfException
    {
        return getTypedObject().getAllRepeatingStrings(attrName, separator);
    }

    public int findAttrIndex(String attrName)
        throws DfException
    {
        return getTypedObject().findAttrIndex(attrName);
    }

    public void setRepeatingBoolean(String attrName, int valueIndex, boolean value)
        throws DfException
    {
        getTypedObject().setRepeatingBoolean(attrName, valueIndex, value);
    }

    public int findValue(String attrName, IDfValue value)
        throws DfException
    {
        return getTypedObject().findValue(attrName, value);
    }

    public IDfTime getTime(String attrName)
        throws DfException
    {
        return getTypedObject().getTime(attrName);
    }

    public void setRepeatingTime(String attrName, int valueIndex, IDfTime value)
        throws DfException
    {
        getTypedObject().setRepeatingTime(attrName, valueIndex, value);
    }

    public void appendTime(String attrName, IDfTime value)
        throws DfException
    {
        getTypedObject().appendTime(attrName, value);
    }

    public void appendId(String attrName, IDfId value)
        throws DfException
    {
        getTypedObject().appendId(attrName, value);
    }

    public void setBoolean(String attrName, boolean value)
        throws DfException
    {
        getTypedObject().setBoolean(attrName, value);
    }

    public void remove(String attrName, int valueIndex)
        throws DfException
    {
        getTypedObject().remove(attrName, valueIndex);
    }

    public void insertTime(String attrName, int valueIndex, IDfTime value)
        throws DfException
    {
        getTypedObject().insertTime(attrName, valueIndex, value);
    }

    public boolean getRepeatingBoolean(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingBoolean(attrName, valueIndex);
    }

    public IDfAttr getAttr(int attrIndex)
        throws DfException
    {
        return getTypedObject().getAttr(attrIndex);
    }

    public void insertId(String attrName, int valueIndex, IDfId value)
        throws DfException
    {
        getTypedObject().insertId(attrName, valueIndex, value);
    }

    public void appendValue(String attrName, IDfValue value)
        throws DfException
    {
        getTypedObject().appendValue(attrName, value);
    }

    public String getRepeatingString(String attrName, int valueIndex)
        throws DfException
    {
        return getTypedObject().getRepeatingString(attrName, valueIndex);
    }

    public void setRepeatingValue(String attrName, int valueIndex, IDfValue value)
        throws DfException
    {
        getTypedObject().setRepeatingValue(attrName, valueIndex, value);
    }

    public boolean isAttrRepeating(String attrName)
        throws DfException
    {
        return getTypedObject().isAttrRepeating(attrName);
    }

    public int findString(String attrName, String value)
        throws DfException
    {
        return getTypedObject().findString(attrName, value);
    }

    /**
     * The signature declares no DfException, so a failed load is rethrown as InternalError. That
     * is an Error, which handlers catching Exception will not see.
     */
    public IDfSession getObjectSession()
    {
        try
        {
            return getTypedObject().getObjectSession();
        }
        catch(DfException e)
        {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Same conversion as getObjectSession: a load failure becomes InternalError carrying only the
     * original message.
     */
    public IDfSession getOriginalSession()
    {
        try
        {
            return getTypedObject().getOriginalSession();
        }
        catch(DfException e)
        {
            throw new InternalError(e.getMessage());
        }
    }
}
