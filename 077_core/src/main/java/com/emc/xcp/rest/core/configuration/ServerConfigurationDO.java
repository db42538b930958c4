/*
 * Holds the REST server's configuration values, which Spring injects from the serverConfiguration
 * properties bean. Most keys have a fallback after '?:'. After injection, init logs the effective
 * values. It then replaces a blank or non-directory content staging location with the system temp
 * directory and ends the path with a separator. It also builds a category-to-set map from every
 * key containing '-output-mandatory-properties' that has a non-blank value. The getters read these
 * fields, while getDefaultView derives its result from defaultViewType on each call.
 */
package com.emc.xcp.rest.core.configuration;

import com.emc.documentum.rest.attributeview.api.AttributeView;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Configuration class to manage all the XCP related configuration/property
 * values. Primarily picks all server related properties and exposes to other
 * services that can then be injected in Resources.
 */
@Component
public class ServerConfigurationDO {

	/**
	 * The whole serverConfiguration property set; init walks its keys to find the
	 * mandatory-property lists, and PostConstruct runs only after this is injected.
	 */
	@Value("#{serverConfiguration}")
	private Properties properties;

	/**
	 * The null initializers here and below are replaced at injection; the Elvis operator supplies
	 * the value after '?:' when the key yields null, so a missing 'inline' entry gives false.
	 */
	@Value("#{serverConfiguration['inline']?:false}")
	private Boolean inline = null;

	@Value("#{serverConfiguration['items-per-page']?:100}")
	private Integer itemsPerPage = null;

	@Value("#{serverConfiguration['page']?:1}")
	private Integer page = null;

	@Value("#{serverConfiguration['include-total']?:false}")
	private Boolean includeTotal = null;

	@Value("#{serverConfiguration['default-view-type']?:'default'}")
	private String defaultViewType = null;

	@Value("#{serverConfiguration['data-validation']?:true}")
	private Boolean dataValidaton = null;

	@Value("#{serverConfiguration['use-defaults']?:false}")
	private Boolean useDefaults = null;

	@Value("#{serverConfiguration['time-dimension']?:'DAILY'}")
	private String timeDimension = null;

	/**
	 * Declared String although the fallback is numeric, so Spring converts it and
	 * getCalculationStep returns text such as "2"; relativeLastTime below works the same way.
	 */
	@Value("#{serverConfiguration['calculation-step']?:2}")
	private String calculationStep = null;

	@Value("#{serverConfiguration['relative-last-time']?:1}")
	private String relativeLastTime = null;

	@Value("#{serverConfiguration['report-dfc-ticket-timeout']?:600}")
	private Integer reportDFCTicketTimeout = null;

	@Value("#{serverConfiguration['fulltext-query-timeout']?:60000}")
	private Integer fulltextQueryTimeout = null;

	/**
	 * Has no fallback after '?:', unlike most of the settings above.
	 */
	@Value("#{serverConfiguration['feed-author']}")
	private String feedAuthor = null;

	/**
	 * Directory where uploaded content is staged. If it is not configured or
	 * is not an existing directory, the system temp location is used instead.
	 */
	@Value("#{serverConfiguration['content-staging-location']}")
	private String contentStagingLocation = FileUtils.getTempDirectoryPath();

	@Value("#{serverConfiguration['show-created-resource-in-response']}")
	private boolean showCreatedResourceInResponse;

	@Value("#{serverConfiguration['types-resources-caching-age']?:31536000}")
	private int resourceCachingAge;

	@Value("#{serverConfiguration['check-readonly-properties']}")
	private boolean checkForHasReadOnlyProperties;

	@Value("#{serverConfiguration['context-path']?:''}")
	private String contextPath = null;

	/*
	 * Comma-separated list of allowed text sanitizer policies. When blank, no
	 * policies are returned.
	 */
	@Value("#{serverConfiguration['allow-text-sanitizer-policies']?:''}")
	private String allowTextSanitizerPolices = null;

	@Value("#{serverConfiguration['data-sanitization']?:true}")
	private Boolean dataSanitization = null;

