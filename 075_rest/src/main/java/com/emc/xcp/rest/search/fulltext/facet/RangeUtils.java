/*
 * Splits a range facet constraint on "/" into lower and upper parts and reports which of them are
 * present.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

public class RangeUtils {
	public static String[] getRangeValues(String constraint) {
		FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint,
				"/", "/");
		// Empty tokens are kept because the checks below treat index 0 as the lower bound and
		// index 1 as the upper. An array shorter than two makes every check false.
		tokenizer.setIgnoreEmptyTokens(false);
		return tokenizer.getTokenArray();
	}

	public static boolean hasBothBoundaries(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isNotBlank(rangeValues[0]) && StringUtils.isNotBlank(rangeValues[1]);
	}

	/**
	 * Meant for one-sided ranges: ["", "10"] yields "10" and ["5", ""] yields "5". Two filled or
	 * two blank bounds throw, so a two-sided range must be handled before this is called.
	 */
	public static String getBoundValue(String[] rangeValues) {
		if (hasOnlyUpperBound(rangeValues)) {
			return rangeValues[1];
		} else if (hasOnlyLowerBound(rangeValues)) {
			return rangeValues[0];
		} else {
			throw new IllegalArgumentException("facet constraint is not supported: " + Arrays.toString(rangeValues));
		}
	}

	public static boolean hasOnlyLowerBound(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isNotBlank(rangeValues[0])
				&& StringUtils.isBlank(rangeValues[1]);
	}

	public static boolean hasOnlyUpperBound(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isBlank(rangeValues[0])
				&& StringUtils.isNotBlank(rangeValues[1]);
	}
}
