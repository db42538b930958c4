/*
 * Builds proxies as runtime CGLIB subclasses of the entity class, with IProxyInterceptor added as
 * an interface.
 */
package com.emc.xcp.persistence.documentum.proxy.cglib;

import com.emc.xcp.persistence.documentum.EntityManagerImpl;
import com.emc.xcp.persistence.documentum.proxy.IProxyFactory;
import com.emc.xcp.persistence.documentum.proxy.IProxyInterceptor;

import javax.persistence.EntityManager;

import net.sf.cglib.proxy.Enhancer;

public class CglibProxyFactory implements IProxyFactory {

    @Override
    public <T> T createProxy(Class<T> clazz,String primaryKey, EntityManager em) {
	    
		Enhancer e = new Enhancer();
	    e.setSuperclass(clazz);
        // Adding the interface lets ProxyUtils reach the interceptor's entity state and intercept
        // flag.
        e.setInterfaces(new Class[] { IProxyInterceptor.class });
	    // A new interceptor per proxy, so each proxy has its own EntityState. The cast requires an
	    // EntityManagerImpl.
	    e.setCallback(new CglibMethodInterceptor(clazz, primaryKey,(EntityManagerImpl)em));
        T proxifiedObj = (T)e.create();
	    
		return proxifiedObj;
	}

}
