/*
 * Supplies DFC search services bound to the injected session manager and to the repository named
 * in the current RepositoryContextHolder context. The repository name is read on each call, so the
 * service follows whatever repository the calling thread has set. Each call gets the local DFC
 * client and asks it for a new search service.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.search.commons.DataServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to provide the DFC search service for fulltext
 * search.
 */
public class DfcSearchServiceProvider {
	private static final Logger LOGGER = LoggerFactory.getLogger(DfcSearchServiceProvider.class);

	private IDfSessionManager sessionManager;

	public DfcSearchServiceProvider(IDfSessionManager manager) {
		sessionManager = manager;
	}

	public IDfSearchService getSearchService() {
		String repository = getRepository();
		IDfClient client;
		try {
			client = DfClient.getLocalClient();
		} catch (DfException e) {
			// The checked DfException is rethrown as the unchecked DataServiceException.
			throw new DataServiceException("Failed to get DFC search service", e);
		}

		return client.newSearchService(sessionManager, repository);
	}

	public String getRepository() {
		return RepositoryContextHolder.getRepositoryName();
	}
}
