/*
 * Builds the start-up data for a document viewer and passes each later viewer request to a handler
 * named in the viewer profile. getViewerControl reads the profile configuration, the designtime
 * switches and the document context. It resolves every configured attribute and parameter by its
 * type and fills a ViewerControlBean with values and service URLs for the features those sources
 * allow. Most other public methods look up a named handler specification in the profile, fetch the
 * matching handler and pass the request to it. Missing download, upload or audit specifications
 * throw, while missing page-modification specifications log a warning and return null. Rendition,
 * thumbnail, search, rotation and version requests skip the profile and go straight to objects
 * held by the runtime context, and the class keeps no instance state between calls.
 */
package com.emc.xcp.ivf.runtime;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.xcp.ivf.ParameterTypes;
import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.UnsupportedFormatException;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileException;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.controllers.renditions.IPageRenditionController;
import com.emc.xcp.ivf.runtime.controllers.search.ISearchServiceController;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.NameValueBean;
import com.emc.xcp.ivf.runtime.dto.PageModificationBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;
import com.emc.xcp.ivf.runtime.handlers.IViewerAnnotationHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerAuditTrailHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerDocumentHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerOptionalDataHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerPageModificationHandler;
import com.emc.xcp.ivf.runtime.handlers.IViewerParameterHandler;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.schema.ViewerAttributeType;
import com.emc.xcp.ivf.schema.ViewerControlType;
import com.emc.xcp.ivf.schema.ViewerFeatureType;
import com.emc.xcp.ivf.schema.ViewerFormatType;
import com.emc.xcp.ivf.schema.ViewerParameterType;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The controller class for WebViewer Framework. 
 */
public class ViewerFrameworkController {

	/**
	 * Shared by all instances; the class logs timings at info level and per-item details at debug
	 * level.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ViewerFrameworkController.class);
	
	/**
	 * Audit event name that saveAuditRecord passes to the print audit handler when the activity is
	 * "Print".
	 */
	public static String IVF_PRINT_AUDIT_EVENT = "ivf_print";
	/**
	 * Audit event name that saveAuditRecord passes to the export audit handler when the activity
	 * is "Export".
	 */
	public static String IVF_EXPORT_AUDIT_EVENT = "ivf_export";
	
	/**
	 * Asset class names and format name that canShowThumbnails compares case-insensitively, so
	 * "image" or "TIFF" also match.
	 */
	public static final String IMAGE = "Image";
	public static final String VIDEO = "Video";
	public static final String TIFF = "tiff";
	/**
	 * Relative path with two placeholders, filled with the provider name and then the object URI;
	 * provider "P" and URI "u1" give "/viewers/P/u1/view/annotations".
	 */
	private static final String ANNO_URL = "/viewers/%s/%s/view/annotations";
	
