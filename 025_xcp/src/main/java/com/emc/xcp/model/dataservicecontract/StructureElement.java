/*
 * An element holding child elements, with lookup by a string and creation of attribute children at
 * a path.
 */
package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.util.EList;

public interface StructureElement extends Element
{
  EList<Element> getElements();

  Element getElement(String relateEID);

  AttributeElement addChildElement(String path, ValueType dataType);
}
