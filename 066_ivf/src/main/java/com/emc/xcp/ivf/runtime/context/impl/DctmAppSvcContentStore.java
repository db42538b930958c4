/*
 * Content store driven by a SessionManagerProvider. The DFC session manager, the repository used
 * as the store name and the logged-in user are all read through the provider on each call. The
 * user lookup opens a session on that repository and releases it afterwards.
 */
package com.emc.xcp.ivf.runtime.context.impl;

import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

public class DctmAppSvcContentStore extends DctmContentStore<SessionManagerProvider> {
	private static final String DCTM_STORE = "dctm";

	public DctmAppSvcContentStore(SessionManagerProvider sessionManager) {
		super(sessionManager);
	}

	@Override
	public IDfSessionManager getDfcSessionManager() {
		// The provider is asked on every call and the result is not cached here.
		return getSessionManager().get();
	}

	public Class getType() {
		return SessionManagerProvider.class;
	}

	public String getContentStoreProvider() {
		return DCTM_STORE;
	}

	@Override
	public String getStoreName() {
		// The store name is the provider's repository, so getSession below opens a session on that
		// repository.
		return getSessionManager().getRepository();
	}

	@Override
	public String getCurrentLoggedInUser() throws ViewerFrameworkException {
		String user = null;
		IDfSession sess = null;
		IDfSessionManager sessMgr = null;

		try {
			// Both exception types are turned into ViewerFrameworkException, which keeps only the
			// message and drops the cause. The session is released in the finally block.
			sessMgr = getDfcSessionManager();
			sess = sessMgr.getSession(getStoreName());
			user = sess.getLoginUserName();
			return user;
		} catch (DfServiceException e) {
			throw new ViewerFrameworkException(e.getMessage());
		} catch (DfException e) {
			throw new ViewerFrameworkException(e.getMessage());
		} finally {
			if (sess != null) {
				// sess can only be non-null after getSession has returned, which means sessMgr was
				// already set, so this release never runs on a null manager.
				sessMgr.release(sess);
			}
		}
	}
}
