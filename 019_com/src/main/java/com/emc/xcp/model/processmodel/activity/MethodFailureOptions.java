package com.emc.xcp.model.processmodel.activity;

/**
 * Retry settings for a failing method and the action taken once retries run out.
 */
public interface MethodFailureOptions
{
  int getRetryInterval();

  void setRetryInterval(int value);

  int getMaxRetry();

  void setMaxRetry(int value);

  FailureAction getAction();

  void setAction(FailureAction value);
}
