/*
 * Reflection helpers for linking persistent objects. They read field values by name, find the
 * field marked PersistentType, test a Linked annotation against an object's persistent type, and
 * expand a class-level Linked template with an optional id into an absolute URI for the current
 * servlet request. The instance part only stores an object.
 */
package com.emc.xcp.services.framework.domain;

import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.persistence.annotation.PersistentType;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.rs.LinkUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

public class LinkSource {
    private Object object;

    @Deprecated 
    public LinkSource(Object object) {
        this.object = object;
    }

    @Deprecated 
    public void setObject(Object object) {
        this.object = object;
    }

    @Deprecated
    public Object getObject() {
        return object;
    }
    
    public static Map<String,Object> getLinks(Object object) {
        return null;
    }


    /**
     * Returns the given map, or a new empty HashMap when it is null.
     */
    private static Map lazyMap(Map m) {
        if (m == null) {
            return new HashMap();
        } else {
            return m;
        }
    }

    /**
     * A Linked annotation with no types applies to every object. Otherwise each listed class with
     * a PersistentObject annotation adds its type name, and the link applies only if the object's
     * type equals one of them. For example, types named a and b match an object whose type field
     * holds b. If reading the type fails, the result stays false.
     */
    private static boolean isLinkApplicable(Object object, Linked linkAnnotation) {
        boolean isApplicable;
        Class<?>[] types = linkAnnotation.types();
        isApplicable = types.length == 0;
        if (types.length > 0) {
            try {
                List<String> typeNames = new ArrayList<String>();
                for (int i = 0; i < types.length; i++) {
                    PersistentObject persObjAnnotation = types[i].getAnnotation(PersistentObject.class);
                    if (persObjAnnotation != null) {
                        typeNames.add(persObjAnnotation.type());
                    }
                }
                String type = getType(object);
                isApplicable = typeNames.contains(type);
            } catch (IllegalStateException e) {
                // type could not be read, so the link is treated as not applicable
            }
        }
        return isApplicable;
    }

    private static String getPropertyAsString(Object bean, String property) {
        return String.valueOf(getProperty(bean, property));
    }

    /**
     * Only fields declared directly on the bean's class are found, with access checks bypassed.
     * Any failure becomes an IllegalStateException.
     */
    private static Object getProperty(Object bean, String property) {
        try {
            Field f = bean.getClass().getDeclaredField(property);
            f.setAccessible(true);
            return f.get(bean);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to get " + property + " for " + bean.getClass().getSimpleName());
        }
    }

    /**
     * Returns null when no field carries PersistentType. A null value in that field fails in
     * toString and is rethrown as IllegalStateException.
     */
    private static String getType(Object bean) {
        Class<? extends Object> clazz = EntityUtils.getObjectClass(bean);
        try {
            String type = null;
            Field typeField = getTypeField(clazz);
            if (typeField != null) {
                typeField.setAccessible(true);
                type = typeField.get(bean).toString();
            }
            return type;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to get type for " + clazz.getSimpleName());
        }
    }

    private static Field getTypeField(Class<?> type) {
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {
            if (f.getAnnotation(PersistentType.class) != null) {
                return f;
            }
        }
        return null;
    }
    
    /**
     * Uses the class's Linked template, or an empty one when it is absent, and appends /{id} when
     * an id is given. For example, /documents with id 42 becomes /documents/42 before LinkUtils
     * makes it absolute. This needs a request bound to the current thread.
     */
    private static String getObjectLink(Class<?> type, String id) {
        Linked classLinkAnnotation = type.getAnnotation(Linked.class);        
        StringBuilder objectTemplate;
        if (classLinkAnnotation == null) {
            objectTemplate = new StringBuilder();
        }
        else {
            objectTemplate = new StringBuilder(classLinkAnnotation.template());
        }
        
        if (id != null) {
            objectTemplate.append("/{id}");
        }
        UriTemplate uriTemplate = new UriTemplate(objectTemplate.toString());
        
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        if (id != null) {
            return LinkUtils.buildAbsoluteUri(request, uriTemplate.expand(id).toString());
        }
        else {
            return LinkUtils.buildAbsoluteUri(request, uriTemplate.toString());            
        }
    }
}
