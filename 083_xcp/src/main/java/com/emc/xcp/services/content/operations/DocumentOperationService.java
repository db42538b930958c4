/*
 * Locks or unlocks a repository object by checking it out or cancelling its checkout. Both public
 * methods go through execute, which opens a session, loads the object, and runs the single call
 * inside TransactionObject.execute. Any failure is wrapped in a ServiceException carrying the
 * caller's message id, and the session is released in finally.
 */
package com.emc.xcp.services.content.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.util.ServiceException;

import javax.inject.Inject;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

@Service
public class DocumentOperationService {
	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	@Inject
	private MessageSourceAccessor messageSource;
	
	public static enum OperationType {LOCK, UNLOCK};
	
	public void lock(String id) {
		execute(id, OperationType.LOCK, "E_ECM_LOCK_OBJECT_ERROR");
	}
	
	public void unlock(String id) {
		execute(id, OperationType.UNLOCK, "E_ECM_UNLOCK_OBJECT_ERROR");
	}
	
	private void execute(String id, final OperationType operationType, final String errorMsgId) {
		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfSession session = null;
		try {
			session = sm.getSession(sessionMgrProvider.getRepository());
			// The object is loaded outside the callback and declared final so that the anonymous
			// TransactionObject can use it.
			final IDfSysObject sysObject = (IDfSysObject)session.getObject(new DfId(id));
			
			TransactionObject.execute(session, new TransactionObject<Object>() {
				@Override
				public Object execute() throws DfException {
					if (operationType == OperationType.LOCK) {
						sysObject.checkout();
					} else if (operationType == OperationType.UNLOCK) {
						sysObject.cancelCheckout();
					}
					return null;
				}
			});
			
		} catch (Exception e) {
			// Catches every Exception, including a failed load or a bad id. The message is the
			// fixed text for errorMsgId, with no object name, and the original cause is kept as
			// the wrapped exception.
			throw new ServiceException(errorMsgId, messageSource.getMessage(errorMsgId), e);
		} finally {
			if (session != null)
				sm.release(session);
		}
	}
	
}
