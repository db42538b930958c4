/*
 * Outbound performer configuration that adds a method reference and an activity definition to the
 * performer, timeout and failure settings it inherits.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.emc.xcp.model.processmodel.common.ExternalReference;

public interface ActDefBasedOutboundPerformerConfiguration extends OutboundPerformerConfiguration
{

  ExternalReference getMethod();

  void setMethod(ExternalReference value);

  ActivityDefinition getActivityDefinition();

  void setActivityDefinition(ActivityDefinition value);
}
