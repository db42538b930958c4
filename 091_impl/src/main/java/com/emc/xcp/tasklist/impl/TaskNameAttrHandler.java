/*
 * Builds a display name for one task-list row as a computed attribute. getRequiredAttributes tells
 * the caller which queue-item columns to fetch, and getAttribute reads them back from currentRow
 * by fixed positions. It resolves a numeric task type through a repository session, then chooses
 * the name. Types 1 and 2 use the event label or the item name; other types use the name from
 * TaskListUtil. Both paths fall back to localized generic messages.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IPseudoAttributeHandler;
import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.Locale;
import java.util.ResourceBundle;

public class TaskNameAttrHandler implements IPseudoAttributeHandler
{

  ITaskListObjectType m_queueItem = TaskListObjectType
    .getTaskListObjectType(1);

  /**
   * Order matters: getAttribute indexes currentRow with the position constants below, so adding or
   * reordering an entry means renumbering those constants to match.
   */
  private final TaskListAttrDescriptor[] REQUIRED_ATTRS = new TaskListAttrDescriptor[] {
    new TaskListAttrDescriptor(m_queueItem, "router_id"), 
    new TaskListAttrDescriptor(m_queueItem, "event"),
    new TaskListAttrDescriptor(m_queueItem, "item_type"), 
    new TaskListAttrDescriptor(m_queueItem, "content_type"),
    new TaskListAttrDescriptor(m_queueItem, "item_name"),
    new TaskListAttrDescriptor(m_queueItem, "task_subject"),
    new TaskListAttrDescriptor(m_queueItem, "task_name"),
    new TaskListAttrDescriptor(m_queueItem, "dependency_type"), };

  // index should have correspondence with REQUIRED_ATTRS array
  private final int router_id = 0;
  private final int event = 1;
  private final int item_type = 2;
  private final int content_type = 3;
  private final int item_name = 4;
  private final int task_subject = 5;
  private final int task_name = 6;
  private final int dependency_type = 7;

  /**
   * Loaded on first use and then reused, so the locale of the first call decides the bundle for
   * every later call on this instance.
   */
  private ResourceBundle m_bundle = null;

  @Override
  public Object getAttribute(IDatalistContext context, IAttrDescriptor attr, Object[] currentRow, Locale locale)
  {
    try
    {
      // A session is opened for every row to resolve the type. A DfException from that lookup or
      // from getTaskName gives an empty name for the row instead of propagating.
      int type = getTaskTypeIntValue(context, (String) currentRow[content_type],
        (String) currentRow[item_type], (String) currentRow[dependency_type]);
      return getTaskName(type, (String) currentRow[event],
        (String) currentRow[item_name], (String) currentRow[router_id],
        (String) currentRow[task_subject], (String) currentRow[task_name], locale);
    }
    catch (DfException e)
    {
      return "";
    }
  }

  @Override
  public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr)
  {
    return REQUIRED_ATTRS;
  }

  private ResourceBundle getResourceBundle(Locale locale)
  {
    if (m_bundle == null)
    {
      m_bundle = ResourceBundle.getBundle(this.getClass().getName(), locale);
    }
    return m_bundle;
  }

  private String getString(String ID, Locale locale)
  {
    return getResourceBundle(locale).getString(ID);
  }

  /**
   * For types 1 and 2 the fallback order is event label, then item name, then the generic
   * notification message. For example, an empty event with item name "Invoice" gives "Invoice".
   */
  private String getTaskName(int taskType, String event, String itemName,
    String routerId, String taskSubject, String taskName, Locale locale)
    throws DfException
  {
    String attrStr = null;
    // notification tasks
    if ((taskType == 1)
      || (taskType == 2))
    {
      if (event != null && event.length() > 0)
        attrStr = getEventName(event, locale);
      else if (itemName != null && itemName.length() > 0)
        attrStr = itemName;
      else
        attrStr = getString("MSG_GENERIC_NOTIFICATION", locale);
    }
    else
    {
      // Any other type takes the name TaskListUtil builds from the row values, and falls back to
      // the generic task message when that name is null or empty.
      attrStr = TaskListUtil.getTaskName(taskType, routerId, taskSubject,
        taskName, itemName, event);

      if (attrStr == null || attrStr.length() == 0)
        attrStr = getString("MSG_GENERIC_TASK", locale);
    }
    return attrStr;
  }

  /**
   * Returns the event unchanged when the lookup gives null or an empty string. The event must be
   * non-null because its length is read directly.
   */
  protected String getEventName(String event, Locale locale)
    throws DfException
  {
    String retStr = event;
    int len = retStr.length();
    if (len > 0)
    {
      String tmpStr = EventNamesLookup.getString(retStr, locale);
      if (tmpStr != null && tmpStr.length() > 0)
        retStr = tmpStr;
    }
    return retStr;
  }

  /**
   * Casts the context to DocbaseContext, so other context types fail with ClassCastException
   * before any session is taken.
   */
  protected int getTaskTypeIntValue(IDatalistContext context,
    String contentType, String itemType, String dependencyType)
    throws DfException
  {
    int taskType = 65535;
    IDfSession session = null;
    IDfSessionManager smgr = null;
    try
    {
      smgr = ((DocbaseContext) context).getSessionManager();
      String docbase = ((DocbaseContext) context).getDocbase();
      session = smgr.getSession(docbase);
      taskType = TaskListUtil.getTaskType(session, contentType, itemType,
        dependencyType);
    }
    finally
    {
      // Runs even when getTaskType throws, so the session is always handed back to its manager.
      TaskListUtil.releaseSession(smgr, session);
    }
    return taskType;
  }
}
