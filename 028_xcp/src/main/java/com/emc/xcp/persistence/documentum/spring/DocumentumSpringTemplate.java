/*
 * Creates entity managers directly from the injected factory, for code that does not get one from
 * a container. Each manager is bound at creation to the session manager and repository that the
 * session manager provider holds at that moment. Both the provider and the factory must be set
 * before getEntityManager is called.
 */
package com.emc.xcp.persistence.documentum.spring;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

import org.springframework.stereotype.Component;

/**
 * provides entity manager and session support for application that don't use container managed or application
 * managed entity manager but direct construct.
 */
@Component
public class DocumentumSpringTemplate {
	

	@Inject
	private SessionManagerProvider sessionManagerProvider;
	
	@PersistenceUnit
	EntityManagerFactory emf;

	public SessionManagerProvider getSessionManagerProvider() {
		return sessionManagerProvider;
	}

	public void setSessionManagerProvider(SessionManagerProvider sessionManagerProvider) {
		this.sessionManagerProvider = sessionManagerProvider;
	}
	
	public EntityManagerFactory getEmf() {
		return emf;
	}
	public void setEmf(EntityManagerFactory emf) {
		this.emf = emf;
	}

	public EntityManager getEntityManager(){
		// The session manager and repository are read again on every call, so a manager made later
		// picks up whatever the provider holds then. These keys differ from the one the vendor
		// adapter puts in its property map.
		IDfSessionManager sessionManager = sessionManagerProvider.getSessionManager();
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("com.xcp.persistence.documentum.sessionmanager", sessionManager);
		map.put("com.xcp.persistence.documentum.docbase", sessionManagerProvider.getRepository());
		// A new entity manager is made for each call and handed to the caller, who is then
		// responsible for it.
		EntityManager em = emf.createEntityManager(map);
		return em;
	}
}
