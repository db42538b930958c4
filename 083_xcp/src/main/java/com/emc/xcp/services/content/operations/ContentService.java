/*
 * Does repository work for the web layer: creating folders, importing uploaded files as new
 * documents, checking new content into existing documents, and deleting, copying and moving
 * objects. Each public method gets a session from the injected provider's session manager for its
 * repository and releases it in a finally block. Uploaded content is found by a token through the
 * current HTTP session, and the temporary file is deleted after a successful import or check-in.
 * Failed operations become ServiceException through processErrors or processCopyErrors. Repository
 * exceptions are wrapped under an error id chosen by each method.
 */
package com.emc.xcp.services.content.operations;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfCopyNode;
import com.seldevia.operations.IDfCopyOperation;
import com.seldevia.operations.IDfDeleteNode;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfMoveNode;
import com.seldevia.operations.IDfMoveOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationInternal;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfCheckinPackage;
import com.seldevia.operations.contentpackage.IDfCheckinPackageItem;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.operations.contentpackage.IDfImportPackage;
import com.seldevia.operations.contentpackage.IDfImportPackageItem;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.content.domain.OperationStatus;
import com.emc.xcp.services.content.util.HttpFileUploadActivity;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.OperationError;
import com.emc.xcp.services.framework.util.OperationException;
import com.emc.xcp.services.framework.util.ServiceException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Operations to create content in a data source
 */
@Service
public class ContentService {

	/**
	 * Supplies the session manager and the repository name; every public method asks it for both
	 * before opening a session.
	 */
	@Inject
	private SessionManagerProvider sessionMgrProvider;

	/**
	 * Resolves error ids into messages; outside processErrors a missing key throws Spring's
	 * NoSuchMessageException from the calling method.
	 */
	@Inject
	private MessageSourceAccessor messageSource;

	private static final Log logger = LogFactory.getLog(ContentService.class);

	public static String DEEP_DELETE;

	private static final String QUERY_TO_GET_OBJECT = "from dm_document where i_chronicle_id='%s' ";

	/**
	 * creates a new folder in the given parent folder and sets the files
	 * metadata
	 * 
	 */
	public IDfId createFolder(Object input) {
		logger.debug("Start: createFolder() method");
		IDfSession session = null;
		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfId newFolderIDfId = null;
		String folderName = null;

		try {
			// The session is opened before validation, so the ServiceExceptions below still pass
			// through the finally that releases it; they are not DfException and skip the catch.
			session = sm.getSession(sessionMgrProvider.getRepository());

			// The entity config maps bean properties to repository attributes; the property behind
			// object_name gives the folder name, used here only for log lines.
			EntityClassConfig entityClassConfig = EntityUtils.getEntityClassConfig(input);
			String nameProp = entityClassConfig.getPropertyNameFromAttribute("object_name");

			folderName = (String) BeanUtils.getFieldValue(nameProp, input);
			String folderType = entityClassConfig.getDocumentumTypeName();

			if (folderType == null || folderType.isEmpty()) {
				logger.error("ERROR: type name is empty for folder name " + folderName);
				String errorId = "E_ECM_CREATE_FOLDER_NO_FOLDER_TYPE";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);

			}

			// getFolderId names a bean property, and the value read from it is later passed to
			// link unchanged.
			String parentFolder = (String) BeanUtils.getFieldValue(entityClassConfig.getFolderId(), input);

			if (parentFolder == null || parentFolder.isEmpty()) {
				logger.error("ERROR: destination folder is empty for folder name " + folderName);
				String errorId = "E_ECM_CREATE_FOLDER_NO_PARENT_FOLDER";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			logger.debug("Folder new object started for name: " + folderName);

			// The configured type is cast to a folder, so it has to be a folder type for the cast
			// to succeed.
			IDfFolder folder = (IDfFolder) session.newObject(folderType);
			// set attributes to new object
			DFCUtils.copyBeanValuetoPersistentObjectAttributes(folder, input, entityClassConfig);

			// Linking before the single save means the folder is first stored already inside its
			// parent.
			folder.link(parentFolder);
			folder.save();

			// On success the id is non-null; every failure path throws instead of returning.
			newFolderIDfId = folder.getObjectId();
			logger.debug("Created " + folderType + " instance: id=" + newFolderIDfId.toString());

		} catch (DfException ex) {
			logger.error("Exception: During create folder :" + ex.getStackTraceAsString() + " " + folderName);
			throw new ServiceException("E_ECM_CREATE_FOLDER_FAILED",
					messageSource.getMessage("E_ECM_CREATE_FOLDER_FAILED"), ex);
		} finally {
			if (session != null) {
				sm.release(session);
			}
		}
		return newFolderIDfId;
	}

