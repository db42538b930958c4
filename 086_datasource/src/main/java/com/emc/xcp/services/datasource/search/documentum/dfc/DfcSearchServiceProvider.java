/*
 * Gives the search adapters a search service and a repository name. Both come from the injected
 * SessionManagerProvider.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class DfcSearchServiceProvider {

	@Inject
	private SessionManagerProvider sessionManagerProvider;

	private static final Logger log = Logger.getLogger(DfcSearchServiceProvider.class);

	/**
	 * Creates a new search service on every call from the local client, bound to the current
	 * session manager and repository. A DfException while getting the client is rethrown as
	 * DataServiceException.
	 */
	public IDfSearchService getSearchService() {
		IDfSessionManager manager = sessionManagerProvider.get();
		String repository = sessionManagerProvider.getRepository();
		IDfClient client;
		try {
			client = DfClient.getLocalClient();
		} catch (DfException e) {
			throw new DataServiceException("Failed to get DFC search service", e);
		}
		return client.newSearchService(manager, repository);
	}

	/**
	 * Used as the selected source, as the fallback scope repository and for the hit count lookup.
	 */
	public String getRepository() {
		return sessionManagerProvider.getRepository();
	}
}
