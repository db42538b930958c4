/*
 * Options for the work a performer does: whether the work can be delegated and what happens if
 * delegation fails, whether someone can repeat the activity, and whether sign-off is required.
 */
package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.ecore.EObject;

public interface PerformerOperation extends EObject 
{

  boolean isCanDelegateWork();

  void setCanDelegateWork(boolean value);

  DelegationFailureOptions getDelegationFailureOption();

  void setDelegationFailureOption(DelegationFailureOptions value);

  boolean isCanSomeoneRepeatThisActivity();

  void setCanSomeoneRepeatThisActivity(boolean value);

  boolean isSignOffRequired();

  void setSignOffRequired(boolean value);
}
