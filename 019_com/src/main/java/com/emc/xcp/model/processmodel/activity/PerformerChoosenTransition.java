/*
 * Transition in which performers choose the next activities. It bounds how many performers must
 * complete the task and how many activities may be selected, and sets the manual transition type.
 */
package com.emc.xcp.model.processmodel.activity;

public interface PerformerChoosenTransition extends Transition
{
  int getMinNumOfPerformersToCompleteTask();

  void setMinNumOfPerformersToCompleteTask(int value);

  int getMaxNumOfSelectableActivities();

  void setMaxNumOfSelectableActivities(int value);

  ManualTransitionType getTransitionType();

  void setTransitionType(ManualTransitionType value);
}
