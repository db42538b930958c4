package com.emc.xcp.common.context;

import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.IContextService;

/**
 * Gives the context service that builds expression context trees from the registered providers.
 */
public final class ContextService {

	private ContextService() {
	}

	public static IContextService getInstance() {
		// Always the same shared locator, whoever asks.
		return ContextProviderLocator.INSTANCE;
	}
}
