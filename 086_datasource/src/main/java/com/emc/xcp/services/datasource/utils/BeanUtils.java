/*
 * Reflection helpers that turn repository values (IDfValue) into Java bean property values and
 * read persistence annotations off bean classes. getBeanPropertyValue unpacks a single or
 * repeating value by its data type, and setBeanProperty writes the result through a Spring
 * BeanWrapper. The annotation helpers map declared fields to persisted attribute names, the
 * persisted type name and the id field. Most failures are rethrown as
 * DataRetrievalFailureException, but getField only logs and returns null.
 */
package com.emc.xcp.services.datasource.utils;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.datasource.domain.mapping.MappingAttribute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.util.Assert;

public class BeanUtils {
    private static final Logger LOGGER = Logger.getLogger(BeanUtils.class);

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private BeanUtils() {        
    }
    
    /**
     * Create a POJO bean (with empty contents) with specified class <T>.
     * If instantiation fails, a DataRetrievalFailureException is thrown.
     */
    public static <T> T createBean(Class<T> type) {
        try {
            // This needs an accessible no-argument constructor; abstract classes, interfaces and
            // inaccessible constructors end up as the wrapped exception below.
            return type.newInstance();
        } catch (InstantiationException e) {
            throw new DataRetrievalFailureException("results transformation failure", e);
        } catch (IllegalAccessException e) {
            throw new DataRetrievalFailureException("results transformation failure", e);
        }
    }
    
    /**
     * A null converted value (an unsupported single-value type) leaves the property untouched
     * instead of setting it to null. A repeating value always yields a list, possibly empty, so it
     * is always set.
     */
    public static void setBeanProperty(BeanWrapper wrapper, String fieldName, IDfValue dfValue, boolean attrRepeating) {
        Object value = getBeanPropertyValue(attrRepeating, dfValue);
        if (null != value) {
            setBeanProperty(wrapper, fieldName, value);
        }
    }
    
    /**
     * BeansException, for example an unknown property or a type mismatch, is wrapped so callers
     * see a data-access exception.
     */
    public static void setBeanProperty(BeanWrapper wrapper, String fieldName, Object value) {
        try {
            wrapper.setPropertyValue(fieldName, value);
        } catch (BeansException e) {
            throw new DataRetrievalFailureException("setBeanProperty failure", e);
        }
    }
    
    /**
     * For repeating attributes, dfValue must be a DfValue instance, because asList is only reached
     * through that class.
     */
    public static Object getBeanPropertyValue(boolean attrRepeating, IDfValue dfValue) {
        if (attrRepeating) {
            List<Object> repeatingValues = new ArrayList<Object>();
            IDfList valueList = ((DfValue)dfValue).asList();
            for (int i=0; i<valueList.getCount(); i++) {
                IDfValue repeatingValue;
                try {
                    repeatingValue = valueList.getValue(i);
                } catch (DfException e) {
                    throw new DataRetrievalFailureException("Error while getting repeating value", e);
                }
                // Each element is converted by its own data type, and unsupported elements are
                // dropped. For example, three elements of types string, unsupported and string
                // give a two-element list.
                addRepeatingValue(repeatingValues, getIDfValueContent(repeatingValue, repeatingValue.getDataType()));
            }
            return repeatingValues;
        } else {
            int dataType = dfValue.getDataType();
            // This may be null when the type is unsupported.
            return getIDfValueContent(dfValue, dataType);
        }
    }

    private static void addRepeatingValue(List<Object> repeatingValues, Object valueContent) {
        if (null != valueContent) {
            repeatingValues.add(valueContent);
        }
    }

    /**
     * String and ID map to String, integer to Integer, boolean to Boolean, time to java.util.Date,
     * and double to Double. Any other type logs a warning and returns null.
     */
    private static Object getIDfValueContent(IDfValue dfValue, int dataType) {
        Object value = null;
        if (dataType == IDfValue.DF_STRING || dataType == IDfValue.DF_ID ) {
        	value = dfValue.asString();
        } else if (dataType == IDfValue.DF_INTEGER) {
            value = dfValue.asInteger();
        } else if (dataType == IDfValue.DF_BOOLEAN) {
            value = dfValue.asBoolean();
        } else if (dataType == IDfValue.DF_TIME) {
            value = dfValue.asTime().getDate();
        } else if (dataType == IDfValue.DF_DOUBLE) {
            value = dfValue.asDouble();
        } else {
            LOGGER.warn("IDfValue type is not supported:"+dfValue+","+dataType);
        }
        return value;
    }
    
