/*
 * Holds what to do when a method fails: the retry interval, the maximum retry count, and the
 * failure action.
 */
package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.ecore.EObject;

public interface MethodFailureOptions extends EObject
{
  int getRetryInterval();

  void setRetryInterval(int value);

  int getMaxRetry();

  void setMaxRetry(int value);

  FailureAction getAction();

  void setAction(FailureAction value);
}
