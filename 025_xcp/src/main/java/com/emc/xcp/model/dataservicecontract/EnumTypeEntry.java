/*
 * One enumeration entry that pairs a string value with a string label.
 */
package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.ecore.EObject;

public interface EnumTypeEntry extends EObject
{
  String getValue();

  void setValue(String value);

  String getLabel();

  void setLabel(String value);
}
