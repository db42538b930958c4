package com.emc.xcp.ui.contentxfer.utility;

/**
 * Tells which operating system the applet runs on.
 */
public class OSValidator {

  public static boolean isWindows() {
    // The empty default keeps a missing os.name from throwing. The lowercase prefix match accepts
    // any os.name beginning with "windows", whatever version follows.
    return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
  }
}
