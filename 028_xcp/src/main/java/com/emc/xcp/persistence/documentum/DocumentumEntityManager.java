/*
 * Extends the JPA EntityManager with getPersistDefaults for an entity class and a find that takes
 * a refresh flag.
 */
package com.emc.xcp.persistence.documentum;

import javax.persistence.EntityManager;

public interface DocumentumEntityManager extends EntityManager {
    <T> T getPersistDefaults(Class<T> entityClass);
    <T> T find(Class<T> entityClass, Object primaryKey, boolean refresh);
}