	@Value("#{serverConfiguration['show-created-resource-in-process-response']?:false}")
	private boolean showCreatedProcessResourceInResponse;

	@Value("#{serverConfiguration['all-versions']?:false}")
	private Boolean deleteAllVersions = null;
	
	@Value("#{serverConfiguration['csrf-protection-enabled']?:true}")
	private Boolean csrfProtectionEnabled = null;
	
	@Value("#{serverConfiguration['permissions']?:false}")
	private boolean permissions;
	
	@Value("#{serverConfiguration['update_event_ignore_unmodified_attr']?:true}")
	private boolean ignoreUnmodifiedAttr;
	
	@Value("#{serverConfiguration['include-lwso']?:false}")
	private boolean includeLwso;

	public int getResourceCachingAge() {
		return resourceCachingAge;
	}

	// used for storing mandatory properties for each category
	private HashMap<String, Set<String>> mandatoryPropertiesByCategory;

	/**
	 * Set to ALL by the instance initializer below and recomputed by getDefaultView on every call.
	 */
	private AttributeView defaultView;

	private static final Logger logger = LoggerFactory
			.getLogger(ServerConfigurationDO.class);

	{
		// Runs at construction, before injection and before init, so the map already exists when
		// init fills it.
		defaultView = AttributeView.ALL;
		mandatoryPropertiesByCategory = new HashMap<String, Set<String>>();
	}

	@PostConstruct
	protected void init() {

		logger.info(
						"Printing all the default values as set in server-configuration.properties. In case the value is not set, then applicaiton default applies");
		logger.info("inline={}", getInline());
		logger.info("items-per-page={}", getItemsPerPage());
		logger.info("page={}", getPage());
		logger.info("include-total={}", getIncludeTotal());
		logger.info("default-view-type={}", defaultViewType);
		logger.info("data-validation={}", getDataValidaton());
		logger.info("use-defaults={}", getUseDefaults());
		logger.info("time-dimension={}", getTimeDimension());
		logger.info("calculation-step={}", getCalculationStep());
		logger.info("relative-last-time={}", getRelativeLastTime());
		logger.info("report-dfc-ticket-timeout={}", getReportDFCTicketTimeout());
		logger.info("fulltext-query-timeout={}", getFulltextQueryTimeout());
		logger.info("show-created-resource-in-response={}",shouldShowCreatedResourceInResponse());
		logger.info("show-created-process-resource-in-response={}",shouldShowCreatedProcessResourceInResponse());
		logger.info("check-readonly-properties={}",shouldCheckReadOnlyProperties());
		logger.info("contentStagingLocation={}",getContentStagingLocation());
		
		// A blank location, or one that is not an existing directory, is replaced by the system
		// temp directory; for example, '/missing/dir' logs a warning and falls back.
		if(StringUtils.isNotBlank(contentStagingLocation)) {
			File t = new File(contentStagingLocation);
			if (! (t.exists() && t.isDirectory()) ) {
				logger.warn("invalid content staging location {} defaulting to {}",contentStagingLocation,FileUtils.getTempDirectoryPath());
				contentStagingLocation = FileUtils.getTempDirectoryPath();
			} 
		} else {
			logger.warn("content staging location is not configured defaulting to {}",FileUtils.getTempDirectoryPath() );
			contentStagingLocation = FileUtils.getTempDirectoryPath();
		}
		
		// Guarantees a trailing separator so callers can append a file name: '/data/stage' becomes
		// '/data/stage/' where file.separator is '/', while 'C:\stage\' is left unchanged.
		if(StringUtils.isNotBlank(contentStagingLocation) && !contentStagingLocation.endsWith("/") && !contentStagingLocation.endsWith("\\")) {
			contentStagingLocation = contentStagingLocation + System.getProperty("file.separator");
		}

		String key = null;
		String temp = null;

		// Each key containing '-output-mandatory-properties' with a non-blank value defines one
		// category: the text before that suffix, trimmed, is the map key.
		for (Object e : properties.keySet()) {
			if (StringUtils.contains(e.toString(),
					"-output-mandatory-properties")) {
				temp = (String) properties.get(e);
				if (StringUtils.isNotBlank(temp)) {
					key = StringUtils.trimToEmpty(e.toString().substring(0,
							e.toString().indexOf("-output-mandatory-properties")));
					// A fresh set is put for each matching key, so two keys that reduce to the
					// same category leave only the one visited later, in Properties key order.
					mandatoryPropertiesByCategory.put(key,
							new HashSet<String>());
					// Tokens are not trimmed and duplicates collapse:
					// 'folder-output-mandatory-properties=object_name, title,object_name' gives
					// category 'folder' with {'object_name', ' title'}.
					for (String s : temp.split(",")) {
						mandatoryPropertiesByCategory.get(key).add(s);
					}
				}
			}
		}
	}

