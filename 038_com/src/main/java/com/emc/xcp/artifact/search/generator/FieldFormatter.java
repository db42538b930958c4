/*
 * Strips every dot from a name, so a.b.c becomes abc.
 */
package com.emc.xcp.artifact.search.generator;

import org.apache.commons.lang.StringUtils;

class FieldFormatter {

  public static String getAttributeName(String abstractName) {
    return StringUtils.replace(abstractName, ".", "");
  }

}
