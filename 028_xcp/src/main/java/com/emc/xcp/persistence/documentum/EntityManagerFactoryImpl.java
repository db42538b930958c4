/*
 * Creates EntityManagerImpl instances from a copy of the property map given at construction.
 * createEntityManager chooses the session source per call: a map carrying a session manager wins,
 * otherwise the ISessionManagerProvider stored under SESSION_MANAGER_PROVIDER is used. A single
 * open flag guards creation and close, and close can succeed only once. The criteria, metamodel,
 * cache and unit-util accessors throw UnsupportedOperationException.
 */
package com.emc.xcp.persistence.documentum;

import com.seldevia.fc.client.IDfSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.Cache;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.metamodel.Metamodel;
import javax.persistence.spi.PersistenceUnitInfo;

/**
 * Entity manager factory of the Documentum persistence provider. The session manager provider comes
 * in the property map (see DocumentumJpaVendorAdapter); a map handed to createEntityManager may name
 * a session manager and docbase instead.
 */
public class EntityManagerFactoryImpl implements EntityManagerFactory {

	/**
	 * Key of the provider entry; getSessionManagerProvider casts its value, so a value of any
	 * other type fails with ClassCastException.
	 */
	static final String SESSION_MANAGER_PROVIDER = "com.xcp.persistence.documentum.isessionmanagerprovider";

	static final String SESSION_MANAGER = "com.xcp.persistence.documentum.sessionmanager";

	static final String DOCBASE = "com.xcp.persistence.documentum.docbase";

	/**
	 * Filled by putAll, so later changes to the caller's map are not seen, while getProperties
	 * hands out this map itself, so changes made through it are.
	 */
	private final Map<String, Object> properties = new HashMap<String, Object>();

	private boolean open = true;

	/**
	 * The unit name is not kept; a null map leaves the properties empty, so
	 * getSessionManagerProvider then returns null.
	 */
	public EntityManagerFactoryImpl(String persistenceUnitName, Map properties) {
		if (properties != null) {
			this.properties.putAll(properties);
		}
	}

	public EntityManagerFactoryImpl(PersistenceUnitInfo persistenceUnitInfo, Map<String, Object> properties) {
		this(persistenceUnitInfo.getPersistenceUnitName(), properties);
	}

	public ISessionManagerProvider getSessionManagerProvider() {
		return (ISessionManagerProvider) properties.get(SESSION_MANAGER_PROVIDER);
	}

	public EntityManager createEntityManager() {
		return createEntityManager(null);
	}

	public EntityManager createEntityManager(Map map) {
		checkOpen();
		// Overrides only when the SESSION_MANAGER entry is non-null; DOCBASE comes from the same
		// map and may be absent. For example {SESSION_MANAGER: sm, DOCBASE: "repo"} binds to sm
		// and "repo", while a map holding only DOCBASE falls through to the provider.
		if (map != null && map.get(SESSION_MANAGER) != null) {
			return new EntityManagerImpl((IDfSessionManager) map.get(SESSION_MANAGER), (String) map.get(DOCBASE), this);
		}
		ISessionManagerProvider provider = getSessionManagerProvider();
		// The repository name is read from the provider once, when the manager is created.
		return new EntityManagerImpl(provider, provider.getRepository(), this);
	}

	public CriteriaBuilder getCriteriaBuilder() {
		throw new UnsupportedOperationException("getCriteriaBuilder() not supported");
	}

	public Metamodel getMetamodel() {
		throw new UnsupportedOperationException("getMetamodel() not supported");
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * checkOpen runs first, so a second close throws IllegalStateException instead of doing
	 * nothing.
	 */
	public void close() {
		checkOpen();
		open = false;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public Cache getCache() {
		throw new UnsupportedOperationException("getCache() not supported");
	}

	public PersistenceUnitUtil getPersistenceUnitUtil() {
		throw new UnsupportedOperationException("getPersistenceUnitUtil() not supported");
	}

	private void checkOpen() {
		if (!open) {
			throw new IllegalStateException("EntityManagerFactory is closed");
		}
	}
}
