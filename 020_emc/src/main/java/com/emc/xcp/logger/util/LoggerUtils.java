/*
 * Finds the log4j logger named after the class of a method a given number of frames up the current
 * thread's stack, and checks that logger's level.
 */
package com.emc.xcp.logger.util;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class LoggerUtils {
  
  public static String getClassName(int index) {
    StackTraceElement s = Thread.currentThread().getStackTrace()[index];
    return s.getClassName();
  }

  public static boolean isEnabledFor(Priority level, int depth) {
    // depth+1 skips this method's frame, so depth counts from the caller.
    Logger logger = getLog4jLogger(depth+1);
    return logger.isEnabledFor(level);
  }
  
  // index is a stack depth; +1 skips this method's own frame
  public static Logger getLog4jLogger(int index) {
    String className = getClassName(index+1);
    return Logger.getLogger(className);
  }

}
