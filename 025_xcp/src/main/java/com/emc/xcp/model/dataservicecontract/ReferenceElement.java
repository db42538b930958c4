/*
 * An element that points to one DataModel through getDataModel and setDataModel.
 */
package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.artifact.model.artifact.DataModel;

public interface ReferenceElement extends Element
{
  DataModel getDataModel();

  void setDataModel(DataModel value);
}