    /**
     * Only fields declared directly on type are searched, not inherited ones. A field that exists
     * but has no PersistentAttribute yields null.
     */
    public static String getPersistentAttributeName(String property, Class type) {
        try {
            Field field = type.getDeclaredField(property);
            return getNameFromPersistentAnnotation(field);
        } catch (NoSuchFieldException e) {
            throw new DataRetrievalFailureException(property+" does not belong to "+type.getName()+" object.", e);
        }    
    }
    
    public static String getNameFromPersistentAnnotation(Field field) {
        if (field.isAnnotationPresent(PersistentAttribute.class)) {
            String attrName = field.getAnnotation(PersistentAttribute.class).name();
            // This throws IllegalArgumentException when the annotation's name is empty, so every
            // name returned has length.
            Assert.hasLength(attrName);
            return attrName;
        }
        return null;
    }

    public static <T> String getPersistentTypeName(Class<T> type) {
        // getAnnotation returns null on a class without PersistentObject, so type must carry that
        // annotation or this line throws NullPointerException.
        String objectType = type.getAnnotation(PersistentObject.class).type();
        Assert.hasLength(objectType);
        return objectType;
    }

    /**
     * The result maps each annotated declared field's Java name to its persisted name. A null type
     * gives an empty map.
     */
    public static Map<String, String> getPersistentAttributes(Class type) {
        Map<String, String> persistentAttributes = new HashMap<String, String>();
        if (type != null) {
            Field[] fields = type.getDeclaredFields();
            for (Field field : fields) {
                String databaseAttrName = getNameFromPersistentAnnotation(field);
                if (databaseAttrName != null) {
                    persistentAttributes.put(field.getName(), databaseAttrName);
                }
            }
        }
        return persistentAttributes;
    }
    
    /**
     * A field's persisted name wins; otherwise its MappingAttribute name or its own field name is
     * used. Since annotation values cannot be null, every declared field contributes exactly one
     * entry.
     */
    public static List<String> getMappedAttributes(Class type) {
        List<String> mappedAttributes = new ArrayList<String>();
        if (type != null) {
            Field[] fields = type.getDeclaredFields();
            for (Field field : fields) {
                String databaseAttrName = getNameFromPersistentAnnotation(field);
                if (databaseAttrName != null) {
                    mappedAttributes.add(databaseAttrName);
                } else {
                    String abstractName = getAbstractNameFromMappingAnnotation(field);
                    if (abstractName != null) {
                        mappedAttributes.add(abstractName);
                    }
                }
            }
        }
        return mappedAttributes;
    }
    
    /**
     * This returns the Java field name, not a persisted name. getDeclaredFields has no guaranteed
     * order, so if several fields carry PersistentId the pick is not fixed.
     */
    public static String getIdAttribute(Class type) {
        if (type != null) {
            Field[] fields = type.getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(PersistentId.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }
    
    /**
     * A MappingAttribute name overrides the field name; with no annotation, the field name itself
     * is returned.
     */
    public static String getAbstractNameFromMappingAnnotation(Field field) {
        String abstractName = field.getName();
        if(field.getAnnotation(MappingAttribute.class) != null) {
            abstractName = field.getAnnotation(MappingAttribute.class).name();
        }
        return abstractName;
    }

    /**
     * Unlike getPersistentAttributeName, a missing field propagates as a checked
     * NoSuchFieldException.
     */
    public static <T> String getAbstractNameFromType(Class<T> type, String fieldName) throws NoSuchFieldException {
        Field field = type.getDeclaredField(fieldName);
        return getAbstractNameFromMappingAnnotation(field);
    }
    
    public static Field getField(Class type, String name) {
    	Field field = null;
		try {
	    	field = type.getDeclaredField(name);	
		} catch (NoSuchFieldException e) {
			// An unknown name is only logged at debug level, so callers must handle the null
			// result.
			LOGGER.debug("Unknown field: " + name + " in type: " + type.getSimpleName());
		}
    	return field;
    }
}
