package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IMediator;
import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListFactory;

/**
 * Main implementation for a task list.
 * 
 */
public class TaskList extends AbstractDataList implements ITaskList {

    /**
     * Whatever value the caller passes is stored, with no range check.
     */
    private int m_listtype = 0;
    /**
     * Null until setUserName is called.
     */
    private String m_userName = null;

    /**
     * Creates a new task list.
     * 
     * @param context
     *            context for the list.
     * @param mediator
     *            mediator for the list.
     * @param factory
     *            task list factory for the list.
     * @param logger
     *            datalist event logger for the list.
     * @param listtype
     *            list type.
     */
    public TaskList(IDatalistContext context, IMediator mediator, ITaskListFactory factory, DataListEventLogger logger,
            int listtype) {
        super(context, mediator, factory, logger);
        m_listtype = listtype;
    }

    public int getType() {
        return m_listtype;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String name) {
        m_userName = name;
    }
}
