/*
 * Maps a facet's grouping keyword to the handler that builds its results and constraints. The
 * keyword table is static and is filled once when the class loads. Every factory instance
 * therefore hands out the same handler objects, and a handler returned here is reused across
 * calls.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FacetHandlerFactory
{

    public IFacetHandler getHandler(String groupBy)
    {

        // A null, empty or whitespace-only keyword falls back to the plain value handler.
        if (StringUtils.isBlank(groupBy)) {
            groupBy = "string";
        }

        // Lookup is an exact, case-sensitive key match, so "Day" is rejected while "day" succeeds.
        IFacetHandler handler = handlers.get(groupBy);
        if (null == handler) {
            throw new IllegalArgumentException(groupBy
                    + " grouping strategy is not supported");
        } else {
            return handler;
        }

    }

    private static Map<String, IFacetHandler> handlers = new HashMap<String, IFacetHandler>(
            5);

    static {
        // All date groupings share one handler class and both range kinds share another; only the
        // map key differs, and alphabetic ranges compare their bounds as text.
        handlers.put("string", new SimpleFacetValueHandler());
        handlers.put("day", new DateFacetValueHandler());
        handlers.put("week", new DateFacetValueHandler());
        handlers.put("month", new DateFacetValueHandler());
        handlers.put("quarter", new DateFacetValueHandler());
        handlers.put("year", new DateFacetValueHandler());
        handlers.put("relativeDate", new DateFacetValueHandler());
        handlers.put("range", new RangeFacetValueHandler());
        handlers.put("alpharange", new RangeFacetValueHandler() {
            @Override
            public PropertyDataType getDataType() {
                return PropertyDataType.STRING;
            }
        });
        handlers.put("hierarchy", new HierarchicalFacetValueHandler());
    }
}
