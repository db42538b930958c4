/*
 * Builds per-page image URLs for a document viewer from a content repository, and parses stored
 * search XML into hit boxes. For a page request, requested page numbers become zero-based indexes,
 * each index becomes a nine-digit page modifier for the jpeg_lres or jpeg_story format, and each
 * modifier is resolved to an ACS URL on the repository object. Pages with no URL trigger a
 * real-time CTS transform, after which URLs are resolved again. When the page-modification aspect
 * is attached, a page-order map sends lookups to the parent document. Every public entry point
 * takes a session from the content store's session manager and returns it through releaseResources
 * in a finally block.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.services.cts.df.profile.ICTSProfileService;
import com.seldevia.services.cts.df.realtime.IRealTimeProfileParameter;
import com.seldevia.services.cts.df.realtime.IRealTimeRequest;
import com.seldevia.services.cts.df.realtime.IRealTimeResponse;
import com.seldevia.services.cts.df.transform.ICTSTransformService;
import com.emc.xcp.ivf.InsufficientUserPermissionException;
import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.DocumentPageBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitWithPositionInfoBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailPageBean;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class PageRenditionsUtil {

	/**
	 * Name looked for in the repeating content_attr_name values by
	 * getPageCountFromContentAttribute.
	 */
	private static final String PAGE_COUNT = "PageCount";
	/**
	 * The three parts are joined with the document id between parts 2 and 3, so the query ends
	 * with any parent_id ='<id>'.
	 */
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_1 = "SELECT r_object_id, content_attr_name, content_attr_value";
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_2 = " FROM dmr_content WHERE  any parent_id ='";
	private static final String CONTENT_ATTR_PAGE_COUNT_QUERY_3 = "'";

	/**
	 * Format for full-size pages and the target format of every real-time transform; STORY_FORMAT
	 * is used for thumbnails.
	 */
	public static final String LRES_FORMAT = "jpeg_lres";
	public static final String STORY_FORMAT = "jpeg_story";
	/**
	 * Separator for the joined repeating page pattern and for splitting it back in the page-order
	 * builders.
	 */
	public static final String DELIMITER = ",";
	/**
	 * Names of the profile parameters sent with each real-time CTS request; see
	 * getRealTimeTransformationParameters for their values.
	 */
	public static final String DOC_TOKEN_WIDTH = "doc_token_width";
	public static final String DOC_TOKEN_HEIGHT = "doc_token_height";
	public static final String DOC_TOKEN_PAGE_RANGE = "doc_token_pageRange";
	public static final String ADD_RENDITION_PROPERTIES = "add_rendition_properties";
	public static final String NEED_CAPABILITIES_CHECK = "need_capabilities_check";
	public static final String DOC_TOKEN_DPI = "doc_token_dpi";

	/**
	 * Used for both width and height of the transform; TIFF sources get TIFF_TARGET_RENDITION_SIZE
	 * instead.
	 */
	public static final String TARGET_RENDITION_SIZE = "1280";
	public static final String TIFF_TARGET_RENDITION_SIZE = "1000";

	/**
	 * Source formats and the transform profiles chosen for them in getTransformationProfileName;
	 * PPT and WORD are matched as prefixes.
	 */
	public static final String TIFF_FORMAT = "tiff";
	public static final String PDF_PROFILE = "transformXcpPdf";
	public static final String TIFF_PROFILE = "transformXcpTiff";
	public static final String PDF_FORMAT = "pdf";
	public static final String MSG_FORMAT = "msg";
	public static final String MSG_PROFILE = "storyboard_msg";
	public static final String DEFAULT_PROFILE = "transformXcpDocument";
	public static final String PPT_FORMAT = "ppt";
	public static final String WORD_FORMAT = "msw";
	public static final String OFFICE_PROFILE = "transformXcpDocumentDirect";

	/**
	 * Turns a page index into the nine-digit page_modifier key of a rendition; index 4 becomes
	 * "000000004".
	 */
	private final DecimalFormat pageModifierFormatter = new DecimalFormat("000000000");
	private static final String CONTENT_ATTR_NAME = "content_attr_name";
	private static final String CONTENT_ATTR_VALUE = "content_attr_value";
	/**
	 * Protocol names offered to ACS depending on the scheme of the incoming request.
	 */
	private static final String HTTP = "http";
	private static final String HTTPS = "https";

	/**
	 * Returns a bean with the requested pages and their lres URLs, or null when getting a session
	 * fails with DfServiceException. Page numbers come from getPageNos, a real-time transform may
	 * run first, the page-order map is applied, and populateContentURLs fills the URLs. For
	 * startPage 0 and limit 5 with no pages string, page indexes are [0..4] and the transform
	 * range is "1-5".
	 */
	public DocumentBean getDocumentPages(HttpServletRequest request,
	        ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext, boolean isfullyRenderedDoc,
	        int totalPages, int startPage, int limit, String pages)
	        throws ViewerFrameworkException, RealTimeRenditionException {

		long startTime = System.currentTimeMillis();
		DctmContentStore store = (DctmContentStore) runtimeContext.getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		// Zero-based page indexes; the same list later gives page numbers in createDocumentInfo,
		// so it must stay in step with documentPages.
		List<Integer> pageNos = getPageNos(startPage, limit, pages);
		IDfSession session = null;
		DocumentBean documentBean = null;
		String docId = runtimeContext.getObjectId();
		String docFormat  = runtimeContext.getDocumentContext().getPrimaryFormat();
		// An empty or null pages string means a sequential startPage/limit request rather than an
		// explicit page list.
		boolean isPrintCall = (pages == null || pages.isEmpty());

		try {
			session = sessionManager.getSession(store.getStoreName());
			// The first set is generated synchronously only when no page count is known and the
			// caller asked for a plain sequential range.
			if (totalPages <= 0 && isPrintCall && !isfullyRenderedDoc) {
				// The range is one-based and inclusive: startPage 10 with limit 5 gives "11-15".
				String pageRange = getPageRange(startPage + 1, startPage + limit);
				DfLogger.info(PageRenditionsUtil.class, "For {0}, CTS not started processing the doc."
				        + "Doing real-time transformation to generate first set.", new Object[] {
						runtimeContext.getObjectId()
				}, null);

				doRealTimeRenditionGeneration(session, docId, docFormat, pageRange, runtimeContext);

				// Returns -1 when no PageCount attribute is found; with a negative total,
				// getDocumentRenditions yields no pages for non-negative indexes.
				totalPages = getPageCountFromContentAttribute(runtimeContext.getObjectId(), sessionManager,
				        store.getStoreName());

				DfLogger.info(PageRenditionsUtil.class,
				        "For {0}, Real-time transformation completed for first set. " + "Total page count: {1}",
				        new Object[] {
						        runtimeContext.getObjectId(), totalPages
				        }, null);
			}
			PageModificationInfo pageModInfo = null;
			// The aspect is read only for documents not fully rendered; fully rendered documents
			// always use plain indexes.
			if (!isfullyRenderedDoc) {
				DfLogger.info(PageRenditionsUtil.class, "Using Page mod optimisation", null, null);
				pageModInfo = getPageOrder(sessionManager, store.getStoreName(), runtimeContext.getObjectId());
			}

			// The list stops at the first requested index that is not below totalPages, so it is a
			// prefix of pageNos.
			List<RenditionInfo> documentPages = getDocumentRenditions(PageRenditionsUtil.LRES_FORMAT, totalPages,
			        pageNos, pageModInfo);

			populateContentURLs(request, documentPages, runtimeContext, session, startPage, limit, pageModInfo);

			documentBean = createDocumentInfo(runtimeContext, documentPages, totalPages, pageNos);

		} catch (DfServiceException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		} finally {
			// Runs even on failure; session may still be null, which releaseResources skips.
			releaseResources(sessionManager, session, null);
			DfLogger.info(PageRenditionsUtil.class, "Total time taken to fetch rendition: {0}", new Object[] {
				(System.currentTimeMillis() - startTime)
			}, null);
		}

		return documentBean;
	}

	/**
	 * limit is clipped to totalPages, so a count of 0 asks for no pages. Pages that have no
	 * thumbnail URL get thumbUrl, and page numbers are the one-based requested page positions.
	 */
	public ThumbnailBean getThumbnailPages(HttpServletRequest request,
	        ViewerRuntimeContext runtimeContext, boolean isfullyRenderedDoc, int totalPages,
	        int startPage, int limit, String thumbUrl, String pages) throws ViewerFrameworkException {
		
		// Overriding limit to totalPages if totalPages is less than the limit passed
		if (totalPages < limit) {
			limit = totalPages;
		}

		PageModificationInfo pageModInfo = null;
		String documentId = runtimeContext.getObjectId();
		DctmContentStore store = (DctmContentStore) runtimeContext.getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		if (!isfullyRenderedDoc) {
			pageModInfo = getPageOrder(sessionManager, store.getStoreName(), documentId);
		}
		// With a page-order map, thumbnails are looked up on the parent document rather than on
		// the viewed object.
		boolean optimizedPageMod = (pageModInfo != null);
		if (optimizedPageMod) {
			documentId = pageModInfo.originalDocId.toString();
			DfLogger.info(PageRenditionsUtil.class, "For " + runtimeContext.getObjectId()
			        + ", Thumbnail: Working in mocking mode: Using original document as source :" + documentId, null,
			        null);

		}

		List<RenditionInfo> thumbnails = new ArrayList<RenditionInfo>();
		List<Integer> pageNos = null;

		// Equivalent to isfullyRenderedDoc || optimizedPageMod; otherwise thumbnails stays empty,
		// the loop below adds nothing, and only the total is filled.
		if (isfullyRenderedDoc || (!isfullyRenderedDoc && optimizedPageMod)) {
			// This overload counts stored story renditions when totalPages is not positive, then
			// builds the RenditionInfo list.
			thumbnails = getDocumentRenditions(PageRenditionsUtil.STORY_FORMAT,
			        startPage, limit, totalPages, pages, runtimeContext, pageModInfo);
			// Rebuilt with the same arguments as inside the overload, so index i here matches
			// thumbnail i.
			pageNos = getPageNos(startPage, limit, pages);

			IDfClientX clientX = new DfClientX();
			IDfAcsTransferPreferences prefs = clientX.getAcsTransferPreferences();
			// Protocols must be set on prefs before any URL is made, because getACSUrl passes
			// prefs to getAcsRequests.
			setACSUrlProtocolPreference(request, prefs);
			prefs.setClientNetworkLocationId(runtimeContext.getNetworkLocationId());

			IDfSession session = null;
			try {
				session = sessionManager.getSession(store.getStoreName());
				IDfSysObject docObj = (IDfSysObject) session.getObject(new DfId(documentId));
				for (RenditionInfo thumbnail : thumbnails) {
					String url = getACSUrl(prefs, docObj, thumbnail.getFormat(), thumbnail.getPage(), thumbnail
					        .getPageModifier());
					// An empty URL is not stored, so the page keeps null and receives thumbUrl
					// below.
					if (!IvfUtils.isEmptyString(url)) {
						thumbnail.setUrl(url);
					}
				}
			} catch (DfException e) {
				// Lookup stops at the first repository error; pages already resolved keep their
				// URLs and the rest fall back to thumbUrl.
				DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
			} finally {
				releaseResources(sessionManager, session, null);
			}
		}
		List<ThumbnailPageBean> results = new ArrayList<ThumbnailPageBean>();
		ThumbnailBean collection = new ThumbnailBean();

		for (RenditionInfo thumbnail : thumbnails) {
			if (thumbnail.getUrl() == null) {
				DfLogger.debug(PageRenditionsUtil.class, "CTS has not yet generated thumbnail renditions "
				        + "and hence using default thumbnail images for page: " + thumbnail.getPageModifier(), null,
				        null);
				thumbnail.setUrl(thumbUrl);
			}
			// results.size() equals the index of the current thumbnail; for pages "3,5", pageNos
			// is [2,4] and the second thumbnail gets number 5.
			int pageNo = pageNos.get(results.size()) + 1;
			results.add(new ThumbnailPageBean(pageNo, thumbnail.getUrl()));
		}
		collection.setPages(results);
		collection.setTotal(totalPages);
		return collection;
	}

	/**
	 * Counts content rows of the document in the given format that carry a non-empty page
	 * modifier; returns 0 when the query fails or returns nothing.
	 */
	public static int getDocPageRenditionsCount(String documentId,
	        String format, IDfSessionManager sessionManager, String docbase) {
		IDfClientX clientx = new DfClientX();
		IDfQuery query = clientx.getQuery();
		StringBuilder dql = new StringBuilder();
		dql.append("SELECT count(r_object_id) as total_pages");
		dql.append(" FROM dmr_content WHERE any parent_id = '");
		dql.append(documentId).append("' and full_format ='").append(
		        format).append("'");
		dql.append("and any page_modifier is not nullstring");
		query.setDQL(dql.toString());

		IDfSession session = null;
		IDfCollection coll = null;
		int pageCount = 0;

		try {

			session = sessionManager.getSession(docbase);
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			// The count query yields one row, so the loop keeps that value; coll is checked for
			// null before use.
			while (coll != null && coll.next()) {
				pageCount = coll.getInt("total_pages");
			}

			DfLogger.info(PageRenditionsUtil.class, "Count of {0} renditions: {1}", new Object[] {
					format, pageCount
			}, null);
		} catch (DfServiceException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		} catch (DfException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		} finally {
			releaseResources(sessionManager, session, coll);
		}

		return pageCount;
	}

	/**
	 * Scans every content row of the document for a PageCount entry in its repeating name
	 * attribute and parses the value at the same index. Returns -1 when no row has it or on a
	 * repository error. When several rows carry it, the last one read wins.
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
			buff.append(documentId);
			buff.append(CONTENT_ATTR_PAGE_COUNT_QUERY_3);

			IDfQuery query = new DfQuery();
			query.setDQL(buff.toString());
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			while (coll.next()) {
				// findString gives the position of PageCount in the repeating names, or a negative
				// value when absent; the value list is read at that position.
				int index = coll.findString(CONTENT_ATTR_NAME, PAGE_COUNT);
				if (index >= 0) {
					pageCount = Integer.parseInt(coll.getRepeatingString(CONTENT_ATTR_VALUE, index));
				}
			}
		} catch (NumberFormatException nfe) {
			DfLogger.error(PageRenditionsUtil.class, "Unable to parse PageCount from content attribute {0}",
			        new Object[] {
				        nfe.getMessage()
			        }, nfe);
		} catch (DfException dfe) {
			DfLogger.error(PageRenditionsUtil.class, dfe.getMessage(), null, dfe);
		} finally {
			releaseResources(sessionManager, session, coll);
		}
		DfLogger.info(PageRenditionsUtil.class, "Page count from document properties is {0}", new Object[] {
			pageCount
		}, null);
		return pageCount;
	}

	/**
	 * Builds one RenditionInfo per requested index, stopping at the first index not below
	 * totalPages. Content page is always 0 and the index goes into the modifier. Without a map,
	 * index 2 gives "000000002". With a map, keys are one-based: index 1 looks up key 2; if the
	 * map has 2 -> 4, the modifier is "000000003". A missing key gives the index plus one.
	 */
	private List<RenditionInfo> getDocumentRenditions(String format,
	        int totalPages, List<Integer> pages, PageModificationInfo pageModInfo) {
		List<RenditionInfo> documentPages = new ArrayList<RenditionInfo>();

		// Both conditions share the loop test, so it ends rather than skips; explicit page lists
		// are sorted beforehand by getPageNos.
		for (int pageNo = 0; pageNo < pages.size() && pages.get(pageNo) < totalPages; pageNo++) {
			RenditionInfo renditionInfo = new RenditionInfo();
			renditionInfo.setFormat(format);
			renditionInfo.setPage(0);
			Integer pageIndex = pages.get(pageNo);
			if (pageModInfo != null) {
				Integer integer = pageModInfo.pageOrder.get(pageIndex + 1);
				if (integer != null) {
					pageIndex = integer - 1;
					renditionInfo.setPageModifier(pageModifierFormatter.format(pageIndex));
				} else {
					renditionInfo.setPageModifier(pageModifierFormatter.format(pageIndex + 1));
				}
			} else {
				renditionInfo.setPageModifier(pageModifierFormatter.format(pageIndex));
			}

			documentPages.add(renditionInfo);
		}
		return documentPages;
	}

	/**
	 * Fills in a missing page count from stored renditions of this format, then turns start, limit
	 * or the explicit list into indexes.
	 */
	private List<RenditionInfo> getDocumentRenditions(String format,
	        int start, int limit, int totalPages, String pageNos, ViewerRuntimeContext runtimeContext,
	        PageModificationInfo pageModInfo) {

		DctmContentStore store = (DctmContentStore) runtimeContext.getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		if (totalPages <= 0) {
			totalPages = getDocPageRenditionsCount(runtimeContext.getObjectId(), format,
			        sessionManager, store.getStoreName());
		}
		List<Integer> pages = getPageNos(start, limit, pageNos);

		DfLogger.info(PageRenditionsUtil.class, "Fetching thumbnail {0} renditions for the document {1}",
		        new Object[] {format, runtimeContext.getObjectId()}, null);

		return getDocumentRenditions(format, totalPages, pages, pageModInfo);
	}

	/**
	 * Reads the page-modification aspect and turns its operation and pattern into a map from
	 * one-based new page to one-based original page. Delete and extract both treat the pattern as
	 * pages to drop; reorder reads explicit pairs. Returns null when the aspect is absent, the
	 * operation is not recognised, the map is empty, or the repository fails.
	 */
	private PageModificationInfo getPageOrder(IDfSessionManager sessionManager, String docbase,
	        String objectId) {
		final String PAGE_PATTERN = "dmc_viewer_pagemod_aspect.page_pattern";
		final String PAGE_COUNT = "dmc_viewer_pagemod_aspect.page_count";
		final String ORIGINAL_OBJECT_ID = "dmc_viewer_pagemod_aspect.parent_object_id";
		final String OPERATION = "dmc_viewer_pagemod_aspect.operation";

		final String DELETE = "delete";
		final String EXTRACT = "extract";
		final String REORDER = "reorder";
		final String PAGE_MOD_ASPECT = "dmc_viewer_pagemod_aspect";

		PageModificationInfo pageModInfo = null;
		IDfSession session = null;
		try {
			session = sessionManager.getSession(docbase);
			IDfSysObject docObj = (IDfSysObject) session.getObject(new DfId(objectId));

			if (isAspectAttached(docObj, PAGE_MOD_ASPECT)) {
				String operation = docObj.getString(OPERATION);
				IDfId originalDocId = docObj.getId(ORIGINAL_OBJECT_ID);
				int totalPageCount = docObj.getInt(PAGE_COUNT);
				// Repeating pattern values are joined with DELIMITER, for example "2,4", which the
				// builders split again.
				String pagePattern = docObj.getAllRepeatingStrings(PAGE_PATTERN, DELIMITER);
				Map<Integer, Integer> pageOrder = null;

				DfLogger.debug(PageRenditionsUtil.class, "Operation performed on the object: {0}", new Object[] {
					operation
				}, null);

				if (DELETE.equals(operation)) {
					pageOrder = getOrderAfterDeletion(pagePattern, totalPageCount);
				} else if (REORDER.equals(operation)) {
					pageOrder = getOrderAfterReorder(pagePattern);
				} else if (EXTRACT.equals(operation)) {
					pageOrder = getOrderAfterDeletion(pagePattern, totalPageCount);
				}

				// An empty map gives null, so callers fall back to plain indexes on the viewed
				// document.
				if (pageOrder != null && pageOrder.size() > 0) {
					DfLogger.debug(PageRenditionsUtil.class, "Creating pageModInfo with parameters: "
					        + "pageCount = {0} pageOrder = {1} originalDocId = {2}", new Object[] {
							totalPageCount, pageOrder, originalDocId
					}, null);
					pageModInfo = new PageModificationInfo();
					pageModInfo.pageCount = totalPageCount;
					pageModInfo.pageOrder = pageOrder;
					pageModInfo.originalDocId = originalDocId;
				}
			}
		} catch (DfException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		} finally {
			releaseResources(sessionManager, session, null);
		}
		return pageModInfo;
	}

	/**
	 * Each comma-separated entry is "new>old", both one-based: "1>3,2>1,3>2" gives {1=3, 2=1,
	 * 3=2}. A non-numeric side stops parsing and returns the entries read so far. An entry without
	 * ">" throws ArrayIndexOutOfBoundsException, which is not caught here.
	 */
	private Map<Integer, Integer> getOrderAfterReorder(String pagePattern) {
		final String SEPARATOR = ">";

		Map<Integer, Integer> order = new HashMap<Integer, Integer>();
		String[] reorderPatterns = pagePattern.split(DELIMITER);
		try {
			for (String reorderPattern : reorderPatterns) {
				if (reorderPatterns.length > 0) {
					String[] indexMapping = reorderPattern.split(SEPARATOR);
					int newIndex = Integer.parseInt(indexMapping[0]);
					int oldIndex = Integer.parseInt(indexMapping[1]);
					order.put(newIndex, oldIndex);
				}
			}
		} catch (NumberFormatException e) {
			DfLogger.error(PageRenditionsUtil.class, "Invalid page pattern:{0}", new Object[] {
				pagePattern
			}, e);
		}

		return order;
	}

	/**
	 * Walks original pages 1..totalPages and numbers the kept ones consecutively. With deletePages
	 * "2,4" and totalPages 5 the map is {1=1, 2=3, 3=5}. Matching compares strings exactly, so "
	 * 2" with a leading space would not match. An empty pattern keeps every page; totalPages 0
	 * gives an empty map.
	 */
	private Map<Integer, Integer> getOrderAfterDeletion(String deletePages, int totalPages) {
		Map<Integer, Integer> order = new HashMap<Integer, Integer>();
		int oldIndex = 1;
		int newIndex = 1;
		try {
			String[] deletedPages = deletePages.split(DELIMITER);
			List<String> deletedPagesList = Arrays.asList(deletedPages);
			while (oldIndex <= totalPages) {
				if (!deletedPagesList.contains(String.valueOf(oldIndex))) {
					order.put(newIndex++, oldIndex++);
				} else {
					oldIndex++;
				}
			}
		} catch (NumberFormatException e) {
			DfLogger.debug(PageRenditionsUtil.class, "Invalid page pattern:{0}", new Object[] {
				deletePages
			}, e);
		}

		return order;
	}

	/**
	 * Linear, case-sensitive scan of the aspect names attached to the object; the cast requires an
	 * object that implements IDfAspects.
	 */
	public static boolean isAspectAttached(IDfSysObject sysObject, String aspectName)
	        throws DfException {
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
	 * Runs a synchronous CTS transform that stores lres renditions of the given one-based range in
	 * the repository. Only a first response whose status is not SC_COMPLETED ends in
	 * RealTimeRenditionException. Repository errors, missing classes and other exceptions are only
	 * logged, so callers continue and see missing URLs. No response at all also returns quietly.
	 */
	public void doRealTimeRenditionGeneration(IDfSession session, String docId,
	        String format, String pageRange, ViewerRuntimeContext runtimeContext) throws RealTimeRenditionException {

		IDfClientX clientx = new DfClientX();
		ICTSTransformService ctsService = null;
		ICTSProfileService profileService = null;
		long startTime = System.currentTimeMillis();
		try {
			IDfClient client = clientx.getLocalClient();
			profileService = (ICTSProfileService) client.newService(ICTSProfileService.class.getName(), session
			        .getSessionManager());
			ctsService = (ICTSTransformService) client.newService(ICTSTransformService.class.getName(), session
			        .getSessionManager());
			IRealTimeRequest realtimeRequest = ctsService.getNewRealTimeRequest();
			realtimeRequest.setIsStoreResultInRepo(true);
			realtimeRequest.setRepositoryName(session.getDocbaseName());
			realtimeRequest.setSourceObjectId(docId);
			realtimeRequest.setSourceFormat(format);
			realtimeRequest.setTargetFormat(LRES_FORMAT);
			realtimeRequest.setProfileName("");
			String profileName = getTransformationProfileName(format);
			// A profile name that is not found ends in an exception caught by the generic handler
			// below and is only logged.
			String theProfileId = profileService.getProfileByName(session.getDocbaseName(), profileName)
			        .getObjectId().getId();
			realtimeRequest.setProfileId(theProfileId);
			realtimeRequest.setProfileName(profileName);
			IRealTimeProfileParameter[] params = getRealTimeTransformationParameters(
			        format, pageRange, realtimeRequest);
			realtimeRequest.setParameters(params);

			IRealTimeResponse[] theResponses = invokeTransform(session, ctsService,
			        realtimeRequest, runtimeContext);

			// Only the first response is inspected; later responses are ignored.
			if (theResponses != null && theResponses.length > 0) {
				DfLogger.debug(PageRenditionsUtil.class, "Response from CTS after the transform job: {0}",
				        new Object[] {
					        theResponses[0].getJobStatus()
				        }, null);
				if (!(theResponses[0].getJobStatus().equals("SC_COMPLETED"))) {
					DfLogger.info(PageRenditionsUtil.class, "For {0}, failed generated renditions. Page-range: {1}", new String[] {
							docId, pageRange
					}, null);
					DfLogger.info(PageRenditionsUtil.class, "For {0}, reason for failure: {1}", new Object[] {
							docId, theResponses[0].getJobErrorDetails()
					}, null);
					throw new RealTimeRenditionException(theResponses[0].getJobErrorDetails());
				} else {
					DfLogger.info(PageRenditionsUtil.class, "For {0}, successfully generated renditions. Page-range: {1}", new Object[] {
					        docId, pageRange
					}, null);
				}
			}
		} catch (NoClassDefFoundError e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		} catch (DfException de) {
			DfLogger.error(PageRenditionsUtil.class, de.getMessage(), null, de);
		} catch (RealTimeRenditionException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
			throw e;
		} catch (Exception e) {
			DfLogger.error(PageRenditionsUtil.class, "For {0}, failed generated renditions. Page-range: {1}", new Object[] {
					docId, pageRange
			}, e);
		} finally {
			long total = System.currentTimeMillis() - startTime;
			// Whole seconds by integer division: 1999 ms is logged as 1.
			DfLogger.info(PageRenditionsUtil.class, "For {0}, real-time transformation time took(sec) : {1}", new Object[] {
			        docId, (total / 1000)
			}, null);
		}

	}

	/**
	 * Runs the transform on the caller's session, or on an admin session when versioning is
	 * disallowed, viewing is allowed and the helper's setting for the repository says so. A
	 * failure reading that setting keeps the user session. A failure opening the admin session
	 * raises ViewerFrameworkException. Only a session opened here is released here; the caller
	 * keeps ownership of its own.
	 */
	private IRealTimeResponse[] invokeTransform(IDfSession session,
	        ICTSTransformService ctsService, IRealTimeRequest realtimeRequest,
	        ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {

		IRealTimeResponse[] theResponses;

		IDfSession ctsSession = session;
		boolean useAdminSessionForRenditionGeneration = false;
		CtsSessionHelper sessionHelper = CtsSessionHelper.getInstance();
		try {
			useAdminSessionForRenditionGeneration = sessionHelper.useAdminSessionForRealTimeTransformation(session
			        .getDocbaseName());
		} catch (DfException e) {
			DfLogger.error(this, e.getMessage(), null, e);
		}

		DfLogger.debug(PageRenditionsUtil.class, "useAdminSessionForRenditionGeneration:{0}, "
		        + "runtimeContext.allowDocumentVersioning():{1}, "
		        + "runtimeContext.getDocumentContext().allowDocumentViewing():{2}",
		        new Object[] {
		                useAdminSessionForRenditionGeneration, runtimeContext.allowDocumentVersioning(),
		                runtimeContext.getDocumentContext().allowDocumentViewing()
		        }, null);
		// Get the admin session from the cts session helper class of we need to
		// support following feature of viewer
		// If user is viewing the document and not allowing document versioning
		// set then, we need to get the admin session and perform
		// renditiongeneration . Also check it at the global level if we can get
		// the session from admin session. In same scope also we need to enable
		// the flag to get the session from that.
		if (!runtimeContext.allowDocumentVersioning()
		        && runtimeContext.getDocumentContext().allowDocumentViewing()
		        && useAdminSessionForRenditionGeneration) {
			DfLogger.debug(PageRenditionsUtil.class, "Get the session from the Cts Session helper", null, null);
			try {
				sessionHelper.initSessionManager(session.getDocbaseName());
				ctsSession = sessionHelper.getSessionManager().getSession(session.getDocbaseName());
			} catch (DfException e) {
				DfLogger.error(this, e.getMessage(), null, e);
				throw new ViewerFrameworkException(e);
			}

		}

		try {
			theResponses = ctsService.transformJob(realtimeRequest, ctsSession);
		} finally {
			// Reference comparison: true only when the admin session was taken above.
			if (ctsSession != session) {
				sessionHelper.getSessionManager().release(ctsSession);
			}
		}

		return theResponses;
	}

	/**
	 * Width and height share one size, 1000 for a TIFF source (case-insensitive) and 1280
	 * otherwise. Also sends the page range, two flags set to "false" and a DPI of 96.
	 */
	private IRealTimeProfileParameter[] getRealTimeTransformationParameters(String format,
	        String pageRange, IRealTimeRequest realtimeRequest) {
		String targetSize = TARGET_RENDITION_SIZE;
		if (format.equalsIgnoreCase(TIFF_FORMAT)) {
			targetSize = TIFF_TARGET_RENDITION_SIZE;
		}
		IRealTimeProfileParameter width = realtimeRequest.newRealTimeProfileParameter(DOC_TOKEN_WIDTH,
		        targetSize, null);
		IRealTimeProfileParameter height = realtimeRequest.newRealTimeProfileParameter(DOC_TOKEN_HEIGHT,
		        targetSize, null);
		IRealTimeProfileParameter page_range = realtimeRequest.newRealTimeProfileParameter(DOC_TOKEN_PAGE_RANGE,
		        pageRange, null);
		IRealTimeProfileParameter prop = realtimeRequest.newRealTimeProfileParameter(ADD_RENDITION_PROPERTIES,
		        "false", null);
		IRealTimeProfileParameter isCapabilityCheckRequired = realtimeRequest.newRealTimeProfileParameter(NEED_CAPABILITIES_CHECK,
		        "false", null);
		IRealTimeProfileParameter dpiParam = realtimeRequest.newRealTimeProfileParameter(DOC_TOKEN_DPI, "96", null);
		IRealTimeProfileParameter[] params = { width, height, page_range, prop,
		        isCapabilityCheckRequired, dpiParam };
		return params;
	}

	/**
	 * pdf, tiff and msg match case-insensitively as whole names, while ppt and msw are
	 * case-sensitive prefixes. So "msw12" maps to the office profile, but "PPT" falls through to
	 * the default profile.
	 */
	private String getTransformationProfileName(String format) {
		DfLogger.info(PageRenditionsUtil.class, "format:{0}", new String[] {
			format
		}, null);

		String profileName;
		if (format.equalsIgnoreCase(PDF_FORMAT)) {
			profileName = PDF_PROFILE;
		} else if (format.equalsIgnoreCase(TIFF_FORMAT)) {
			profileName = TIFF_PROFILE;
		} else if (format.equalsIgnoreCase(MSG_FORMAT)) {
			profileName = MSG_PROFILE;
		} else if ((format.startsWith(PPT_FORMAT) || format.startsWith(WORD_FORMAT))) {
			profileName = OFFICE_PROFILE;
		} else {
			profileName = DEFAULT_PROFILE;
		}

		DfLogger.debug(PageRenditionsUtil.class, "TransformationProfileName :{0}", new String[] {
			profileName
		}, null);
		return profileName;
	}

	/**
	 * Returns zero-based indexes. Without a pages string it is start..start+limit-1, empty when
	 * limit is zero or negative. Otherwise the one-based list and ranges are parsed and sorted:
	 * "5, 1-3" gives [0, 1, 2, 4]. Duplicates are kept, a range whose end is below its start
	 * yields just its start, and a non-numeric entry throws NumberFormatException to the caller.
	 */
	private List<Integer> getPageNos(int start, int limit, String pages) {

		List<Integer> list = new ArrayList<Integer>();

		if (pages == null || pages.length() == 0) {

			int i = 0;
			for (int pgNo = start; pgNo < (start + limit); pgNo++) {
				list.add(pgNo);
				i++;
			}
		} else {
			String[] range = pages.split(",");
			for (int i = 0; i < range.length; i++) {
				String page = range[i].trim();
				if (!IvfUtils.isEmptyString(page)) {
					String[] nos = page.split("-");
					int curPage;
					list.add((curPage = Integer.parseInt(nos[0].trim())) - 1);
					if (nos.length > 1) {
						int endPage = Integer.parseInt(nos[1].trim());
						// Pre-increment: for "2-4", 1 is added before the loop, then 2 and 3, and
						// the test fails at 5.
						while (++curPage <= endPage) {
							list.add(curPage - 1);
						}
					}
				}
			}
			Collections.sort(list);
		}
		DfLogger.debug(PageRenditionsUtil.class, "Page Nos:{0}", new Object[] {
			list
		}, null);
		return list;
	}

	/**
	 * Resolves the first page first; with no URL and only browse permission the user cannot see
	 * content and an exception is raised. Without a page-order map, a missing first URL triggers
	 * one transform for the whole range, then every page is resolved. Otherwise the remaining
	 * pages are resolved with short waits, and any still missing are transformed and resolved
	 * again, except when a page-order map is in use.
	 */
	private void populateContentURLs(HttpServletRequest request, List<RenditionInfo> documentPages,
	        ViewerRuntimeContext runtimeContext, IDfSession session, int start, int limit,
	        PageModificationInfo pageModInfo) throws ViewerFrameworkException,
	        RealTimeRenditionException {

		IDfClientX clientX = new DfClientX();
		String documentId = runtimeContext.getObjectId();
		boolean optimizedPageMod = (pageModInfo != null);

		if (optimizedPageMod) {
			documentId = pageModInfo.originalDocId.toString();
			DfLogger.info(PageRenditionsUtil.class, "For {0}, Working in mocking mode: Using original document as source : {1}", new Object[] {
					runtimeContext.getObjectId(), documentId
			}, null);
		}

		IDfAcsTransferPreferences prefs = clientX.getAcsTransferPreferences();
		prefs.setClientNetworkLocationId(runtimeContext.getNetworkLocationId());
		setACSUrlProtocolPreference(request, prefs);
		String docFormat  = runtimeContext.getDocumentContext().getPrimaryFormat();
		int oneBasedIndexAdjustment = 1;
		// Built from start and limit, not from documentPages: start 0 with limit 10 gives "1-10"
		// even when fewer pages exist.
		String pageRange = getPageRange(start + oneBasedIndexAdjustment, start + limit);

		// An empty list returns before any repository call, so nothing is generated for pages past
		// the end.
		if (documentPages.isEmpty()) {
			return;
		}
		String firstRenditionUrl = null;
		IDfSysObject docObj;
		try {
			docObj = (IDfSysObject) session.getObject(new DfId(documentId));
			RenditionInfo firstRenditionInfo = documentPages.get(0);
			firstRenditionUrl = setContentUrl(documentId, prefs, pageRange, docObj, firstRenditionUrl,
			        firstRenditionInfo);

			if ((firstRenditionUrl == null) && (docObj.getPermit() == IDfACL.DF_PERMIT_BROWSE)) {
				InsufficientUserPermissionException e = new InsufficientUserPermissionException(
				        "Insufficient permissions on document");
				throw e;
			}

			/**
			 * performing only first real time transformation to generate
			 * imagebox.
			 */
			if ((firstRenditionUrl == null) && !optimizedPageMod) {
				DfLogger.info(PageRenditionsUtil.class, "For {0} , unable to get the first rendition in page range: {1}", new Object[] {
						documentId, pageRange
				}, null);

				DfLogger.info(PageRenditionsUtil.class, "For {0}, invoking real-time request. Page range: {1} ", new Object[] {
				        documentId, pageRange
				}, null);

				doRealTimeRenditionGeneration(session, documentId, docFormat, pageRange, runtimeContext);

				setACSContentUrls(documentPages, prefs, docObj);
			} else {

				// Each null URL seen while retryCount is under 5 waits 100 ms and repeats the same
				// page through pageNo--. So a page gets at most five waits, about 500 ms, before
				// the loop moves on with whatever URL was returned, possibly null. The count is
				// reset to 0 by the last branch.
				int retryCount = 0;
				for (int pageNo = 1; pageNo < documentPages.size(); pageNo++) {
					RenditionInfo page = documentPages.get(pageNo);
					try {
						String url = getACSUrl(prefs, docObj, page.getFormat(), page.getPage(), page.getPageModifier());
						if (url == null && retryCount < 5) {
							DfLogger.info(PageRenditionsUtil.class, "For{0}, waiting for CTS "
							        + "to process the rendition with page modifier: {1} - Retry count {2}", new Object[] {
									documentId,
									page.getPageModifier(), retryCount
							}, null);
							Thread.sleep(100l);
							pageNo--;
							retryCount++;
						} else if (url == null && retryCount > 5) {
							DfLogger.error(PageRenditionsUtil.class, "For {0}, "
							        + "retried 5 times and setting rendition url as empty : {1}", new Object[] {
									documentId,
									page.getPageModifier()
							}, null);
							url = null;
						} else {
							DfLogger.info(PageRenditionsUtil.class, "For {0}, fetched url for page modifier: {1}", new Object[] {
									documentId,
									page.getPageModifier()
							}, null);
							retryCount = 0;
						}
						page.setUrl(url);
					} catch (DfException e) {
						// A repository error leaves this page's URL unchanged and the loop moves
						// to the next page without a wait.
						DfLogger.debug(PageRenditionsUtil.class, "For {0}, unable to get renditions. Page range: {1}", new Object[] {
								documentId, pageRange
						}, null);
						DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
					} catch (InterruptedException ignore) {
						DfLogger.error(PageRenditionsUtil.class, ignore.getMessage(), null, ignore);
					}
				}

				/**
				 * In few real time transformation case all renditions won't be
				 * generated. Here we are finding the missing renditions and then
				 * doing real time request.
				 */
				int requestRangeStart = -1;
				int requestRangeEnd = -1;
				for (int pageNo = 0; pageNo < documentPages.size(); pageNo++) {
					RenditionInfo page = documentPages.get(pageNo);
					if (page.getUrl() == null) {
						if (requestRangeStart == -1) {
							requestRangeStart = Integer.parseInt(page.getPageModifier()) + oneBasedIndexAdjustment;
						}
						requestRangeEnd = Integer.parseInt(page.getPageModifier()) + oneBasedIndexAdjustment;
					}
				}

				// Skipped under a page-order map, because modifiers there refer to the parent
				// document while the transform would target documentId with the viewed range.
				if (requestRangeStart != -1 && !optimizedPageMod) {
					String failedPageRange = getPageRange(requestRangeStart, requestRangeEnd);

					DfLogger.info(PageRenditionsUtil.class, "For {0},failed to fetch few "
					        + "renditions. Page range: {1}", new Object[] {
							documentId, pageRange
					}, null);

					doRealTimeRenditionGeneration(session, documentId, docFormat,
					        failedPageRange, runtimeContext);
					// Re-resolves every page and overwrites URLs that were already found.
					setACSContentUrls(documentPages, prefs, docObj);

				}

			}

		} catch (DfException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		}
	}

	/**
	 * One repository error stops the loop, so later pages keep their earlier values.
	 */
	private void setACSContentUrls(List<RenditionInfo> documentPages, IDfAcsTransferPreferences prefs,
	        IDfSysObject docObj) {
		try {
			for (RenditionInfo page : documentPages) {
				String acsUrl = getACSUrl(prefs, docObj, page.getFormat(), page.getPage(), page.getPageModifier());
				page.setUrl(acsUrl);
			}
		} catch (DfException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, e);
		}
	}

	/**
	 * Inclusive one-based range text, for example 3 and 7 give "3-7".
	 */
	private String getPageRange(int start, int end) {
		return start + "-" + end;
	}

	/**
	 * Stores the first page's URL on its RenditionInfo and returns it. On a repository error the
	 * incoming firstRenditionUrl is returned as is; callers pass null.
	 */
	private String setContentUrl(String documentId,
	        IDfAcsTransferPreferences prefs, String pageRange,
	        IDfSysObject docObj, String firstRenditionUrl,
	        RenditionInfo firstRenditionInfo) {
		try {
			firstRenditionUrl = getACSUrl(prefs, docObj, firstRenditionInfo.getFormat(),
			        firstRenditionInfo.getPage(), firstRenditionInfo.getPageModifier());
			firstRenditionInfo.setUrl(firstRenditionUrl);
		} catch (DfException e) {
			DfLogger.info(PageRenditionsUtil.class, "For {0}, failed to get rendition "
			        + "first rendition of in the set:{1}", new Object[] {
					documentId, pageRange
			}, e);
		}
		return firstRenditionUrl;
	}

	/**
	 * Returns the URL of the first ACS request for the format, page and modifier, or null when the
	 * object has none.
	 */
	private String getACSUrl(IDfAcsTransferPreferences prefs, IDfSysObject docObj, String format, int page,
	        String pageModifier) throws DfException {

		String url = null;

		IDfEnumeration acsRequests = docObj.getAcsRequests(format, page, pageModifier, prefs);
		if (acsRequests.hasMoreElements()) {
			IDfAcsRequest acsRequest = (IDfAcsRequest) acsRequests.nextElement();
			url = acsRequest.makeURL();
		}

		return url;
	}

	/**
	 * Sets the ACS URL protocol preference based on the scheme of the HttpServletRequest
	 */
	private void setACSUrlProtocolPreference(HttpServletRequest request, IDfAcsTransferPreferences prefs) {
		try {
			String scheme = request.getScheme();
			IDfList supportedProtocols = new DfList();
			// A request over https offers only https; any other scheme, including a null one,
			// offers http then https. If setting them fails, prefs keep their previous protocols.
			if (null != scheme && scheme.toLowerCase(Locale.ENGLISH).equals(HTTPS.toLowerCase(Locale.ENGLISH))) {
				supportedProtocols.append(HTTPS);
			} else {
				supportedProtocols.append(HTTP);
				supportedProtocols.append(HTTPS);
			}
			prefs.setProtocols(supportedProtocols);
		} catch (DfException e) {
			DfLogger.warn(
			        PageRenditionsUtil.class,
			        "Unable to set supported ACS protocols, using defaults",
			        null,
			        null);
		}

	}

	/**
	 * Pairs each page with pageNos at the same position, plus one for a one-based number. This is
	 * valid because documentPages is built from pageNos in order and only ever stops early, so it
	 * is a prefix of that list.
	 */
	private DocumentBean createDocumentInfo(ViewerRuntimeContext runtimeContext,
	        List<RenditionInfo> documentPages, int totalPages, List<Integer> pageNos)
	        throws ViewerFrameworkException {
		DocumentBean documentInfo = new DocumentBean();

		documentInfo.setObjectName(runtimeContext.getDocumentContext().getObjectName());
		documentInfo.setObjectId(runtimeContext.getObjectId());
		documentInfo.setPageCount(totalPages);

		List<DocumentPageBean> pages = new ArrayList<DocumentPageBean>();
		int index = 0;
		for (RenditionInfo documentPage : documentPages) {
			DocumentPageBean page = new DocumentPageBean();
			page.setPageNumber(pageNos.get(index) + 1);
			page.setContentUrl(documentPage.getUrl());
			pages.add(page);
			index++;

		}
		documentInfo.setDocumentPages(pages);

		return documentInfo;
	}

	private ViewerRuntimeContext createViewerContext(ViewerRuntimeContext runtimeContext,
	        RenditionInfo renditionInfo) throws ViewerFrameworkException {
		ViewerRuntimeContext context = null;

		return context;
	}

	/**
	 * Closes the collection first, then releases the session in a finally so that a failed close
	 * still returns it; null arguments are skipped.
	 */
	private static void releaseResources(IDfSessionManager sessionManager,
	        IDfSession session, IDfCollection collection) {
		try {
			if (collection != null) {
				collection.close();
			}
		} catch (DfException dfe) {
			DfLogger.error(PageRenditionsUtil.class, dfe.getMessage(), null, null);
		} finally {
			if (session != null) {
				sessionManager.release(session);
			}
		}
	}

	/**
	 * Returns an ACS URL for the object's xml content with modifier search_xml_info on page 0, or
	 * null when there is none or the repository fails.
	 */
	public String getSearchInfoUrl(HttpServletRequest request,
	        ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {

		IDfClientX clientX = new DfClientX();
		IDfAcsTransferPreferences prefs = clientX.getAcsTransferPreferences();
		prefs.setClientNetworkLocationId(runtimeContext.getNetworkLocationId());
		setACSUrlProtocolPreference(request, prefs);

		String url = null;
		DctmContentStore store = (DctmContentStore) runtimeContext.getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		IDfSession session = null;
		try {
			session = sessionManager.getSession(store.getStoreName());
			IDfSysObject docObj = (IDfSysObject) session.getObject(new DfId(runtimeContext.getObjectId()));
			IDfEnumeration acsRequests = docObj.getAcsRequests("xml", 0, "search_xml_info", prefs);

			if (acsRequests.hasMoreElements()) {
				IDfAcsRequest acsRequest = (IDfAcsRequest) acsRequests.nextElement();
				url = acsRequest.makeURL();
			}
		} catch (DfException e) {
			DfLogger.error(PageRenditionsUtil.class, e.getMessage(), null, null);
		} finally {
			releaseResources(sessionManager, session, null);
		}

		return url;
	}

	/**
	 * Opens the search_xml_info xml stream of the object and parses it for the term. The session
	 * is released in the first finally, before parsing starts, while the stream is closed only
	 * after parseSearchHits returns or throws. Setup errors become ViewerFrameworkException.
	 */
	public SearchInfoBean getSearchHits(
	        ViewerRuntimeContext runtimeContext, HttpServletResponse response,
	        String searchTerm) throws ViewerFrameworkException {
		InputStream is = null;
		IDfSession session = null;
		XMLStreamReader parser = null;
		DctmContentStore store = (DctmContentStore) runtimeContext.getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		try {
			session = sessionManager.getSession(store.getStoreName());
			IDfSysObject sysObj = (IDfSysObject) session.getObject(new DfId(runtimeContext.getObjectId()));

			ContentManager contentManager = ((ISysObject) sysObj).getContentManager();
			is = contentManager.getStream("xml", 0, "search_xml_info", false);

			XMLInputFactory factory = XMLInputFactory.newInstance();
			// Do not resolve DTDs or external entities from the stored XML
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			parser = factory.createXMLStreamReader(is);

		} catch (DfException e) {
			DfLogger.error(this, e.getMessage(), null, e);
			throw new ViewerFrameworkException(e);
		} catch (XMLStreamException e) {
			DfLogger.error(this, e.getMessage(), null, e);
			throw new ViewerFrameworkException(e);
		} finally {
			releaseResources(sessionManager, session, null);
		}

		try {
			return parseSearchHits(searchTerm, parser);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					DfLogger.error(this, e.getMessage(), null, e);
				}
			}
		}
	}

	/**
	 * Lower-cases the term, splits it on single whitespace characters, and matches the words in
	 * order against consecutive text tokens by substring. Each full match is appended to the
	 * result as one list of hits. For "big cat" over the text "a big catalog", "a" fails, "big"
	 * starts a match, and "catalog" completes it, giving [big, catalog]. Two adjacent spaces in
	 * the term give an empty word, which every token contains.
	 */
	public SearchInfoBean parseSearchHits(String searchTerm, XMLStreamReader parser)
	        throws ViewerFrameworkException {
		List<SearchPageInfo> hitPages = null;
		List<List<SearchHitBean>> totalResult;
		try {
			hitPages = new ArrayList<SearchPageInfo>();
			SearchPageInfo hitPage = null;
			SearchHitInfo hitEntry = null;
			StringBuilder searchInfoText = new StringBuilder();
			searchTerm = searchTerm.toLowerCase();
			String[] searchTokens = searchTerm.split("\\s");
			// Index of the last search word; reaching it completes a match.
			int searchTokensLength = searchTokens.length - 1;
			int curSearchIndex = 0;
			List<SearchHitBean> interimResult = new ArrayList<SearchHitBean>();
			totalResult = new ArrayList<List<SearchHitBean>>();

			for (int event = parser.next(); event != XMLStreamConstants.END_DOCUMENT; event = parser.next()) {
				switch (event) {

				case XMLStreamConstants.START_ELEMENT:
					if (isPageElement(parser.getLocalName())) {
						hitPage = new SearchPageInfo();
						hitPage.setH(parser.getAttributeValue(null, "h"));
						hitPage.setN(parser.getAttributeValue(null, "n"));
						hitPage.setW(parser.getAttributeValue(null, "w"));
					}
					// Opening a t element starts a new hit record and clears collected text; text
					// read before the first t has no hitEntry and never matches.
					if (isTextElement(parser)) {
						hitEntry = new SearchHitInfo();
						searchInfoText = new StringBuilder();
						hitEntry.setH(parser.getAttributeValue(null, "h"));
						hitEntry.setP(parser.getAttributeValue(null, "p"));
						hitEntry.setW(parser.getAttributeValue(null, "w"));
						hitEntry.setX(parser.getAttributeValue(null, "x"));
						hitEntry.setY(parser.getAttributeValue(null, "y"));
					}

					break;

				// Text is tested at every end element and cleared afterwards, so each element's
				// text is tokenised on its own. Match progress is kept across elements, so a
				// phrase can span consecutive t elements.
				case XMLStreamConstants.END_ELEMENT:

					/*
					 * If there hasn't been a partial match by now, reset the current token index
					 * to be searched to zero, and keep adding tokens to the result set.
					 */

					if (searchInfoText.length() > 0) {
						String[] textTokens = searchInfoText.toString().split("\\s+");

						for (int textTokenIndex = 0; textTokenIndex < textTokens.length; textTokenIndex++) {
							if (((textTokens[textTokenIndex].toLowerCase()).indexOf(searchTokens[curSearchIndex]) != -1)
							        && (hitEntry != null)) {
								hitEntry.setT(textTokens[textTokenIndex]);

								if (interimResult == null) {
									interimResult = new ArrayList<SearchHitBean>();
								}

								// The token's position inside this element selects its x and width
								// pair in createSearchHit.
								interimResult.add(createSearchHit(hitEntry, hitPage, textTokenIndex));

								if (searchTokensLength == curSearchIndex) {
									totalResult.add(interimResult);
									curSearchIndex = 0;
									interimResult = null;
								} else {
									curSearchIndex++;
								}
							} else {
								// After a partial match breaks, the same token is tried again as a
								// possible first word of a new match.
								if (curSearchIndex != 0) {
									textTokenIndex--;
								}
								// The partial list is dropped and recreated on the next match at
								// the null check above.
								interimResult = null;
								curSearchIndex = 0;
							}
						}
					}

					if (isPageElement(parser.getLocalName()) && hitPage != null
					        && (hitPage.getSearchHits() != null) && (hitPage.getSearchHits().size() > 0)) {
						hitPages.add(hitPage);
					}

					searchInfoText = new StringBuilder();

					break;

				// Several character events inside one element are concatenated before the end
				// element is reached.
				case XMLStreamConstants.CHARACTERS:
					/*
					 * Text lends itself to search. We will append it with ignore space as the
					 * search could be across element
					 */
					searchInfoText.append(parser.getText());
					break;

				case XMLStreamConstants.CDATA:
					break;

				case XMLStreamConstants.COMMENT:
					break;

				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					break;
				}

			}
			parser.close();

		} catch (XMLStreamException e) {
			DfLogger.error(this, e.getMessage(), null, e);
			throw new ViewerFrameworkException(e);
		}

		SearchInfoBean searchInfoBean = new SearchInfoBean();
		searchInfoBean.setSearchHitList(totalResult);
		return searchInfoBean;
	}

	private boolean isTextElement(XMLStreamReader parser) {
		return parser.getLocalName().equals("t");
	}

	/**
	 * The p attribute holds an x and width pair for each token, so token i uses entries 2i and
	 * 2i+1: with p "10,30,45,20" and position 1, x is "45" and width "20". A negative height is
	 * made positive and y is lowered by twice its size: h -12 with y 100 gives height 12 and y 76.
	 */
	private SearchHitWithPositionInfoBean createSearchHit(SearchHitInfo hitEntry,
	        SearchPageInfo hitPage, int hitPosition) {
		/*
		 * The positions of the range of characters corresponding to text are sent as a
		 * comma separated list
		 */
		String[] hitTextPositions = hitEntry.getP().split(",");

		SearchHitWithPositionInfoBean searchHitBean = new SearchHitWithPositionInfoBean();
		/*
		 * A negative height means that the box is from the bottom to the top, we want
		 * the viewer to treat that as just a height and shift the yPos accordingly
		 */
		int height = Integer.parseInt(hitEntry.getH());
		int yPos = Integer.parseInt(hitEntry.getY());

		if (height < 0) {
			yPos -= (Math.abs(height) * 2);
		}

		searchHitBean.setHeight(String.valueOf(Math.abs(height)));
		searchHitBean.setWidth(hitTextPositions[(2 * hitPosition) + 1]);
		searchHitBean.setxPos(hitTextPositions[2 * hitPosition]);
		searchHitBean.setyPos(String.valueOf(yPos));
		searchHitBean.setText(hitEntry.getT());
		searchHitBean.setPageNumber(hitPage.getN());
		searchHitBean.setPageHeight(hitPage.getH());
		searchHitBean.setPageWidth(hitPage.getW());

		return searchHitBean;
	}

	/**
	 * Exact, case-sensitive match on the local name.
	 */
	private static boolean isPageElement(String name) {
		if (name.equals("page")) {
			return true;
		}
		return false;
	}

	// Trace log.
	private static Logger Trace = Logger.getLogger("com.emc.xcp.ivf.util.PageRenditionsUtil");

	/**
	 * pageOrder maps one-based positions in the viewed document to one-based pages of
	 * originalDocId, whose renditions are used instead; pageCount is the aspect's total page
	 * count.
	 */
	class PageModificationInfo {
		int pageCount = 0;
		IDfId originalDocId = null;
		Map<Integer, Integer> pageOrder = null;
	}

	/**
	 * One rendition lookup: format, content page (0 in this code), nine-digit page modifier and
	 * the resolved URL, which stays null until found.
	 */
	class RenditionInfo {
		private String pageModifier;
		private int page;
		private String format;
		private String url;

		public String getPageModifier() {
			return pageModifier;
		}

		public void setPageModifier(String pageModifier) {
			this.pageModifier = pageModifier;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public String getFormat() {
			return format;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	/**
	 * Attributes of one t element: p holds the x and width pairs, h, w, x and y its box, and t the
	 * matched token text.
	 */
	class SearchHitInfo {
		private String p;
		private String h;
		private String w;
		private String x;
		private String y;
		private String t;

		public String getP() {
			return p;
		}

		public void setP(String p) {
			this.p = p;
		}

		public String getH() {
			return h;
		}

		public void setH(String h) {
			this.h = h;
		}

		public String getW() {
			return w;
		}

		public void setW(String w) {
			this.w = w;
		}

		public String getX() {
			return x;
		}

		public void setX(String x) {
			this.x = x;
		}

		public String getY() {
			return y;
		}

		public void setY(String y) {
			this.y = y;
		}

		public String getT() {
			return t;
		}

		public void setT(String t) {
			this.t = t;
		}

	}

	/**
	 * Attributes of one page element: n is the page number and h and w its size, all copied onto
	 * every hit on that page.
	 */
	class SearchPageInfo {
		private List<SearchHitInfo> searchHits;
		private String n;
		private String h;
		private String w;

		public List<SearchHitInfo> getSearchHits() {
			return searchHits;
		}

		public void setSearchHits(List<SearchHitInfo> searchHits) {
			this.searchHits = searchHits;
		}

		public String getN() {
			return n;
		}

		public void setN(String n) {
			this.n = n;
		}

		public String getH() {
			return h;
		}

		public void setH(String h) {
			this.h = h;
		}

		public String getW() {
			return w;
		}

		public void setW(String w) {
			this.w = w;
		}
	}

}