	/**
	 * ======================================================================================
	 *  Get the initialization data for the viewer component.
	 *  @param request HttpServletRequest
	 *  @param profile viewerProfile for selected viewer profile
	 *  @param designtimeContext
	 *  @param runtimeContext
	 *  @return ViewerControlBean - Initialization data for viewer component.
	 *  @exception ViewerFrameworkException
	 */
	public ViewerControlBean getViewerControl(HttpServletRequest request, ViewerProfile profile, ViewerDesigntimeContext designtimeContext, 
			ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
		// Validates the format first, so an unsupported document fails before any handler is
		// created or any URL is built; the handler lookups that follow are also needed before the
		// attribute loop, which calls the parameter handler for URL and CUSTOM entries.
		DocumentContext documentContext = runtimeContext.getDocumentContext();
		// Check if document format is supported by the viewer provider 
		if (!isFormatSupported(profile, documentContext.getPrimaryFormat())) {
			UnsupportedFormatException e = new UnsupportedFormatException("Requested format '" + documentContext.getPrimaryFormat() + "' not supported by the viewer provider.");
			// The exception is logged here and rethrown unchanged, so callers receive the
			// UnsupportedFormatException type rather than a wrapped one.
			logger.error(e.getMessage(), null, e);
			throw e;
		}
		
		IViewerOptionalDataHandler dataHandler = null;
		IViewerParameterHandler paramHandler = null;
		try {
			dataHandler = profile.getOptionalDataHandler(); // Get the optional data control handler
			paramHandler = profile.getParameterHandler(); // Get the parameter handler
		} catch (ViewerProfileException e) {
			logger.error(e.getMessage(), null, e);
			// A profile that cannot create either handler ends initialization here, wrapped as a
			// framework exception.
			throw new ViewerFrameworkException(e);
		}
		
		ViewerControlBean control = new ViewerControlBean();
		// -1 marks the page count as unknown; it is replaced only in the thumbnail branch further
		// down, so most viewers receive -1.
		control.setPageCount(-1);
		ViewerControlType viewerConfig = profile.getConfig().getViewerControl();
		logger.info("Viewer initialization for document {} with provider {}", new Object[]{documentContext.getObjectId(), profile.getConfig().getName()});
		
		control.setType("viewerInitialization");
		control.setObjectId(documentContext.getObjectId());
		control.setProvider(profile.getConfig().getName());
		control.setProviderType(viewerConfig.getType());
		// The rendition format, when the context has one, takes precedence over the primary
		// format, so the viewer is told the format it will actually receive.
		control.setFormat(documentContext.getRenditionFormat() != null ? documentContext.getRenditionFormat(): documentContext.getPrimaryFormat());
		// The literal text "{null}" stands in for a missing version label or object name, so these
		// bean fields are never null.
		control.setVersionLabel(documentContext.getVersionLabel() != null ? documentContext.getVersionLabel() : "{null}");
		control.setObjectName(documentContext.getObjectName() != null ? documentContext.getObjectName() : "{null}");
		// Building data using handler
		control.setOptionalData(dataHandler.getOptionalInitializationData(request, profile, designtimeContext, runtimeContext));
		control.setSupportUrlFallback(profile.getConfig().getViewerCapabilities().isSupportUrlFallback());
		String viewerLibrary = profile.getConfig().getEnvironmentSettings().getAutomationLibrary();
		// A null or empty automation library becomes "", so the bean never carries null here.
		if (IvfServiceUtils.isEmptyString(viewerLibrary))
			viewerLibrary = "";
		control.setAutomationLibrary(viewerLibrary);
		
		// Get the Viewer attributes
		long startTime = System.currentTimeMillis();
		String attrName, attrValue;
		ParameterTypes attrType;
		// Each configured attribute is resolved by its declared type. RUNTIME values come from
		// getRuntimeValue, URL values are made absolute by getUrlValue and CUSTOM values come from
		// the parameter handler. Any other type is treated as literal text and used exactly as
		// configured.
		List<NameValueBean> attrList = new ArrayList<NameValueBean>();
		Iterator<ViewerAttributeType> ita = viewerConfig.getAttributes().getAttr().iterator();
		while (ita.hasNext()) {
			ViewerAttributeType item = ita.next();
			attrName = item.getName();
			attrType = ParameterTypes.parse(item.getType());
			attrValue = "";
			switch (attrType) {
				case RUNTIME:
					attrValue = getRuntimeValue(request, profile, designtimeContext, runtimeContext, attrName, item.getValue());
					break;
				case URL:
					attrValue = getUrlValue(request, paramHandler, profile, attrName, item.getValue());
					break;
				case CUSTOM:
					// Custom handler has to be implemented
					attrValue = paramHandler.getCustomAttribute(request, profile, designtimeContext, runtimeContext, attrName, item.getValue());
					break;
				default: // Default is TEXT
					attrValue = item.getValue();
					break;
			}			
			// A null result drops the attribute entirely rather than sending an empty value;
			// getRuntimeValue returns null, for example, for an annotation URL when annotations
			// are not displayed.
			if (attrValue != null) {
				attrList.add(new NameValueBean(attrName, attrValue));
			}
			logger.debug("Attribute Type:{}, Attribute Name:{}, Attribute Value:{}", new Object[]{attrType, attrName, attrValue});
		}		
		logger.info("Time taken to fetch viewer attributes for {} : {}", profile.getConfig().getName(), (System.currentTimeMillis() - startTime));
		control.setAttributeList(attrList);

		// Parameters are resolved exactly like attributes, but through the handler's
		// getCustomParameter for CUSTOM entries, and they go into a separate list.
		startTime = System.currentTimeMillis();
		String paramName, paramValue;
		ParameterTypes paramType;
		List<NameValueBean> paramList = new ArrayList<NameValueBean>();
		Iterator<ViewerParameterType> itp = viewerConfig.getParameters().getParam().iterator();
		
		while (itp.hasNext()) {
			ViewerParameterType item = itp.next();
			paramName = item.getName();
			paramType = ParameterTypes.parse(item.getType());
			paramValue = "";
			switch (paramType) {
				case RUNTIME:
					paramValue = getRuntimeValue(request, profile, designtimeContext, runtimeContext, paramName, item.getValue());
					break;
				case URL:
					paramValue = getUrlValue(request, paramHandler, profile, paramName, item.getValue());
					break;
				case CUSTOM:
					// Custom handler has to be implemented
					paramValue = paramHandler.getCustomParameter(request, profile, designtimeContext, runtimeContext, paramName, item.getValue());
					break;
				default: // Default is TEXT							
					paramValue = item.getValue();
					break;
			}
			// As with attributes, a null value leaves the parameter out of the list.
			if (paramValue != null) {
				paramList.add(new NameValueBean(paramName, paramValue));
			}
		}					
		logger.info("Time taken to fetch viewer parameters for {} : {}", profile.getConfig().getName(), (System.currentTimeMillis() - startTime));
		control.setParameterList(paramList);
		
		// Fetch Document Urls
		String baseUrl = paramHandler.getBaseUrl(request, profile);
		// The loop starts at index 1, so the first URL the handler returns is never added as a
		// fallback; with three URLs, two "DocUrl" entries are added.
		List<String> list = paramHandler.getDocumentUrls(profile, runtimeContext, baseUrl);
		// The bean's own fallback list is filled in place, so the returned bean carries these
		// entries without a separate setter call.
		List<NameValueBean> urlList = control.getDocumentFallbackUrls();
		for (int i = 1; i < list.size(); i++) {
			urlList.add(new NameValueBean("DocUrl", list.get(i)));
		}
		
		// Check if PrintAudit should be enabled.
		HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.printAuditing.toString());
		// A print audit URL needs four things at once: printing enabled at designtime, printing
		// enabled in the profile, a printAuditing handler spec and a viewer that supports
		// automation.
		boolean allowPrint = designtimeContext.isPrintingEnabled() && profile.getConfig().getFeatureEnablement().getPrinting().isEnable();
		if (allowPrint && handlerSpec != null && profile.getConfig().getViewerCapabilities().isSupportAutomation()) {
			control.setPrintAuditUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
		}
		
