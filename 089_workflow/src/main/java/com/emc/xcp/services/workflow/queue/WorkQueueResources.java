/*
 * Supplies localized messages for the work-queue code: the key constants name entries in a
 * resource bundle whose base name is this class's fully qualified name, and getString looks a key
 * up in that bundle. The bundle is loaded on first use and cached in a static field, and loading
 * is synchronized so concurrent first callers share one instance. A key absent from the bundle
 * makes ResourceBundle.getString throw MissingResourceException.
 */
package com.emc.xcp.services.workflow.queue;

import java.util.ResourceBundle;

public class WorkQueueResources {

  /**
   * Null until the first getResourceBundle call; after that it holds the bundle loaded for the
   * default locale at that moment.
   */
  private static ResourceBundle s_resourceBundle = null;

  public static final String PULL_TASK_DATABASE_PLATFORMS = "PULL_TASK_DATABASE_PLATFORMS";

  public static final String ERR_BAD_STATE_FOR_SET_TASK_PRIORITY = "ERR_BAD_STATE_FOR_SET_TASK_PRIORITY";
  public static final String ERR_BAD_STATE_FOR_TASK_REASSIGN     = "ERR_BAD_STATE_FOR_TASK_REASSIGN";
  public static final String ERR_BAD_VALUE_FOR_UNSUSPEND_TIMER   = "ERR_BAD_VALUE_FOR_UNSUSPEND_TIMER";
  public static final String ERR_CANNOT_DESTROY_OBJECT           = "ERR_CANNOT_DESTROY_OBJECT";
  public static final String ERR_NOT_OWNER                       = "ERR_NOT_OWNER";
  public static final String ERR_NULL_WORKQUEUE_POLICY           = "ERR_NULL_WORKQUEUE_POLICY";
  public static final String ERR_NULL_SESSION_MANAGER            = "ERR_NULL_SESSION_MANAGER";
  public static final String ERR_NULL_USER_FOR_USER_PROFILE      = "ERR_NULL_USER_FOR_USER_PROFILE";
  public static final String ERR_TASK_NOT_DELEGABLE              = "ERR_TASK_NOT_DELEGABLE";
  public static final String ERR_SUBSCRIPTIONS_NOT_INSTALLED     = "ERR_SUBSCRIPTIONS_NOT_INSTALLED";
  public static final String ERR_NOT_QUEUE_MANAGER               = "ERR_NOT_QUEUE_MANAGER";
  public static final String ERR_NOT_QUEUE_ADMIN                 = "ERR_NOT_QUEUE_ADMIN";


  public static String getString(String key) {
    return getResourceBundle().getString(key);
  }

  public static synchronized ResourceBundle getResourceBundle() {
    // Lazily load the bundle named after this class.
    if (s_resourceBundle == null) {
      s_resourceBundle = java.util.ResourceBundle.getBundle(WorkQueueResources.class.getName());
    }
    return s_resourceBundle;
  }

}
