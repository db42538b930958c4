/*
 * Spring MVC controller that exposes the image viewer framework's HTTP endpoints under /ivf, plus
 * one under /application. Most handlers build a DctmViewerRuntimeContext from request parameters
 * and the injected session manager, which also supplies the current user name. Where a provider
 * name is given, they resolve a ViewerProfile through getViewerProfileFromProvider, then hand the
 * work to a new ViewerFrameworkController created for that request. Initialization differs: it
 * picks the provider itself by mapping the effective format through Format2ViewerMapping. Some
 * handlers catch ViewerFrameworkException, log it and set status 500, while others let it
 * propagate. UnsupportedFormatException becomes a ViewerError body through the exception handler.
 */
package com.emc.xcp.ivf.services;

import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.UnsupportedFormatException;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerError;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.runtime.DctmViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.Format2ViewerMapping;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.NetworkLocationsBean;
import com.emc.xcp.ivf.runtime.dto.NewDocumentBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;
import com.emc.xcp.ivf.util.IvfUtils;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
public class ViewerController {
	/**
	 * Shared by every request: passed into each runtime context, and queried for the user name
	 * that the context is built with.
	 */
	@Inject
	private SessionManagerProvider sessionManager;
	
	/**
	 * Maps a format name to a viewer provider name; only viewerInitialization reads it.
	 */
	@Inject
	private Format2ViewerMapping formatMapping;
	
	/**
	 * Request parameter names used by getThumbnailData; IS_FULLY_RENDERED_DOC is public, so other
	 * code may refer to the same name.
	 */
	private static final String START = "start";
    private static final String LIMIT = "limit";
    private static final String TOTAL = "total";
    private static final String OBJECTID = "objectId";
    private static final String THUMBURL="thumburl";
    public static final String IS_FULLY_RENDERED_DOC="isfullyRenderedDoc";
	
	/**
	 * Returns the ViewerControlBean produced by ViewerFrameworkController, serialized as the
	 * response body. A request runs in file mode (localFilepath) or content mode (objectId), and
	 * the viewer provider is derived from the effective format rather than passed in.
	 */
	@RequestMapping(value = "/ivf/initialization", method = RequestMethod.GET)
	public @ResponseBody Object viewerInitialization(
			HttpServletRequest request,
			@RequestParam(value = "objectId", required = false) String objectId,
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
		// At least one source is required; the exception is not caught here, so it leaves the
		// handler.
		if (IvfUtils.isEmptyString(objectId) && IvfUtils.isEmptyString(localFilepath)) {
			String errorMsg = "Both 'objectId' and the 'localFilepath' arguments are either null or empty!";
			serviceTrace.error(errorMsg);
			throw new ViewerFrameworkException(errorMsg);
		}

		ViewerRuntimeContext runtimeContext = null;
		// objectId wins when both are given; file mode is used only when objectId is empty. In
		// content mode an empty contentSize becomes -1L and an empty pagenum becomes 0, while a
		// non-numeric value makes parseLong or parseInt throw NumberFormatException before any
		// viewer work starts.
		if (IvfUtils.isEmptyString(objectId)) {
			//file mode
			runtimeContext = new DctmViewerRuntimeContext(sessionManager, localFilepath, contentType, sessionManager.getUsername());
		} else {
			//content mode
			runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId, contentType, 
					(IvfUtils.isEmptyString(contentSize) ? -1L : Long.parseLong(contentSize)), renditionFormat, 
					(IvfUtils.isEmptyString(pageNum) ? 0 : Integer.parseInt(pageNum)), pageModifier, sessionManager.getUsername(), networkLocation);
		}
		// The five boolean flags default to false when absent, so every feature is off unless the
		// client asks for it.
		ViewerDesigntimeContext designtimeContext = new ViewerDesigntimeContext(displayAnnotations, modifyAnnotations, enablePrint, enableThumbnail, modifyDocument);

