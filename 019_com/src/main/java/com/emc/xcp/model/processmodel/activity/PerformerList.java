package com.emc.xcp.model.processmodel.activity;

import java.util.List;

/**
 * Performers for an activity and the policy used to hand them work.
 */
public interface PerformerList
{

  List<Performer> getPerformers();

  AssignmentPolicy getAssignmentPolicy();

  void setAssignmentPolicy(AssignmentPolicy value);
}
