package com.emc.xcp.model.processmodel.activity;

/**
 * Marker supertype for every performer configuration; it declares no members.
 */
public interface PerformerConfiguration
{

}
