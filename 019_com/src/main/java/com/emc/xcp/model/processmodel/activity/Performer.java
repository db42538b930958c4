package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.DataResolutionConfig;

/**
 * Someone who can be assigned work, found through a data resolution config.
 */
public interface Performer
{

  DataResolutionConfig getDataResolutionConfig();

  void setDataResolutionConfig(DataResolutionConfig value);
}
