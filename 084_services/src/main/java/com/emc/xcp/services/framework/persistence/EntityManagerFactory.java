/*
 * Entity manager factory whose createEntityManager hands out this package's EntityManager, so
 * merges go through its request-body handling; both constructors only pass their arguments to the
 * base factory.
 */
package com.emc.xcp.services.framework.persistence;

import com.emc.xcp.persistence.documentum.EntityManagerFactoryImpl;

import java.util.Map;

import javax.persistence.spi.PersistenceUnitInfo;

public class EntityManagerFactory extends EntityManagerFactoryImpl {

  public EntityManagerFactory(String persistenceUnitName,
    Map properties) {
    super(persistenceUnitName, properties);
  }

  public EntityManagerFactory(PersistenceUnitInfo persistenceUnitInfo,
    Map<String, Object> properties) {
    super(persistenceUnitInfo, properties);
  }

  @Override
  public javax.persistence.EntityManager createEntityManager(Map map) {
    super.createEntityManager(map);
    // The manager returned here takes its repository from the session manager provider and is
    // given this factory.
    return new EntityManager(getSessionManagerProvider(), getSessionManagerProvider().getRepository(), this);
  }
}
