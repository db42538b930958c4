package com.emc.xcp.persistence.documentum.utils;

import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import javax.persistence.PrimaryKeyJoinColumn;

/**
 * Util class for common operations related to an entity/class instance
 */
public final class EntityUtils {

    private EntityUtils() {
    }

    /**
     * gets the id attribute of the entity
     * 
     * @param entity
     * @return
     */
    public static String getEntityId(final Object entity) {
        // A proxy is resolved to its entity class first, because configuration is registered for
        // the entity class and not for the proxy.
        final Class entityClass = getObjectClass(entity);
        validateEntity(entityClass);
        EntityClassConfig entityClassConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig(entityClass);
        Object objId = BeanUtils.getFieldValue(entityClassConfig.getIdFieldName(), entity);
        // A null id stays null instead of becoming the string "null".
        String id = objId == null ? null : objId.toString();
        return id;
    }

    /**
     * Sets the Id field for the provided Entity
     * 
     * @param id
     * @param entity
     */
    public static void setEntityId(final String id, final Object entity) {
        final Class entityClass = getObjectClass(entity);
        validateEntity(entityClass);
        EntityClassConfig entityClassConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig(entityClass);
        // The id is set as a String, so the id property must accept a String.
        BeanUtils.setFieldValue(entity, entityClassConfig.getIdFieldName(), id);
    }

    /**
     * Validate whether the class is annotated with Documentum Annotations
     * 
     * @param clazz
     */
    public static void validateEntity(final Class<?> clazz) {
        if (!isValidEntityClass(clazz)) {
            final String msg =
                    "Invalid Entity type " + clazz.getName() + ". An Entity " + "has to be annotated using @"
                            + PersistentObject.class.getName();
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * check whether the class is an entity class i.e. it is annotated using Documentum annotations
     * 
     * @param clazz
     * @return
     */
    public static boolean isValidEntityClass(final Class<?> clazz) {
        // Only an annotation present on the class itself or inherited through @Inherited counts; a
        // proxy class must be resolved with getObjectClass first.
        return null != clazz.getAnnotation(PersistentObject.class);
    }

    /**
     * utility method to check whether a provided object is a validEntity
     * 
     * @param obj
     * @return
     */
    public static boolean isValidEntity(final Object obj) {
        final Class aClass = getObjectClass(obj);
        return isValidEntityClass(aClass);
    }

    /**
     * For a given class get list of all fields including fields of superclass
     */
    public static Set<Field> getAllFields(final Class<?> clazz) {
        return BeanUtils.getAllFields(clazz);
    }

    /**
     * checks whether an EntityClassConfig has relationships
     * 
     * @param entityClassConfig
     * @return
     */
    public static boolean hasRelationships(final EntityClassConfig entityClassConfig) {
        Map<String, EntityClassRelationshipConfig> relationshipConfigMap =
                entityClassConfig.getRelationshipFieldNameToConfigObjectMap();
        // A null map and an empty map both mean no relationships.
        return relationshipConfigMap != null && !relationshipConfigMap.isEmpty();
    }

    /**
     * Returns name of attribute from method name. For ex, getEmployeeId will return employeeId
     * 
     * @param methodName
     * @return
     * @throws IllegalArgumentException
     */
    public static String getAttributeNameFromMethod(String methodName) {
        return BeanUtils.getPropertyNameFromMethod(methodName);
    }

    /**
     * if entity is a proxy then this returns super class of that object i.e. the actual entity class else it
     * returns the actual entity class
     * 
     * @param entity
     * @return
     */
    public static Class getObjectClass(Object entity) {
        // A proxy is taken to be a direct subclass of the entity, so only one level is removed.
        if (ProxyUtils.isProxy(entity)) {
            return entity.getClass().getSuperclass();
        }
        return entity.getClass();
    }

    /**
     * returns true if type or super_type is dm_relation
     * 
     * @param type
     * @return
     */
    public static boolean isRelationType(Class<?> type) {
        PersistentObject objectAnnotation = type.getAnnotation(PersistentObject.class);
        if (objectAnnotation == null) {
            throw new IllegalArgumentException(type.getName() + " is not a PersistentObject type");
        }
        // A class counts as a relation if it is dm_relation itself or declares dm_relation as its
        // super type. Deeper inheritance is not followed.
        if (objectAnnotation.type().equals("dm_relation") || objectAnnotation.superType().equals("dm_relation")) {
            return true;
        }
        return false;
    }
    
    /**
     * returns true if super_type is dm_relation
     * 
     * @param type
     * @return
     */
    public static boolean isCustomRelationType(Class<?> type) {
        PersistentObject objectAnnotation = type.getAnnotation(PersistentObject.class);
        if (objectAnnotation == null) {
            throw new IllegalArgumentException(type.getName() + " is not a PersistentObject type");
        }
        if (objectAnnotation.superType().equals("dm_relation")) {
            return true;
        }
        return false;
    }

    /**
     * returns true if a propertyName is Parent Property for a relation type clazz
     * 
     * @param clazz
     * @param propertyName
     * @return
     */
    public static boolean isParentProperty(Class clazz, String propertyName) {
        // A non-relation class always returns false, so callers do not need to check first. The
        // matching field may be declared in a superclass.
        if (isRelationType(clazz)) {
            for (Field f : getAllFields(clazz)) {
                if (null != f.getAnnotation(PrimaryKeyJoinColumn.class)) {
                    String related_attr = f.getAnnotation(PrimaryKeyJoinColumn.class).name();
                    // The property must be mapped through @PrimaryKeyJoinColumn with the name
                    // exactly "parent_id".
                    if (related_attr.equals("parent_id") && f.getName().equals(propertyName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Resolves proxies before looking up the configuration, so the lookup always uses the entity
     * class.
     */
    public static EntityClassConfig getEntityClassConfig(Object entity){
    	Class clazz=EntityUtils.getObjectClass(entity);
    	return getClassConfig(clazz);
    }
    
    public static EntityClassConfig getClassConfig(Class clazz){
    	return EntityClassConfigMgr.getInstance().getEntityClassConfig(clazz);
    }
}
