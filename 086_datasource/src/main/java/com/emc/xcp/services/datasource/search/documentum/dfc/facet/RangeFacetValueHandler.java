/*
 * Reads numeric range bounds unchanged from a facet value's properties, turning blank bounds into
 * empty open sides, and types range expressions as doubles; the factory also reuses it for letter
 * ranges typed as strings.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;

import org.apache.commons.lang.StringUtils;

/**
 * Handler to process facet values for a numeric range.
 */
public class RangeFacetValueHandler extends AbstractRangeFacetValueHandler {

	@Override
	String getBound(IDfFacetValue dfFacetValue, String strBound) {
		String bound = (String) dfFacetValue.getProperties().get(strBound);
		if (StringUtils.isBlank(bound)) {
			return "";
		}
		return bound;
	}

	@Override
	public PropertyDataType getDataType() {
		return PropertyDataType.DOUBLE;
	}

}
