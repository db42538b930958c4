/*
 * Service-definition-based configuration for inbound step activities, adding nothing of its own.
 */
package com.emc.xcp.model.processmodel.activity;

public interface InboundStepPerformerConfiguration extends SvcDefBasedPerformerConfiguration
{

}
