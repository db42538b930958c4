/*
 * Fills computed bean properties from handlers after a query. The constructor asks
 * CustomAttributeHandlerService for the handlers of the bean class and records, for each property
 * name, the attributes its handler requires. Callers then register per-handler, per-object
 * parameter maps with addResultMapping. loadCustomAttributesValue asks each handler for values in
 * one batch and writes them into the result beans whose id matches. Registered result mappings are
 * kept for the life of the instance.
 */
package com.emc.xcp.services.datasource.rs;

import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.persistence.handlers.CustomAttributeHandlerService;
import com.emc.xcp.services.framework.domain.PagedCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class CustomAttributeManager {

    private CustomAttributeHandlerService customAttributeHandlerService;
    private Map<String, CustomAttributeMapping> customAttributesMapping;
    private Map<String, CustomAttributeHandler> handlers;
    /**
     * Handler to (object id to the parameter map passed to that handler for that object).
     */
    private Map<CustomAttributeHandler, Map<String, Map<String, Object>>> customResultsMapping;

    public CustomAttributeManager(Class bean) {
        customAttributeHandlerService = new CustomAttributeHandlerService();
        this.customAttributesMapping = loadCustomAttributeMapping(bean);
        this.customResultsMapping = new HashMap<CustomAttributeHandler, Map<String, Map<String, Object>>>();
    }

    private Map<String, CustomAttributeMapping> loadCustomAttributeMapping(Class bean) {
        Map<String, CustomAttributeMapping> mappings = new HashMap<String, CustomAttributeMapping>();
        // As a side effect this assigns the handlers field, which getCustomAttributeHandler and
        // getCustomAttributeProperty read, so it has to run in the constructor before either of
        // them is used.
        handlers = customAttributeHandlerService.getHandlersForClass(bean);
        for (Map.Entry<String, CustomAttributeHandler> entry : handlers.entrySet()) {
            CustomAttributeMapping customAttributeMapping = new CustomAttributeMapping(entry.getKey(), Arrays.asList(entry.getValue()
                    .getRequiredAttributes()));
            mappings.put(customAttributeMapping.getCustomAttribute(), customAttributeMapping);
        }
        return mappings;
    }

    public boolean isCustomAttribute(String property) {
        return customAttributesMapping.containsKey(property);
    }

    /**
     * Reverse lookup by equals over every handler entry; a handler that was not loaded for the
     * bean class gets IllegalArgumentException instead of null.
     */
    public String getCustomAttributeProperty(CustomAttributeHandler handler) {
        for (Map.Entry<String, CustomAttributeHandler> entry : handlers.entrySet()) {
            if (entry.getValue().equals(handler)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("Cannot retrieve custom property for handler " + handler);
    }

    public void addResultMapping(CustomAttributeHandler handler, String objectId, Map<String, Object> parameterMap) {

        // A second registration for the same handler and object id replaces the earlier parameter
        // map.
        Map<String, Map<String, Object>> entry = customResultsMapping.get(handler);
        if (entry != null) {
            entry.put(objectId, parameterMap);
        } else {
            Map<String, Map<String, Object>> newEntry = new HashMap<String, Map<String, Object>>();
            newEntry.put(objectId, parameterMap);
            customResultsMapping.put(handler, newEntry);
        }
    }

    /**
     * Union over all custom properties, so an attribute required by two handlers appears once.
     */
    public Set<String> getAllResultAttributes() {
        Set<String> resultAttributes = new HashSet<String>();
        for (CustomAttributeMapping mapping : customAttributesMapping.values()) {
            resultAttributes.addAll(mapping.getRequiredAttributes());
        }
        return resultAttributes;
    }

    public List<String> getResultAttributes(String customAttribute) {
        // The name must be a key of the mapping; otherwise get returns null and this throws
        // NullPointerException, so check with isCustomAttribute first.
        return customAttributesMapping.get(customAttribute).getRequiredAttributes();
    }

    public CustomAttributeHandler getCustomAttributeHandler(String field) {
        return handlers.get(field);
    }

    public void loadCustomAttributesValue(PagedCollection pagedCollection) {
        for (CustomAttributeHandler handler : customResultsMapping.keySet()) {
            Map<String, Map<String, Object>> mappings = customResultsMapping.get(handler);
            List<Map<String, Object>> customValues =
                    handler.getValues(new ArrayList<String>(mappings.keySet()), new ArrayList<Map<String, Object>>(mappings.values()));
            for (Object bean : pagedCollection.getItems()) {
                BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
                // The id is read through the bean's "id" property and turned into a string,
                // because the handler's result maps are keyed by string ids.
                String objectId = String.valueOf(wrapper.getPropertyValue("id"));
                // Every returned map is searched for this bean's id. If two maps hold a value for
                // id 42, the later one is written last and its value remains on the bean.
                for (Map<String, Object> customValue : customValues) {
                    Object value = customValue.get(objectId);
                    if (null != value) {
                        wrapper.setPropertyValue(getCustomAttributeProperty(handler), value);
                    }
                }
            }
        }
    }

    class CustomAttributeMapping {
        private String customAttribute;
        private List<String> requiredAttributes;

        CustomAttributeMapping(String customAttribute, List<String> requiredAttributes) {
            this.customAttribute = customAttribute;
            this.requiredAttributes = requiredAttributes;
        }

        public String getCustomAttribute() {
            return customAttribute;
        }

        public List<String> getRequiredAttributes() {
            // A null list is replaced lazily by an empty one, so callers such as
            // getAllResultAttributes never receive null.
            if (null == requiredAttributes) {
                requiredAttributes = new ArrayList<String>();
            }
            return requiredAttributes;
        }
    }

}
