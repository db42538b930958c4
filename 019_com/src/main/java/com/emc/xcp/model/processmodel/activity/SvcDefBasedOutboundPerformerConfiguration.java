/*
 * Outbound configuration that also carries a service definition and binding. It reaches
 * PerformerConfiguration through both of its parents.
 */
package com.emc.xcp.model.processmodel.activity;

public interface SvcDefBasedOutboundPerformerConfiguration extends OutboundPerformerConfiguration,
    SvcDefBasedPerformerConfiguration
{

}
