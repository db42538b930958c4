/*
 * Repeating timer. The repeat duration is an expression interpreted by its duration type, and each
 * repeat triggers the linked timer event.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.Expression;
import org.eclipse.emf.ecore.EObject;

public interface RepeatTimer extends EObject
{

  Expression getRepeatDuration();

  void setRepeatDuration(Expression value);

  DurationType getRepeatDurationType();

  void setRepeatDurationType(DurationType value);

  TimerEvent getTimerEvent();

  void setTimerEvent(TimerEvent value);
}
