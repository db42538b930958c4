package com.emc.xcp.persistence.documentum.utils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Common Bean utility class. A wrapper around Spring's {@link BeanWrapper} utility classes for some simple operations.
 */
public final class BeanUtils {

    /**
     * returns fieldValue of a Field of a Bean
     * 
     * @param fieldName
     * @param bean
     * @return
     */
    public static Object getFieldValue(String fieldName, Object bean) {
        // The field name is resolved as a bean property through getters, not by direct field
        // access, so a property without a getter throws.
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        return wrapper.getPropertyValue(fieldName);
    }

    /**
     * Set the fieldValue of a Field of a bean
     * 
     * @param bean
     * @param fieldName
     * @param fieldValue
     */
    public static void setFieldValue(Object bean, String fieldName, Object fieldValue) {
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        wrapper.setPropertyValue(fieldName, fieldValue);
    }

    /**
     * Gets the Instance of a specified type
     * 
     * @param clazz
     * @return
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public static <T> T createObjectInstance(Class<T> clazz) throws IllegalAccessException, InstantiationException {
        // Needs an accessible no-argument constructor; exceptions from the constructor itself
        // propagate unchecked.
        return clazz.newInstance();
    }

    /**
     * Copies the Bean values from fromBean to toBean.
     * 
     * @param fromBean
     * @param ToBean
     */
    public static <T> void copyBeanValues(T fromBean, T ToBean) {
        // Copies only properties readable on the source and writable on the target; the copy is
        // shallow.
        org.springframework.beans.BeanUtils.copyProperties(fromBean, ToBean);
    }

    /**
     * Gets all the fields of a class and its super classes.
     * 
     * @param clazz
     * @return
     */
    public static Set<Field> getAllFields(Class<?> clazz) {
        Set<Field> fields = new HashSet<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            fields.add(field);
        }
        // Recursion stops before java.lang.Object, and also at interfaces and primitives, whose
        // superclass is null. A field hidden by a subclass field of the same name is kept twice,
        // because Field objects from different classes are never equal.
        if (clazz.getSuperclass() != null && !clazz.getSuperclass().getName().equals("java.lang.Object")) {
            fields.addAll(getAllFields(clazz.getSuperclass()));
        }
        return fields;
    }
    
    /**
     * Returns name of property/attribute from method name. For ex, getEmployeeId will return employeeId, isIdle will
     * return idle
     * 
     * @param methodName
     * @return
     * @throws IllegalArgumentException
     *             if the method name is too short
     */
    public static String getPropertyNameFromMethod(String methodName) {
        // Shorter names would leave nothing after a "get" or "set" prefix. A four-character "is"
        // name such as "isOk" passes, giving "ok".
        if (methodName.length() < 4) {
            throw new IllegalArgumentException("bad method name: " + methodName);
        }
        // strip 2 chars for an "is" prefix, otherwise 3
        int offset = methodName.startsWith("is") ? 2 : 3;
        int strLen = methodName.length() - offset;
        StringBuilder sb = new StringBuilder(strLen);
        // and first one lower case
        sb.append(Character.toLowerCase(methodName.charAt(offset)));
        sb.append(methodName.substring(offset + 1));
        return sb.toString();
    }
}