	public IDfId createDocumentWithContent(Object input) {
		logger.debug("Start: createDocumentWithContent() method");
		IDfSession session = null;
		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfId newDocumentIDfId = null;
		String contentPath = null;
		String name = null;
		long currTime = System.currentTimeMillis();

		try {
			// All inputs are checked before a session is opened, in this order: destination
			// folder, content id, resolved path, type name, format; the first missing one decides
			// the error id.
			EntityClassConfig entityClassConfig = EntityUtils.getEntityClassConfig(input);
			String nameProp = entityClassConfig.getPropertyNameFromAttribute("object_name");

			name = (String) BeanUtils.getFieldValue(nameProp, input);
			String folderId = (String) BeanUtils.getFieldValue(entityClassConfig.getFolderId(), input);

			if (folderId == null || folderId.isEmpty()) {
				logger.error("ERROR: In import operation destination folder is empty for file:" + name);
				String errorId = "E_ECM_IMPORT_FILE_NO_PARENT_FOLDER";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			String contentId = (String) BeanUtils.getFieldValue(entityClassConfig.getContentId(), input);

			if (contentId == null || contentId.isEmpty()) {
				logger.error("ERROR: In import operation uploaded content id is empty for file:" + name);
				String errorId = "E_ECM_IMPORT_FILE_NO_CONTENT_ID";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			// The content id is an upload token; getContentPath turns it into a file path on the
			// application server through the HTTP session.
			contentPath = getContentPath(contentId);

			if (contentPath == null || contentPath.isEmpty()) {
				logger.error("ERROR: In import operation unable to get content path for content id: " + contentId
						+ " file name: " + name);
				String errorId = "E_ECM_IMPORT_FILE_NO_CONTENT";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			String documentType = entityClassConfig.getDocumentumTypeName();
			logger.debug("Document type name: " + documentType);

			if (documentType == null || documentType.isEmpty()) {
				logger.error("ERROR: In import operation type name is empty for file name: " + name);
				String errorId = "E_ECM_IMPORT_FILE_NO_DOCUMENT_TYPE";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			String contentTypePropertyName = entityClassConfig
					.getPropertyNameFromAttribute("a_content_type");
			String format = (String) BeanUtils.getFieldValue(contentTypePropertyName, input);
			logger.debug("Document format: " + format);

			if (format == null || format.isEmpty()) {
				String errorId = "E_ECM_IMPORT_FILE_NO_FORMAT";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			session = sm.getSession(sessionMgrProvider.getRepository());

			// create import operation
			IDfImportOperation operation = CLIENT_X.getImportOperation();
			// The upload is kept by the import so that deleteUploadedFile removes it only after
			// success; a failed import leaves the file where it was.
			operation.setSession(session);
			// TODO: revisit this setting
			operation.disableRegistryUpdates(true);
			operation.setKeepLocalFile(true);

			// Create importPackage
			IDfImportPackage importPackage = CLIENT_X.getContentPackageFactory().newImportPackage();
			importPackage.setDestinationFolderId(new DfId(folderId));

			// create IDfClientServerFile
			IDfClientServerFile csfile = CONTENT_PACKAGE_FACTORY.newClientServerFile();
			// The content is read from a server-side path, not transferred from a client machine.
			csfile.setServerFile(CONTENT_PACKAGE_FACTORY.newServerFile(contentPath));

			// Create a package item that contains information specific to the
			// file
			IDfImportPackageItem item = importPackage.add(csfile);

			// Set object name attribute and type
			DFCUtils.copyBeanValueToImportPackageItemAttributes(item, input, entityClassConfig);
			item.setObjectType(documentType);

			if (format != null) {
				item.setFormat(format);
			}

			operation.add(importPackage);
			logger.debug("Started import operation execute() for fileName :" + name + " ,contentPath=" + contentPath);

			// execute returns false on failure; processErrors throws if the operation recorded
			// errors, and with no recorded errors the method returns null.
			if (operation.execute()) {
				logger.debug("Completed import operation execute() for fileName :" + name + " total time :"
						+ (System.currentTimeMillis() - currTime));
				IDfDocument document = (IDfDocument) operation.getNewObjects().get(0);
				newDocumentIDfId = document.getObjectId();
				logger.info("Created " + documentType + " instance: id=" + newDocumentIDfId.toString()
						+ " for fileName :" + name);
				// The upload is removed only after the new object id has been read, so a failure
				// to read it leaves the file.
				deleteUploadedFile(contentPath);
			} else {
				logger.debug("Import operation failed: for fileName :" + name + " contentPath=" + " total time: "
						+ (System.currentTimeMillis() - currTime));
				processErrors(session, operation);
			}
		} catch (DfException e) {
			logger.error("Exception: During import operation :" + e.getStackTraceAsString() + " fileName: " + name);
			throw new ServiceException("E_ECM_IMPORT_FILE_FAILED",
					messageSource.getMessage("E_ECM_IMPORT_FILE_FAILED"), e);
		} finally {
			if (session != null) {
				sm.release(session);
			}
		}
		return newDocumentIDfId;
	}

	public OperationStatus checkin(String objectId, String contentToken) {
		logger.debug("Start: checkin() method: id" + objectId + " ,token:" + contentToken);

		// The token is checked before the id, and both are checked before any session is opened.
		if (contentToken == null || contentToken.isEmpty()) {
			String errorId = "E_ECM_CHECKIN_FILE_NO_CONTENT_ID";
			throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
		}

		if (objectId == null || objectId.isEmpty()) {
			String errorId = "E_ECM_CHECKIN_FILE_NO_ID";
			throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
		}

		IDfSession session = null;
		IDfSessionManager sm = null;
		IDfSysObject checkedOutObj = null;

		try {
			sm = sessionMgrProvider.getSessionManager();
			session = sm.getSession(sessionMgrProvider.getRepository());

			// check if object is latest
			IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(objectId));

			// When the given id is an older version, the current version of the same chronicle is
			// fetched instead, so content is always checked in on top of the latest version.
			if (!sysObj.getLatestFlag()) {
				sysObj = (IDfSysObject) session
						.getObjectByQualification("dm_document where i_chronicle_id='" + sysObj.getChronicleId() + "'");
			}

			// Three cases: unlocked, so this call checks it out and remembers that in
			// checkedOutObj; locked by another user (compared ignoring case), so it is rejected;
			// locked by the login user, so that checkout is reused and never cancelled here.
			String lockOwner = sysObj.getLockOwner();

			// not locked: check out; locked by another user: reject
			if (lockOwner == null || lockOwner.length() == 0) {
				logger.debug("lock owner is empty: id" + objectId);
				sysObj.checkout();
				checkedOutObj = sysObj;
			} else if (!lockOwner.equalsIgnoreCase(session.getLoginUserName())) {
				logger.debug("Object checked out by not logged in user :" + sysObj.getObjectId());
				String errorId = "E_ECM_CHECKIN_ERROR_LOCKED";
				throw new ServiceException(errorId,
						messageSource.getMessage(errorId,
								new String[] { sysObj.getObjectName(), sysObj.getLockOwner() }),
						null);
			} else {
				logger.debug("Object checked out by current logged in user :" + sysObj.getObjectId());
			}

			// The path is resolved after the checkout, so a missing upload ends in the finally
			// block cancelling a checkout this call made.
			String contentPath = getContentPath(contentToken);

			if (contentPath == null || contentPath.isEmpty()) {
				logger.error("CheckIn error: content path is empty token :" + contentToken);
				String errorId = "E_ECM_IMPORT_FILE_NO_CONTENT";
				throw new ServiceException(errorId, messageSource.getMessage(errorId), null);
			}

			IDfCheckinPackage checkInPackage = createCheckinPackageItem(sysObj, contentPath);
			IDfCheckinOperation checkinOperation = CLIENT_X.getCheckinOperation();
			checkinOperation.setSession(session);
			// Both the operation and the item are set neither to keep the local file nor to retain
			// the lock.
			checkinOperation.setKeepLocalFile(false);

			// TODO: revisit this
			checkinOperation.disableRegistryUpdates(true);
			checkinOperation.setRetainLock(false);
			checkinOperation.add(checkInPackage);

			IDfId newDocumentId = null;
			OperationStatus operationStatus = new OperationStatus();
			logger.debug("Started check-in operation ID:" + objectId);

			// Clearing checkedOutObj on success stops the finally block from cancelling a checkout
			// the check-in has already ended.
			if (checkinOperation.execute()) {
				checkedOutObj = null;
				// The new version is the first new object; its id, name and type fill the returned
				// status.
				IDfDocument document = (IDfDocument) checkinOperation.getNewObjects().get(0);
				operationStatus.setId(document.getObjectId().toString());
				operationStatus.setName(document.getObjectName());
				operationStatus.setType(document.getTypeName());
				logger.debug("Check in operation successful: for document=" + sysObj.getObjectId() + " new object: "
						+ newDocumentId);
				deleteUploadedFile(contentPath);
			} else {
				logger.error("Check in operation failed for document id=" + sysObj.getObjectId());
				// If execute fails without recorded errors, an empty status is returned and the
				// finally block still cancels this call's checkout.
				processErrors(session, checkinOperation);
			}

			return operationStatus;
		} catch (DfException e) {
			e.printStackTrace();
			logger.error("ERROR while check in document content for id" + objectId + " ,Content Path:" + contentToken
					+ " ,Exception: " + e.getStackTraceAsString());
			throw new ServiceException("E_ECM_CHECKIN_FAILED", messageSource.getMessage("E_ECM_CHECKIN_FAILED"), e);
		} finally {
			// A failed cancel is only logged, so the original exception or return value still
			// reaches the caller.
			if (checkedOutObj != null) {
				try {
					checkedOutObj.cancelCheckout();
				} catch (DfException ex) {
					logger.error("Unable to cancel checkout for id" + objectId + " ,Exception: " + ex.getMessage());
				}
			}
			if (session != null) {
				sm.release(session);
			}
		}

	}

	/**
	 * Builds a one-item check-in package addressed by the object's id, with the server-side file
	 * at contentPath as new content and with lock and local file both released.
	 */
	private IDfCheckinPackage createCheckinPackageItem(IDfSysObject sysObject, String contentPath) throws DfException {
		IDfContentPackageFactory packageFactory = CLIENT_X.getContentPackageFactory();
		IDfCheckinPackage checkinPackage = packageFactory.newCheckinPackage();
		IDfCheckinPackageItem item = checkinPackage.add(sysObject.getObjectId());

		IDfClientServerFile csfile = CONTENT_PACKAGE_FACTORY.newClientServerFile();
		csfile.setServerFile(CONTENT_PACKAGE_FACTORY.newServerFile(contentPath));
		item.setFile(csfile);
		item.setRetainLock(false);
		item.setKeepLocalFile(false);

		return checkinPackage;
	}

	public void delete(List<String> ids, Map<String, String> operationArguments) {
		IDfSession session = null;
		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		try {

			session = sm.getSession(sessionMgrProvider.getRepository());

			// Every version of each object is deleted, and folders are deleted with their
			// contents, all in one operation.
			IDfDeleteOperation deleteOp = (IDfDeleteOperation) newOperation("Delete", session);
			deleteOp.setVersionDeletionPolicy(IDfDeleteOperation.ALL_VERSIONS);
			deleteOp.setDeepFolders(true);
			// Each object is unlocked and its permission checked before it is added; a
			// ServiceException for any id stops before execute, so none of the listed objects is
			// deleted. Unlocking comes before the permission check, so a checkout can be cancelled
			// on an object that then fails the check.
			for (String id : ids) {
				IDfSysObject sysObject = (IDfSysObject) session.getObject(new DfId(id));
				unlockIfRequired(sysObject);
				validatePermissions(session, sysObject);
				deleteOp.add(sysObject);
			}
			// A failed delete with recorded errors throws through processErrors; a failure with no
			// recorded errors returns normally.
			if (!deleteOp.execute()) {
				processErrors(session, deleteOp);
			}
		} catch (DfException e) {
			throw new ServiceException("E_ERROR_DELETE", messageSource.getMessage("E_ERROR_DELETE"), e);
		} finally {
			if (session != null) {
				sm.release(session);
			}
		}
	}

	private String getFormatFromContentId(String contentId) {

		if (contentId == null) {
			return null;
		}

		int dotIndex = contentId.indexOf('.');

		if (dotIndex == -1) {
			return null;
		}

		String extension = contentId.substring(dotIndex + 1);

		if (extension.equals("doc")) {
			return "msw8";
		} else if (extension.equals("xls")) {
			return "excel8book";
		} else if (extension.equals("ppt")) {
			return "ppt8";
		} else if (extension.equals("mdb")) {
			return "ms_access8";
		} else if (extension.equals("wpd")) {
			return "wp10+";
		} else if (extension.equals("html")) {
			return "html";
		}

		return null;
	}

	/**
	 * The result of File.delete is not read, so a missing file goes unnoticed; any exception is
	 * only logged, and the import or check-in still succeeds.
	 */
	private void deleteUploadedFile(String contentPath) {
		try {
			File uploadedFile = new File(contentPath);
			uploadedFile.delete();
			logger.debug("Deleting uploaded temp file in app server: " + contentPath);
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Unable to delete uploaded file after successful import: " + ex.getMessage());
		}
	}

	/**
	 * Deletion is allowed when the object's permit level is at least delete, or when the login
	 * user holds the DELETE_OBJECT extended permission; otherwise the exception names the object.
	 */
	private void validatePermissions(IDfSession session, IDfSysObject sysObject) throws DfException {
		if (!(sysObject.getPermit() >= IDfACL.DF_PERMIT_DELETE || sysObject.hasPermission("DELETE_OBJECT", session.getLoginUserName()))) {
			throw new ServiceException("E_ECM_DOCUMENT_NO_DELETE_ACCESS", messageSource
					.getMessage("E_ECM_DOCUMENT_NO_DELETE_ACCESS", new String[] { sysObject.getObjectName() }), null);
		}
	}

	/**
	 * Returns normally only for a null or empty error list; otherwise it throws for the first
	 * error, so the loop body runs at most once.
	 */
	private void processErrors(IDfSession session, IDfOperation operation) throws DfException, ServiceException {
		IDfList errors = operation.getErrors();
		if (errors == null || errors.getCount() == 0) {
			return;
		}
		for (int i = 0; i < errors.getCount(); i++) {
			IDfOperationError err = (IDfOperationError) errors.get(i);
			String errorId = getErrorId(err);
			// An empty mapped id falls back to the import-failure id, whichever operation reported
			// the error.
			if (errorId.isEmpty()) {
				throw new ServiceException("E_ECM_IMPORT_FILE_FAILED",
						messageSource.getMessage("E_ECM_IMPORT_FILE_FAILED"), err.getException());
			}
			// The object's name is the single message argument; a key missing from the message
			// source falls back to the operation's own error text.
			String rootName = getObjectName(err.getNode(), session);
			String message = "";
			try {
				message = messageSource.getMessage(errorId, new String[] { rootName });
			} catch (NoSuchMessageException noMess) {
				message = err.getMessage();
				logger.error(noMess);
			}
			// The invalid-location id is reported with HTTP 422 and no cause; every other id
			// carries the operation's exception as cause.
			if (errorId.equals("E_ECM_INVALID_LOCATION_TO_MOVE_ITEM")) {
				throw new ServiceException(errorId, message, null, HttpStatus.UNPROCESSABLE_ENTITY);
			} else {
				throw new ServiceException(errorId, message, err.getException());
			}
		}
	}

	/**
	 * Unlike processErrors it gathers every error before throwing, each message taking the
	 * object's name and the MSG_COPIED text, wrapped in one OperationException under a message
	 * naming the operation.
	 */
	private void processCopyErrors(IDfSession session, IDfCopyOperation copyOperation) throws DfException {
		IDfList errors = copyOperation.getErrors();
		if (errors == null || errors.getCount() == 0) {
			return;
		}
		List<OperationError> operationErrors = new ArrayList<OperationError>();
		for (int i = 0; i < errors.getCount(); i++) {
			IDfOperationError err = (IDfOperationError) errors.get(i);
			String errorId = getErrorId(err);
			String rootName = getObjectName(err.getNode(), session);
			operationErrors.add(new OperationError(errorId,
					messageSource.getMessage(errorId, new String[] { rootName, messageSource.getMessage("MSG_COPIED") })));
		}
		OperationException oe = new OperationException(operationErrors);

		throw new ServiceException("E_OPERATION_FAILURES",
				messageSource.getMessage("E_OPERATION_FAILURES", new String[] { copyOperation.getName() }), oe);
	}

	/**
	 * Mapped ids take priority. Unmapped exception ids pass through as they are. For errors
	 * without an exception and without a mapping, the unknown-error id is kept.
	 */
	private String getErrorId(IDfOperationError err) {
		String errorId = "E_ECM_UNKNOWN_OPERATION_ERROR";
		if (err.getException() != null) {
			errorId = OperationErrorMapper.getMessageId(err.getException().getMessageId());
			if (errorId == null) {
				errorId = err.getException().getMessageId();
			}
		} else if (OperationErrorMapper.getMessageId(err.getErrorCode()) != null) {
			errorId = OperationErrorMapper.getMessageId(err.getErrorCode());
		}
		return errorId;
	}

	/**
	 * Only delete, copy and move nodes yield an object id here; any other node gives the null id,
	 * which getObjectName turns into an empty name.
	 */
	private IDfId getObjectId(IDfOperationNode node) throws DfException {
		if (node instanceof IDfDeleteNode) {
			return ((IDfDeleteNode) node).getObjectId();
		} else if (node instanceof IDfCopyNode) {
			return ((IDfCopyNode) node).getObjectId();
		} else if (node instanceof IDfMoveNode) {
			return ((IDfMoveNode) node).getObjectId();
		}
		return DfId.DF_NULLID;
	}

	/**
	 * Any failure, including fetching the object, yields an empty name, so building an error
	 * message does not itself throw.
	 */
	private String getObjectName(IDfOperationNode node, IDfSession session) {
		try {
			IDfId objectId = getObjectId(node);
			if (!objectId.isObjectId()) {
				return "";
			}
			IDfSysObject sysObj = (IDfSysObject) session.getObject(objectId);
			return sysObj.getObjectName();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Unlike checkin, the owner is compared case-sensitively with the login user; the login user's
	 * own checkout is cancelled, any other owner causes a throw naming the object and owner.
	 */
	private void unlockIfRequired(IDfSysObject sysObject) throws DfException {
		String lockOwner = sysObject.getLockOwner();
		if (lockOwner != null && lockOwner.length() > 0) {
			if (lockOwner.equals(sysObject.getSession().getLoginUserName())) {
				sysObject.cancelCheckout();
			} else {
				throw new ServiceException("E_ECM_DOCUMENT_IS_LOCKED",
						messageSource.getMessage("E_ECM_DOCUMENT_IS_LOCKED",
								new String[] { sysObject.getObjectName(), sysObject.getLockOwner() }),
						new Throwable(messageSource.getMessage("E_ECM_DOCUMENT_IS_LOCKED")));
			}
		}
	}

	/**
	 * The request comes from Spring's thread-bound RequestContextHolder, so the lookup needs a
	 * request thread; an IOException gives null, which callers treat as missing content.
	 */
	private String getContentPath(String contentId) {

		try {
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
					.getRequest();

			if (request == null) {
				return null;
			}

			// The HTTP session id keys the upload activity that maps the token to a stored file
			// path.
			HttpFileUploadActivity activity = new HttpFileUploadActivity(request.getSession(false).getId());
			return activity.getUploadedFilePath(contentId);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Static fields initialise in textual order, so CLIENT_X has to stay declared before
	 * CONTENT_PACKAGE_FACTORY, which is built from it.
	 */
	private static final DfClientX CLIENT_X = new DfClientX();
	private static final IDfContentPackageFactory CONTENT_PACKAGE_FACTORY = CLIENT_X.getContentPackageFactory();

	private String getObjectPathTemplate(Class<?> type) {
		Linked classLinkAnnotation = type.getAnnotation(Linked.class);
		StringBuffer objectTemplate;
		if (classLinkAnnotation == null) {
			objectTemplate = new StringBuffer();
		} else {
			objectTemplate = new StringBuffer(classLinkAnnotation.template());
		}
		objectTemplate.append("/{id}");
		return objectTemplate.toString();
	}

	/**
	 * Gets an operation by name from a fresh operation manager, with registry updates disabled,
	 * remote mode switched on through the internal interface, and references included when the
	 * operation is populated; delete is its only caller here.
	 */
	private IDfOperation newOperation(String operationName, IDfSession session) throws DfException {
		IDfOperationManager om = DfClient.getInstance().newOperationManager();
		IDfOperationContext context = om.newOperationContext();
		IDfOperation operation = om.getOperation(operationName, context, session);
		operation.disableRegistryUpdates(true);
		((IDfOperationInternal) operation).enableRemoteMode(true);
		operation.enablePopulateWithReferences(true);
		return operation;
	}

	public List<String> copy(String parentId, List<String> ids, Map<String, String> operationArguments) {

		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfSession session = null;

		IDfCopyOperation copyOperation = null;
		try {
			session = sm.getSession(sessionMgrProvider.getRepository());
			// A new copy operation per call; deep folders makes copied folders carry their
			// contents with them.
			copyOperation = newCopyOperation(session);
			copyOperation.setDestinationFolderId(new DfId(parentId));
			copyOperation.setDeepFolders(true);
			for (String id : ids) {
				IDfSysObject sysObject = (IDfSysObject) session.getObject(new DfId(id));
				copyOperation.add(sysObject);
			}

			// processCopyErrors throws whenever errors were recorded, so reaching the result list
			// means none were.
			if (!copyOperation.execute()) {
				processCopyErrors(session, copyOperation);
			}

		} catch (DfIdNotFoundException e) {
			// An id that cannot be found is reported with the access-denied id and the copy-failed
			// message.
			throw new ServiceException("E_CORE_ACCESS_DENIED", messageSource.getMessage("E_ECM_COPY_FAILED"), e);
		} catch (DfException e) {
			throw new ServiceException("E_ECM_COPY_FAILED", messageSource.getMessage("E_ECM_COPY_FAILED"), e);
		} finally {
			if (session != null) {
				sm.release(session);
			}
		}
		if (copyOperation != null) {
			try {
				// New object ids are returned in the order the operation lists them.
				IDfList res = copyOperation.getNewObjects();
				List<String> resIds = new ArrayList<String>();
				for (int i = 0; i < res.getCount(); i++) {
					IDfSysObject object = (IDfSysObject) res.get(i);
					resIds.add(object.getObjectId().getId());
				}
				return resIds;

			} catch (DfException e) {
				throw new ServiceException("E_ECM_COPY_FAILED", messageSource.getMessage("E_ECM_COPY_FAILED"), e);
			}
		} else {
			return null;
		}

	}

	/**
	 * Create new copy operation and set current session
	 *
	 * @return the operation created
	 * @throws DfException
	 */
	private IDfCopyOperation newCopyOperation(IDfSession session) throws DfException {
		IDfOperationManager om = DfClient.getInstance().newOperationManager();
		IDfOperationContext context = om.newOperationContext();
		IDfCopyOperation copyOperation = (IDfCopyOperation) om.getOperation("Copy", context, session);
		// Unlike newOperation, registry updates, remote mode and references are left at the
		// manager's defaults.
		copyOperation.setSession(session);
		return copyOperation;
	}

	public void move(String parentId, String sourceParentId, List<String> ids, Boolean moveAllVersions,
			Map<String, String> operationArguments) {

		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		IDfSession session = null;
		// A null flag means all versions are moved.
		if (moveAllVersions == null) {
			moveAllVersions = true;
		}

		try {
			session = sm.getSession(sessionMgrProvider.getRepository());

			// Each id gets its own move operation and transaction: committed on success, or
			// aborted before processErrors throws, so ids moved earlier stay moved when a later
			// one fails.
			for (String id : ids) {
				IDfMoveOperation moveOperation = newMoveOperation(session);

				moveOperation.setDestinationFolderId(new DfId(parentId));

				// Both this check and the commit test isTransactionActive, so a transaction
				// already open on the manager is used, committed or aborted here as well.
				if (!sm.isTransactionActive()) {
					sm.beginTransaction();
				}

				IDfSysObject sysObject = (IDfSysObject) session.getObject(new DfId(id));
				// The source folder is the given parent or one worked out from the object's own
				// links.
				moveOperation.setSourceFolderId(determineSourceLocation(sourceParentId, sysObject));
				moveOperation.add(sysObject);

				if (moveAllVersions) {
					// Other versions lying in the same source folder are added to this same
					// operation and move in its transaction.
					addOldVersions(session, moveOperation, sysObject, parentId, id, sourceParentId);
				}

				if (!(moveOperation.execute())) {
					if (sm.isTransactionActive()) {
						try {
							sm.abortTransaction();
						} catch (DfServiceException mustLog) {
						}
					}
					processErrors(session, moveOperation);
				} else {
					if (sm.isTransactionActive()) {
						sm.commitTransaction();
					}
				}
			}
		} catch (DfException e) {
			throw new ServiceException("E_ECM_MOVE_FAILED", messageSource.getMessage("E_ECM_MOVE_FAILED"), e);
		} finally {
			// On every path any transaction left open is aborted and the session is released.
			try {
				if (sm.isTransactionActive()) {
					sm.abortTransaction();
				}
			} catch (DfException mustLog) {
			}
			if (session != null) {
				sm.release(session);
			}
		}
	}

	private void addOldVersions(IDfSession session, IDfMoveOperation moveOperation, IDfSysObject obj, String parentId,
			String strObjectId, String strFolderId) {
		// Objects without any folder link are skipped. A DfException ends the scan silently, and
		// versions already added stay in the operation. Example: the moved id is 2.0, version 1.0
		// sits in source F and 1.1 in F and destination D; 1.0 is added and 1.1 skipped.
		IDfCollection col = null;
		try {
			if (obj.getHasFolder()) {
				col = obj.getVersions("r_object_id, i_folder_id");
				String strVersionObjId = null;
				String strVersionFolderId = null;
				while (col.next()) {
					strVersionObjId = col.getString("r_object_id");

					for (int i = 0; i < col.getValueCount("i_folder_id"); i++) {
						strVersionFolderId = col.getRepeatingString("i_folder_id", i);
						// Only other versions that sit in the given source folder are picked up,
						// and only the first matching folder link of each one is checked. If
						// strFolderId is null no version matches.
						if (!strObjectId.equals(strVersionObjId) && strVersionFolderId.equals(strFolderId)) {
							if (!isObjectLinked(session, strVersionObjId, parentId)) {
								IDfSysObject sysObject = (IDfSysObject) session.getObject(new DfId(strVersionObjId));
								moveOperation.add(sysObject);
							}
							break;
						}
					}
				}
			}
		} catch (DfException e) {
		} finally {
			// The collection is closed in the finally block whatever happened, and close failures
			// are ignored.
			if (col != null) {
				try {
					col.close();
				} catch (DfException e) {
				}
			}
		}
	}

	/**
	 * Reads the object's i_folder_id values and stops at the first equal to strFolderId; a
	 * DfException gives false, so the caller then adds the version to the move.
	 */
	private boolean isObjectLinked(IDfSession session, String strObjectId, String strFolderId) throws DfException {
		boolean bIsLinked = false;
		try {

			IDfSysObject obj = (IDfSysObject) session.getObject(new DfId(strObjectId));

			int count = obj.getFolderIdCount();
			for (int i = 0; i < count; i++) {
				String strObjectFolderId = obj.getRepeatingString("i_folder_id", i);
				if (strObjectFolderId.equals(strFolderId)) {
					bIsLinked = true;
					break;
				}
			}
		} catch (DfException dfe) {
		}
		return bIsLinked;
	}

	/**
	 * Create new move operation and set current session
	 *
	 * @return the operation created
	 * @throws DfException
	 */
	private IDfMoveOperation newMoveOperation(IDfSession session) throws DfException {
		IDfOperationManager om = DfClient.getInstance().newOperationManager();
		IDfOperationContext context = om.newOperationContext();
		IDfMoveOperation moveOperation = (IDfMoveOperation) om.getOperation("Move", context, session);
		moveOperation.setSession(session);
		return moveOperation;
	}

	/**
	 * A given source id that is a valid object id is used as is. Otherwise the object's only
	 * folder is used, or the null id when it has several links. Example: null source and one
	 * folder F gives F; two folders give the null id.
	 */
	private IDfId determineSourceLocation(String sourceParentId, IDfSysObject sysObj)
			throws ServiceException, DfException {
		IDfId sourceId = DfId.DF_NULLID;
		if (sourceParentId != null) {
			sourceId = new DfId(sourceParentId);
		}
		if (!sourceId.isObjectId()) {
			if (sysObj.getFolderIdCount() > 1) {
				return sourceId;
			} else {
				return sysObj.getFolderId(0);
			}
		} else {
			return sourceId;
		}
	}
}
