/*
 * Task list built on the generic data list, adding a list type fixed at construction and a user
 * name that stays null until setUserName is called.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.IMediator;
import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListFactory;

public class TaskList extends AbstractDataList implements ITaskList {
    /**
     * Reported unchanged by getType; the constructor's listtype argument is the only thing that
     * sets it.
     */
    private int m_listtype = 0;
    private String m_userName = null;

    public TaskList(IDfSessionManager smgr, String docbase, IMediator mediator,
            ITaskListFactory factory, DataListEventLogger logger, int listtype) {
        super(smgr, docbase, mediator, factory, logger);
        m_listtype = listtype;
    }

    @Override
    public int getType() {
        return m_listtype;
    }

    @Override
    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String name) {
        m_userName = name;
    }

}