		// Check if ExportAudit should be enabled.
		handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.exportAuditing.toString());
		// Unlike printing, the export audit URL depends only on automation support and an
		// exportAuditing spec, not on any export feature switch.
		if (profile.getConfig().getViewerCapabilities().isSupportAutomation() && handlerSpec != null) {
			control.setExportAuditUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
		}
		
		// Check if AnnotationUrl is supported by the Viewer.
		boolean displayAnno = profile.getConfig().getFeatureEnablement().getAnnotation().isEnable() && designtimeContext.isAnnotationEnabled() && isFormatSupported4Annotations(profile, documentContext.getPrimaryFormat());
		control.setDisplayAnnotations(displayAnno);		
		if (displayAnno) { // Set the AnnotationUrl
			// The annotation path is built from the provider name and the object URI, then made
			// into a full service URL by the parameter handler with the same base URL used for the
			// other services.
			String annoUrl = String.format(ANNO_URL, profile.getConfig().getName(), runtimeContext.getObjectUri());
			control.setAllAnnotationsUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, annoUrl));
			// The list is fetched for the current logged-in user. Its first entry becomes the user
			// annotation URL and any later entries become "AnnoUrl" fallbacks. A null or empty
			// list leaves both unset.
			list = paramHandler.getAnnotationUrls(profile, runtimeContext, baseUrl, runtimeContext.getContentStore().getCurrentLoggedInUser());
			if (list != null && list.size() > 0) {
				control.setUserAnnotationUrl(list.get(0));
			}
			urlList = control.getAnnotationFallbackUrls();
			for (int i = 1; list != null && i < list.size(); i++) {
				urlList.add(new NameValueBean("AnnoUrl", list.get(i)));
			}
			// Creating annotations additionally needs the designtime switch, the profile feature
			// and the document context's consent; it is only evaluated when annotations are
			// displayed, so allowAnnotate stays unset otherwise.
			boolean modifyAnno = designtimeContext.isAnnotationCreationEnabled() && profile.getConfig().getFeatureEnablement().getAnnotationCreation().isEnable() && documentContext.allowUserAnnotation();
			control.setAllowAnnotate(modifyAnno);		
			if (modifyAnno) { // Set the SaveAnnotationUrl
				handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.annotationUpload.toString());
				if (handlerSpec != null) {
					control.setAnnotationUploadUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
				}
			}
		}
		
		// Check if page modification operations are supported by Viewer for the document with given contentType.
		boolean allowPageModify = designtimeContext.isContentModificationEnabled() && documentContext.allowDocumentVersioning()
				&& !documentContext.isCheckedOutByOther() && isFormatSupported4PageModifications(profile, documentContext.getPrimaryFormat());
		control.setAllowPageModify(allowPageModify);
		if (allowPageModify) { // Fill page modification data
			handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageDeletion.toString());
			if (handlerSpec != null) {
				control.setPageDeletionUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
			}
			
			handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageReorder.toString());
			if (handlerSpec != null) {
				control.setPageReorderUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
			}
			
			handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageInsertion.toString());
			if (handlerSpec != null) {
				control.setPageInsertionUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
			}
			
			handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageExtraction.toString());
			if (handlerSpec != null) {
				control.setPageExtractionUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
			}						
		}
		
		// The page count is read from the document context only when thumbnails are enabled and
		// either the viewer lacks automation or its provider name is exactly "AXViewer"; in every
		// other case it stays -1.
		if (designtimeContext.isThumbnailEnabled()
				&& (!profile.getConfig().getViewerCapabilities().isSupportAutomation() || profile.getConfig().getName().equals("AXViewer"))) {
			long pageCount = documentContext.getPageCount();
			control.setPageCount(pageCount);
			logger.info("Page count : {}, fetched from IPageAccess service when thumbnail is enabled and viewer doesn't support automation",
					pageCount);
		}
		
		// Thumbnail permission is computed separately from the page-count branch above, so for an
		// automation viewer other than "AXViewer" thumbnails can be allowed while the page count
		// stays -1.
		control.setAllowThumbnail(canShowThumbnails(profile, designtimeContext, runtimeContext));

		// The document upload URL depends only on the documentUpload spec being present, not on
		// any designtime or versioning switch.
		handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.documentUpload.toString());
		if (handlerSpec != null) {
			control.setDocumentUploadUrl(paramHandler.makeServiceUrl(profile, runtimeContext, baseUrl, handlerSpec.getBaseurl()));
		}
		return control;
	}
	
	/**
	 * Thumbnails need the designtime switch and automation support. The asset class must not be
	 * Video, and Image assets qualify only when their primary format is tiff; all comparisons
	 * ignore case. For example, an "image" asset in "TIFF" format qualifies, an "Image" asset in
	 * "jpeg" does not, and any non-video, non-image asset qualifies.
	 */
	private boolean canShowThumbnails(ViewerProfile profile, ViewerDesigntimeContext designtimeContext,
			ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
		DocumentContext documentContext = runtimeContext.getDocumentContext();
		return designtimeContext.isThumbnailEnabled() && profile.getConfig().getViewerCapabilities().isSupportAutomation() && (
					!documentContext.getAssetClass().equalsIgnoreCase(VIDEO) && (!documentContext.getAssetClass().equalsIgnoreCase(IMAGE)
							|| documentContext.getPrimaryFormat().equalsIgnoreCase(TIFF))
		);
	}
	
	/**
	 * =====================
	 *  Get the requested document and puts the retrieved contents in the response stream.
	 *  This method uses specific 'documentDownload' handler to retrieve the documents.
	 *  @param request HttpServletRequest
	 *  @param response HttpServletResponse
	 *  @param profile viewerProfile for selected viewer profile
	 *  @param runtimeContext
	 *  @exception ViewerFrameworkException
	 */
	public void getDocument(HttpServletRequest request, HttpServletResponse response, ViewerProfile profile, 
			ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
		// A missing documentDownload spec throws. A spec present with a null handler returns
		// without writing anything to the response.
		HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.documentDownload.toString());
		if (handlerSpec != null) { // Call document retrieval handler
			try {
				IViewerDocumentHandler requestHandler = profile.getDocumentDownloadHandler();
				if (requestHandler != null)					
					requestHandler.documentRetrievalRequestHandler(request, response, runtimeContext); // Default implementation
			} catch (ViewerProfileException e) {
				logger.error(e.getMessage(), null, e);
				throw new ViewerFrameworkException(e);
			}
			return;
		}
		throw new ViewerFrameworkException("Request handler spec for getDocument is invalid.");
	}

    /**
     * Streams one user's annotations through the annotationDownload handler. A null or empty
     * forUser falls back to the current logged-in user, so the handler always receives a user name
     * unless the content store returns none.
     */
    public void getAnnotation(HttpServletRequest request, HttpServletResponse response, ViewerProfile profile, ViewerRuntimeContext runtimeContext, String forUser) 
    		throws ViewerFrameworkException {
    	// Same spec rules as getDocument: a missing spec throws, a null handler does nothing.
    	HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.annotationDownload.toString());
		if (handlerSpec != null) { // Call annotation retrieval handler
			String userName = forUser;
			if (IvfServiceUtils.isEmptyString(userName))
				userName = runtimeContext.getContentStore().getCurrentLoggedInUser();
			logger.debug("User for whom the annotation is to be retrieved : {}", userName);
			try {
				IViewerAnnotationHandler requestHandler = profile.getAnnotationDownloadHandler();
				if (requestHandler != null)					
					requestHandler.annotationRetrievalRequestHandler(request, response, profile, runtimeContext, userName);
			} catch (ViewerProfileException e) {
				// Unlike the sibling methods, this path wraps the profile exception without
				// logging it first.
				throw new ViewerFrameworkException(e);
			}
			return;
		}
		throw new ViewerFrameworkException("Request handler spec for getAnnotation is invalid.");
    }

    /**
     * Uses the same download handler as getAnnotation but passes a null user name, which is how
     * this method is told apart from a single-user request.
     */
    public void getAllAnnotations(HttpServletRequest request, HttpServletResponse response, ViewerProfile profile, ViewerRuntimeContext runtimeContext) 
    		throws ViewerFrameworkException {
    	HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.annotationDownload.toString());
		if (handlerSpec != null) { // Call annotation retrieval handler
			try {
				IViewerAnnotationHandler requestHandler = profile.getAnnotationDownloadHandler();
				if (requestHandler != null)					
					requestHandler.annotationRetrievalRequestHandler(request, response, profile, runtimeContext, null);
			} catch (ViewerProfileException e) {
				logger.error(e.getMessage(), null, e);
				throw new ViewerFrameworkException(e);
			}
			return;
		}
		throw new ViewerFrameworkException("Request handler spec for getAllAnnotations is invalid.");    	
    }

    /**
     * Passes the annotation format from the profile's environment settings to the upload handler,
     * together with the raw request and response.
     */
    public void saveAnnotation(HttpServletRequest request, HttpServletResponse response, ViewerProfile profile, ViewerRuntimeContext runtimeContext) 
    		throws ViewerFrameworkException {
    	HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.annotationUpload.toString());
		if (handlerSpec != null) {
			try {
				IViewerAnnotationHandler requestHandler = profile.getAnnotationUploadHandler();
				if (requestHandler != null)					
					requestHandler.annotationUploadRequestHandler(request, response, profile.getConfig().getEnvironmentSettings().getAnnotationFormat(), runtimeContext);
			} catch (ViewerProfileException e) {
				logger.error(e.getMessage(), null, e);
				throw new ViewerFrameworkException(e);
			}
			return;
		}
		throw new ViewerFrameworkException("Request handler spec for saveAnnotation is invalid.");    	
    }

    /**
     * Returns the object id produced by the upload handler, or null when the spec exists but the
     * handler is null. The profile's supported-format list goes to the handler along with the
     * content type and check-in options.
     */
    public String saveDocument(HttpServletRequest request, ViewerProfile profile, ViewerRuntimeContext runtimeContext, String contentType, int checkinDirection, String checkinComments) 
    		throws ViewerFrameworkException {
    	String newObjectId = null;
    	HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.documentUpload.toString());
		if (handlerSpec != null) { // Call document upload handler
			try {
				IViewerDocumentHandler requestHandler = profile.getDocumentUploadHandler();
				if (requestHandler != null)
					newObjectId = requestHandler.documentUploadRequestHandler(request, profile.getConfig().getSupportedFormats().getFormat(), 
							runtimeContext, contentType, checkinDirection, checkinComments); // Default implementation
			} catch (ViewerProfileException e) {
				logger.error(e.getMessage(), null, e);
				throw new ViewerFrameworkException(e);
			}
			logger.debug("New object id:{}", newObjectId);
			return newObjectId;
		}
		throw new ViewerFrameworkException("Request handler spec for saveDocument is invalid.");
    }

    /**
     * Only the exact, case-sensitive activities "Print" and "Export" are accepted; anything else
     * throws before any handler lookup.
     */
    public void saveAuditRecord(HttpServletRequest request, ViewerProfile profile, ViewerRuntimeContext runtimeContext, String activity, String attr1, String attr2, String attr3, 
    		String attr4, String attr5) throws ViewerFrameworkException {
    	HandlerSpecificationType handlerSpec = null;
    	String auditEvent;
    	IViewerAuditTrailHandler requestHandler = null;
    	boolean supportAuditing = false;
    	logger.debug("Audit trail:User activity {}", activity);
		if ("Print".equals(activity))	{
			auditEvent = IVF_PRINT_AUDIT_EVENT;
	    	handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.printAuditing.toString());
			// When the spec is missing, the handler stays null, which leads to the exception at
			// the end of the method.
			if (handlerSpec != null) {
				// Can audit JSON request only if the automation is supported.
				supportAuditing = profile.getConfig().getViewerCapabilities().isSupportAutomation() && profile.getConfig().getFeatureEnablement().getPrinting().isEnable(); 
				try {
					requestHandler = profile.getPrintAuditHandler();
				} catch (ViewerProfileException e) {
					logger.error(e.getMessage(), null, e);
					// A handler that cannot be created is logged and treated like a missing one,
					// so the caller still gets the generic invalid-spec exception rather than the
					// profile error.
					requestHandler = null;
				}
			}
		} else if ("Export".equals(activity)) {
			auditEvent = IVF_EXPORT_AUDIT_EVENT;
	    	handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.exportAuditing.toString());
			if (handlerSpec != null) {
				// Can audit JSON request only if the automation is supported.
				supportAuditing = profile.getConfig().getViewerCapabilities().isSupportAutomation() && profile.getConfig().getFeatureEnablement().getExport().isEnable(); 
				try {
					requestHandler = profile.getExportAuditHandler();
				} catch (ViewerProfileException e) {
					logger.error(e.getMessage(), null, e);
					requestHandler = null;
				}				
			}
		} else {
	    	throw new ViewerFrameworkException("'" + activity + "' is not supported activity for audit trail.");
		}
		
		// With a handler present but auditing not supported, the call returns quietly without
		// recording anything; only a null handler raises an error.
		if (requestHandler != null) {
			if (supportAuditing) { // If supports auditing by calling JSON based service
				requestHandler.auditingRequestHandler(request, runtimeContext, auditEvent, attr1, attr2, attr3, attr4, attr5);
			}
		} else 
			throw new ViewerFrameworkException("Handler spec for saveAuditRecord is invalid.");    		
    }

    /**
     * Asks the document context for its current version string and splits it into the two values
     * the PageModificationBean is built from.
     */
    public PageModificationBean getCurrentVersion(ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
    	String retValues = null;
    	try {
			retValues = runtimeContext.getDocumentContext().getCurrentVersion();
		} catch (DfException e) {
			logger.error("Error getting current version for object: {}.", runtimeContext.getObjectId());
			// Only the message of the repository exception is kept; its stack trace is neither
			// logged nor chained.
			throw new ViewerFrameworkException(e.getMessage());
		}

    	// The current version string is two comma-separated values, the second empty for a filed
    	// object; a null value throws NullPointerException.
    	String[] valList = retValues.split(",", -1);    	
    	return new PageModificationBean(valList[0], valList[1]);
    }

    /**
     * Deletes the pages in pageList through the pageDeletion handler and returns the new object id
     * from the check-in.
     */
    public String deletePages(HttpServletRequest request,
                            HttpServletResponse response,
                            ViewerProfile profile,
                            ViewerRuntimeContext runtimeContext,
                            String pageList,
                            int pageCount,
                            int checkinDirection,
                            String checkinComments) throws ViewerFrameworkException {
        String newObjectId = null;
        // Check if the pageDeletion request handler specs available in the viewer profile.
        HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageDeletion.toString());
        // Unlike the download and upload methods, a missing spec here only logs a warning and
        // returns null, so callers must handle a null id.
        if (handlerSpec != null) {
            try {
                // Invoke the 'pageDeletionRequestHandler' to perform page deletion for the specified object.
                IViewerPageModificationHandler requestHandler = profile.getPageDeletionHandler();
                if (requestHandler != null) {
                    newObjectId = requestHandler.pageDeletionRequestHandler(request, response, runtimeContext, pageList,
                            pageCount, checkinDirection, checkinComments);
                }
            } catch (ViewerProfileException e) {
                // Profile errors are wrapped without being logged here.
                throw new ViewerFrameworkException(e);
            }
        } else {
            logger.warn("Could not get handler specification for {} from viewer profile", 
                    RequestHandlerNames.pageDeletion.toString());
        }
        return newObjectId;
    }

    /**
     * Reorders pages to newPageOrder through the pageReorder handler; a missing spec or a null
     * handler both give a null result.
     */
    public String reorderPages(HttpServletRequest request,
                             HttpServletResponse response,
                             ViewerProfile profile,
                             ViewerRuntimeContext runtimeContext,
                             String newPageOrder, 
                             int checkinDirection, 
                             String checkinComments)
            throws ViewerFrameworkException {
        String newObjectId = null;
        // Check if the pageReorder request handler specs available in the viewer profile.
        HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageReorder.toString());
        if (handlerSpec != null) {
            try {
                // Invoke the 'pageReorderRequestHandler' to perform page reordering for the specified object.
                IViewerPageModificationHandler requestHandler = profile.getPageReorderHandler();
                if (requestHandler != null) {
                    newObjectId = requestHandler.pageReorderRequestHandler(request, response, runtimeContext, 
                            newPageOrder, checkinDirection, checkinComments);
                }
            }  catch (ViewerProfileException e) {
                throw new ViewerFrameworkException(e);
            }
        } else {
            logger.warn("Could not get handler specification for {} from viewer profile", 
                    RequestHandlerNames.pageReorder.toString());            
        }
        return newObjectId;
    }
    
    /**
     * Inserts pageCount pages from the object srcObjectId at pageIndex through the pageInsertion
     * handler, with the same null-on-missing-spec rule as the other page operations.
     */
    public String insertPages(HttpServletRequest request,
                            HttpServletResponse response,
                            ViewerProfile profile,
                            ViewerRuntimeContext runtimeContext,
                            String srcObjectId,
                            int pageCount,
                            int pageIndex, 
                            int checkinDirection, 
                            String checkinComments) throws ViewerFrameworkException {
        String newObjectId = null;
        // Check if the pageInsert request handler specs available in the viewer profile
        HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageInsertion.toString());
        if (handlerSpec != null) {
            try {
                // Invoke the 'pageInsertRequestHandler' to perform page insertions for the specified object.
                IViewerPageModificationHandler requestHandler = profile.getPageInsertHandler();
                if (requestHandler != null) {
                    newObjectId = requestHandler.pageInsertionRequestHandler(request, response, runtimeContext, srcObjectId,
                            pageCount, pageIndex, checkinDirection, checkinComments);
                }
            } catch (ViewerProfileException e) {
                throw new ViewerFrameworkException(e);
            }
        } else {
            logger.warn("Could not get handler specification for {} from viewer profile", 
                    RequestHandlerNames.pageInsertion.toString());
        }
        return newObjectId;
    }
    
    /**
     * Extracts the listed pages into a new object of objectType with the given attributes in
     * targetFolder, optionally deleting them from the source. The pageExtraction handler does the
     * work and its returned id is passed back.
     */
    public String extractPages(HttpServletRequest request,
                             HttpServletResponse response,
                             ViewerProfile profile,
                             ViewerRuntimeContext runtimeContext,
                             String pageList,
                             int pageCount,
                             boolean deletePages,
                             int checkinDirection,
                             String checkinComments,
                             String objectType,
                             List<AttributeBean> attributeList,
                             String targetFolder)
            throws ViewerFrameworkException {
        String newObjectId = null;
        // Check if the pageExtraction request handler specs available in the viewer profile
        HandlerSpecificationType handlerSpec = profile.getHandlerSpecification(RequestHandlerNames.pageExtraction.toString());
        if (handlerSpec != null) {
            try {
                // Invoke the 'pageExtractRequestHandler' to perform page extraction for the specified object.
                IViewerPageModificationHandler requestHandler = profile.getPageExtractionHandler();
                if (requestHandler != null) {
                    newObjectId = requestHandler.pageExtractionRequestHandler(request, response, runtimeContext, 
                            pageList, pageCount, deletePages, checkinDirection, checkinComments, objectType, 
                            attributeList, targetFolder);
                }
            } catch (ViewerProfileException e) {
                throw new ViewerFrameworkException(e);
            }
        } else {
            logger.warn("Could not get handler specification for {} from viewer profile", 
                    RequestHandlerNames.pageExtraction.toString());
        }
        return newObjectId;
    }
    
    public String rotatePages(HttpServletRequest request,
                             HttpServletResponse response,
                             ViewerProfile profile,
                             ViewerRuntimeContext runtimeContext,
                             Map<String, Integer> pageRotation,
                             int pageCount,
                             int checkinDirection,
                             String checkinComments) throws ViewerFrameworkException {
        // Rotation has no request handler of its own in the profile; the page modification
        // controller of the context does it, like the default page modification handler does for
        // the other operations.
        try {
            return runtimeContext.getPageModificationController().rotatePages(pageRotation, pageCount, checkinDirection,
                    checkinComments);
        } catch (PageModificationException e) {
            // Only the exception message is carried into the framework exception.
            throw new ViewerFrameworkException(e.getMessage());
        }
    }

    public DocumentBean getDocumentPages(HttpServletRequest request,
            ViewerProfile profile,
            ViewerRuntimeContext runtimeContext,
            int totalPages, boolean isfullyRenderedDoc, int startPage, int limit, String pages)
                    throws ViewerFrameworkException, RealTimeRenditionException {

        // Delegates to the page rendition controller of the runtime context. Note that totalPages
        // and isfullyRenderedDoc are passed in the opposite order from this method's own
        // parameters.
        IPageRenditionController documentPageUtil = runtimeContext.getPageRenditionController(); 
        return documentPageUtil.getDocumentPages(request, profile, isfullyRenderedDoc, totalPages, startPage, limit, pages);
    }

    /**
     * ================================================
     *  Get the xml file containing search coordinates for the specified document.
     *  The content is streamed by the document context.
     *  @param runtimeContext
     *  @param response HttpServletResponse
     *  @exception ViewerFrameworkException
     */
    public void getSearchInfoXML(ViewerRuntimeContext runtimeContext, HttpServletResponse response) throws ViewerFrameworkException {
    	// No profile or handler spec is consulted; the document context writes its content
    	// straight into the response.
    	runtimeContext.getDocumentContext().streamContent(response);
    }

	/**
	 * ===================================================================================
	 * Get the coordinates of the search hits for both document and renditions.
	 * 
	 * @param runtimeContext
	 *            runtime context of the document
	 * @param response
	 *            HttpServletResponse
	 * @param searchTerm
	 *            searchTerm for which the coordinates should be extracted
	 * @return searchInfoBean
	 * @throws ViewerFrameworkException
	 */
	public SearchInfoBean getSearchHits(ViewerRuntimeContext runtimeContext,
			HttpServletResponse response, String searchTerm)
			throws ViewerFrameworkException {
		// Delegates to the runtime context's search controller, which receives the response along
		// with the term.
		ISearchServiceController searchController = runtimeContext
				.getSearchServiceController();
		return searchController.getSearchHits(response, searchTerm);
	}

	/**
	 * Delegates to the runtime context's page rendition controller; no profile is passed, so
	 * thumbnail paging does not depend on the viewer configuration.
	 */
	public ThumbnailBean getThumbnailPages(HttpServletRequest request,
			ViewerRuntimeContext runtimeContext, boolean isfullyRenderedDoc,
			int totalPages, int startPage, int limit, String thumbUrl,
			String pages) throws ViewerFrameworkException {

		IPageRenditionController documentPageUtil = runtimeContext
				.getPageRenditionController();
		return documentPageUtil.getThumbnailPages(request, isfullyRenderedDoc,
				totalPages, startPage, limit, thumbUrl, pages);
	}

    /**
     *  Get the actual url value for given attribute who's value is relative to host base URL
     *
     * @param request HttpServletRequest 
     * @param paramHandler parameter handler supplying the base URL
     * @param viewerProfile viewerProfile for selected viewer profile
     * @param attrName attribute name
     * @param defaultValue configured value, absolute or relative
     * @return url - Actual URL value    
     */    
	private String getUrlValue(HttpServletRequest request, IViewerParameterHandler paramHandler, ViewerProfile viewerProfile, String attrName, String defaultValue) {
		String attrValue;
		attrValue = defaultValue;
		if (!defaultValue.startsWith("http://") && !defaultValue.startsWith("https://"))
			attrValue = paramHandler.getBaseUrl(request, viewerProfile) + defaultValue;
		return attrValue;
	}

	/**
	 * Starts from the configured default and replaces it in two passes. First, a name matching a
	 * feature tag name, compared case-insensitively, becomes "true" or "false". Then a name
	 * matching the tag name of the documentDownload, annotationDownload, documentUpload or
	 * annotationUpload spec, checked in that order with the first match winning, becomes a URL or
	 * null. A null result makes getViewerControl leave the entry out.
	 */
	private String getRuntimeValue(HttpServletRequest request, ViewerProfile viewerProfile, ViewerDesigntimeContext designtimeContext, 
			ViewerRuntimeContext runtimeContext, 
			String attrName, String defaultValue) throws ViewerFrameworkException {
		String attrValue;
		HandlerSpecificationType handlerSpec = null;
		DocumentContext documentContext = runtimeContext.getDocumentContext();

		attrValue = defaultValue;
		try {
			ViewerFeatureType printFeature = viewerProfile.getConfig().getFeatureEnablement().getPrinting();
			ViewerFeatureType exportFeature = viewerProfile.getConfig().getFeatureEnablement().getExport();
			ViewerFeatureType annoFeature = viewerProfile.getConfig().getFeatureEnablement().getAnnotation();
			ViewerFeatureType annoModifyFeature = viewerProfile.getConfig().getFeatureEnablement().getAnnotationCreation();
			ViewerFeatureType contModifyFeature = viewerProfile.getConfig().getFeatureEnablement().getContentModification();
			viewerProfile.getConfig().getFeatureEnablement().getThumbnail();
			
			// These flags mirror the ones getViewerControl computes, but export and content
			// modification here depend only on the profile feature, not on any designtime switch
			// or document state.
			boolean allowPrint = designtimeContext.isPrintingEnabled() && printFeature.isEnable();
			boolean allowExport = exportFeature.isEnable();			
			boolean displayAnno = designtimeContext.isAnnotationEnabled() && annoFeature.isEnable() && isFormatSupported4Annotations(viewerProfile, documentContext.getPrimaryFormat());
			boolean allowModifyAnno = designtimeContext.isAnnotationCreationEnabled() && annoModifyFeature.isEnable() && documentContext.allowUserAnnotation();
			boolean allowModifyContent = contModifyFeature.isEnable();

			if (attrName.equalsIgnoreCase(printFeature.getTagname())) {
				attrValue = Boolean.toString(allowPrint);
			} else if (attrName.equalsIgnoreCase(exportFeature.getTagname())) {
				attrValue = Boolean.toString(allowExport);
			} else if (attrName.equalsIgnoreCase(annoFeature.getTagname())) {
				attrValue = Boolean.toString(displayAnno);
			} else if (attrName.equalsIgnoreCase(annoModifyFeature.getTagname())) {
				// The annotation-creation tag reports true only when annotations are also
				// displayed, so a viewer never receives permission to create annotations it cannot
				// show.
				attrValue = Boolean.toString(displayAnno && allowModifyAnno);
			} else if (attrName.equalsIgnoreCase(contModifyFeature.getTagname())) {
				attrValue = Boolean.toString(allowModifyContent);
			}
			
	    	handlerSpec = viewerProfile.getHandlerSpecification(RequestHandlerNames.documentDownload.toString());
			// A handler specification missing from the profile (documentDownload,
			// annotationDownload, documentUpload or annotationUpload) matches no attribute name.
			if (handlerSpec != null && attrName.equalsIgnoreCase(handlerSpec.getTagname())) {
				// The parameter handler is fetched again here, because this method receives no
				// handler from its caller; a failure surfaces as ViewerProfileException and is
				// wrapped below.
				IViewerParameterHandler paramHandler = viewerProfile.getParameterHandler();
				String baseUrl = paramHandler.getBaseUrl(request, viewerProfile);
				attrValue = paramHandler.getDefaultDocumentUrl(viewerProfile, runtimeContext, baseUrl);
			} else {
		    	handlerSpec = viewerProfile.getHandlerSpecification(RequestHandlerNames.annotationDownload.toString());
				if (handlerSpec != null && attrName.equalsIgnoreCase(handlerSpec.getTagname())) {
					// When annotations are not displayed, the annotation download attribute
					// becomes null and is dropped by the caller.
					if (displayAnno) {
						IViewerParameterHandler paramHandler = viewerProfile.getParameterHandler();
						String baseUrl = paramHandler.getBaseUrl(request, viewerProfile);
						attrValue = paramHandler.getDefaultAnnotationUrl(viewerProfile, runtimeContext, baseUrl);						
					} else
						attrValue = null;
				} else {
			    	handlerSpec = viewerProfile.getHandlerSpecification(RequestHandlerNames.documentUpload.toString());
					if (handlerSpec != null && attrName.equalsIgnoreCase(handlerSpec.getTagname())) {
						// The upload URL is offered only when the document can be versioned;
						// otherwise the attribute is removed by returning null.
						if (documentContext.allowDocumentVersioning()) {
							IViewerParameterHandler paramHandler = viewerProfile.getParameterHandler();
							String baseUrl = paramHandler.getBaseUrl(request, viewerProfile);
							if (defaultValue != null && defaultValue.length() > 0) {
								if (!defaultValue.startsWith("http://") && !defaultValue.startsWith("https://")) {
									// The default is expected to already contain a query string,
									// since the object id is added with "&" rather than "?".
									attrValue = baseUrl + defaultValue + "&objectId=" + documentContext.getObjectId();  										
								}
							} else
							attrValue = paramHandler.getDefaultDocumentUploadUrl(viewerProfile, runtimeContext, baseUrl);							
						} else
							attrValue = null;
					} else {
				    	handlerSpec = viewerProfile.getHandlerSpecification(RequestHandlerNames.annotationUpload.toString());
						if (handlerSpec != null && attrName.equalsIgnoreCase(handlerSpec.getTagname())) {
							// Annotation upload follows the same URL rules as document upload, but
							// it requires displayed annotations, creation permission and the
							// document context's consent.
							if (displayAnno && allowModifyAnno && documentContext.allowUserAnnotation()) {
								IViewerParameterHandler paramHandler = viewerProfile.getParameterHandler();
								String baseUrl = paramHandler.getBaseUrl(request, viewerProfile);
								if (defaultValue != null && defaultValue.length() > 0) {
									if (!defaultValue.startsWith("http://") && !defaultValue.startsWith("https://")) {
   										attrValue = baseUrl + defaultValue + "&objectId=" + documentContext.getObjectId();  										
									}
								} else 
									attrValue = paramHandler.getDefaultAnnotationUploadUrl(viewerProfile, runtimeContext, baseUrl);							
							} else
								attrValue = null;
						}
					}
				}
			}
		} catch (ViewerProfileException e) {
			// Any profile error while resolving handlers ends the whole attribute or parameter
			// resolution, because getViewerControl does not catch it.
			throw new ViewerFrameworkException(e);
		}
		
		return attrValue;
	}

    
    /**
     * Checks the if the document format is supported by the viewer or not.
     * It will traverse all the formats defined in ViewerConfig file and
     * returns true if format matches else returns false 
     * 
     * @param profile Viewer Profile
     * @param contentType Document content Type
     * @return true if format is supported by viewer else false
     */
    public boolean isFormatSupported(ViewerProfile profile, String contentType) {
        // Format names are matched case-insensitively and the first match ends the scan, so "PDF"
        // matches a configured "pdf"; an empty format list always gives false.
        boolean bRet = false;
        List<ViewerFormatType> formatList = profile.getConfig().getSupportedFormats().getFormat();
        for (int i = 0; i < formatList.size(); i++) {
        	ViewerFormatType item = formatList.get(i);
        	if (item.getName().equalsIgnoreCase(contentType)) {
        		bRet = true;
        		break;
        	}
        }
        logger.debug("Requested format supported by the Viewer? {}", bRet);
        return bRet;
    }
    
    /**
     * The first format entry whose name matches, ignoring case, decides through its
     * page-modification flag. A format not listed in the profile counts as unsupported.
     */
    private boolean isFormatSupported4PageModifications(ViewerProfile profile, String contentType) {
        boolean isSupported = false;
        List<ViewerFormatType> formatList = profile.getConfig().getSupportedFormats().getFormat();
        for (int i = 0; i < formatList.size(); i++) {
        	ViewerFormatType item = formatList.get(i);
        	if (item.getName().equalsIgnoreCase(contentType)) {
        		isSupported = item.isPageModification();
        		break;
        	}
        }
        return isSupported;
    }
    
    /**
     * Same lookup as the page-modification check, but it reads the first matching entry's
     * annotation flag; an unlisted format gives false.
     */
    private boolean isFormatSupported4Annotations(ViewerProfile profile, String contentType) {
        boolean isSupported = false;
        List<ViewerFormatType> formatList = profile.getConfig().getSupportedFormats().getFormat();
        for (int i = 0; i < formatList.size(); i++) {
        	ViewerFormatType item = formatList.get(i);
        	if (item.getName().equalsIgnoreCase(contentType)) {
        		isSupported = item.isSupportAnnotations();
        		break;
        	}
        }
        return isSupported;
    }
}
