/*
 * Declares the read-only configuration queries, returning primitives where ServerConfigurationDO
 * holds wrapper types; ServerConfigurationServiceImpl answers each one by delegating to that
 * class.
 */
package com.emc.xcp.rest.core.configuration.service;

import com.emc.documentum.rest.attributeview.api.AttributeView;

import java.util.Set;

public interface ServerConfigurationService {

	boolean getDataValidaton();

	boolean getInline();

	int getItemsPerPage();

	int getPage();

	boolean getIncludeTotal();

	AttributeView getDefaultView();

	boolean getUseDefaults();

	String getTimeDimension();

	String getCalculationStep();

	String getRelativeLastTime();

	String getFeedAuthor();

	/**
	 * Null when the category has no non-blank mandatory-property entry.
	 */
	Set<String> getMandatoryPropertiesByCategory(String category);

	boolean shouldShowCreatedResourceInResponse();

	boolean shouldCheckReadOnlyProperties();

	String getContentStagingLocation();

	String getContextPath();

	boolean getDataSanitization();

	/**
	 * Null, not an empty array, when no policies are configured.
	 */
	String[] allowTextSanitizerPolicies();

	int getReportDfcTicketTimeout();

	boolean shouldShowCreatedProcessResourceInResponse();

	int getFulltextQueryTimeout();

	boolean deleteAllVersions();

	boolean shouldShowPermissions();

	boolean isCSRFProtectionEnabled();

	boolean ignoreUnmodfiedAttributes();
	
	boolean shouldIncludeLwso();

}
