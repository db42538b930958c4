/*
 * Static DFC helpers that escape values for quoted DQL literals, read page counts from content
 * objects, close a collection and release its session, check aspects, and create services and
 * modules through the local client. Each page-count method opens a session from the given manager
 * and passes it, with its collection, to releaseResources in a finally block. Both page-count
 * methods log errors and return a default count instead of throwing.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfList;

/**
 * Utility class
 * 
 */
public class DctmUtil {
	private static final String PAGE_COUNT = "PageCount";
	/**
	 * The page-count query is built from these three pieces, with the escaped document id placed
	 * between the second and third.
	 */
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_1 = "SELECT r_object_id, content_attr_name, content_attr_value";
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_2 = " FROM dmr_content WHERE  any parent_id ='";
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_3 = "'";
	private static final String CONTENT_ATTR_NAME = "content_attr_name";
	private static final String CONTENT_ATTR_VALUE = "content_attr_value";

	/**
	 * Escapes single quotes for use inside a quoted DQL literal.
	 * 
	 * @param value
	 * @return
	 */
	static String escapeDqlLiteral(String value) {
		// Doubles each single quote, so it's becomes it''s; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Gets the Number of pages from the page count attribute stored in content
	 * attributes.
	 * 
	 * @param documentId
	 * @param sessionManager
	 * @param docbase
	 * @return
	 */
	public static int getPageCountFromContentAttribute(String documentId,
			IDfSessionManager sessionManager, String docbase) {
		IDfSession session = null;
		IDfCollection coll = null;
		int pageCount = -1;

		try {

			session = sessionManager.getSession(docbase);			
			StringBuilder buff = new StringBuilder(CONTENT_ATTR_PAGE_COUNT_QUERY_1);
			buff.append(CONTENT_ATTR_PAGE_COUNT_QUERY_2);
			buff.append(escapeDqlLiteral(documentId));
			buff.append(CONTENT_ATTR_PAGE_COUNT_QUERY_3);
			IDfQuery query = new DfQuery();
			query.setDQL(buff.toString());
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			// Searches each content row's repeating content_attr_name for PageCount and parses the
			// value at the same index. A later row overwrites an earlier one, and -1 remains when
			// no row has the attribute.
			while (coll.next()) {
				int index = coll.findString(CONTENT_ATTR_NAME, DctmUtil.PAGE_COUNT);

				if (index >= 0) {
					pageCount = Integer.parseInt(coll.getRepeatingString(
							CONTENT_ATTR_VALUE, index));
				}
			}
		} catch (NumberFormatException nfe) {
			// When a value is not numeric, the error is logged and the count found so far, or -1,
			// is returned.
			DfLogger.error(DctmUtil.class, "Unable to parse PageCount from content attribute {0}",  
					new Object[]{nfe.getMessage()}, nfe);
			}
		catch (DfException dfe) {
			DfLogger.error(DctmUtil.class, dfe.getMessage(),  null, dfe);
		}
		finally {
			DctmUtil.releaseResources(sessionManager, session, coll);
		}
		
		DfLogger.info(DctmUtil.class, "Page count from document properties is {0}",  
				new Object[]{pageCount}, null);
		return pageCount;
	}

	/**
	 * Counts the page renditions of the given format for the specified
	 * document.
	 * 
	 * @param documentId
	 * @param format
	 * @param sessionManager
	 * @param docbase
	 * @return int - page count
	 */
	public static int getDocPageRenditionsCount(String documentId,
			String format, IDfSessionManager sessionManager, String docbase)  {
		IDfClientX clientx = new DfClientX();

		IDfQuery query = clientx.getQuery();

		StringBuilder dql = new StringBuilder();
		dql.append("SELECT count(r_object_id) as total_pages");
		dql.append(" FROM dmr_content WHERE any parent_id = '");
		dql.append(escapeDqlLiteral(documentId)).append("' and full_format ='")
				.append(escapeDqlLiteral(format)).append("'");
		dql.append("and any page_modifier is not nullstring");

		query.setDQL(dql.toString());

		IDfSession session = null;
		IDfCollection coll = null;

		int pageCount = 0;

		try {
			session = sessionManager.getSession(docbase);
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			// The count query returns a single row, so total_pages is read once. The count stays 0
			// on a DFC error.
			while (coll != null && coll.next()) {
				pageCount = coll.getInt("total_pages");
			}
			DfLogger.info(DctmUtil.class, "Count of {0} renditions: {1}",  
					new Object[]{format, pageCount}, null);
		} catch (DfServiceException e) {
			DfLogger.error(DctmUtil.class, e.getMessage(), null, e);
		} catch (DfException e) {
			DfLogger.error(DctmUtil.class, e.getMessage(), null, e);
		} finally {
			DctmUtil.releaseResources(sessionManager, session, coll);
		}
		return pageCount;
	}

	/**
	 * Releases resources
	 * 
	 * @param sessionManager
	 * @param session
	 * @param collection
	 */
	public static void releaseResources(IDfSessionManager sessionManager,
			IDfSession session, IDfCollection collection) {
		// Skips null arguments and closes the collection first. The session is released in the
		// finally block, even if closing the collection fails.
		try {
			if (collection != null) {
				collection.close();
			}
		} catch (DfException dfe) {
			DfLogger.error(DctmUtil.class, dfe.getMessage(), null, null);
		} finally {
			if (session != null) {
				sessionManager.release(session);
			}
		}
	}

	/**
	 * Checks whether the aspect is attached to an object.
	 * 
	 * @param sysObject
	 * @param aspectName
	 */
	public static boolean isAspectAttached(IDfSysObject sysObject,
			String aspectName) throws DfException {

		// Uses the same exact-name scan as DctmContentHelper.hasCommentsAttached, but DFC errors
		// reach the caller here.
		boolean isAspectAttached = false;
		IDfList attachedAspects = ((IDfAspects) sysObject).getAspects();
		for (int i = 0; i < attachedAspects.getCount(); i++) {
			String anAspectName = (String) attachedAspects.get(i);
			if (anAspectName.equals(aspectName)) {
				isAspectAttached = true;
				break;
			}
		}
		return isAspectAttached;
	}

	/**
	 * Instantiates an SBO service.
	 * 
	 * @param sboClassName
	 * @param sessionMgr
	 * @return
	 * @throws DfException
	 */
	public static IDfService createService(String sboClassName,
			IDfSessionManager sessionMgr) throws DfException {
		// Makes a new client factory on each call and binds the service to the given session
		// manager.
		IDfClientX clientx = new DfClientX();
		IDfClient client = clientx.getLocalClient();
		return client.newService(sboClassName, sessionMgr);
	}

	/**
	 * Instantiates an SBO module
	 * 
	 * @param moduleName
	 * @param sessionMgr
	 * @param repository
	 * @return
	 * @throws DfException
	 */
	public static IDfModule createModule(String moduleName,
			IDfSessionManager sessionMgr, String repository) throws DfException {
		IDfClientX clientx = new DfClientX();
		IDfClient client = clientx.getLocalClient();
		return client.newModule(repository, moduleName, sessionMgr);
	}
}
