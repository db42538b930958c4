/*
 * Deletes repository objects by id in one Delete operation that covers all versions and folder
 * contents. For each object, the checkout is cancelled if the current user holds the lock, and the
 * call fails if someone else does. The delete permission is then checked before the object is
 * added. The operation runs once for all objects. A DfException is wrapped under E_ERROR_DELETE,
 * and operation errors are translated through OperationErrorMapper into a ServiceException that
 * names the root object. The session comes from SessionManagerProvider and is released in finally.
 */
package com.emc.xcp.services.content.operations;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfDeleteNode;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationInternal;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.IDfOperationNode;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.util.ServiceException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

@Service
public class DeleteService {
	
	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	@Inject
	private MessageSourceAccessor messageSource;
	
	private static final Log logger = LogFactory.getLog(DeleteService.class);
	
	public static String DEEP_DELETE;

	/**
	 * Deletes the specified objects
	 * @param ids - list of ids of objects to be deleted
	 */
	public void delete(List<String> ids, Map<String, String> operationArguments) {
		

		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfSession session = null;
		try {
			session = sm.getSession(sessionMgrProvider.getRepository());
			
			// The named operation is created through newOperation, which also sets its
			// operation-manager options.
			IDfDeleteOperation deleteOp = (IDfDeleteOperation)newOperation("Delete", session);
			
			deleteOp.setVersionDeletionPolicy(IDfDeleteOperation.ALL_VERSIONS);
			
			deleteOp.setDeepFolders(true);//sets delete children=true;
			
			// Lock and permission checks run for each id before anything is deleted. If a later id
			// fails, the earlier ids are not deleted, but checkouts already cancelled for them
			// stay cancelled.
			for(String id: ids) {
				IDfSysObject sysObject = (IDfSysObject)session.getObject(new DfId(id));
				
				unlockIfRequired(sysObject);
				
				validatePermissions(session, sysObject);
				
				deleteOp.add(sysObject);
			}
			
			// Only the first error is reported, because processErrors always throws.
			if( deleteOp.execute()==false ) {
				IDfList list = deleteOp.getErrors();
				for(int i=0; i<list.getCount(); i++){
					IDfOperationError err = (IDfOperationError)list.get(i);
					processErrors(session, err);
				}
			}

		} catch (DfException e) {
			// Only a DfException is wrapped here. A ServiceException thrown by the helper methods
			// propagates with its own message id.
			throw new ServiceException("E_ERROR_DELETE", messageSource.getMessage("E_ERROR_DELETE"), e);
		} finally {
			// The session is released even when an exception is thrown. It stays null if
			// getSession failed.
			if (session != null)
				sm.release(session);
		}

	}
	

	private void validatePermissions(IDfSession session, IDfSysObject sysObject) throws DfException {
		if(sysObject.getPermit() < IDfACL.DF_PERMIT_DELETE){//if user does not have delete permission on the object then check on object level as this might be something to do with the ACLs
			if(sysObject.hasPermission("DELETE_OBJECT", session.getLoginUserName()) == false){
				throw new ServiceException("E_ECM_DOCUMENT_NO_DELETE_ACCESS", messageSource.getMessage("E_ECM_DOCUMENT_NO_DELETE_ACCESS",
						new String[] { sysObject.getObjectName() }), null);
			}
		}		
	}
	
	/**
	 * Prefers the mapped id for the exception's message id, then the raw message id; without an
	 * exception the error code is mapped instead, and an unmapped code keeps the unknown-error id.
	 * Always throws, naming the root object.
	 */
	private void processErrors(IDfSession session, IDfOperationError err) throws DfException {
		String errorId = "E_ECM_UNKNOWN_OPERATION_ERROR";
		if(err.getException()!= null){
			errorId = OperationErrorMapper.getMessageId(err.getException().getMessageId());
			if(errorId==null){
				errorId = err.getException().getMessageId();
			}
			
		}else if(OperationErrorMapper.getMessageId(err.getErrorCode()) != null){
			errorId = OperationErrorMapper.getMessageId(err.getErrorCode());
		}
		String rootName= getRootName(err.getNode(), session);
		throw new ServiceException(errorId,
				messageSource.getMessage(errorId, new String[] { rootName }), null);
	}
	
	

	/**
	 * Walks up through parent nodes until it reaches the root, then loads the root object to read
	 * its name. The cast assumes the root node is a delete node.
	 */
	private String getRootName(IDfOperationNode node, IDfSession session) throws DfException{
		if(node.isRoot()){
			IDfSysObject sysObj = (IDfSysObject)session.getObject(((IDfDeleteNode)node).getObjectId());
			return sysObj.getObjectName();
		}  else {
			return getRootName(node.getParent(), session);
		}	
	}
	
	/**
	 * Cancels the checkout if the object is locked by the current user,
	 * fails if it is locked by someone else.
	 */
	private void unlockIfRequired(IDfSysObject sysObject) throws DfException {
		String lockOwner = sysObject.getLockOwner();
		// A null or empty lock owner means the object is not locked, so nothing happens. The owner
		// is compared exactly with the session's login name.
		if(lockOwner!=null && lockOwner.length()>0) {
			if( lockOwner.equals(sysObject.getSession().getLoginUserName() ) ) {
				sysObject.cancelCheckout();
			} else {
				throw new ServiceException("E_ECM_DOCUMENT_IS_LOCKED", messageSource.getMessage("E_ECM_DOCUMENT_IS_LOCKED",
						new String[] { sysObject.getObjectName(), sysObject.getLockOwner() }), null);
			}
		}
		
		
	}
	
	
	private IDfOperation newOperation(String operationName,
			IDfSession session) throws DfException {
		IDfOperationManager om = DfClient.getInstance()
				.newOperationManager();
		IDfOperationContext context = om.newOperationContext();
		IDfOperation operation = om.getOperation(operationName, context,
				session);
		// Each call creates a new operation manager and context, so no operation state is shared
		// between calls.
		operation.disableRegistryUpdates(true);
		((IDfOperationInternal) operation).enableRemoteMode(true);
		operation.enablePopulateWithReferences(true);
		return operation;
	}
	
	
}
