package com.emc.xcp.services.workflow.inbox;

import java.util.ResourceBundle;

/**
 * This class maps the InboxResources resource bundle of constants
 */
public class InboxResources {

	/**
	 * The resource bundle, loaded lazily on first access
	 */
	private static ResourceBundle m_resourceBundle = null;

	/**
	 * These constants are keys into the InboxResources bundle, not the values themselves. Pass
	 * them to getString to read the configured setting.
	 */
	public final static String QUICKFLOW_DOC_VERSION = "QUICKFLOW_DOC_VERSION";
	public final static String OPTIONAL_DOC_VERSION = "OPTIONAL_DOC_VERSION";
	public final static String INBOX_QUERY_GROUP_COUNT = "INBOX_QUERY_GROUP_COUNT";
	public final static String ALLOW_NEXT_ACT_FOR_SEQUENTIAL_FORWARD = "ALLOW_NEXT_ACT_FOR_SEQUENTIAL_FORWARD";

	/**
	 * Retrieves a resource from the resource bundle
	 * 
	 * @param key
	 *            The key in the resource bundle
	 * @return The string from the resource bundle
	 */
	public static String getString(String key) {
		// Throws MissingResourceException if the key is absent, and NullPointerException if the
		// key is null.
		return getResourceBundle().getString(key);
	}

	/**
	 * 
	 * @return The ResourceBundle named after this class
	 */
	public synchronized static ResourceBundle getResourceBundle() {
		// The synchronized method makes sure the bundle is assigned only once across threads.
		// Every later call returns the same cached instance.
		if (m_resourceBundle == null) {
			// The bundle base name is the fully qualified class name, so InboxResources.properties
			// must sit in this same package on the classpath.
			m_resourceBundle = ResourceBundle.getBundle(InboxResources.class.getName());
		}
		return m_resourceBundle;
	}

}
