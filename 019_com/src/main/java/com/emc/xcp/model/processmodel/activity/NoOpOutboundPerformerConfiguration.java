/*
 * Outbound configuration that adds nothing beyond the inherited performer, timeout and failure
 * settings.
 */
package com.emc.xcp.model.processmodel.activity;

public interface NoOpOutboundPerformerConfiguration extends OutboundPerformerConfiguration
{

}
