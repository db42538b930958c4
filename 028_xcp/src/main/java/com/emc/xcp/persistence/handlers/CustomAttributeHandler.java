/*
 * Defines a derived attribute value, computed for one object from a parameter map or for many
 * objects at once from their prefetched attributes.
 */
package com.emc.xcp.persistence.handlers;

import java.util.List;
import java.util.Map;

public interface CustomAttributeHandler {
    public Object getValue(Map<String, Object> parameterMap);

    public String[] getRequiredAttributes();

    public List<Map<String, Object>> getValues(List<String> objectIds, List<Map<String, Object>> values);
}
