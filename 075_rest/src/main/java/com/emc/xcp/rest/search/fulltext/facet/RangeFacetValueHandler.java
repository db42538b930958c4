package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import org.apache.commons.lang.StringUtils;

public class RangeFacetValueHandler extends AbstractRangeFacetValueHandler
{
	/**
	 *  Returns an empty string if the bound is missing or blank
	 */
	@Override
	String getBound(IDfFacetValue dfFacetValue, String strBound) {
		// Blank and null bounds both collapse to "", which RangeUtils treats as an open end.
		String bound = (String)dfFacetValue.getProperties().get(strBound);
        if(StringUtils.isBlank(bound)){
            return "";
        }
        return bound;
	}

	@Override
	public PropertyDataType getDataType() {
		// "range" bounds are numbers; "alpharange" overrides this with STRING.
		return PropertyDataType.DOUBLE;
	}
}
