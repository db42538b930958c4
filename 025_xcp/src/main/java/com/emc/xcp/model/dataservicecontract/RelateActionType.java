/*
 * An action type that adds a single target DataModel.
 */
package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.artifact.model.artifact.DataModel;

public interface RelateActionType extends ActionType
{
  DataModel getTarget();

  void setTarget(DataModel value);
}
