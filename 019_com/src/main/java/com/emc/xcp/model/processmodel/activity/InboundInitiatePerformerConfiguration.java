/*
 * Service-definition-based configuration for inbound initiate activities, adding nothing of its
 * own.
 */
package com.emc.xcp.model.processmodel.activity;

public interface InboundInitiatePerformerConfiguration extends SvcDefBasedPerformerConfiguration
{

}
