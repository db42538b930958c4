/*
 * Persistence provider that builds this package's EntityManagerFactory for both stand-alone and
 * container-managed setups, so entity managers created through it are of this package's
 * EntityManager type.
 */
package com.emc.xcp.services.framework.persistence;

import com.emc.xcp.persistence.documentum.DocumentumPersistenceProvider;

import java.util.Map;

import javax.persistence.spi.PersistenceUnitInfo;

public class PersistenceProvider extends DocumentumPersistenceProvider {

  public javax.persistence.EntityManagerFactory createEntityManagerFactory(
  String persistenceUnitName, Map properties) {
    return new EntityManagerFactory(persistenceUnitName, properties);
  }

  public javax.persistence.EntityManagerFactory createContainerEntityManagerFactory(
      PersistenceUnitInfo info, Map properties) {
    return new EntityManagerFactory(info, properties);
  }
}
