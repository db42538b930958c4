/*
 * Persistence service for rpt resource data models that differs from its resources base only by
 * reporting its own category id.
 */
package com.emc.xcp.artifact.report.crystal;

import com.emc.xcp.artifact.resources.factory.ResourcesDataModelPersistanceService;

public class RPTDataModelPersisanceService extends ResourcesDataModelPersistanceService {

	public static final String CATEGORY_ID = "com.emc.xcp.artifact.report.crystal.rpt"; //$NON-NLS-1$

	@Override
	public String getCategoryId() {
		return CATEGORY_ID;
	}
}
