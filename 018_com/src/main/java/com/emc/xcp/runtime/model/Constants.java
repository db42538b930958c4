/*
 * Shared string keys for runtime event data, application parameters, sessions, sub-process start
 * options and workflow details.
 */
package com.emc.xcp.runtime.model;

public class Constants {

  public static final String EVENT = "event";
  /**
   * Prefix for the previous value of an entity; DataTypeRuntime builds paths such as
   * event.old_Claim.amount next to event.Claim.amount.
   */
  public static final String OLD_KEY = "old_";

  public static final String APP_PARAM = "parameters";
  public static final String SESSION = "session";
  public static final String CREATED_ON = "createdOn";
  public static final String NAME = "name";
  /**
   * Dotted paths joining EVENT with NAME and with CREATED_ON; DataTypeRuntime treats a condition
   * that uses event.createdOn as matching every update.
   */
  public static final String EVENT_NAME = "event.name";
  public static final String EVENT_CREATED_ON = "event.createdOn";
  public static final String RELATED = "related";

  /**
   * Each option key is followed by two values named after it, and each string equals its
   * constant's name.
   */
  public static final String START_SUB_PROCESS_START_ACTIVITY_ALL = "START_SUB_PROCESS_START_ACTIVITY_ALL";
  public static final String START_SUB_PROCESS_START_ACTIVITY_ALL_YES = "START_SUB_PROCESS_START_ACTIVITY_ALL_YES";
  public static final String START_SUB_PROCESS_START_ACTIVITY_ALL_NO = "START_SUB_PROCESS_START_ACTIVITY_ALL_NO";
  public static final String START_SUB_PROCESS_LAUNCH_MODE = "START_SUB_PROCESS_LAUNCH_MODE";
  public static final String START_SUB_PROCESS_LAUNCH_ASYNC = "START_SUB_PROCESS_LAUNCH_ASYNC";
  public static final String START_SUB_PROCESS_LAUNCH_SYNC = "START_SUB_PROCESS_LAUNCH_SYNC";


  public static final String SUPERVISOR = "Supervisor";
  public static final String WORKFLOW_NAME = "WorkflowName";
  public static final String WORKFLOW_ID = "WorkflowID";
  public static final String PACKAGES = "Packages";
  public static final String PACKAGE = "Package";
  public static final String VARIABLES = "Variables";
  public static final String PROCESS = "process";
  public static final String PROCESS_INSTANCE = "process_instance";


  // class cannot be instantiated
  private Constants() {
  }
}
