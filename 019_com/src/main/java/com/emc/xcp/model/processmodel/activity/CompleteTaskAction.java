/*
 * Timer event action that adds no settings beyond EventAction.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.EventAction;

public interface CompleteTaskAction extends EventAction
{

}
