/*
 * A contract element that also holds a single FacetType.
 */
package com.emc.xcp.model.dataservicecontract;

public interface Facet extends Element
{
  FacetType getFacetType();

  void setFacetType(FacetType value);
}
