package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.Expression;

/**
 * Timer that fires its event again after each repeat duration.
 */
public interface RepeatTimer
{

  Expression getRepeatDuration();

  void setRepeatDuration(Expression value);

  DurationType getRepeatDurationType();

  void setRepeatDurationType(DurationType value);

  TimerEvent getTimerEvent();

  void setTimerEvent(TimerEvent value);
}
