/*
 * Exposes the viewer's HTTP endpoints under /ivf and /application as Spring MVC handlers. Each
 * handler first builds a ViewerRuntimeContext through one of the abstract factory methods that a
 * concrete subclass supplies. Most handlers then look up a ViewerProfile by provider name through
 * the ViewerProfileManager singleton, create a new ViewerFrameworkController for that request and
 * delegate the work to it. The initialization endpoint differs: it derives the provider name
 * itself, from the viewer format and the injected format-to-viewer mapping. Across requests only
 * the injected mapping and the static logger are shared; nothing else is kept in fields.
 */
package com.emc.xcp.ivf.services;

import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.UnsupportedFormatException;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerError;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.runtime.Format2ViewerMapping;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.NetworkLocationsBean;
import com.emc.xcp.ivf.runtime.dto.NewDocumentBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Abstract base for the viewer REST controller: concrete subclasses decide how an object id, URI
 * or local file path becomes a runtime context, and this class keeps the request handling common
 * to all of them.
 */
abstract public class AbstractViewerController {

	/**
	 * Injected by the container and read only by viewerInitialization; its map is keyed by viewer
	 * format and yields a provider name.
	 */
	@Inject
	private Format2ViewerMapping formatMapping;

	protected static final String START = "start";
	protected static final String LIMIT = "limit";
	protected static final String TOTAL = "total";
	protected static final String OBJECTID = "objectId";
	protected static final String THUMBURL = "thumburl";
	
	/**
	 * Parameter name read by the thumbnails endpoint; it is public, so code outside this hierarchy
	 * can build matching query strings.
	 */
	public static final String IS_FULLY_RENDERED_DOC = "isfullyRenderedDoc";

	/**
	 * Full factory used by initialization, document, searchinfo and search. Callers pass -1 for an
	 * unknown content size, 0 for an absent page number and an empty string when no location is
	 * given.
	 */
	abstract protected ViewerRuntimeContext getRuntimeContext(String objectId,
			String contentType, long contentSize, String renditionFormat,
			int pageNum, String pageModifier, String location);

	/**
	 * Object-id-only factory used by the annotation, save, audit, version, page-editing and paging
	 * endpoints.
	 */
	abstract protected ViewerRuntimeContext getRuntimeContext(String objectId);

	abstract protected ViewerRuntimeContext getRuntimeContextWithUri(String objectId, 
			String uri, String contentType, long contentSize, String renditionFormat, 
			int pageNum, String pageModifier, String location);
	
	abstract protected ViewerRuntimeContext getRuntimeContextWithUri(String uri);
	
	/**
	 * Used by viewerInitialization only when no objectId is supplied, so the viewer can open a
	 * file named by a local path instead of a repository object.
	 */
	abstract protected ViewerRuntimeContext getRuntimeContext(String localFilepath,
			String contentType);
	
	/**
	 * Subclass hook that backs /application/networkLocations; the handler below returns its result
	 * unchanged.
	 */
	abstract protected NetworkLocationsBean getNetworkLocationsImpl(
		HttpServletRequest request, HttpServletResponse response);
	

