package com.emc.xcp.model.processmodel.activity;

/**
 * Transition that follows all outgoing flows.
 */
public interface AllFlowsTransition extends Transition
{
  /**
   * Number of performers who must finish before the task counts as complete.
   */
  int getMinNumOfPerformersToCompleteTask();

  void setMinNumOfPerformersToCompleteTask(int value);
}
