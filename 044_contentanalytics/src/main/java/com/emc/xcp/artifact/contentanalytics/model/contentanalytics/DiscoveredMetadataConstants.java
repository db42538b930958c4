/*
 * Holds the maximum length, 200, for a discovered metadata value.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

public interface DiscoveredMetadataConstants {

  int DISCOVERED_METADATA_VALUE_MAX_LENGTH = 200;
}
