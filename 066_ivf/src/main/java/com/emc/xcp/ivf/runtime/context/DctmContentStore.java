/*
 * Abstract content store, generic over its session handle type, which requires every subclass to
 * supply a DFC session manager.
 */
package com.emc.xcp.ivf.runtime.context;

import com.seldevia.fc.client.IDfSessionManager;

public abstract class DctmContentStore<T> extends ContentStore<T> {
	public DctmContentStore(T sessionManager) {
		super(sessionManager);
	}

	public DctmContentStore(T sessionManager, String storeName) {
		super(sessionManager, storeName);
	}

	public abstract IDfSessionManager getDfcSessionManager();
}
