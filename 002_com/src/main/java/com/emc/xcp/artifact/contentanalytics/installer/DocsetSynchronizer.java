/*
 * Stops the CI scheduling of a named docset and arranges for the docset to be resynchronized once
 * the current transaction commits. The stop is attempted only when a docset id is found, and a CI
 * connection failure or an unsuccessful stop only produces warnings. The observer is registered in
 * every case, so the synchronization after commit does not depend on the stop having worked.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.ci.CiException;
import com.seldevia.ci.ICiManager;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.internal.ISessionInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.logger.ILogger;

class DocsetSynchronizer {
	/**
	 * 5*60*1000 = 300000 milliseconds, passed to stopSchedulingDocset as its timeout.
	 */
	private static final long STOP_DOCSET_TIMEOUT = 5*60*1000; // 5 minutes
	
	
	/**
	 * The session must implement ISessionInternal, or the cast further down throws
	 * ClassCastException. If no docset has this name, the observer is still registered and later
	 * finds nothing to do.
	 */
	static void stopAndSynchronizeDocset(String docsetName, IDfSession session) throws DfException {
		IDfId docsetId = RepositoryUtils.getDocsetId(docsetName, session);
		
		if(docsetId != null && !docsetId.isNull()) {
			ILogger.INSTANCE.debug("Stopping docset '" + docsetName + "'");
			
	        ICiManager manager = (ICiManager) new DfClient().newModule(session.getDocbaseName(),
	                ICiManager.class.getName(), session.getSessionManager());

			// Starts as false so that a CiException also leads to the "Cannot stop" warning, which
			// means a connection failure logs two warnings.
			boolean docsetTerminated = false;
			
			try {
				docsetTerminated = manager.getDocProcessor().stopSchedulingDocset(docsetId, STOP_DOCSET_TIMEOUT);
			} catch (CiException e) {
				ILogger.INSTANCE.warn("Cannot connect to the CIS server; it is probably not running. The CIS server will need to be (re)started and then the docset '" + docsetName +
						"' will be synchronized automatically." , e);
			}
			
			if(!docsetTerminated)
				ILogger.INSTANCE.warn("Cannot stop docset '" + docsetName + "'");
		}

		// the docset is synchronized once the transaction has been committed
		IDfLocalTransaction transaction = ((ISessionInternal)session).getTransaction();
		transaction.getObservable().addObserver(new DocsetSynchronizationTransactionObserver(docsetName));
	}
}
