/*
 * Creates a lazy-loading proxy of an entity class for one primary key.
 */
package com.emc.xcp.persistence.documentum.proxy;

import javax.persistence.EntityManager;

public interface IProxyFactory {

    public <T> T createProxy(Class<T> entity, String primaryKey, EntityManager em);

}