	/**
	 * Entry point of a viewer
	 */
	@RequestMapping(value = "/ivf/initialization", method = RequestMethod.GET)
	public @ResponseBody
	Object viewerInitialization(HttpServletRequest request,
			@RequestParam(value = OBJECTID, required = false) String objectId,
			@RequestParam(value = "localFilepath", required = false) String localFilepath,
			@RequestParam(value = "contentSize", required = false) String contentSize,
			@RequestParam(value = "contentType", required = false) String contentType,
			@RequestParam(value = "ann", required = false, defaultValue = "false") boolean displayAnnotations,
			@RequestParam(value = "man", required = false, defaultValue = "false") boolean modifyAnnotations,
			@RequestParam(value = "prn", required = false, defaultValue = "false") boolean enablePrint,
			@RequestParam(value = "thm", required = false, defaultValue = "false") boolean enableThumbnail,
			@RequestParam(value = "mdc", required = false, defaultValue = "false") boolean modifyDocument,
			@RequestParam(value = "rendition", required = false) String renditionFormat,
			@RequestParam(value = "pagenum", required = false) String pageNum,
			@RequestParam(value = "pagemod", required = false) String pageModifier,
			@RequestParam(value = "location", required = false, defaultValue = "") String networkLocation)
			throws ViewerFrameworkException {

		// Validate the parameters
		if (IvfServiceUtils.isEmptyString(objectId)
				&& IvfServiceUtils.isEmptyString(localFilepath)) {

			// At least one of the two sources must be non-empty, because the branch below needs
			// either an object id or a local path to build a context.
			String errorMsg = "Both 'objectId' and the 'localFilepath' arguments are either null or empty!";
			logger.error(errorMsg);

			// Thrown, not returned, so the request fails before any context or profile lookup is
			// attempted.
			throw new ViewerFrameworkException(errorMsg);
		}

		ViewerRuntimeContext runtimeContext = null;

		// An object id wins when both are given; the local path is used only when the id is null
		// or empty.
		if (IvfServiceUtils.isEmptyString(objectId)) {
			runtimeContext = getRuntimeContext(localFilepath, contentType);
		} else {
			// Absent numeric strings become sentinels: no contentSize gives -1 and no pagenum
			// gives 0, while "2048" and "3" parse to 2048 and 3. A non-numeric value makes
			// parseLong or parseInt throw NumberFormatException, which this method does not catch.
			runtimeContext = getRuntimeContext(objectId, contentType,
					IvfServiceUtils.isEmptyString(contentSize) ? -1 : Long
							.parseLong(contentSize), renditionFormat,
					IvfServiceUtils.isEmptyString(pageNum) ? 0 : Integer
							.parseInt(pageNum), pageModifier, networkLocation);

		}

		// Collects the five boolean feature flags from the query string; each defaults to false
		// when its parameter is absent.
		ViewerDesigntimeContext designtimeContext = new ViewerDesigntimeContext(
				displayAnnotations, modifyAnnotations, enablePrint,
				enableThumbnail, modifyDocument);

		// Determine the format with which this file should be displayed:
		// the rendition format, else the content type, else the primary format
		String viewerFormat = contentType;
		// Precedence, traced: rendition=pdf with contentType=image/tiff selects pdf; no rendition
		// with contentType=image/tiff selects image/tiff; if both are empty the document context's
		// primary format is used.
		if ( !IvfServiceUtils.isEmptyString(renditionFormat) ) {
		  viewerFormat = renditionFormat;
		} else {
			if ( IvfServiceUtils.isEmptyString(viewerFormat))
					viewerFormat = runtimeContext.getDocumentContext().getPrimaryFormat();
		}
		
		
		// The chosen format must match a mapping key exactly. A missing key, or one that maps to
		// an empty name, leads to the exception below.
		String providerName = formatMapping.getFormatMapping().get(
				viewerFormat);
		if (IvfServiceUtils.isEmptyString(providerName)) {
			// We can NOT find any supported viewer for
			// this file. Let's throw an exception
			String errorMsg = "There is no viewer associated with this file format: "
					+ viewerFormat;
			logger.error(errorMsg);

			// UnsupportedFormatException is caught by handleViewerException below, so the client
			// gets a ViewerError body with status 500 rather than the default error page.
			throw new UnsupportedFormatException(errorMsg);
		}

		// Get viewer profile
		ViewerProfile profile = getViewerProfileFromProvider(request,
				providerName);

		// A new framework controller is created for every request, so no state carries over
		// between calls.
		ViewerFrameworkController ivf = new ViewerFrameworkController();

		// Get UI control bean
		ViewerControlBean bean = ivf.getViewerControl(request, profile,
				designtimeContext, runtimeContext);

		// Serialized to the response body because the method is annotated @ResponseBody.
		return bean;
	}

