package com.emc.xcp.services.datasource.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is an extension of {@link HashMap} that enables adding multiple values
 * for single key. The modifying {@link HashMap} methods are overridden to handle
 * provided listValuesMap.
 */
public class RequestParameterMap extends HashMap<String, String> {

	/**
	 * Holds every value of multi-valued keys; the parent map holds only the first value, so each
	 * modifier keeps both in step.
	 */
	private Map<String, List<String>> listValuesMap = new HashMap<>();

	@Override
	public String put(final String key, final String value) {
		// A single-value put drops any stored list, so getValues does not return outdated values.
		if (listValuesMap.containsKey(key)) {
			listValuesMap.remove(key);
		}
		return super.put(key, value);
	}

	@Override
	public String remove(final Object key) {
		listValuesMap.remove(key);
		return super.remove(key);
	}

	@Override
	public void clear() {
		listValuesMap.clear();
		super.clear();
	}

	@Override
	public void putAll(final Map<? extends String, ? extends String> m) {

		for (String key : m.keySet()) {
			listValuesMap.remove(key);
		}
		super.putAll(m);
	}

	@Override
	public Object clone() {
		RequestParameterMap result = null;
		result = (RequestParameterMap) super.clone();
		// super.clone is shallow, so the list map is copied to stop the clones sharing it; the
		// lists themselves are still shared.
		result.listValuesMap = new HashMap<>();
		result.listValuesMap.putAll(listValuesMap);
		return result;
	}

	/**
	 * Adds list of values for single key.
	 *
	 * @param key    the key for values.
	 * @param values list of values for the key.
	 */
	public void putValues(final String key, final List<String> values) {
		if (values != null && !values.isEmpty()) {
			// The first value goes into the plain map; a null or empty list stores the key with a
			// null value.
			put(key, values.get(0));
			listValuesMap.put(key, values);
		} else {
			put(key, null);
		}
	}

	/**
	 * Returns list of values for provided key if present, otherwise with one
	 * element that is value for provided key.
	 *
	 * @param key the key for values.
	 * @return list of values for provided key if present, otherwise with one
	 * element that is value for provided key.
	 */
	public List<String> getValues(final String key) {
		// Returns null for an absent key, but a singleton list holding null for a key stored with
		// null.
		if (!containsKey(key)) {
			return null;
		}

		String value = super.get(key);

		if (listValuesMap.containsKey(key)) {
			return listValuesMap.get(key);
		} else {
			return Arrays.asList(value);
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		RequestParameterMap that = (RequestParameterMap) o;

		if (!listValuesMap.equals(that.listValuesMap)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Includes the list map so that equal maps produce equal hashes, consistent with equals.
		result = 31 * result + listValuesMap.hashCode();
		return result;
	}
}
