package com.emc.xcp.rest.core.commons.dao.impl;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Helper class to create user preferences qualification query.
 * 
 */
public class UserPreferencesQueryBuilder {

  /**
   * Template for user preferences object name. First placeholder should be name of data-application, second - name of user.
   */
  private static final String     PREF_OBJECT_NAME = "xcp_preferences_%s_%s.properties";
  /**
   * Template for user preferences query. First placeholder should get value of 'object_name', second 'parent_folder'.
   */
  private static final String     USER_PREF_QUAL   = "dm_sysobject where object_name='%s' and FOLDER('%s')";

  /**
   * For example "app1" and "jdoe" give "xcp_preferences_app1_jdoe.properties"; the values are not
   * escaped here.
   */
  public static String getUserPreferencesObjectName(String dataApplicationId, String userLoginName) {
    return String.format(PREF_OBJECT_NAME, dataApplicationId, userLoginName);
  }

  public static String getUserPreferencesQualification(String dataApplicationId, String userLoginName, String parentFolder) {
    String objectName = String.format(PREF_OBJECT_NAME, dataApplicationId, userLoginName);
    // Both values are escaped for SQL after formatting, so a quote in the application id, user
    // name or folder cannot end the quoted literal early.
    String qualStr = String.format(USER_PREF_QUAL, StringEscapeUtils.escapeSql(objectName), StringEscapeUtils.escapeSql(parentFolder));

    return qualStr;
  }
}
