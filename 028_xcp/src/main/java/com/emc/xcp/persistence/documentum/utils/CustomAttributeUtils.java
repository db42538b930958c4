/*
 * Fills a bean's @CustomAttribute fields with values taken from a Documentum persistent object,
 * handing each field to a handler looked up by field name. Each overload makes a new handler
 * service and fetches the handler map for the bean's class. It then walks only the fields declared
 * on that class and skips any field with no annotation or no handler. Each remaining field is
 * written by reflection with the handler's result. The two differ only in the params a handler
 * receives: the first builds them from the fixed keys below, the second copies the caller's map.
 */
package com.emc.xcp.persistence.documentum.utils;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.annotation.CustomAttribute;
import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.persistence.handlers.CustomAttributeHandlerService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class CustomAttributeUtils {

    /**
     * The key constants under which the bean, the field name and the annotation's mappedTo value
     * are passed to handlers.
     */
    public static final String OBJECT="BEAN";

    public static final String FIELD_NAME="field_name";

    public static final String MAPPED_FIELD_NAME="mapped_field_name";

    public static <T> void setCustomAttributesOnBean(IDfPersistentObject persistentObj,T bean) throws InvocationTargetException, DfException, IllegalAccessException {
        CustomAttributeHandlerService customAttributeHandlerService=new CustomAttributeHandlerService();
        Map<String, CustomAttributeHandler> customhandlers = customAttributeHandlerService.getHandlersForClass(bean.getClass());
        Map<String,Object> params;
        CustomAttributeHandler handler;
        // getDeclaredFields leaves out inherited fields, unlike BeanUtils.getAllFields, so
        // annotated fields on a superclass are never filled.
        for(Field field:bean.getClass().getDeclaredFields()){
            CustomAttribute annotation = field.getAnnotation(CustomAttribute.class);
            if(annotation!=null){
                handler=customhandlers.get(field.getName());
                if(handler!=null){
                    // A fresh map for each field keeps one handler's changes from reaching the
                    // next. For example, a field amount with mappedTo set to x gets FIELD_NAME
                    // amount and MAPPED_FIELD_NAME x.
                    params=new HashMap<String, Object>();
                    params.put(IDfPersistentObject.class.getName(),persistentObj);
                    params.put(OBJECT,bean);
                    params.put(FIELD_NAME,field.getName());
                    params.put(MAPPED_FIELD_NAME,annotation.mappedTo());
                    // Lets private fields be written. Field.set throws IllegalArgumentException if
                    // the handler returns a value that does not fit the field's type.
                    field.setAccessible(true);
                    field.set(bean,handler.getValue(params));
                }
            }
        }
    }
    public static <T> void setCustomAttributesOnBean(IDfPersistentObject persistentObj,T bean,Map<String,Object> parameters) throws InvocationTargetException, DfException, IllegalAccessException {
        CustomAttributeHandlerService customAttributeHandlerService=new CustomAttributeHandlerService();
        Map<String, CustomAttributeHandler> customhandlers = customAttributeHandlerService.getHandlersForClass(bean.getClass());
        Map<String,Object> params;
        CustomAttributeHandler handler;
        for(Field field:bean.getClass().getDeclaredFields()){
            CustomAttribute annotation = field.getAnnotation(CustomAttribute.class);
            if(annotation!=null){
                handler=customhandlers.get(field.getName());
                if(handler!=null){
                    // Copying the map leaves the caller's map untouched. The persistent object
                    // entry replaces any entry with the same key, and the bean, field name and
                    // mappedTo value are not added here.
                    params=new HashMap<String,Object>(parameters);
                    params.put(IDfPersistentObject.class.getName(),persistentObj);
                    field.setAccessible(true);
                    field.set(bean,handler.getValue(params));
                }
            }
        }
    }
}
