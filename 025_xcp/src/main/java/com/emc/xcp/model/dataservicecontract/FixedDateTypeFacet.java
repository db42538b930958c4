/*
 * A facet type whose only setting is a Frequency value.
 */
package com.emc.xcp.model.dataservicecontract;

public interface FixedDateTypeFacet extends FacetType
{
  Frequency getFrequency();

  void setFrequency(Frequency value);
}
