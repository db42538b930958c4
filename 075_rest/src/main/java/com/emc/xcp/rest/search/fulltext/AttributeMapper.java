/*
 * Maps abstract attribute names to persistent repository names. The table is built once in the
 * constructor from the root type of a RealTimeMapping. A null mapping leaves the table empty, so
 * every name lookup then throws DataServiceException.
 */
package com.emc.xcp.rest.search.fulltext;

import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttributeMapper {
    private static final Logger LOGGER = LoggerFactory.getLogger(AttributeMapper.class);
    private RealTimeMapping mapping;
    private Map<String, String> persistentNames = new HashMap<String, String>();

    public AttributeMapper(RealTimeMapping mapping) {
        this.mapping = mapping;
        this.loadRealTimeMapping();
        this.loadMappingForBean();
    }

    private void loadRealTimeMapping() {
        if (mapping == null) {
            return;
        }
        ObjectType root = mapping.getRootType();
        // Only the root type's attributes are loaded; attributes of other types in the mapping are
        // not.
        Map<String, DocbaseAttribute> attributes = root.getAttributes();
        for (Map.Entry<String, DocbaseAttribute> attributeMapping : attributes.entrySet()) {
            String docbaseAttribute = attributeMapping.getValue().getPersistentName();
            // Keys are unique because they come from a Map, but two abstract names may share one
            // persistent name.
            persistentNames.put(attributeMapping.getKey(), docbaseAttribute);
        }
    }

    private void loadMappingForBean() {
    }

    public String getAttributePersistentName(String abstractName) {
        String persistentName = persistentNames.get(abstractName);
        // An unknown name is logged and then raised as DataServiceException instead of returning
        // null.
        if (persistentName == null) {
            LOGGER.error("No mapping found for attribute:" + abstractName);
            throw new DataServiceException("No mapping found for attribute:" + abstractName);
        }
        return persistentName;
    }

    public Collection<String> getPersistentAttributesName() {
        // Returns the HashMap's live values view, in no defined order, and it may contain
        // duplicates.
        return this.persistentNames.values();
    }

    public String getSummaryAttribute() {
        // Always the fixed name "summary", independent of the mapping.
        return "summary";
    }

}
