/*
 * Maps a facet's grouping strategy name to the handler that converts its values and constraints.
 * The handlers live in one static map filled once at class load, so every factory instance hands
 * out the same shared handler objects.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FacetHandlerFactory {

	public IFacetHandler getHandler(String groupBy) {
		// A blank or null strategy falls back to plain string handling; any other unknown name,
		// including one that differs only in letter case, throws.
		if (StringUtils.isBlank(groupBy)) {
			groupBy = "string";
		}
		IFacetHandler handler = handlers.get(groupBy);
		if (null == handler) {
			throw new IllegalArgumentException(groupBy + " grouping strategy is not supported");
		}
		return handler;

	}

	private static Map<String, IFacetHandler> handlers;

	static {
		handlers = new HashMap<String, IFacetHandler>(5);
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
				// Letter bounds are compared as text.
				return PropertyDataType.STRING;
			}
		});
		handlers.put("hierarchy", new HierarchicalFacetValueHandler());
	}

}
