/*
 * Shared base for outbound configurations: the user who performs the work, whether execution
 * results are saved, a timeout, and the options applied when the method fails.
 */
package com.emc.xcp.model.processmodel.activity;

public interface OutboundPerformerConfiguration extends PerformerConfiguration
{

  User getPerformer();

  void setPerformer(User value);

  boolean isSaveExectionResults();

  void setSaveExectionResults(boolean value);

  int getTimeout();

  void setTimeout(int value);

  MethodFailureOptions getMethodFailure();

  void setMethodFailure(MethodFailureOptions value);
}
