/*
 * Discovered metadata defined by a rule set and a metadata name, both required.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

public interface PatternMetadata extends DiscoveredMetadata {

  String getRuleSet();

  void setRuleSet(String value);

  String getMetadataName();

  void setMetadataName(String value);

}
