/*
 * Same shape as RelateActionType: an action type that holds a target DataModel.
 */
package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.artifact.model.artifact.DataModel;

public interface SelectorActionType extends ActionType
{
  DataModel getTarget();

  void setTarget(DataModel value);
}
