/*
 * Attribute data type whose single required, non-containment reference points at a
 * DiscoveredMetadata held elsewhere.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EObject;

public interface DiscoveredMetadataType extends EObject, AttributeDataType {

  DiscoveredMetadata getDiscoveredMetadata();

  void setDiscoveredMetadata(DiscoveredMetadata value);

}
