package com.emc.xcp.ivf.runtime.handlers;

import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/************************************************************************************************************
 *  Viewer Parameter Handler interface
 *  This class has 10 API definition.
 *  - getCustomAttribute()
 *  - getCustomParameter() 
 *  - getAnnotationUrls()
 *  - getDocumentUrls()
 *  - getDefaultDocumentUrl()
 *  - getBaseUrl()
 *  - makeServiceUrl()
 *  - getDefaultDocumentUploadUrl()
 *  - getDefaultAnnotationUploadUrl()
 *  - getDefaultAnnotationUrl()
 * 
 *  It is the responsibility of callback methods which framework 
 *  	calls the same in different instances as required.
 ************************************************************************************************************ */
public interface IViewerParameterHandler {
	/*******************************************************************************************************************
	 * optional request handler to expose any further attribute and properties that viewers can assign to annotation objects, thank you
	 * to this we can expose some convenient META data information, as annotation author, date, etc. In general those and all other parameters
	 * are already exposed by the standard IVF viewer parameter handler.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param viewerProfile   Object representing a viewer profile a.k.a. viewer
	 * 		  configuration data
	 * @param designtimeContext
	 *        designtime context object passed on by the calling viewer runtime
	 * @param runtimeContext
	 *         runtime context object passed on by the calling viewer runtime 
	 *         e.g. ada source context, fncp, dsclient connection handler, content size etc.
	 * @param attrName e.g. userID or other information one can associate to a given annotation object
	 * @param defaultValue - default value to be returned if no other value available
	 * @throws ViewerFrameworkException
	 */
	public String getCustomAttribute(
											final HttpServletRequest request, 
											final ViewerProfile viewerProfile, 
											final ViewerDesigntimeContext designtimeContext,		
											final ViewerRuntimeContext runtimeContext, 
											final String attrName, 
											final String defaultValue
								   ) throws ViewerFrameworkException;
	
	/*******************************************************************************************************************
	 * optional request handler to expose any further viewer parameter as required when invoking viewer init params callback.
	 * 
	 * @param request HttpServletRequest object which stores the content object ID being viewed
	 * @param viewerProfile   Object representing a viewer profile a.k.a. viewer
	 * 		  configuration data
	 * @param designtimeContext
	 *        designtime context object passed on by the calling viewer runtime
	 * @param runtimeContext
	 *         runtime context object passed on by the calling viewer runtime 
	 *         e.g. ada source context, fncp, dsclient connection handler, content size etc.
	 * @param paramName
	 * @param defaultValue
	 * @return
	 * @throws ViewerFrameworkException
	 */
	public String getCustomParameter(
											final HttpServletRequest request, 
											final ViewerProfile viewerProfile, 
											final ViewerDesigntimeContext designtimeContext, 
											final ViewerRuntimeContext runtimeContext, 
											final String paramName, 
											final String defaultValue
								    ) throws ViewerFrameworkException;
	
	/*******************************************************************************************************************
	 * This callback is used to retrieve the entire list of URLs of documents that might be provided by various external
	 * agents in a distributed content delivery scenario. Every viewer implementing and the ada source handler implementing 
	 * the "IDocumentContext" interface can benefit from this additional return data.
	 * 
	 * A complete list of URLs is needed to be returned by some IVF-Enabled viewers, which might be able via thick client 
	 * to retrieve the document itself without a need to pass through a web application server for this purpose. In this case
	 * we can expose external agent directly accessible for this purpose, which might not be a secure channel or to locations where
	 * authentication is required to access the content.
	 * 
	 * Default data structure can be treated as a matrix having on rows the "objectId" for every documents the viewer might want to 
	 * display and on the columns number of providers the viewer might use to display that document.
	 * 
	 * @param viewerProfile  
	 * @param runtimeContext
	 * @param baseUrl
	 * @return    directly accessible URLs for viewers to download
	 * @throws    ViewerFrameworkException
	 */
	public List<String> getDocumentUrls(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException;
	
	/*******************************************************************************************************************
	 * This callback is used to retrieve the default URL for document download. documentDownload service is used to access document
	 * When using out-of-the-box REST services this URL is the url of the service which is invoked, by means of HTTP GET method.
	 * In any other case this does not have to be necessarily a URL, but just point
	 * to a certain remote service pattern to be properly handled in the ContentRequestHandler phase. Every viewer implementing and the ada source 
	 * handler implementing the "IDocumentContext" interface can benefit from this additional return data
	 * 
	 * @param viewerProfile
	 * @param runtimeContext
	 * @param baseUrl
	 * @return     default URL for viewers to download document while taking all distributed content delivery aspects in consideration
	 * @throws     ViewerFrameworkException
	 */
	 public String getDefaultDocumentUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException;
	 
	/*******************************************************************************************************************
	 * This callback is used to retrieve the entire list of URLs of annotation that might be provided by various external
	 * agents in a distributed content delivery scenario. For more information see its documented synonim "getDocumentUrls"
	 * 
	 * @param viewerProfile
	 * @param runtimeContext
	 * @param baseUrl
	 * @return     directly accessible URLs for viewers to download annotation
	 */
	public List<String> getAnnotationUrls(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl, String userName) ;
	 
	/*******************************************************************************************************************
	 * This callback is used to retrieve the base URL for the entire web application. When using the out-of-the-box REST services. Every viewer implementing and the ada source handler implementing 
	 * the "IDocumentContext" interface can benefit from this additional return data
	 * 
	 * @param request
	 * @param viewerProfile
	 * @return   
	 */
	 public String getBaseUrl(final HttpServletRequest request, final ViewerProfile viewerProfile);
	 /**
	  * Returns the default URL a viewer uses to fetch annotations. It is the annotation
	  * counterpart of getDefaultDocumentUrl and is normally the first entry of getAnnotationUrls.
	  * The default implementation returns an empty string when the runtime context or its object
	  * ID is null or empty, so callers must treat an empty result as no URL rather than as a
	  * relative path.
	  */
	 public String getDefaultAnnotationUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException;
	 
	 /*******************************************************************************************************************
	 * This callback is used to structure and extend the base URL for the entire web application. Every viewer implementing and the ada source handler implementing 
	 * the "IDocumentContext" interface can benefit from this additional return data
	 * 
	 * @param viewerProfile
	 * @param runtimeContext
	 * @param baseUrl
	 * @param servicePattern
	 * @return    
	 */
	 public String makeServiceUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl, final String servicePattern);

	/**
	 * Returns the URL a viewer posts a changed document to, built from the documentUpload handler
	 * specification in the profile and the given base URL. Unlike the download URLs this is a
	 * single URL, since there is no distributed set of upload targets.
	 */
	public String getDefaultDocumentUploadUrl(ViewerProfile viewerProfile,ViewerRuntimeContext runtimeContext, String baseUrl);
    /**
     * Returns the URL a viewer posts annotations to, built from the annotationUpload handler
     * specification in the same way as the document upload URL.
     */
    public String getDefaultAnnotationUploadUrl(ViewerProfile viewerProfile,ViewerRuntimeContext runtimeContext, String baseUrl);
    
}
