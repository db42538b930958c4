/*
 * Abstract base for discovered metadata artifacts: a DataModel with an optional description and a
 * required code.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

import com.emc.xcp.artifact.model.artifact.DataModel;

public interface DiscoveredMetadata extends DataModel {

  String getDescription();

  void setDescription(String value);

  String getCode();

  void setCode(String value);

}
