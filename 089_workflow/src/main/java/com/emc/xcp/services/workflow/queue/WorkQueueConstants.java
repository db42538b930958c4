/*
 * Holds string constants for the work-queue code: the folder path of queue categories, the
 * repository type names for queues, categories, document profiles, policies, user profiles and
 * skill records, the name and domain of the default user ACL, and the three queue role names. All
 * are compile-time constants with no behaviour.
 */
package com.emc.xcp.services.workflow.queue;

public class WorkQueueConstants {

  public static final String WORK_QUEUE_CATEGORY_FOLDER    = "/System/Queue Management/Work Queue Categories";

  public static final String TYPE_WORK_QUEUE              = "dmc_workqueue";
  public static final String TYPE_WORK_QUEUE_CATEGORY     = "dmc_workqueue_category";
  public static final String TYPE_WORK_QUEUE_DOC_PROFILE  = "dmc_workqueue_doc_profile";
  public static final String TYPE_WORK_QUEUE_POLICY       = "dmc_workqueue_policy";
  public static final String TYPE_WORK_QUEUE_USER_PROFILE = "dmc_workqueue_user_profile";

  public static final String TYPE_WORK_QUEUE_SKILL_INFO   = "dmc_wq_skill_info";
  public static final String TYPE_WORK_QUEUE_USER_SKILL   = "dmc_wq_user_skill";
  public static final String TYPE_WORK_QUEUE_TASK_SKILL   = "dmc_wq_task_skill";

  public static final String WORK_QUEUE_ACL_NAME         = "Work Queue User Default ACL";
  public static final String WORK_QUEUE_ACL_DOMAIN_NAME  = "dm_dbo";

  public static final String ROLE_QUEUE_PROCESSOR        = "queue_processor";
  public static final String ROLE_QUEUE_ADMIN            = "queue_admin";
  public static final String ROLE_QUEUE_MANAGER          = "queue_manager";


}
