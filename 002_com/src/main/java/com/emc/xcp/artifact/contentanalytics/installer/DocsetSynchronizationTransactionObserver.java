/*
 * Transaction observer that resynchronizes one named docset with the CI doc processor once the
 * session's transaction has committed. Only onPostCommit acts: it looks up the docset by name,
 * finds its run by docset id and asks the doc processor to update the run. The other three
 * callbacks are empty. If the docset is absent nothing happens, a missing run is logged as an
 * error, and a CI failure is logged as a warning, so none of these three cases throws out of the
 * callback.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.ci.CiException;
import com.seldevia.ci.ICiManager;
import com.seldevia.ci.IDocProcessor;
import com.seldevia.ci.IDocset;
import com.seldevia.ci.IDocsetRun;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.transaction.IDfTransactionObserver;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.logger.ILogger;

class DocsetSynchronizationTransactionObserver implements IDfTransactionObserver {
	/**
	 * A name rather than an id, so the lookup at commit time finds whichever docset carries this
	 * name at that point.
	 */
	private final String m_docsetName;
	
	
	DocsetSynchronizationTransactionObserver(String docsetName) {
		m_docsetName = docsetName;
	}
	
	
	public void onPreCommit(IDfSession session) throws DfException {
		// nothing to do
	}

	public void onPostCommit(IDfSession session, int status) throws DfException {
		
		// The lookup runs after the commit, so it sees the objects the transaction saved.
		IDocset docset = RepositoryUtils.getDocset(m_docsetName, session);
		
		if(docset != null) {
			IDocsetRun docsetRun = RepositoryUtils.getDocsetRun(docset, session);
			if(docsetRun == null) {
				String message = "Cannot synchronize docset named " + m_docsetName +
						" because it is invalid, it has no corresponding DocsetRun";
				// The Exception exists only to give the log entry a stack trace; nothing is
				// thrown.
				ILogger.INSTANCE.error(message, new Exception(message));
			}
			else {
				synchronizeDocset(docset, docsetRun, session);
			}
		}
	}

	public void onPreRollback(IDfSession session) throws DfException {
		//	nothing to do
	}

	public void onPostRollback(IDfSession session, int status) throws DfException {
		//	nothing to do
	}
	
	/**
	 * Calls updateRun as the session's login user. A CiException is caught and logged, so a CI
	 * server that cannot be reached does not fail the committed transaction.
	 */
	private void synchronizeDocset(IDocset docset, IDocsetRun docsetRun, IDfSession session) throws DfException {
		ILogger.INSTANCE.debug("Synchronizing docset '" + m_docsetName + "'");
		
        ICiManager manager = (ICiManager) new DfClient().newModule(session.getDocbaseName(),
                ICiManager.class.getName(), session.getSessionManager());
		try {
			IDocProcessor oProcessor = manager.getDocProcessor();
			
			oProcessor.updateRun(session, docsetRun, session.getLoginUserName(), true, true, true, false);
		} catch (CiException e) {
			ILogger.INSTANCE.warn("Cannot connect to the CIS server; it is probably not running. The CIS server will need to be (re)started and then the docset '" + m_docsetName +
					"' will be synchronized automatically." , e);
		}
	}
}
