/*
 * Resolves a fixed list of task attribute names into context selections against one task artifact,
 * which is loaded by URN from the artifact locator. It also derives work queue names. getColumns
 * resolves the names in list order and throws RuntimeException at the first name that is missing
 * or has no value type, so callers get either the full list or an exception.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifact.search.factory.ContextDataUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.taskmodel.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides operations relating to the mandatory attributes of the Task type.
 * 
 */
public class TaskMandatoryAttributes {
  private static final String WORKQUEUE_NAME = "workqueue_name";
  private static final String WORKQUEUE_NAME_SUFFIX = "_workqueue";

  /**
   * This order is the order of the returned columns; Arrays.asList makes the list fixed-size.
   */
  private static List<String> mandatoryAttributeNames = Arrays.asList("task_performer_name",
          "task_state", WORKQUEUE_NAME, "task_name", "process_system_name", "activity_system_name",
          "is_rejectable", "is_repeatable", "is_delegable");

  /**
   * Name of the TaskList work queue input.
   */
  public static final String TASKLIST_WORKQUEUE_INPUT = "workqueue";
  public static final String QUEUE_RESOURCE_NAME = "queue";

  /**
   * returns set of predefined Task attributes that are required for every task list
   */
  public static List<ContextSelection> getColumns(IArtifactLocator artifactLocator) {
    List<ContextSelection> mandatoryAttributes = new ArrayList<ContextSelection>();

    // The artifact's model must be a Task, or this cast fails.
    Task task = (Task) artifactLocator.getArtifact("urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task").getArtifactDataModel();

    for (String attributeName : mandatoryAttributeNames) {
      ContextSelection attribute = findAttribute(attributeName, artifactLocator, task);
      // A selection that resolves but has no value type is rejected just like one that does not
      // resolve.
      if (ContextSelectionUtils.getType(attribute) == null) {
        throw new RuntimeException("Mandatory task attribute valuetype not found:" + attributeName);
      }
      mandatoryAttributes.add(attribute);
    }

    return mandatoryAttributes;
  }

  private static ContextSelection findAttribute(String attributeName, IArtifactLocator manager,
          Task task) {
    ContextSelection contextSelection =
            ContextDataUtils.getChildContextNodeByName(attributeName, manager, task, task.getUrn());

    if (contextSelection != null) {
      return contextSelection;
    }

    // Never returns null; a failed lookup always throws.
    throw new RuntimeException("Mandatory task attribute not found:" + attributeName);
  }

  /**
   * @return input attribute to be used for work queue input
   */
  public static ContextSelection getWorkqueueInput(IArtifactLocator artifactLocator) {
    Task task = (Task) artifactLocator.getArtifact("urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task").getArtifactDataModel();
    return findAttribute(WORKQUEUE_NAME, artifactLocator, task);
  }
  
  /**
   * Example: a task list named Claims gives Claims_workqueue; a null name gives null_workqueue
   * through string concatenation.
   */
  public static String getWorkqueueResourceTypeName(String containingTaskListName) {
    return containingTaskListName + WORKQUEUE_NAME_SUFFIX; 
  }
  
}
