/*
 * Base type for users, groups and work queues. Each one is resolved through a data resolution
 * configuration.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.DataResolutionConfig;
import org.eclipse.emf.ecore.EObject;

public interface Performer extends EObject
{

  DataResolutionConfig getDataResolutionConfig();

  void setDataResolutionConfig(DataResolutionConfig value);
}
