/*
 * Static helpers that open a repository session from a content store, act on the document's system
 * object, and release the session in a finally block before returning. They check for the comment
 * aspect and for renditions, find the CURRENT version, write audit records for registered events,
 * map numeric check-in options, and save new content in place or as a minor or major version.
 * Values placed inside quoted DQL literals pass through DctmUtil.escapeDqlLiteral first. Methods
 * that open a session also release it, so no call depends on state left by another.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfPrincipalException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionPolicy;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.services.config.util.Trace;
import com.seldevia.services.imaging.pagemodification.CheckinDirections;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.context.impl.DctmAppSvcContentStore;
import com.emc.xcp.ivf.runtime.context.impl.DctmDocumentContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;

/**
 * The helper class for common content management activities
 * 
 */
public class DctmContentHelper {

	/**
	 * Has comment attached aspect
	 */
	protected final static String COMMENT_ASPECT = "dmc_topic_aspect";

	/**
	 * Determine if the document has comments attached, i.e. whether the
	 * <code>dmc_topic_aspect</code> aspect is attached to the system object.
	 * 
	 * @param ctxt
	 * @return
	 */
	public static boolean hasCommentsAttached(DctmDocumentContext ctxt) {
		boolean commentAttached = false;
		IDfSession session = null;

		DctmContentStore store = (DctmContentStore) ctxt
				.getViewerRuntimeContext().getContentStore();
		IDfSessionManager manager = store.getDfcSessionManager(); 
		// Any DfException from fetching the object or its aspects is swallowed, so the method
		// answers false, and the session is still released.
		try {
			session = manager.getSession(store.getStoreName());
			IDfSysObject sysObject = (IDfSysObject) session
					.getObject(new DfId(ctxt.getObjectId()));
			// The cast assumes the fetched object implements IDfAspects; the loop stops at the
			// first exact match.
			IDfList attachedAspects = ((IDfAspects) sysObject).getAspects();
			for (int i = 0; i < attachedAspects.getCount(); i++) {
				String anAspectName = (String) attachedAspects.get(i);
				if (anAspectName.equals(COMMENT_ASPECT)) {
					commentAttached = true;
					break;
				}
			}
		} catch (DfException ignore) {

		} finally {
			if (session != null) {
				manager.release(session);
			}
		}

		return commentAttached;
	}

