/*
 * A Service that targets one process and a list of that process's start activities. Only the
 * process has a setter; the start activities are reached through the returned list.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.processmodel.activity.Activity;

import java.util.List;

public interface InvokeProcessService extends Service
{
    com.emc.xcp.model.processmodel.process.Process getProcess();

    void setProcess(com.emc.xcp.model.processmodel.process.Process process);

    List<Activity> getStartActivities();
}
