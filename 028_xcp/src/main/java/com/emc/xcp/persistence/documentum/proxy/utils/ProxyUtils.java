/*
 * Static helpers that work from the entity class configuration held by EntityClassConfigMgr and
 * from the IProxyInterceptor interface that proxies implement.
 */
package com.emc.xcp.persistence.documentum.proxy.utils;

import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.EntityManagerImpl;
import com.emc.xcp.persistence.documentum.proxy.EntityState;
import com.emc.xcp.persistence.documentum.proxy.IProxyInterceptor;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ClassUtils;

public class ProxyUtils {

	private static final Log logger = LogFactory.getLog(ProxyUtils.class);

	/**
	 * Looks up the configured id field name for clazz and reads that field from obj, so obj must
	 * be an instance that has that field.
	 */
	public static Object getPrimaryKeyValue(Class clazz, Object obj) {
		String primaryKeyFieldName = EntityClassConfigMgr.getInstance().getEntityClassConfig(clazz).getIdFieldName();
		return BeanUtils.getFieldValue(primaryKeyFieldName, obj);
	}

	public static boolean isRelationship(Class clazz, String propertyName) {
		return EntityClassConfigMgr.getInstance().getEntityClassConfig(clazz).isRelatedObject(propertyName);
	}

    /**
     * Returns null for any object that is not a proxy, such as a plain entity or null, so callers
     * must check the result.
     */
    public static EntityState getEntityState(Object bean) {
        if (bean instanceof IProxyInterceptor) {
            return ((IProxyInterceptor) bean).internalGetEntityState();
        } else {
            return null;
        }
    }


	/**
	 * Does nothing for objects that are not proxies.
	 */
	public static <T> void setInterceptStateOnBean(T bean,boolean b){
        if (bean instanceof IProxyInterceptor) {
            ((IProxyInterceptor) bean).internalSetIntercept(b);
			logger.debug("Set intercept flag on " + bean + " to " + b);
		}
	}

	/**
	 * Resolves the relationship config for attributeName and the related class's config, then lets
	 * the entity manager run the query. primaryKey is converted with toString, so it must not be
	 * null.
	 */
	public static Object loadRelatedObject(EntityManagerImpl entityMgrImpl,EntityClassConfig entityClassConfig,
	                                       String attributeName,Object primaryKey,Class clazz){
		EntityClassRelationshipConfig relationConfig = entityClassConfig.getEntityClassRelationshipConfig(attributeName);
		EntityClassConfig relatedObjectClassConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig(relationConfig.getClazz());
		return entityMgrImpl.getRelatedObject(clazz,
                relationConfig, primaryKey.toString(), relationConfig.getRelationshipName(),relatedObjectClassConfig);
	}

	/**
	 * Relies on Spring's detection of CGLIB-generated classes, not on IProxyInterceptor.
	 */
	public static boolean isProxy(Object bean) {
		return ClassUtils.isCglibProxy(bean);
	}

}
