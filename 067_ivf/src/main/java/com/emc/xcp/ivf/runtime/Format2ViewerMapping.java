package com.emc.xcp.ivf.runtime;

import java.util.Map;

/**
 * Holds a mapping from content formats to viewers.
 *
 */
public class Format2ViewerMapping {

  /**
   * Keys are content format names and values are viewer names; the map is held as passed in, not
   * copied.
   */
  private Map<String, String> m_mapping;

  public Map<String, String> getFormatMapping() {
    return m_mapping;
  }

  public void setFormatMapping(Map<String, String> mapping) {
    this.m_mapping = mapping;
  }

}