	/**
	 * Resolves the CURRENT version of the document. Returns
	 * "objectId,contentType"; the content type is empty when the document
	 * itself is linked to a folder.
	 * 
	 * @param ctxt
	 * @return
	 * @throws ViewerFrameworkException
	 */
	public static String getCurrentVersion(DctmDocumentContext ctxt)
			throws ViewerFrameworkException {
		IDfSession session = null;
		IDfCollection col = null;
		String newObjectId = null;
		String contentType = "";
		DctmContentStore store = (DctmContentStore) ctxt
				.getViewerRuntimeContext().getContentStore();
		IDfSessionManager manager = store.getDfcSessionManager(); 
		try {
			session = manager.getSession(store.getStoreName());
			IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(
					ctxt.getObjectId()));
			// An object linked to a folder is returned as is, with an empty content type; any
			// other object has its version tree searched.
			boolean isCurrentVersion = sysObj.getHasFolder();
			if (!isCurrentVersion) {
				// Loads each version and looks for CURRENT in its comma-joined version summary, so
				// "1.2,CURRENT" matches. If no version matches, the id stays null and the result
				// becomes "null,".
				col = sysObj.getVersions("r_object_id");
				while (col.next()) {
					String versionObjectId = col.getString("r_object_id");
					IDfSysObject versionObj = (IDfSysObject) session
							.getObject(new DfId(versionObjectId));
					IDfVersionPolicy versionPolicy = versionObj
							.getVersionPolicy();
					String versionLabel = versionPolicy
							.getVersionSummary(",");
					if (versionLabel.indexOf("CURRENT") >= 0) {
						newObjectId = versionObjectId;
						contentType = versionObj.getContentType();
						break;
					}
				}
			} else {
				newObjectId = ctxt.getObjectId();
			}
		} catch (DfPrincipalException e) {
			// Only the principal failure is wrapped by its message alone; the other DFC failures
			// are wrapped with the exception as cause.
			throw new ViewerFrameworkException(e.getMessage());
		} catch (DfAuthenticationException dafe) {
			throw new ViewerFrameworkException(dafe);
		} catch (DfIdentityException die) {
			throw new ViewerFrameworkException(die);
		} catch (DfServiceException dse) {
			throw new ViewerFrameworkException(dse);
		} catch (DfException de) {
			throw new ViewerFrameworkException(de);
		} finally {
			// The collection is closed before the session is released, and a close failure is only
			// logged so that the release still happens.
			if (col != null) {
				try {
					col.close();
				} catch (DfException de) {
					Trace.error(DctmContentHelper.class,
							"Failed at closing version collection", de);

				}
			}
			if (session != null) {
				manager.release(session);
			}
		}
		// Callers must split on the comma, for example "id,pdf" for a found version or "id," for a
		// folder-linked object.
		String retValue = newObjectId + "," + contentType;
		return retValue;
	}

	/**
	 * Creates an audit record for the document if the event is registered
	 * for auditing.
	 * 
	 * @param ctxt
	 * @param eventName
	 * @param attr1
	 * @param attr2
	 * @param attr3
	 * @param attr4
	 * @param attr5
	 * @throws ViewerFrameworkException
	 */
	public static void saveAuditRecord(DctmDocumentContext ctxt,
			String eventName, String attr1, String attr2, String attr3,
			String attr4, String attr5) throws ViewerFrameworkException {
		IDfSession session = null;
		DctmContentStore store = (DctmContentStore) ctxt
				.getViewerRuntimeContext().getContentStore();
		IDfSessionManager manager = store.getDfcSessionManager(); 
		
		try {
			session = manager.getSession(store.getStoreName());
			IDfAuditTrailManager auditTrail = session.getAuditTrailManager();
			// The audit is written only when the event is registered; otherwise the method returns
			// without writing. The five attribute strings are passed in order.
			if (isAppEventAudited(session, eventName)) {
				auditTrail.createAudit(new DfId(ctxt.getObjectId()),
						eventName, new String[] { attr1, attr2, attr3, attr4,
								attr5 }, null);
			}
		} catch (DfException dfe) {
			throw new ViewerFrameworkException(dfe);
		} finally {
			if (session != null) {
				manager.release(session);
			}
		}
	}

	/**
	 * Returns true when the registry query yields at least one row for the escaped event name. The
	 * collection is closed here, but the caller's session stays open.
	 */
	public static boolean isAppEventAudited(IDfSession sess, String appEventName)
			throws DfException {
		IDfCollection col = null;

		try {
			IDfQuery query = new DfQuery();
			query
					.setDQL("select r_object_id from dmi_registry where registered_id='0000000000000000' and event='"
							+ DctmUtil.escapeDqlLiteral(appEventName) + "'");
			col = query.execute(sess, IDfQuery.DF_READ_QUERY);
			return col.next();
		} finally {
			if (col != null) {
				col.close();
			}
		}
	}

	/**
	 * Utility method to translate int checkin option to
	 * <code>CheckinDirections</code>
	 * 
	 * @param checkinOption
	 * @return
	 */
	public static CheckinDirections getCheckinDirections(int checkinOption) {
		// Any option other than 1 or 2, including 0 and negative values, keeps
		// SaveAsCurrentVersion; for example, 2 gives CreateMajorVersion.
		CheckinDirections checkinDir = CheckinDirections.SaveAsCurrentVersion;
		switch (checkinOption) {
		case 1:
			checkinDir = CheckinDirections.CreateMinorVersion;
			break;
		case 2:
			checkinDir = CheckinDirections.CreateMajorVersion;
			break;
		default:
			break;

		}
		DfLogger.debug(DctmContentHelper.class, "Check-in direction :{0}",
				new Object[] { checkinDir }, null);
		return checkinDir;
	}

	/**
	 * The default implementation for saving file.
	 * 
	 * @param objectId
	 * @param contentType
	 * @param checkinDirection
	 * @param checkinComment
	 * @param appSvcContentStore
	 * @param is
	 * @return
	 * @throws ViewerFrameworkException
	 */
	public static String saveDocument(String objectId, String contentType,
			int checkinDirection, String checkinComment,
			DctmAppSvcContentStore appSvcContentStore, InputStream is)
			throws ViewerFrameworkException {
		IDfSession session = null;
		String newId = "";

		IDfSessionManager manager = appSvcContentStore.getDfcSessionManager(); 
		try {
			session = manager.getSession(appSvcContentStore.getStoreName());
			IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(
					objectId));
			String loginUser = session.getLoginUserName();
			getCheckinDirections(checkinDirection);
			// Refuses a document that another user has checked out. This exception is not a
			// DfException, so it propagates directly, and the finally block still releases the
			// session.
			if (sysObj.isCheckedOut() && !sysObj.isCheckedOutBy(loginUser)) {
				throw new ViewerFrameworkException(
						"Document is currently checked out by other user!");
			}
			// Checks the object out unless the login user already holds it, so setContent, save
			// and checkin act on a checked-out object.
			if (!sysObj.isCheckedOut()) {
				sysObj.checkout();
			}
			// Buffers the whole stream in memory. The stream is read to its end but not closed
			// here.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			IOUtils.copy(is, os);
			os.flush();
			sysObj.setContentType(contentType);
			if (!IvfUtils.isEmptyString(checkinComment)) {
				sysObj.setLogEntry(checkinComment);
			}
			sysObj.setContent(os);

			IDfId newObjId = null;
			IDfSysObject newObj = null;
			// 0 saves in place and returns the same id; 1 checks in with no explicit label; 2
			// checks in labelled CURRENT plus the next major number, so 1.2 gives "CURRENT,2.0".
			// Any other value leaves newId as an empty string.
			switch (checkinDirection) {
			case 0:
				sysObj.save();
				newId = objectId;
				break;
			case 1:
				newObjId = sysObj.checkin(false, null);
				newObj = (IDfSysObject) session.getObject(newObjId);
				// Drops the new version's DM_ANNOTATE child relations and saves that change before
				// returning the new id.
				newObj.removeChildRelative("DM_ANNOTATE", null, null);
				newObj.save();
				newId = newObjId.getId();
				break;
			case 2:
				String majorVersionLabel = DctmContentHelper
						.getMajorVersionLabel(sysObj);
				String newVersionLabel = "CURRENT," + majorVersionLabel;
				newObjId = sysObj.checkin(false, newVersionLabel);
				newObj = (IDfSysObject) session.getObject(newObjId);
				newObj.removeChildRelative("DM_ANNOTATE", null, null);
				newObj.save();
				newId = newObjId.getId();
				break;
			}
		} catch (IOException ie) {
			throw new ViewerFrameworkException(ie);
		} catch (DfException de) {
			throw new ViewerFrameworkException(de);
		} finally {
			if (session != null) {
				manager.release(session);
			}
		}
		return newId;
	}

	/**
	 * Adds one to the leading number of the implicit version label and appends ".0", so "1.2"
	 * gives "2.0" and "3.0" gives "4.0". A first part that is not an integer throws
	 * NumberFormatException.
	 */
	protected static String getMajorVersionLabel(IDfSysObject sysObj)
			throws DfException {
		String currentLabel = sysObj.getImplicitVersionLabel();
		StringTokenizer tokens = new StringTokenizer(currentLabel, ".");
		String majorPart = (String) tokens.nextElement();
		String newMajorPart = Integer.valueOf(Integer.parseInt(majorPart) + 1)
				.toString();
		String newMajorVersion = newMajorPart + ".0";
		return newMajorVersion;
	}

	/**
	 * Use a flag to determine if specific format exists
	 * 
	 * @param ctxt
	 * @param format
	 * @return
	 */
	public static boolean hasRendition(DctmDocumentContext ctxt, String format) {
		boolean hasRendition = false;
		IDfSession session = null;
		DctmContentStore store = (DctmContentStore) ctxt
				.getViewerRuntimeContext().getContentStore();
		IDfSessionManager manager = store.getDfcSessionManager(); 
		try {
			session = manager.getSession(store.getStoreName());
			// Delegates the query to the private overload; a DfException leaves the answer false.
			hasRendition = DctmContentHelper.hasRendition(session, ctxt
					.getObjectId(), format);
		} catch (DfException ignore) {

		} finally {
			if (session != null) {
				manager.release(session);
			}
		}

		return hasRendition;
	}

	/**
	 * Check whether the specified rendition exists for the document.
	 * 
	 * @param session
	 * @param docid
	 * @param format
	 * @return <code>true</code> if the content exists, <code>false</code>
	 *         otherwise.
	 * @throws DfException
	 */
	private static boolean hasRendition(IDfSession session, String docid,
			String format) throws DfException {
		boolean flag = false;
		IDfCollection idfcollection = null;
		try {
			IDfQuery dfquery = new DfQuery();
			// Matches content objects whose repeating parent_id contains the document and whose
			// full_format equals the format. The method returns true as soon as one row exists.
			String dql = "select r_object_id from dmr_content where any parent_id='"
					+ DctmUtil.escapeDqlLiteral(docid) + "' and full_format='"
					+ DctmUtil.escapeDqlLiteral(format) + "'";
			dfquery.setDQL(dql);
			idfcollection = dfquery.execute(session, IDfQuery.DF_READ_QUERY);
			flag = idfcollection.next();
		} finally {
			if (idfcollection != null) {
				idfcollection.close();
			}
		}
		return flag;
	}
}
