package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.FilterSpec;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;

/**
 * Builds predicates that select work queue tasks not yet taken by a user.
 */
public class WQTaskPredicateBuilder
{

  /**
   * Builds a filter spec for user and workqueue tasks, for the specified
   * un-assigned status
   * 
   * @param filterSpec
   *            an {@link IFilterSpec} object
   * @return an {@link IPredicate} object
   */
  public static IPredicate getUnassignedWQTaskPredicate(IFilterSpec filterSpec)
  {
    // Matches rows where descriptor 11's attribute equals descriptor 15's attribute, compared as
    // another attribute rather than a literal.
    ITaskListAttrDescriptor attPerName =
        TaskListAttrDescriptor.getAttrDescriptor(11);
    ITaskListAttrDescriptor attWQName =
        TaskListAttrDescriptor.getAttrDescriptor(15);
    return filterSpec.addComparisonPredicate(attPerName.getType(),
      attPerName.getAttr(), IFilterSpec.ComparisonOperation.EQUAL, true, attWQName);
  }

  /**
   * Builds a filter spec for user and workqueue tasks, for the specified
   * un-assigned status
   * 
   * @param filterSpec
   *            an {@link IFilterSpec} object
   * @param userName
   *            the user name
   * @param includeUserTasks
   *            if true includes work items of the user's default inbox.
   * @return an {@link IPredicate} object
   */
  public static IPredicate getUnassignedWQTaskPredicate(IFilterSpec filterSpec,
    String userName, boolean includeUserTasks)
  {
    IPredicate pred = getUnassignedWQTaskPredicate(filterSpec);
    if (!includeUserTasks)
    {
      return pred;
    }
    // The plain predicate is moved into a nested filter so it can be combined with the user's own
    // tasks.
    filterSpec.removePredicate(pred);
    // The nested filter is created with false, which joins its predicates as an alternative rather
    // than requiring both.
    FilterSpec subSpec = (FilterSpec) filterSpec.addNestedFilter(false);
    subSpec.addPredicate(pred);
    ITaskListAttrDescriptor attPerName =
        TaskListAttrDescriptor.getAttrDescriptor(11);
    // Adds the user's own inbox tasks, matched by descriptor 11 equal to userName.
    subSpec.addComparisonPredicate(attPerName.getType(), attPerName.getAttr(),
      IFilterSpec.ComparisonOperation.EQUAL, true, userName);
    return subSpec;
  }

}