	// /ivf/document
	@ResponseBody
	@RequestMapping(value = "/ivf/document",  method = RequestMethod.GET)
	public void getDocument(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "rendition", required = false) String renditionFormat,
			@RequestParam(value = "pagenum", required = false) String pageNum,
			@RequestParam(value = "pagemod", required = false) String pageModifier,
			@RequestParam(value = "location", required = false, defaultValue = "") String networkLocation) {

		// No content type and a size of -1 are passed, so the context depends on the object id,
		// rendition, page, modifier and location only. An unparsable pagenum throws here, outside
		// the try below.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId, null,
				-1, renditionFormat, 
				IvfServiceUtils.isEmptyString(pageNum) ? 0 : Integer.parseInt(pageNum), 
			    pageModifier, networkLocation);

		// Failures from profile lookup or streaming are logged and turned into a 500 status, not
		// propagated, because the handler writes straight to the response.
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();

			ivf.getDocument(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/document request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}
	
	@ResponseBody
	@RequestMapping(value = "/ivf/searchinfo", method = RequestMethod.GET)
	public void getSearchInfo(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = OBJECTID, required = true) String objectId) {

		// Always asks for the "xml" rendition at page 0 with the "search_xml_info" modifier and no
		// location, whatever the client is viewing.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId, null,
				-1, "xml", 0, "search_xml_info", "");

		// Any ViewerFrameworkException is logged and reported only as status 500.
		try {
			ViewerFrameworkController ivf = new ViewerFrameworkController();

			ivf.getSearchInfoXML(runtimeContext, response);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/searchinfo request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	@ResponseBody
	@RequestMapping(value = "/ivf/search", method = RequestMethod.GET)
	public SearchInfoBean search(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "term", required = true) String searchTerm)
			throws ViewerFrameworkException {

		// Builds the same context as /ivf/searchinfo, so hits are looked up against that same XML
		// rendition; here, unlike searchinfo, exceptions propagate to the caller.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId, null,
				-1, "xml", 0, "search_xml_info", "");

		ViewerFrameworkController ivf = new ViewerFrameworkController();

		return ivf.getSearchHits(runtimeContext, response, searchTerm);
	}

	// /ivf/annotation
	@ResponseBody
	@RequestMapping(value = "/ivf/annotation", method = RequestMethod.GET)
	public void getAnnotation(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "userName", required = false) String userName) {

		// Only the object id feeds the context; userName is passed separately to the framework
		// call.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId);

		// Profile lookup and annotation retrieval share one try, so a failure in either becomes
		// status 500.
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();

			ivf.getAnnotation(request, response, profile, runtimeContext,
					userName);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/annotation request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	// /ivf/allannotations
	@ResponseBody
	@RequestMapping(value = "/ivf/allannotations", method = RequestMethod.GET)
	public void getAllAnnotations(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId) {

		// Same pattern as /ivf/annotation, without a user filter.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId);

		try {
			ViewerProfile profile = getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();

			ivf.getAllAnnotations(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/allannotations request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	// /ivf/saveannotation
	@ResponseBody
	@RequestMapping(value = "/ivf/saveannotation", method = RequestMethod.POST)
	public void saveAnnotation(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId) {

		// The framework controller is built before the try; only profile lookup and the save
		// itself are guarded.
		ViewerRuntimeContext runtimeContext = getRuntimeContext(objectId);

		ViewerFrameworkController ivf = new ViewerFrameworkController();
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request,
					providerName);
			ivf.saveAnnotation(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/saveannotation request", e);
			// The client sees only status 500; details are in the log.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	// /ivf/savedocument
	@ResponseBody
	@RequestMapping(value = "/ivf/savedocument", method = RequestMethod.POST)
	public String saveDocument(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "contentType", required = false) String contentType,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment) {

		// The contentType parameter goes to the save call, not into the context, which is built
		// from the object id alone.
		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		try {
			ViewerProfile profile = this.getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();
			// The framework's returned string becomes the response body.
			return ivf.saveDocument(request, profile, runtimeContext,
					contentType, versionOptions, versionComment);
		} catch (ViewerFrameworkException e) {
			logger.error("Failed to handle /ivf/savedocument request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			// On failure the status is 500 and null is returned instead of a string.
			return null;
		}
	}
	
	@ResponseBody
	@RequestMapping(value = "/ivf/clientaudit", method = RequestMethod.GET)
	public void clientAuditTrail(HttpServletRequest request,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "act", required = true) String activity,
			@RequestParam(value = "v1", required = false) String value1,
			@RequestParam(value = "v2", required = false) String value2,
			@RequestParam(value = "v3", required = false) String value3,
			@RequestParam(value = "v4", required = false) String value4,
			@RequestParam(value = "v5", required = false) String value5)
			throws ViewerFrameworkException {

		// Unlike the annotation handlers there is no try, so a ViewerFrameworkException from
		// profile lookup or auditing propagates out of the handler.
		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);
		ViewerProfile profile = this.getViewerProfileFromProvider(request, providerName);
		
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		// Up to five optional activity values are passed positionally; absent ones arrive as null.
		ivf.saveAuditRecord(request, profile, runtimeContext, activity, value1, value2, value3, value4, value5);
	}
	
	@ResponseBody
	@RequestMapping(value = "/ivf/getcurrentversion", method = RequestMethod.GET)
	public Object getCurrentVersion(
			@RequestParam(value = OBJECTID, required = true) String objectId) throws ViewerFrameworkException {

		// Needs no provider or profile; only the object id goes into the context.
		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		ViewerFrameworkController ivf = new ViewerFrameworkController();
		return ivf.getCurrentVersion(runtimeContext);
	}

	// /ivf/deletepages
	@ResponseBody
	@RequestMapping(value = "/ivf/deletepages", method = RequestMethod.GET)
	public String deletePages(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "pages", required = true) String pageList,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment)
			throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		// pageCount has a default of "1", but an explicitly empty value would still reach here, so
		// 1 is also the fallback; "5" parses to 5.
		int totalPages = 1;
		if (!IvfServiceUtils.isEmptyString(pageCount)) {
			totalPages = Integer.parseInt(pageCount);
		}

		// Looked up after parsing, so a bad pageCount fails before any profile work.
		ViewerProfile profile = this.getViewerProfileFromProvider(request,
				providerName);

		ViewerFrameworkController ivf = new ViewerFrameworkController();

		return ivf.deletePages(request, response, profile, runtimeContext,
				pageList, totalPages, versionOptions, versionComment);
	}

	// /ivf/reorderpages
	@ResponseBody
	@RequestMapping(value = "/ivf/reorderpages", method = RequestMethod.POST)
	public String reorderPages(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "pages", required = false) String pageList,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment)
			throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		try {
			// The page list may come as the "pages" query parameter; when it is empty, the raw
			// POST body is read as the list instead.
			if (IvfServiceUtils.isEmptyString(pageList)) {
				pageList = IvfServiceUtils.getHttpPostData(request);
			}

			ViewerProfile profile = this.getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();

			return ivf.reorderPages(request, response, profile,
					runtimeContext, pageList, versionOptions, versionComment);
		} catch (IOException e) {
			String errorMsg = "Error when processing HTTP postback from the client!";
			logger.error(errorMsg, e);

			throw new ViewerFrameworkException(errorMsg, e);
		}
	}

	// /ivf/extractpages
	@ResponseBody
	@RequestMapping(value = "/ivf/extractpages", method = RequestMethod.POST)
	public String extractPages(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "pages", required = true) String pageList,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "removePages", required = true) boolean removePages,
			@RequestParam(value = "versionOptions", required = false) String versionOptions)
			throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		int totalPages = 1;
		if (!IvfServiceUtils.isEmptyString(pageCount)) {
			totalPages = Integer.parseInt(pageCount);
		}
		// versionOptions is an optional string here, unlike the int in other handlers; absent or
		// empty gives 0 and "2" gives 2.
		int verOpt = 0;
		if (!IvfServiceUtils.isEmptyString(versionOptions)) {
			verOpt = Integer.parseInt(versionOptions);
		}

		try {
			// The POST body must be a JSON NewDocumentBean. Reading it consumes the request
			// stream, so the body cannot be read again later in this request.
			ObjectMapper map = new ObjectMapper();
			NewDocumentBean newDoc = map.readValue(request.getInputStream(),
					NewDocumentBean.class);

			ViewerProfile profile = this.getViewerProfileFromProvider(request,
					providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();

			// The new document's comments, type, attributes and target folder all come from the
			// JSON body; the page list and counts come from the query string.
			return ivf.extractPages(request, response, profile,
					runtimeContext, pageList, totalPages, removePages,
					verOpt, newDoc.getVersionComments(), newDoc.getObjectType(), 
					newDoc.getAttributes(), newDoc.getTargetFolder());

		} catch (IOException e) {

			// Malformed JSON reaches this handler as an IOException, since Jackson's parse
			// exceptions extend it, and is wrapped the same way as a failed read.
			String errorMsg = "Error when processing HTTP postback from the client!";
			logger.error(errorMsg, e);

			throw new ViewerFrameworkException(errorMsg, e);
		}
	}

	// /ivf/insertpages
	@ResponseBody
	@RequestMapping(value = "/ivf/insertpages", method = RequestMethod.GET)
	public String insertPages(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "pageIndex", required = true) String pageIndex,
			@RequestParam(value = "srcObjectId", required = true) String srcObjectId,
			@RequestParam(value = "versionOptions", required = false, defaultValue = "0") int versionOptions,
			@RequestParam(value = "comments", required = false) String comments)
			throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);

		// Missing or empty pageCount falls back to 1.
		int pgCount = 1;
		if (!IvfServiceUtils.isEmptyString(pageCount)) {
			pgCount = Integer.parseInt(pageCount);
		}

		// pageIndex is required, but an empty value still falls back to 0.
		int pgIndex = 0;
		if (!IvfServiceUtils.isEmptyString(pageIndex)) {
			pgIndex = Integer.parseInt(pageIndex);
		}

		ViewerProfile profile = this.getViewerProfileFromProvider(request,
				providerName);

		ViewerFrameworkController ivf = new ViewerFrameworkController();

		// Inserts pages from srcObjectId into objectId; versionOptions defaults to 0 when absent.
		return ivf.insertPages(request, response, profile, runtimeContext,
				srcObjectId, pgCount, pgIndex, versionOptions, comments);

	}

	@ResponseBody
	@RequestMapping(value = "/ivf/documentPages", method = RequestMethod.GET)
	public DocumentBean getDocumentPages(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String provider,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = "totalPages", required = true) int totalPages,
			@RequestParam(value = START, required = true) int startPage,
			@RequestParam(value = LIMIT, required = true) int limit,
			@RequestParam(value = "format", required = true) String format,
			@RequestParam(value = "isFullyRenderedDoc", required = false) boolean isFullyRenderedDoc,
			@RequestParam(value="pages", required=false) String pages,
			@RequestParam(value = "location", required = false, defaultValue = "") String networkLocation)
			throws ViewerFrameworkException, RealTimeRenditionException {
		
    	// The profile is resolved before the context is built, so an unknown provider fails first.
    	ViewerProfile viewerProfile =   this.getViewerProfileFromProvider(request, provider);
    	// The context's primary format is then replaced with the requested format, so the paging
    	// call uses the client's format rather than the one the context was built with.
    	ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);
    	// Update the doc context with the primary format 
    	runtimeContext.getDocumentContext().setPrimaryFormat(format);
		// The empty default means no location was chosen; it is still stored on the context.
		runtimeContext.setNetworkLocationId(networkLocation);

		// The placeholders are filled in order from the array, logging the paging window for each
		// request.
		logger.info("For {}, full render status = {}, startPage = {}, limit = {}, totalPages = {},pages = {}", 
				new Object[]{ objectId, isFullyRenderedDoc, startPage, limit, totalPages, pages });
    	
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		// Returns a DocumentBean for the slice starting at startPage and limited by limit,
		// optionally narrowed by the pages list.
		return ivf.getDocumentPages(request, viewerProfile, runtimeContext,
				totalPages, isFullyRenderedDoc, startPage, limit, pages);
	}

	// /ivf/thumbnails
	@ResponseBody
	@RequestMapping(value = "/ivf/thumbnails", method = RequestMethod.GET)
	public ThumbnailBean getThumbnailData(HttpServletRequest request,
			HttpServletResponse response,
			@RequestParam(value = OBJECTID, required = true) String objectId,
			@RequestParam(value = TOTAL, required = true) int total,
			@RequestParam(value = START, required = false, defaultValue = "0") int start,
			@RequestParam(value = LIMIT, required = false, defaultValue = "0") int limit,
			@RequestParam(value = IS_FULLY_RENDERED_DOC, required = false, defaultValue = "true") boolean isfullyRenderedDoc,
			@RequestParam(value = THUMBURL, required = false) String thumbUrl,
			@RequestParam(value = "pages", required = false) String pages,
			@RequestParam(value = "location", required = false, defaultValue="") String networkLocation
			) throws ViewerFrameworkException {

		// The location must be set on the context before the framework call, since only the
		// context carries it there.
		ViewerRuntimeContext runtimeContext = this.getRuntimeContext(objectId);
		runtimeContext.setNetworkLocationId(networkLocation);
		
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		// start and limit default to 0 and the fully-rendered flag to true when absent; thumbUrl
		// and pages may be null.
		return ivf.getThumbnailPages(request, runtimeContext, isfullyRenderedDoc, total, start, limit, thumbUrl, pages);
	}
	
	
	// /application/networkLocations
	@ResponseBody
	@RequestMapping(value = "/application/networkLocations", method = RequestMethod.GET)
	public NetworkLocationsBean getNetworkLocations(HttpServletRequest request,
			HttpServletResponse response)
			throws ViewerFrameworkException {
		
		// All logic lives in the subclass; this method only binds the route.
		return this.getNetworkLocationsImpl(request, response);
	}

	
	/**
	 * Applies to UnsupportedFormatException thrown from this controller's handlers; other
	 * ViewerFrameworkExceptions are not handled here.
	 */
	@ExceptionHandler(UnsupportedFormatException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public ViewerError handleViewerException(UnsupportedFormatException ex, HttpServletResponse response) {
		// The exception's code and message become the JSON error body sent with status 500.
		return new ViewerError(ex.getCode(), ex.getMessage());
	}
	
	
	/**
	 * Protected, so a subclass can override how a provider name becomes a profile; the default
	 * asks the process-wide ViewerProfileManager singleton.
	 */
	protected ViewerProfile getViewerProfileFromProvider(
			HttpServletRequest request, String providerName)
			throws ViewerFrameworkException {

		ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();

		// Lookup is by provider name alone; what happens for an unknown name is left to the
		// manager.
		return profileMgr.getProfile(providerName);
	}

	/**
	 * The logger uses a fixed category name instead of the class, so every subclass logs under
	 * that same category; as a static field it is set when the class loads, before any handler
	 * runs.
	 */
	private static Logger logger = LoggerFactory
			.getLogger("com.emc.xcp.ivf.services.ViewerController");
}
