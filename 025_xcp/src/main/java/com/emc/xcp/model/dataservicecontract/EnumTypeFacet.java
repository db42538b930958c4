/*
 * A facet type that holds a list of enum entries sharing one primitive attribute data type.
 */
package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import org.eclipse.emf.common.util.EList;

public interface EnumTypeFacet extends FacetType
{
  PrimitiveAttributeDataType getType();

  void setType(PrimitiveAttributeDataType value);

  EList<EnumTypeEntry> getEntries();
}
