/*
 * Configuration for manual activities: who performs the work (performer list with assignment
 * policy), what they may do (performer operation), and a linked activity definition.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bpm.rtutil.ActivityDefinition;

public interface ManualPerformerConfiguration extends PerformerConfiguration
{

  PerformerList getPerformerList();

  void setPerformerList(PerformerList value);

  PerformerOperation getPerformerOperation();

  void setPerformerOperation(PerformerOperation value);

  ActivityDefinition getActivityDefinition();

  void setActivityDefinition(ActivityDefinition value);
}
