package com.emc.xcp.services.framework.domain;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.PropertyUtilsBean;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This proxy can be used to track all the property changes made. The changes can be applied to another bean of the same type.
 */
public class PropertyChange {
    private final static Log log = LogFactory.getLog(PropertyChange.class);

    /**
     * Creates a change-tracking proxy using cglib
     *
     * @param clazz The bean type which can be set on the proxy
     * @param interfaces The interface methods which can be called on the proxy
     * @return the proxy
     */
    public static Object newInstance(Class clazz, Class... interfaces) {

        // The proxy subclasses clazz, so clazz needs an accessible constructor and must not be
        // final.
        Enhancer e = new Enhancer();
        e.setSuperclass(clazz);
        if (interfaces == null) {
            e.setInterfaces(new Class[] { PropertyChange.Tracked.class });
        } else {
            Class[] ints = new Class[interfaces.length + 1];
            // Tracked is always first, so every proxy answers $getChanges regardless of the extra
            // interfaces passed.
            ints[0] = PropertyChange.Tracked.class;
            System.arraycopy(interfaces, 0, ints, 1, interfaces.length);
            e.setInterfaces(ints);
        }
        e.setCallback(new PropertyChange.ChangeTracker());
        return e.create();
    }

    public interface Tracked {
        Set<String> $getChanges();
    }

    private static class ChangeTracker implements MethodInterceptor {
        /**
         * One set per proxy, holding property names, not values; it is not thread-safe and never
         * cleared.
         */
        private Set<String> changed = new HashSet<String>();

        public Object intercept(Object o, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
            String methodName = method.getName();

            // Util method to get changes
            if ("$getChanges".equals(methodName)) {
                // The live set is returned, so callers see later changes and can modify it.
                return changed;
            }

            // If we are in a setter, keep track of the property change (then invoke super)
            if (methodName.startsWith("set")) {
                String propertyName = EntityUtils.getAttributeNameFromMethod(methodName);
                changed.add(propertyName);
            }

            // Pass up to the super class
            return methodProxy.invokeSuper(o, args);
        }
    }

    /**
     * Copies the current value of each recorded property from src to dst; properties are read from
     * src at apply time.
     */
    public static void apply(Object src, Object dst) {
        if (src instanceof Tracked) {
            Set<String> changes = ((Tracked) src).$getChanges();
            try {
                BeanUtilsBean beanUtilsBean = BeanUtilsBean.getInstance();
                PropertyUtilsBean utilsBean = beanUtilsBean.getPropertyUtils();
                for (String property : changes) {
                    // Copy the property
                    Object value = utilsBean.getProperty(src, property);
                    utilsBean.setProperty(dst, property, value);
                }
            }
            catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        } else {
            // A non-proxy source is only logged and dst is left unchanged.
            if (log.isWarnEnabled()) {
                log.warn("Changes cannot be applied from a non-tracking bean: " + src);
            }
        }
    }
}
