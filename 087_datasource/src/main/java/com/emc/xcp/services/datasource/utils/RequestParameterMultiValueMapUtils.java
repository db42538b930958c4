package com.emc.xcp.services.datasource.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.util.MultiValueMap;

public class RequestParameterMultiValueMapUtils {

	private RequestParameterMultiValueMapUtils() {
		// private ct
	}

	/**
	 * Provided {@link MultiValueMap} object is converted to {@code Map<String,
	 * String>} in a way that for each key only first value is used (it is
	 * standard behavior of <code>MultiValueMap.getFirst(key)</code>). However,
	 * all values are built in {@link RequestParameterMap} object and can be
	 * obtained by <code>getValues(key)</code> method. <b>NOTE: </b> that
	 * additional methods to use if wanting to get all list values
	 *
	 * @param multiValueMap {@link MultiValueMap} object to be converted.
	 * @return {@link Map} that keeps first value for each key.
	 */
	public static Map<String, String> convertToSingleValueMap(final MultiValueMap<String, String> multiValueMap) {
		// Keeps all values of each key available through getValues while get returns the first
		// value.
		RequestParameterMap map = new RequestParameterMap();

		for (String key : multiValueMap.keySet()) {
			List<String> values = multiValueMap.get(key);
			map.putValues(key, values);
		}

		return map;
	}

	/**
	 * Returns values list for provided key. If provided {@link Map} is an
	 * instance of {@link RequestParameterMap}, <code>getValues(key)</code> is
	 * used, otherwise list created of one value returned with
	 * <code>get(key)</code>
	 *
	 * @param map the map containing list of values for key
	 * @param key the key for values
	 * @return list of values
	 */
	public static List<String> getMutilpleValues(final Map<String, String> map, final String key) {
		if (map instanceof RequestParameterMap) {
			return ((RequestParameterMap) map).getValues(key);
		} else {
			// For an ordinary map this gives a single-element list, holding null when the key is
			// missing.
			return Arrays.asList(map.get(key));
		}
	}
}
