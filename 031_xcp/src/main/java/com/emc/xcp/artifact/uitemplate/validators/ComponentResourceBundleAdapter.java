/*
 * Wraps one existing string as a ResourceBundle, so code that needs a bundle can use it. The only
 * key listed is the string itself, and a lookup by any key returns that same string.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 
 * Adapter class to provide ResourceBundle interface required for validation with an existing string.
 *
 */
public class ComponentResourceBundleAdapter extends ResourceBundle {

	private String localizedString;

	public ComponentResourceBundleAdapter(String localizedString) {
		this.localizedString = localizedString;
	}

	@Override
	public Enumeration<String> getKeys() {
		return Collections.enumeration(Arrays.asList(localizedString));
	}

	/**
	 * Ignores the key, so every lookup yields the wrapped string.
	 */
	@Override
	protected Object handleGetObject(String key)
			throws MissingResourceException {
		return localizedString;
	}

	@Override
	public Locale getLocale() {
		return Locale.getDefault();
	}

	public boolean isEmpty() {
		return false;
	}
	
	public boolean isStemEmpty() {
		return false;
	}
}
