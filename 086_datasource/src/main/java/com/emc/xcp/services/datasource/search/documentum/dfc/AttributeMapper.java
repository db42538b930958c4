/*
 * Maps abstract attribute names to persistent repository attribute names for one bean type. The
 * constructor fills a single name table, first from the optional real-time mapping's root type and
 * then from the persistent attributes declared on the bean class. A bean entry therefore overrides
 * a mapping entry with the same abstract name. Lookups then read that table and fail with
 * DataServiceException for unknown names.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.mapping.DocbaseAttribute;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;
import com.emc.xcp.services.datasource.rs.CustomAttributeManager;
import com.emc.xcp.services.datasource.utils.BeanUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Attribute mapper.
 */
public class AttributeMapper {

    private Class type;
    private RealTimeMapping mapping;

    private Map<String, String> persistentNames = new HashMap<String, String>();

    private CustomAttributeManager customAttributeManager;

    /**
     * Constructs the attribute mapper.
     * 
     * @param mapping
     * @param type
     */
    public AttributeMapper(RealTimeMapping mapping, Class type) {
        this.mapping = mapping;
        this.type = type;
        this.customAttributeManager = new CustomAttributeManager(this.type);
        loadRealTimeMapping();
        loadMappingForBean();
    }

    /**
     * Loads mapping from realTimeMapping.
     */
    private void loadRealTimeMapping() {
        // Without a real-time mapping, only the bean's own attributes are available.
        if (this.mapping == null) {
            return;
        }
        ObjectType root = this.mapping.getRootType();
        Map<String, DocbaseAttribute> attributes = root.getAttributes();
        for (Map.Entry<String, DocbaseAttribute> attributeMapping : attributes.entrySet()) {
            String docbaseAttribute = attributeMapping.getValue().getPersistentName();
            this.persistentNames.put(attributeMapping.getKey(), docbaseAttribute);
        }
    }

    /**
     * Loads mapping from bean.
     */
    private void loadMappingForBean() {
        Map<String, String> persistentAttributes = BeanUtils.getPersistentAttributes(this.type);
        // putAll runs after the mapping load, so for a duplicate key the bean's persistent name
        // replaces the one from the mapping.
        this.persistentNames.putAll(persistentAttributes);
    }

    /**
     * @param abstractName
     * @return the docbase attribute; throws DataServiceException if not found.
     */
    public String getAttributePersistentName(String abstractName) {
        String persistentName = this.persistentNames.get(abstractName);
        if (persistentName == null) {
            throw new DataServiceException("No mapping found for attribute:" + abstractName);
        }
        return persistentName;
    }

    /**
     * @return persistentAttributes names
     */
    public Collection<String> getPersistentAttributesName() {
        // Returns the map's values view, which reflects the table and may list a persistent name
        // twice when two abstract names share it.
        return this.persistentNames.values();
    }

    /**
     * @return the customAttributeManager
     */
    public CustomAttributeManager getCustomAttributeManager() {
        return customAttributeManager;
    }

    /**
     * @return the persistent summary attribute name
     */
    public String getSummaryAttribute() {
        // Constant name, independent of both the mapping and the bean type.
        return "summary";
    }
}
