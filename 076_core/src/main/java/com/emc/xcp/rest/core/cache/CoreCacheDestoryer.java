/*
 * Shuts down shared caches when Spring disposes this bean, closing the manager held in
 * CacheManager.INSTANCE and then the proxy-granting ticket cache.
 */
package com.emc.xcp.rest.core.cache;

import com.emc.documentum.rest.dfc.cache.CacheManager;
import com.emc.documentum.rest.security.cache.EhcaheBackedProxyGrantingTicketCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;

public class CoreCacheDestoryer implements DisposableBean {
	private static final Logger log = LoggerFactory.getLogger(CoreCacheDestoryer.class);

	@Override
	public void destroy() throws Exception {
		log.info("destroying core rest cache");
		// Reaches the manager through the static INSTANCE holder, so every user of that holder
		// loses the cache together.
		CacheManager.INSTANCE.get().shutdown();
		EhcaheBackedProxyGrantingTicketCache.shutdown();
	}
}
