/*
 * Transition whose next flow is picked by a conditional resolution configuration.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.ConditionalResolutionConfig;

public interface ConditionalTransition extends Transition
{
  ConditionalResolutionConfig getResolver();

  void setResolver(ConditionalResolutionConfig value);
}
