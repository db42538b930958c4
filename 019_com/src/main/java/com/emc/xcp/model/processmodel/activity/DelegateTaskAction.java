/*
 * Event action that delegates the task to one configured performer.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.EventAction;

public interface DelegateTaskAction extends EventAction
{
  Performer getPerformer();

  void setPerformer(Performer value);
}
