/*
 * Initiate performer configuration that combines a performer list with the operation options those
 * performers get.
 */
package com.emc.xcp.model.processmodel.activity;

public interface DefaultInitiatePerformerConfiguration extends PerformerConfiguration
{

  PerformerList getPerformerList();

  void setPerformerList(PerformerList value);

  PerformerOperation getPerformerOperation();

  void setPerformerOperation(PerformerOperation value);
}
