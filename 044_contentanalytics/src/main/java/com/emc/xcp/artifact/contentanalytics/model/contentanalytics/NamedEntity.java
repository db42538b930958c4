/*
 * Discovered metadata identified by a cartridge name and an entity name, both required.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

public interface NamedEntity extends DiscoveredMetadata {

  String getCartridgeName();

  void setCartridgeName(String value);

  String getEntityName();

  void setEntityName(String value);

}
