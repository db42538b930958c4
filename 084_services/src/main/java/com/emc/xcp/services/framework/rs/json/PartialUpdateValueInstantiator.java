/*
 * Wraps an existing Jackson value instantiator in a cglib-generated subclass of this class, so
 * that default construction can be redirected. Every proxied call goes through one interceptor. A
 * createUsingDefault call for a class that EntityUtils.isValidEntityClass accepts returns a
 * PropertyChange instance that also implements RequestBodyEntity. Every other call is passed
 * unchanged to the wrapped instantiator.
 */
package com.emc.xcp.services.framework.rs.json;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.framework.domain.PropertyChange;
import com.emc.xcp.services.framework.domain.RequestBodyEntity;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.codehaus.jackson.map.deser.ValueInstantiator;

class PartialUpdateValueInstantiator extends ValueInstantiator {

  @Override
  public String getValueTypeDesc() {
    return null;
  }

  /**
   * Wraps the supplied instantiator so that default creation of valid entity
   * classes yields a property change tracking instance instead.
   */
  public static ValueInstantiator decorate(final ValueInstantiator instantiator, final Class beanClass) {
    final Enhancer e = new Enhancer();
    e.setSuperclass(PartialUpdateValueInstantiator.class);
    e.setCallback(new MethodInterceptor() {
      @Override
      public Object intercept(Object o, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        // The entity check runs on each default creation, not once when the proxy is built.
        if ("createUsingDefault".equals(method.getName()) && EntityUtils.isValidEntityClass(beanClass)) {
          return PropertyChange.newInstance(beanClass, RequestBodyEntity.class);
        } else {
          return methodProxy.invoke(instantiator, args);
        }
      }
    });
    return (ValueInstantiator) e.create();
  }
}
