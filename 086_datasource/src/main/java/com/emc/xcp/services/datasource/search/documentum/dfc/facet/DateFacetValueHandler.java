/*
 * Reads date range bounds from a facet value's properties, appending a millisecond field and a
 * zero time-zone offset to each non-blank bound, and types range expressions as dates; blank
 * bounds stay empty as open sides.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;

import org.apache.commons.lang.StringUtils;

/**
 * Handler to process facet values for a date range.
 */
public class DateFacetValueHandler extends AbstractRangeFacetValueHandler {

	@Override
	String getBound(IDfFacetValue dfFacetValue, String strBound) {
		String bound = (String) dfFacetValue.getProperties().get(strBound);
		if (StringUtils.isBlank(bound)) {
			return "";
		}
		return bound + ".000+0000";
	}

	@Override
	public PropertyDataType getDataType() {
		return PropertyDataType.DATE;
	}

}
