/*
 * A Spring service named serverConfigurationService that answers every ServerConfigurationService
 * query by delegating to the injected ServerConfigurationDO, so each value is what that bean holds
 * after its init ran. Wrapper values are unboxed into the interface's primitive return types, and
 * a few methods call differently named getters.
 */
package com.emc.xcp.rest.core.configuration.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.configuration.ServerConfigurationDO;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * Service class to pick all serverConfiguration related property values and 
 * return back value.  
 */
@Service("serverConfigurationService")
public class ServerConfigurationServiceImpl implements ServerConfigurationService {

	/**
	 * The component-scanned configuration bean, a singleton by default, so every caller of this
	 * service reads the same values.
	 */
	@Autowired
	private ServerConfigurationDO serverConfigurationDO;

	@Override
	public boolean getDataValidaton() {
		return serverConfigurationDO.getDataValidaton();
	}

	@Override
	public boolean getInline() {
		// Unboxes the Boolean from the bean; its '?:false' fallback keeps it non-null after
		// injection, and the other boolean and int methods here rely on their fallbacks the same
		// way.
		return serverConfigurationDO.getInline();
	}

	@Override
	public int getItemsPerPage() {
		return serverConfigurationDO.getItemsPerPage();
	}

	@Override
	public int getPage() {
		return serverConfigurationDO.getPage();
	}

	@Override
	public boolean getIncludeTotal() {
		return serverConfigurationDO.getIncludeTotal();
	}

	@Override
	public AttributeView getDefaultView() {
		// Each call recomputes the view from the default-view-type setting.
		return serverConfigurationDO.getDefaultView();
	}

	@Override
	public boolean getUseDefaults() {
		return serverConfigurationDO.getUseDefaults();
	}

	@Override
	public String getTimeDimension() {
		return serverConfigurationDO.getTimeDimension();
	}

	@Override
	public String getCalculationStep() {
		return serverConfigurationDO.getCalculationStep();
	}

	@Override
	public String getRelativeLastTime() {
		return serverConfigurationDO.getRelativeLastTime();
	}

	@Override
	public String getFeedAuthor() {
		return serverConfigurationDO.getFeedAuthor();	
	}

	@Override
	public Set<String> getMandatoryPropertiesByCategory(String category) {
		// Passes through null for unknown categories; otherwise it returns the same HashSet
		// instance stored in the bean, so changes made to it affect later calls.
		return serverConfigurationDO.getMandatoryPropertiesByCategory(category);
	}

	@Override
	public boolean shouldShowCreatedResourceInResponse() {
		return serverConfigurationDO.shouldShowCreatedResourceInResponse();
	}

	@Override
	public boolean shouldCheckReadOnlyProperties() {
		return serverConfigurationDO.shouldCheckReadOnlyProperties();
	}

	@Override
	public String getContentStagingLocation() {
		return serverConfigurationDO.getContentStagingLocation();
	}

	@Override
	public String getContextPath() {
		return serverConfigurationDO.getContextPath();
	}

	@Override
	public String[] allowTextSanitizerPolicies() {
		// Delegates to allowInputTextSanitizerPolices, which returns null for a blank setting.
		return serverConfigurationDO.allowInputTextSanitizerPolices();
	}

	@Override
	public boolean getDataSanitization() {
		return serverConfigurationDO.getDataSanitization() ;
	}
	
	@Override
	public int getReportDfcTicketTimeout() {
		// Maps to getReportDFCTicketTimeout, which already unboxes the Integer, whose fallback is
		// 600.
		return this.serverConfigurationDO.getReportDFCTicketTimeout();
	}

	@Override
	public int getFulltextQueryTimeout() {
		return this.serverConfigurationDO.getFulltextQueryTimeout();
	}
	
	@Override
	public boolean deleteAllVersions() {
		return serverConfigurationDO.deleteAllVersions();
	}

	@Override
	public boolean shouldShowCreatedProcessResourceInResponse() {
		return serverConfigurationDO.shouldShowCreatedProcessResourceInResponse();
	}	
	
	@Override
	public boolean shouldShowPermissions() {
		return serverConfigurationDO.shouldShowPermissions();
	}

	@Override
	public boolean isCSRFProtectionEnabled() {
		return serverConfigurationDO.isCSRFProtectionEnabled();
	}

	@Override
	public boolean ignoreUnmodfiedAttributes() {
		return serverConfigurationDO.ignoreUnmodfiedAttributes();
	}
	
	@Override
	public boolean shouldIncludeLwso() {
		// Maps to the bean's shouldIndcludeLwso, whose '?:false' fallback applies when the key is
		// absent.
		return serverConfigurationDO.shouldIndcludeLwso();
	}
}
