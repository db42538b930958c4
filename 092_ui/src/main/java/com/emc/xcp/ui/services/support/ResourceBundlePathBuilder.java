/*
 * Builds resource bundle file paths from the configured bundle name and a locale, adding
 * underscore-separated language, country and variant suffixes. The file identity plays no part, so
 * every identity maps to the same bundle files.
 */
package com.emc.xcp.ui.services.support;

import java.util.Locale;

/**
 * Extends the FilePathBuilder to create file path for a resource bundle.
*/
public class ResourceBundlePathBuilder extends FilePathBuilder{
	
	private String resourceBundleName;

	private static final String LANG_SEPERATOR = "_";

	public String getFilePath(FileIdentity fileIdentity, Locale locale){
		return buildPath(resourceBundleName, locale);
	}

	public void setResourceBundleName(String resourceBundleName){
		this.resourceBundleName = resourceBundleName;
	}
	
	public String getResourceBundleName(){
		return resourceBundleName;
	}

	/**
	 * Examples: root gives "", en gives "_en", and en_US gives "_en_US". en with variant v and no
	 * country gives "_en__v", keeping an empty country slot.
	 */
	protected final String getLocaleAsString(Locale locale) {
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String variant = locale.getVariant();
		boolean l = language.length() != 0;
		boolean c = country.length() != 0;
		boolean v = variant.length() != 0;

		StringBuilder result = l ? new StringBuilder(LANG_SEPERATOR + language) : new StringBuilder(language);
		if (c || (l && v)) {
			result.append(LANG_SEPERATOR).append(country);
		}
		if (v && (l || c)) {
			result.append(LANG_SEPERATOR).append(variant);
		}
		return result.toString();
	}
	
	/**
	 * Example: base path "i18n", bundle "messages" and locale fr give "i18n/messages_fr", followed
	 * by the optional suffix and then the extension.
	 */
	protected String buildPath(String bundleName, Locale locale) {
		StringBuilder path = new StringBuilder();
		String basePath = getBasePath();
		if (basePath != null && basePath.length() > 0) {
			path.append(basePath);
			if (!basePath.endsWith("/"))
				path.append("/");
		}

		path.append(bundleName);
		path.append(getLocaleAsString(locale));
		String suffix = getSuffix();
		if (suffix != null && suffix.length() != 0)
			path.append(suffix);
		path.append(getFileExt());

		return path.toString();
	}
}
