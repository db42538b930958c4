/*
 * Named timer of a given timer type. When its duration, an expression read according to its
 * duration type, elapses, it runs its list of event actions. Repeat timers refer to it as the
 * event they trigger.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.Expression;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

public interface TimerEvent extends EObject
{

  String getName();

  void setName(String value);

  TimerType getTimerType();

  void setTimerType(TimerType value);

  List<EventAction> getAction();

  Expression getDuration();

  void setDuration(Expression value);

  DurationType getDurationType();

  void setDurationType(DurationType value);
}
