/*
 * Plugs the Documentum persistence provider into Spring's JPA setup, answering Spring's questions
 * about the provider, its root package, the property map and the factory and entity manager
 * interfaces. The one configuration value it passes on is the session manager provider, given by
 * injection or the setter. Spring reads that value through the property map, so it must be set
 * before Spring asks for the map.
 */
package com.emc.xcp.persistence.documentum.spring;

import com.emc.xcp.persistence.documentum.DocumentumEntityManager;
import com.emc.xcp.persistence.documentum.DocumentumPersistenceProvider;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceProvider;
import javax.persistence.spi.PersistenceUnitInfo;

import org.springframework.orm.jpa.JpaDialect;
import org.springframework.orm.jpa.JpaVendorAdapter;

public class DocumentumJpaVendorAdapter implements JpaVendorAdapter {

	/**
	 * Created once with the adapter and returned by every getPersistenceProvider call, so each
	 * factory built through this adapter shares one provider instance.
	 */
	private final DocumentumPersistenceProvider documentumPersistenceProvider = new DocumentumPersistenceProvider();

	/**
	 * An implementation of ISessionManagerProvider i.e. {@link com.emc.xcp.persistence.documentum.SessionManagerProvider}
	 */
	@Inject
	private ISessionManagerProvider sessionManagerProvider;

	public ISessionManagerProvider getSessionManagerProvider() {
		return sessionManagerProvider;
	}

	public void setSessionManagerProvider(ISessionManagerProvider sessionManagerProvider) {
		this.sessionManagerProvider = sessionManagerProvider;
	}
	
	
	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getPersistenceProvider()
	 */
	@Override
	public PersistenceProvider getPersistenceProvider() {
		return documentumPersistenceProvider;
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getPersistenceProviderRootPackage()
	 */
	@Override
	public String getPersistenceProviderRootPackage() {
		// Package prefix given to Spring as the provider's root, which Spring uses to tell
		// provider classes apart from application classes.
		return "com.emc.xcp";
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getJpaPropertyMap()
	 */
	@Override
	public Map<String, ?> getJpaPropertyMap() {
		Map<String, Object> jpaPropertyMap = new HashMap<String, Object>();
		// The map is rebuilt on each call, so it holds whichever session manager provider is set
		// at that moment, or null if neither injection nor the setter has run yet.
		jpaPropertyMap.put("com.xcp.persistence.documentum.isessionmanagerprovider", sessionManagerProvider);
		return jpaPropertyMap;
	}

	@Override
	public Map<String, ?> getJpaPropertyMap(PersistenceUnitInfo pui) {
		// The persistence unit info is ignored, so every unit gets the same single-entry map.
		return getJpaPropertyMap();
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getJpaDialect()
	 */
	@Override
	public JpaDialect getJpaDialect() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getEntityManagerFactoryInterface()
	 */
	@Override
	public Class<? extends EntityManagerFactory> getEntityManagerFactoryInterface() {
		return EntityManagerFactory.class;
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#getEntityManagerInterface()
	 */
	@Override
	public Class<? extends EntityManager> getEntityManagerInterface() {
		// Only the entity manager interface is the Documentum-specific type; the factory interface
		// stays the plain JPA one.
		return DocumentumEntityManager.class;
	}

	/* (non-Javadoc)
	 * @see org.springframework.orm.jpa.JpaVendorAdapter#postProcessEntityManagerFactory(javax.persistence.EntityManagerFactory)
	 */
	@Override
	public void postProcessEntityManagerFactory(EntityManagerFactory emf) {
	}

}
