/*
 * Date range facet handler: each bound read from the facet value's properties gets a
 * zero-millisecond fraction and a +0000 offset appended, a blank bound becomes an empty string
 * marking an open side, and expressions are typed as DATE.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import org.apache.commons.lang.StringUtils;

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
