/*
 * Serves as the JPA provider entry point: both factory methods log the call and build an
 * EntityManagerFactoryImpl. One builds it from a persistence unit name plus a property map, the
 * other from container-supplied PersistenceUnitInfo plus a map.
 */
package com.emc.xcp.persistence.documentum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceProvider;
import javax.persistence.spi.PersistenceUnitInfo;
import javax.persistence.spi.ProviderUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An implementation of the JPA PersistenceProvider interface.
 * 
 */
public class DocumentumPersistenceProvider implements PersistenceProvider {

	private static final Log logger = LogFactory.getLog(DocumentumPersistenceProvider.class);

	/**
	 * Wrapped as unmodifiable, so entries cannot be added to it.
	 */
	private final Map EMPTY_MAP = Collections.unmodifiableMap(new HashMap(0));

	/** {@inheritDoc} */
	@Override
	public EntityManagerFactory createEntityManagerFactory(String emName, Map map) {
		logger.info("In DocumentumPersistenceProvider.createEntityManagerFactory(String emName, Map map)");
		// The property map is passed on as given, so a null map reaches the factory unchanged.
		return new EntityManagerFactoryImpl(emName, map);
	}

	/** {@inheritDoc} */
	@Override
	public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map map) {
		logger.info("In DocumentumPersistenceProvider.createContainerEntityManagerFactory(PersistenceUnitInfo info, Map map)");
		return new EntityManagerFactoryImpl(info, map);
	}

	/**
	 * @see javax.persistence.spi.PersistenceProvider#getProviderUtil()
	 */
	@Override
	public ProviderUtil getProviderUtil() {
		// Returns null, so a caller asking this provider for its ProviderUtil gets no object back.
		return null;
	}
}
