/*
 * Ordered list of performers together with the assignment policy that spreads work among them.
 */
package com.emc.xcp.model.processmodel.activity;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

public interface PerformerList extends EObject
{

  List<Performer> getPerformers();

  AssignmentPolicy getAssignmentPolicy();

  void setAssignmentPolicy(AssignmentPolicy value);
}
