/*
 * A common contract element: name, label, required flag and a link to a DataSourceContract,
 * exposed as EMF accessors.
 */
package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.ecore.EObject;

public interface Element extends EObject
{
  String getName();

  void setName(String value);

  String getLabel();

  void setLabel(String value);

  boolean isRequired();

  void setRequired(boolean value);

  DataSourceContract getRefDataSourceContract();

  void setRefDataSourceContract(DataSourceContract value);
}
