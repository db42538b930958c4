package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.RealTimeQuery;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;
import com.emc.xcp.services.datasource.rs.CustomAttributeManager;
import com.emc.xcp.services.datasource.utils.BeanUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.dao.DataRetrievalFailureException;

/**
 * Provides attribute mapping for Documentum realtime query. Simple Java Bean
 * properties to persistent attributes is always a 1-1 mapping. Value mapping is
 * not used. Added custom attributes via the {@link CustomAttributeManager}.
 * Additional mappings between Simple Java Bean properties to persistent
 * attributes can be specified in the {@link RealTimeMapping}.
 * <p>
 * All attribute names are relative to the root
 * {@link com.emc.xcp.datalist.common.IObjectType} where all persistent
 * attribute mapping root on. Attributes from related types appear with dotted
 * attribute names (eg, related.attribute).
 */
class AttributeMapperImpl implements AttributeMapper {

    /**
     * Map of abstract attribute paths to persistent (Documentum) attributes.
     * <p>
     * Values are Documentum attribute descriptors which describe the domain
     * object type and attribute name (see
     * {@link com.emc.xcp.datalist.common.IAttrDescriptor}).
     */

    private  Map<AbstractPath, IAttrDescriptor> attrDescriptorMap = new HashMap<AbstractPath, IAttrDescriptor>(10);

   

    /**
     * Bean class to query.
     */
    private Class bean;

    
    private CustomAttributeManager customAttributeManager;

    
    private IFactory dataListFactory;
    

    /**
     * Order matters: mapping entries load first, then bean annotations and custom attributes are
     * checked against them, so any conflict fails construction.
     */
    AttributeMapperImpl(RealTimeMapping realTimeMapping, RealTimeQuery query, Class bean,  IFactory dataListFactory) {
    	this.dataListFactory = dataListFactory;
        this.bean = bean;
        customAttributeManager = new CustomAttributeManager(this.bean);
        IObjectType rootDataListType;
        // Without a mapping, the root type comes from the bean's persistent type name.
        if (realTimeMapping != null) {
            rootDataListType = loadMapping(realTimeMapping.getRootType());
        }
        else {
            rootDataListType = createIObjectTypeFromBean();
        }
        loadBeanPersistentAttributes(rootDataListType);
        loadRequiredAttributes(rootDataListType);
        // Null keeps the type's default version setting; only an explicit flag overrides it.
        if (query.getAllVersion() != null) {
            rootDataListType.setIsVersionable(query.getAllVersion());
        }
    }

    private IObjectType loadMapping(ObjectType rootType) {
        ObjectTypeMappingLoader loader = new ObjectTypeMappingLoader(dataListFactory);
        IObjectType rootObjectType = loader.loadMapping(rootType, true, new AbstractPath());
        // Replaces the empty initial map with the loader's descriptors, keyed by dotted paths from
        // the root.
        this.attrDescriptorMap = loader.getAttrDescriptorMap();
        return rootObjectType;
    }

    public IAttrDescriptor getAttributeDescriptor(String property) {
        // Unknown properties return null rather than failing.
        IAttrDescriptor attribute = attrDescriptorMap.get(new AbstractPath(property));
        return attribute;
    }

    /**
     * Real-time queries never map values, so getValueMapping below must not be called.
     */
    public boolean requiresValueMapping(String property){
        return false;
    }

    public Object getValueMapping(String property, Object value){
        throw new DataServiceException("Realtime query does not use value mapping. property=" + property + " value=" + value);
    }

    public CustomAttributeManager getCustomAttributeManager() {
        return customAttributeManager;
    }
    
    /**
     * Custom result attributes use the same name for property and persistent attribute.
     */
    private void loadRequiredAttributes(IObjectType rootDataListType){
        Set<String> resultAttributes = customAttributeManager.getAllResultAttributes();
        for (String resultAttribute : resultAttributes) {
            addAttributeDescriptor(rootDataListType, resultAttribute, resultAttribute) ;

        }

    }

    private void loadBeanPersistentAttributes(IObjectType rootDataListType) {
        Map<String,String> persistentAttributes = BeanUtils.getPersistentAttributes(bean);
        for (Map.Entry<String,String> nameMapping : persistentAttributes.entrySet()  ){
            addAttributeDescriptor(rootDataListType, nameMapping.getKey(), nameMapping.getValue()) ;
        }
    }

    /**
     * An existing descriptor for the name is kept only if it points to the same attribute on the
     * root table; otherwise DataRetrievalFailureException is thrown. A new name is added against
     * the root type.
     */
    private void addAttributeDescriptor(IObjectType rootDataListType, String abstractName, String
            persistentName) {

        AbstractPath attrName = new AbstractPath(abstractName);
        IAttrDescriptor descriptor = attrDescriptorMap.get(attrName);
        
        if (descriptor != null) {
            if (!checkAttributeDescriptorConsistency(descriptor, rootDataListType, persistentName)) {
                throw new DataRetrievalFailureException("Mapping inconsistency between result bean and mapping for "+attrName);
            }
        } else {
            addAttribute(attrName, rootDataListType, persistentName);
        }

    }

    private void addAttribute(AbstractPath abstractAttributeName, IObjectType dataListType,
                                     String persistentName) {
        IAttrDescriptor attrDesc = dataListFactory.createAttrDescriptor(dataListType, persistentName);
        attrDescriptorMap.put(abstractAttributeName, attrDesc);
    }

    /**
     * Create a new docbase type from the persistent type name of the bean.
     * 
     * @return IObjectType derived from bean
     */
    private IObjectType createIObjectTypeFromBean() {
        String objectType = BeanUtils.getPersistentTypeName(bean);
        return dataListFactory.createDocbaseType(objectType, true);
    }

    /**
     * Compares both the attribute name and the owning table, so the same column name on a related
     * type counts as a conflict.
     */
    private static boolean checkAttributeDescriptorConsistency(IAttrDescriptor descriptor,
                                                               IObjectType expectedType,
                                                               String expectedAttrName){
        return descriptor.getAttr().equals(expectedAttrName) &&
                descriptor.getType().getTypeName().equals(expectedType.getTypeName());
    }
}
