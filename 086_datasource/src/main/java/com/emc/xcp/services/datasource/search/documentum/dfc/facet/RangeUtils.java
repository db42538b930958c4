/*
 * Parses a range constraint of the form lower/upper into its bound strings and reports which
 * bounds are present. Each check requires at least two elements and treats blank text as a missing
 * bound.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.emc.xcp.services.datasource.rs.inputs.FacetConstraintTokenizer;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

public class RangeUtils {
	public static String[] getRangeValues(String constraint) {
		FacetConstraintTokenizer tokenizer = new FacetConstraintTokenizer(constraint, "/", "/");
		// Empty tokens are kept so that a missing lower bound, as in "/20", stays at index 0
		// instead of the upper bound moving there.
		tokenizer.setIgnoreEmptyTokens(false);
		String[] rangeValues = tokenizer.getTokenArray();
		return rangeValues;
	}

	public static boolean hasBothBoundaries(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isNotBlank(rangeValues[0]) && StringUtils.isNotBlank(rangeValues[1]);
	}

	/**
	 * Returns the single bound that is present: "/20" gives "20" and "10/" gives "10"; with both
	 * or neither present it throws IllegalArgumentException.
	 */
	public static String getBoundValue(String[] rangeValues) {
		if (hasOnlyUpperBound(rangeValues)) {
			return rangeValues[1];
		} else if (hasOnlyLowerBound(rangeValues)) {
			return rangeValues[0];
		}
		throw new IllegalArgumentException("facet constraint is not supported: " + Arrays.toString(rangeValues));
	}

	public static boolean hasOnlyLowerBound(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isNotBlank(rangeValues[0]) && StringUtils.isBlank(rangeValues[1]);
	}

	public static boolean hasOnlyUpperBound(String[] rangeValues) {
		return rangeValues.length > 1 && StringUtils.isBlank(rangeValues[0]) && StringUtils.isNotBlank(rangeValues[1]);
	}
}
