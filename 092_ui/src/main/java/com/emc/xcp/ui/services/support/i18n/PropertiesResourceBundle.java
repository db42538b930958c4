/*
 * Holds name/value strings for one locale, falling back to a parent bundle of defaults and
 * optionally marking returned values with a prefix. get and getProperty share one lookup path, and
 * the two setters decide which values get prefixed.
 */
package com.emc.xcp.ui.services.support.i18n;

import java.util.Locale;
import java.util.Properties;

/**
 * Provides external properties such as strings and other name/value pairs to external components
 */
public class PropertiesResourceBundle extends Properties {
	boolean addPrefix = false;
	boolean addPrefixToAll = false;
	String stringPrefix = "";
	Locale locale = Locale.ROOT;

	public PropertiesResourceBundle() {
		super();
	}

	public PropertiesResourceBundle(PropertiesResourceBundle defaults, Locale locale) {
		super (defaults);
		this.locale = locale;
	}

	@Override
	public Object get(Object key) {
		return getProperty ((String) key);
	}

	@Override
	public String getProperty(String key) {
		Object oval = super.get (key);
		// Non-String values count as missing, so lookup falls through to the defaults.
		String sval = (oval instanceof String) ? (String) oval : null;
		if ((sval == null) && (defaults != null)) {
			sval = defaults.getProperty (key);
			// With prefix "*" and "Save" found only in defaults, the result is "*Save".
			if (addPrefix && (sval != null)) {
				sval = stringPrefix + sval;
			}
		} else if ((sval != null) && addPrefixToAll) {
			sval = stringPrefix + sval;
		}
		return sval;
	}
	
	public Locale getLocale() {
		return locale;
	}
	
	public void setAddPrefixToAllProp(boolean flag) {
		this.addPrefixToAll = flag;
	}
	
	public void setStringPrefix(String stringPrefix) {
		this.stringPrefix = stringPrefix;
		// A null or empty prefix leaves fallback values unmarked.
		addPrefix = ((stringPrefix != null) && (stringPrefix.length() > 0)) ? true : false;		
	}

}
