/*
 * Applies two URL parameters to the facets of a resolved SearchQuery: includefacets decides which
 * facets remain, then timezone is written into the properties of each remaining facet. Filtering
 * runs first, so only the kept facets receive the timezone.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.FacetValueHandlerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Applies facet URL parameters to a SearchQuery
 */
public class FacetFilter {

    private static final Logger LOGGER = Logger.getLogger(FacetFilter.class);

    public static final String INCLUDEFACETS = "includefacets";
    public static final String TIMEZONE = "timezone";

    public void doFilter(Map<String, String> params, SearchQuery resolvedQuery) {
        setFacetList(params, resolvedQuery);
        setTimeZoneProperty(resolvedQuery.getFacets(), params);
    }

    private void setFacetList(Map<String, String> params, SearchQuery resolvedQuery) {
        // "false" empties the list, while "true" or a blank value keeps it; the comparison is
        // case-sensitive, so "FALSE" is read as an id list.
        String value = params.get(INCLUDEFACETS);
        if (StringUtils.isNotBlank(value)) {
            if (value.equals(Boolean.FALSE.toString())) {
                // clear facets
                resolvedQuery.getFacets().clear();
            } else if (!value.equals(Boolean.TRUE.toString())) {
                // limit facets
                String ids[] = StringUtils.split(value, ',');
                List<Facet> facets = new ArrayList<Facet>();
                for (String id : ids) {
                    id = StringUtils.trim(id);
                    Facet facet = FacetValueHandlerUtils.getFacet(resolvedQuery.getFacets(), id);
                    facets.add(facet);
                }
                resolvedQuery.setFacets(facets);
            }
        }
    }

    private void setTimeZoneProperty(List<Facet> facets, Map<String, String> params) {
        String timezoneId = params.get(TIMEZONE);
        if (StringUtils.isNotBlank(timezoneId)) {
            LOGGER.info("Facets are computed using timezone: " + timezoneId);
            for (Facet facet : facets) {
                // Stored under the parameter name as key, overwriting any timezone the facet
                // already had.
                facet.getProperties().put(TIMEZONE, timezoneId);
            }
        }
    }
}
