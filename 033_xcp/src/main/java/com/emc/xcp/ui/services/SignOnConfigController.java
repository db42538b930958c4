package com.emc.xcp.ui.services;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller that exposes sign on timeout settings
 *
 */
@Controller
public class SignOnConfigController {

    @Autowired
    private Properties runtimeProperties;

	/**
	 * Gets the sign on configuration.
	 *
	 * @return sign on related properties map
	 */
	@RequestMapping(value = "ui/signOnConfig", method = RequestMethod.GET)
	@ResponseBody
	Map<String, String> getSignOnConfig() {
		// Package-private, yet still mapped by Spring.
		return getSignOnConfigData();
	}

	/**
	 * Gets sign on settings.
	 *
	 * @return sign on related properties map
	 */
	private Map<String, String> getSignOnConfigData() {
		Map<String, String> appContextMap = new HashMap<>();
		// Without properties the response is an empty map. A key with no value maps to null.
		if (this.runtimeProperties != null) {
			appContextMap.put(SIGNON_PROP_TYPE, this.runtimeProperties.getProperty(SIGNON_PROP_TYPE));
			appContextMap.put(SIGNON_PROP_NAME, this.runtimeProperties.getProperty(SIGNON_PROP_NAME));
			appContextMap.put(SIGNON_PROP_VALUE, this.runtimeProperties.getProperty(SIGNON_PROP_VALUE));
		}
		return appContextMap;
	}


	// Runtime properties keys to use
	private static final String SIGNON_PROP_TYPE = "xcp.signon.timeout.response.type";
	/**
	 * These keys are also the field names returned to the client, so renaming one changes the
	 * response.
	 */
	private static final String SIGNON_PROP_NAME = "xcp.signon.timeout.property.name";
	private static final String SIGNON_PROP_VALUE = "xcp.signon.timeout.property.value";
}