	/**
	 * Returns null for a category that had no non-blank entry, since HashMap.get finds no key.
	 */
	public Set<String> getMandatoryPropertiesByCategory(String category) {
		return mandatoryPropertiesByCategory.get(category);
	}

	public Boolean getDataValidaton() {
		return this.dataValidaton;
	}

	public Boolean getInline() {
		return this.inline;
	}

	public Integer getItemsPerPage() {
		return this.itemsPerPage;
	}

	public Integer getPage() {
		return this.page;
	}

	public Boolean getIncludeTotal() {
		return this.includeTotal;
	}

	/**
	 * Recomputed on each call: defaultViewType, trimmed and lower-cased, equal to 'default' gives
	 * DEFAULT, and anything else, such as 'all', gives ALL. The initializer keeps defaultView
	 * non-null, so the branch always runs.
	 */
	public AttributeView getDefaultView() {
		if (defaultView != null) {
			defaultView = AttributeView.ALL;
			if (defaultViewType.trim().toLowerCase().equals("default")) {
				defaultView = AttributeView.DEFAULT;
			}
		}
		return defaultView;
	}

	public Boolean getUseDefaults() {
		return this.useDefaults;
	}

	public String getTimeDimension() {
		return this.timeDimension;
	}

	public String getCalculationStep() {
		return this.calculationStep;
	}

	public String getRelativeLastTime() {
		return this.relativeLastTime;
	}

	public int getReportDFCTicketTimeout() {
		return this.reportDFCTicketTimeout;
	}

	public int getFulltextQueryTimeout() {
		return this.fulltextQueryTimeout;
	}

	public String getFeedAuthor() {
		return this.feedAuthor;
	}

	public boolean shouldShowCreatedResourceInResponse() {
		return this.showCreatedResourceInResponse;
	}

	public boolean shouldCheckReadOnlyProperties() {
		return this.checkForHasReadOnlyProperties;
	}

	public String getContentStagingLocation() {
		return this.contentStagingLocation;
	}

	public Boolean getDataSanitization() {
		return this.dataSanitization;
	}

	public String getContextPath() {
		return this.contextPath;
	}
	
	/**
	 * Returns null rather than an empty array when the setting is blank. Otherwise
	 * StringUtils.split drops empty tokens but keeps spaces, so 'a,,b ' yields ['a', 'b '].
	 */
	public String[] allowInputTextSanitizerPolices() {
		if(StringUtils.isBlank(allowTextSanitizerPolices)) {
			return null;
		}
		return StringUtils.split(allowTextSanitizerPolices, ",");
	}
	
	/**
	 * Unboxes the Boolean, whose '?:false' fallback keeps it non-null after injection;
	 * isCSRFProtectionEnabled below does the same with a true fallback.
	 */
	public boolean deleteAllVersions() {
		return deleteAllVersions;
	}
	
	public boolean shouldShowCreatedProcessResourceInResponse() {
		return this.showCreatedProcessResourceInResponse;
	}	

	public boolean shouldShowPermissions() {
		return this.permissions;
	}

	public boolean isCSRFProtectionEnabled() {
		return csrfProtectionEnabled;
	}

	public boolean ignoreUnmodfiedAttributes() {
		return ignoreUnmodifiedAttr;
	}
	
	public boolean shouldIndcludeLwso() {
		return includeLwso;
	}
}