		// The format order is: rendition first, then contentType, then the context's primary
		// format. For example, contentType "pdf" with rendition "tiff" gives "tiff", and with both
		// empty the primary format is used. The runtime context must exist before this point for
		// the last fallback.
		String viewerFormat = contentType;
		if (!IvfUtils.isEmptyString(renditionFormat)) {
			viewerFormat = renditionFormat;
		} else if (IvfUtils.isEmptyString(viewerFormat)) {
			viewerFormat = runtimeContext.getPrimaryFormat();
		}
		// An absent mapping or an empty provider name both count as unsupported.
		String providerName = formatMapping.getFormatMapping().get(viewerFormat);
		if (IvfUtils.isEmptyString(providerName)) {
			String errorMsg = ("There is no viewer associated with this file format: " + viewerFormat);
			serviceTrace.error(errorMsg);
			// Handled by handleViewerException below, so the client receives status 500 with a
			// ViewerError body, not a generic error page.
			throw new UnsupportedFormatException(errorMsg);
		}
		
		ViewerProfile profile = getViewerProfileFromProvider(request, providerName);

		// A new framework controller is created for each request, so no per-request state is
		// shared between calls.
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		ViewerControlBean bean = ivf.getViewerControl(request, profile, designtimeContext, runtimeContext);
		return bean;
	}

	/**
	 * Streams the document content straight into the response through ViewerFrameworkController;
	 * nothing is returned. The context is built with a null content type and size -1, with
	 * rendition, page and network location taken from the request.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/document", method = RequestMethod.GET)
	public void getDocument(
			HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "rendition", required = false) String renditionFormat,
			@RequestParam(value = "pagenum", required = false) String pageNum,
			@RequestParam(value = "pagemod", required = false) String pageModifier,
			@RequestParam(value = "location", required = false, defaultValue = "") String networkLocation) {
		
		// pagenum is parsed outside the try block, so a non-numeric value throws
		// NumberFormatException and does not get the 500 handling below.
		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId, null, -1,
				renditionFormat, (IvfUtils.isEmptyString(pageNum) ? 0 : Integer.parseInt(pageNum)), pageModifier, sessionManager.getUsername(), networkLocation);

		// Failures in profile lookup or streaming are logged to both log4j and DfLogger, and
		// turned into a bare status 500. The caller gets no error body.
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
			ViewerFrameworkController ivf = new ViewerFrameworkController();
			ivf.getDocument(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			serviceTrace.error("Failed to handle /ivf/document request", e);
			DfLogger.error(this, "Failed to handle /ivf/document request:{0}", new Object[] { e.getMessage() }, e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Writes search metadata for the object into the response. The context always asks for the
	 * "xml" rendition at page 0 with the "search_xml_info" modifier and an empty network location,
	 * whatever the client sends.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/searchinfo", method = RequestMethod.GET)
	public void getSearchInfo(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "objectId", required = true) String objectId) {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId, null, -1,
				"xml", 0, "search_xml_info", sessionManager.getUsername(), "");

		try {
			// No provider or profile is needed here, unlike the document and annotation endpoints.
			ViewerFrameworkController ivf = new ViewerFrameworkController();
			ivf.getSearchInfoXML(runtimeContext, response);
		} catch (ViewerFrameworkException e) {
			DfLogger.error(this, "Failed to handle /ivf/searchinfo request:{0}", new Object[] { e.getMessage() }, e);
			serviceTrace.error("Failed to handle /ivf/searchinfo request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Runs a term search against the same fixed xml / search_xml_info rendition as getSearchInfo
	 * and returns the hits as a SearchInfoBean. A ViewerFrameworkException is not caught, so it
	 * propagates out of the handler.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/search", method = RequestMethod.GET)
	public SearchInfoBean search(
			HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "term", required = true) String searchTerm) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId, null, -1,
				"xml", 0, "search_xml_info", sessionManager.getUsername(), "");

		ViewerFrameworkController ivf = new ViewerFrameworkController();
		return ivf.getSearchHits(runtimeContext, response, searchTerm);
	}

	/**
	 * Writes the annotation data for the object into the response; the optional userName is passed
	 * through unchanged and may be null.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/annotation", method = RequestMethod.GET)
	public void getAnnotation(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "userName", required = false) String userName) {

		// The short three-argument context carries only the object id and user, with no format,
		// page or location.
		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		try {
			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();
			ivf.getAnnotation(request, response, profile, runtimeContext, userName);
		} catch (ViewerFrameworkException e) {
			DfLogger.error(this, "Failed to handle /ivf/annotation request : {0}", new Object[] { e.getMessage() }, e);
			serviceTrace.error("Failed to handle /ivf/annotation request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Same flow as getAnnotation but without a user filter; the framework writes every annotation
	 * for the object into the response.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/allannotations", method = RequestMethod.GET)
	public void getAllAnnotations(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId) {
		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		try {
			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
			ViewerFrameworkController ivf = new ViewerFrameworkController();
			ivf.getAllAnnotations(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			DfLogger.error(this, "Failed to handle /ivf/allannotations request : {0}", new Object[] { e.getMessage() }, e);
			serviceTrace.error("Failed to handle /ivf/allannotations request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * POST endpoint that lets the framework read the annotation from the request and persist it
	 * for the object. Errors become status 500 after logging.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/saveannotation", method = RequestMethod.POST)
	public void saveAnnotation(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId) {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());
		// Created before the try block; constructing it cannot raise the caught exception, so the
		// order does not change the error handling.
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
			ivf.saveAnnotation(request, response, profile, runtimeContext);
		} catch (ViewerFrameworkException e) {
			DfLogger.error(this, "Failed to handle /ivf/saveannotation request:{0}", new Object[] { e.getMessage() }, e);
			serviceTrace.error("Failed to handle /ivf/saveannotation request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Saves the posted document content as the object's new content under the given versionOptions
	 * and comment, and returns the framework's string result as the body. versionOptions is a
	 * required int, so a missing or non-numeric value is rejected before this method runs.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/savedocument", method = RequestMethod.POST)
	public String saveDocument(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "contentType", required = false) String contentType,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment) {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());
		try {
			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();
			return ivf.saveDocument(request, profile, runtimeContext, contentType, versionOptions, versionComment);
		} catch (ViewerFrameworkException e) {
			DfLogger.error(this, "Failed to handle /ivf/savedocument request:{0}", new Object[] { e.getMessage() }, e);
			serviceTrace.error("Failed to handle /ivf/savedocument request", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		// Reached only after the catch has set status 500, so callers see a null body together
		// with the error status.
		return null;
	}

	/**
	 * Records a client-side audit event named by act, with up to five optional values passed
	 * positionally as value1 to value5, any of which may be null. Exceptions propagate.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/clientaudit", method = RequestMethod.GET)
	public void clientAuditTrail(HttpServletRequest request,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "act", required = true) String activity,
			@RequestParam(value = "v1", required = false) String value1,
			@RequestParam(value = "v2", required = false) String value2,
			@RequestParam(value = "v3", required = false) String value3,
			@RequestParam(value = "v4", required = false) String value4,
			@RequestParam(value = "v5", required = false) String value5) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		ivf.saveAuditRecord(request, profile, runtimeContext, activity, value1, value2, value3, value4, value5);
	}

	/**
	 * Returns the framework's view of the object's current version as the body; no provider or
	 * profile is involved.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/getcurrentversion", method = RequestMethod.GET)
	public Object getCurrentVersion(@RequestParam(value = "objectId", required = true) String objectId) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		ViewerFrameworkController ivf = new ViewerFrameworkController();
		return ivf.getCurrentVersion(runtimeContext);
	}

	/**
	 * Deletes the listed pages and returns the framework's string result; totalPages tells the
	 * framework how many pages the document has.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/deletepages", method = RequestMethod.GET)
	public String deletePages(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "pages", required = true) String pageList,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		// An empty pageCount keeps the default of 1; "5" gives 5, while a non-numeric value throws
		// NumberFormatException.
		int totalPages = 1;
		if (!IvfUtils.isEmptyString(pageCount)) {
			totalPages = Integer.parseInt(pageCount);
		}

		ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		return ivf.deletePages(request, response, profile, runtimeContext, pageList, totalPages, versionOptions, versionComment);
	}

	/**
	 * Reorders pages from a page list taken from the pages parameter, or from the raw POST body
	 * when that parameter is absent or empty.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/reorderpages", method = RequestMethod.POST)
	public String reorderPages(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "pages", required = false) String pageList,
			@RequestParam(value = "versionOptions", required = true) int versionOptions,
			@RequestParam(value = "comment", required = false) String versionComment) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		try {
			// The body is read before the profile lookup, so a failed read stops the request
			// before any viewer work. The IOException is wrapped in ViewerFrameworkException with
			// the original as its cause.
			if (IvfUtils.isEmptyString(pageList)) {
				pageList = IvfUtils.getHttpPostData(request);
			}

			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);

			ViewerFrameworkController ivf = new ViewerFrameworkController();
			return ivf.reorderPages(request, response, profile, runtimeContext, pageList, versionOptions, versionComment);
		} catch (IOException e) {
			String errorMsg = "Error when processing HTTP postback from the client!";
			serviceTrace.error(errorMsg, e);
			throw new ViewerFrameworkException(errorMsg, e);
		}
	}

	/**
	 * Extracts the listed pages into a new document described by the JSON request body, and may
	 * also remove them from the source, depending on removePages.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/extractpages", method = RequestMethod.POST)
	public String extractPages(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "pages", required = true) String pageList,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "removePages", required = true) boolean removePages,
			@RequestParam(value = "versionOptions", required = false) String versionOptions) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		int totalPages = 1;
		if (!IvfUtils.isEmptyString(pageCount)) {
			totalPages = Integer.parseInt(pageCount);
		}

		// versionOptions arrives as a string here, unlike the other editing endpoints; absent or
		// empty means 0, and a non-numeric value throws NumberFormatException.
		int verOpt = 0;
		if (!IvfUtils.isEmptyString(versionOptions)) {
			verOpt = Integer.parseInt(versionOptions);
		}
		try {
			// The request body is read as JSON into a NewDocumentBean with Jackson. Its version
			// comments, object type, attributes and target folder describe the extracted document.
			// Unreadable or malformed JSON surfaces as IOException and is wrapped below.
			ObjectMapper map = new ObjectMapper();
			NewDocumentBean newDoc = map.readValue(request.getInputStream(), NewDocumentBean.class);

			ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
			ViewerFrameworkController ivf = new ViewerFrameworkController();
			return ivf.extractPages(request, response, profile, runtimeContext, pageList, totalPages, removePages, verOpt,
					newDoc.getVersionComments(), newDoc.getObjectType(), newDoc.getAttributes(), newDoc.getTargetFolder());
		} catch (IOException e) {
			String errorMsg = "Error when processing HTTP postback from the client!";
			serviceTrace.error(errorMsg, e);
			throw new ViewerFrameworkException(errorMsg, e);
		}
	}

	/**
	 * Inserts pages taken from srcObjectId into the target at pageIndex and returns the
	 * framework's string result; versionOptions defaults to 0.
	 */
	@ResponseBody
	@RequestMapping(value = "/ivf/insertpages", method = RequestMethod.GET)
	public String insertPages(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String providerName,
			@RequestParam(value = "objectId", required = true) String objectId,
			@RequestParam(value = "pageCount", required = false, defaultValue = "1") String pageCount,
			@RequestParam(value = "pageIndex", required = true) String pageIndex,
			@RequestParam(value = "srcObjectId", required = true) String srcObjectId,
			@RequestParam(value = "versionOptions", required = false, defaultValue = "0") int versionOptions,
			@RequestParam(value = "comments", required = false) String comments) throws ViewerFrameworkException {

		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager, objectId,
				sessionManager.getUsername());

		// pgCount falls back to 1 and pgIndex to 0 when the value is empty; either parse throws
		// NumberFormatException on non-numeric text.
		int pgCount = 1;
		if (!IvfUtils.isEmptyString(pageCount)) {
			pgCount = Integer.parseInt(pageCount);
		}

		int pgIndex = 0;
		if (!IvfUtils.isEmptyString(pageIndex)) {
			pgIndex = Integer.parseInt(pageIndex);
		}

		ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		return ivf.insertPages(request, response, profile, runtimeContext, srcObjectId, pgCount, pgIndex, versionOptions, comments);
	}
	
	/**
	 * Gets a range of document pages for the given objectId.
	 */
	@ResponseBody
	@RequestMapping(value="/ivf/documentPages", method = RequestMethod.GET)
	public DocumentBean getDocumentPages(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "provider", required = true) String provider,
			@RequestParam(value="objectId", required=true) String objectId,
			@RequestParam(value="totalPages", required=true) int totalPages,
			@RequestParam(value="start", required=true) int startPage,
            @RequestParam(value="limit", required=true) int limit,
            @RequestParam(value="format", required=true) String format,
            @RequestParam(value="isFullyRenderedDoc", required=false) boolean isFullyRenderedDoc,
            @RequestParam(value="pages", required = false) String pages,
            @RequestParam(value = "location", required = false, defaultValue = "") String networkLocation
            ) throws ViewerFrameworkException, RealTimeRenditionException {
		
		// The short constructor takes no format or location, so both are set on the context right
		// after it is built and before the framework reads them.
		ViewerProfile viewerProfile = getViewerProfileFromProvider(request, provider);
		ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager,
		        objectId, sessionManager.getUsername());
		runtimeContext.setPrimaryFormat(format);
		runtimeContext.setNetworkLocationId(networkLocation);
		// Logs the range request at info level, so each paging call can be traced with its start,
		// limit and total.
		DfLogger.info(ViewerController.class,
		        "For {0}, full render status = {1}, startPage = {2}, limit = {3}, totalPages = {4},pages = {5}",
		        new Object[]
		        {objectId, isFullyRenderedDoc, startPage, limit, totalPages, pages}, null);
		// The optional pages string is passed through unparsed, and may be null when absent.
		ViewerFrameworkController ivf=new ViewerFrameworkController();
		return ivf.getDocumentPages(request, viewerProfile, runtimeContext, totalPages, isFullyRenderedDoc, startPage, limit, pages);
	}
    /**
     * Returns thumbnail data for the range given by start, limit and total. isfullyRenderedDoc
     * defaults to true and thumbUrl may be null; the framework's last argument is always passed as
     * null from here.
     */
    @ResponseBody
	@RequestMapping(value="/ivf/thumbnails", method = RequestMethod.GET)
	public ThumbnailBean getThumbnailData(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value="objectId", required=true) String objectId,
			@RequestParam(value=START, required=true) int start,
            @RequestParam(value=LIMIT, required=true) int limit,
            @RequestParam(value=TOTAL, required=true) int total,
            @RequestParam(value=IS_FULLY_RENDERED_DOC, required=false, defaultValue="true") boolean isfullyRenderedDoc,
            @RequestParam(value=THUMBURL, required=false) String thumbUrl,
            @RequestParam(value="location", required = false, defaultValue = "") String networkLocation) throws ViewerFrameworkException {
			
			// Only the network location is added to the short context; unlike getDocumentPages, no
			// primary format is set.
			ViewerRuntimeContext runtimeContext = new DctmViewerRuntimeContext(sessionManager,
		        objectId, sessionManager.getUsername());
			runtimeContext.setNetworkLocationId(networkLocation);
			ViewerFrameworkController ivf=new ViewerFrameworkController();
		return ivf.getThumbnailPages(request, runtimeContext, isfullyRenderedDoc, total, start, limit, thumbUrl, null);
	}
    
    /**
     * Delegates to a new DctmViewerController rather than ViewerFrameworkController, and lists
     * network locations independently of any object.
     */
    @ResponseBody
	@RequestMapping(value="/application/networkLocations", method = RequestMethod.GET)
	public NetworkLocationsBean getNetworkLocations(HttpServletRequest request, HttpServletResponse response) throws ViewerFrameworkException {
		return new DctmViewerController().getNetworkLocationsImpl(request, response);
	}
	
	/**
	 * Resolves a provider name to its ViewerProfile through the ViewerProfileManager singleton.
	 * Every handler that takes a provider parameter goes through here, so profile lookup errors
	 * surface as ViewerFrameworkException.
	 */
	private ViewerProfile getViewerProfileFromProvider(HttpServletRequest request, String providerName) throws ViewerFrameworkException {		
		ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();
		return profileMgr.getProfile(providerName);
	}

	/**
	 * Applies to UnsupportedFormatException thrown by any handler in this controller, including
	 * initialization's format check. It returns status 500 with a ViewerError carrying the
	 * exception's code and message.
	 */
	@ExceptionHandler(UnsupportedFormatException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	public @ResponseBody
	ViewerError handleViewerException(UnsupportedFormatException ex, HttpServletResponse response) {
		return new ViewerError(ex.getCode(), ex.getMessage());
	}

	/**
	 * Used alongside DfLogger; most failure paths log to both.
	 */
	private static Logger serviceTrace = Logger.getLogger("com.emc.xcp.ivf.services.ViewerController");
}
