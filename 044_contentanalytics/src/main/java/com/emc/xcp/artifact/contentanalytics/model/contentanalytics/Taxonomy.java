/*
 * Discovered metadata naming a taxonomy and an int level to group by, both required.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

public interface Taxonomy extends DiscoveredMetadata {

  String getTaxonomyName();

  void setTaxonomyName(String value);

  int getGroupByLevel();

  void setGroupByLevel(int value);

}
