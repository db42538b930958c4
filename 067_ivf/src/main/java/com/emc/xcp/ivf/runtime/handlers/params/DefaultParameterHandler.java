package com.emc.xcp.ivf.runtime.handlers.params;

import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.handlers.IViewerParameterHandler;
import com.emc.xcp.ivf.schema.HandlerSpecificationType;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Default parameter handler. It returns the given defaults for custom values and builds download
 * and upload URLs from the handler specifications in the viewer profile, optionally headed by
 * distributed content delivery URLs.
 */
public class DefaultParameterHandler implements IViewerParameterHandler 
{	
	/**
	 * The log patterns take the URL first and then the object URI, matching the order of arguments
	 * in insertObjectUriIntoUrl.
	 */
	private static final String OBJECT_URI_FOUND = "OBJECT URI Marker found in: %s and updated to: %s.";
	private static final String OBJECT_URI_NOT_FOUND = "OBJECT URI Marker not found in: %s.";
	/**
	 * Placeholder that may appear in configured URLs and is replaced by the object URI. Every
	 * occurrence is replaced, not just the first.
	 */
	private static final String OBJECT_URI_MARKER = "{$objectUri}";

	public DefaultParameterHandler() {
		//default constructor
	}
	
	/**
	 * Has no source of custom attributes, so it hands back the caller's default. The result is
	 * null when the default is null.
	 */
	@Override
	public String getCustomAttribute(	final HttpServletRequest request, 
										final ViewerProfile viewerProfile, 
										final ViewerDesigntimeContext designtimeContext,		
										final ViewerRuntimeContext runtimeContext, 
										final String attrName, 
										final String defaultValue
									) throws ViewerFrameworkException 
	{	return defaultValue;
	}

	/**
	 * Same as getCustomAttribute: the caller's default is returned unchanged.
	 */
	@Override
	public String getCustomParameter(	final HttpServletRequest request, 
										final ViewerProfile viewerProfile, 
										final ViewerDesigntimeContext designtimeContext, 
										final ViewerRuntimeContext runtimeContext, 
										final String paramName, 
										final String defaultValue
									) throws ViewerFrameworkException 
	{	return defaultValue;
	}
	
	@Override
	public String getBaseUrl(final HttpServletRequest request, 
			                 final ViewerProfile viewerProfile) 
	{	// relative context path if the viewer supports it, otherwise a full URL
	   String baseUrl="";
	   if(viewerProfile.getConfig().getViewerCapabilities().isSupportRelativeUrl())
		   {
				    			 baseUrl=request.getContextPath();
		   }else 
		   {
				       			  baseUrl=makeFullUrl(request, request.getContextPath());
		   }
	   
		   return baseUrl;
	}
	
	@Override
	public String getDefaultDocumentUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException {
		String docUrl = "";
		// Builds URLs only when an object ID is present. Otherwise the result is an empty string,
		// not null.
		if (runtimeContext != null && runtimeContext.getObjectId() != null && runtimeContext.getObjectId().length() > 0)
		 {	List<String> list = getDocumentUrls(viewerProfile, runtimeContext, baseUrl);
			 if (list != null && list.size() > 0) 
			 	 {	docUrl = list.get(0);
			 	 }
	 	 }
		return docUrl;
	}
	
	@Override
	public List<String> getDocumentUrls(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException {

		List<String> urlList = new ArrayList<String>();
		// getHandlerSpecification is dereferenced directly, so the profile must define
		// documentDownload. runtimeContext is also dereferenced here, before the null check below,
		// so a null context fails here first.
		String fallbackUrl=viewerProfile.getHandlerSpecification(RequestHandlerNames.documentDownload.toString()).getBaseurl();
		fallbackUrl = insertObjectUriIntoUrl(fallbackUrl, runtimeContext.getObjectUri());

		// Distributed URLs are tried first. The fallback service URL is always appended last, so
		// even after a failure the list can still hold the fallback.
		if (viewerProfile.getConfig().getViewerCapabilities().isSupportDistrbutedContentDelivery() && runtimeContext!=null){
			
			boolean isFile = false;
			String filepath = null;
			// Page serving is decided once, so every distributed URL in the list gets the same
			// paging suffix.
			boolean isPaging = isPageServing(viewerProfile, runtimeContext);
			
			try {
				List<String> docUrls=runtimeContext.getDocumentContext().getDocumentUrls(isPaging);
				if(docUrls!=null && docUrls.size()>0){
					// Only the first URL is tested for "file:". If it is a file URL, all
					// distributed URLs are skipped and its path is passed as the filePath
					// parameter on the fallback URL.
					isFile= docUrls.get(0).startsWith("file:");
					if(isFile){
						filepath = getFilePath(docUrls.get(0));
					}
					
					// file based content is served only through the fallback URL with a filePath parameter
					for(int i = 0; !isFile && docUrls!=null && i<docUrls.size(); i++) 
						  { 
							String docUrl = insertObjectUriIntoUrl(docUrls.get(i), runtimeContext.getObjectUri());
							if(isPaging) 
								 {	docUrl = String.format("%s&page=1&transient_delimiter=::", docUrl);
								 }// page serving: request the first page only

							urlList.add(docUrl);
						 }
				}
			} 
			catch (Exception  e) 
			{	Trace.trace("Failed to get URLs for the document", e);
				// URLs added before the failure are dropped, but the finally block still appends
				// the fallback URL.
				urlList.clear();
			}
			finally 
			{	if(fallbackUrl!=null && fallbackUrl.length()>0){
					// For example, "file:/data/x.pdf" becomes
					// ".../service?objectId=1&filePath=" and the path encrypted for this server,
					// and "&" again assumes an existing query string.
					if(isFile){
						urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl) + "&filePath=" + IvfServiceUtils.encryptFilePath(filepath));
					}
					else{
					   urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl));
				    }
				 }
			}
		}else{
			if(fallbackUrl!=null && fallbackUrl.length()>0){
			    urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl));
		 	  }
		}
		return urlList;
	}
	
	@Override
	public String getDefaultAnnotationUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) throws ViewerFrameworkException {
		String annoUrl = "";
		if (runtimeContext != null && runtimeContext.getObjectId() != null && runtimeContext.getObjectId().length() > 0)
		 {	String currentUser = runtimeContext.getContentStore().getCurrentLoggedInUser();
			List<String> list = getAnnotationUrls(viewerProfile, runtimeContext, baseUrl, currentUser);
			 if (list != null && list.size() > 0) {
				 	annoUrl = list.get(0);
			 }
		 }
		 return annoUrl;
	}
	
	@Override
	public List<String> getAnnotationUrls(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl, String userName) {
		List<String> urlList = new ArrayList<String>();
		try{
			String fallbackUrl=viewerProfile.getHandlerSpecification(RequestHandlerNames.annotationDownload.toString()).getBaseurl();
			// Unlike getDocumentUrls, the whole body is inside the try block. Any failure,
			// including a missing annotationDownload specification, yields an empty list with no
			// fallback URL.
			fallbackUrl = insertObjectUriIntoUrl(fallbackUrl, runtimeContext.getObjectUri());

			if (viewerProfile.getConfig().getViewerCapabilities().isSupportDistrbutedContentDelivery()) {
				boolean isFile = false;
				String annoFilepath = null;
				String[] annoUrls = runtimeContext.getDocumentContext().getAnnotationUrls( viewerProfile.getConfig().getEnvironmentSettings().getAnnotationFormat() );
				if(annoUrls != null && annoUrls.length>0){
					isFile = annoUrls[0].startsWith("file:");
					// The path is taken even when the first URL is not a file URL. It is then null
					// for URLs without "file:", and is used only when isFile is true.
					annoFilepath = getFilePath(annoUrls[0]);
				}

				for(int i = 0; !isFile && annoUrls != null && i<annoUrls.length; i++){
					String annoUrl = insertObjectUriIntoUrl(annoUrls[i], runtimeContext.getObjectUri());
					// Picks "?" or "&" so the result stays a valid query. For example, "a/b"
					// becomes "a/b?type=anno" and "a/b?x=1" becomes "a/b?x=1&type=anno". A URL
					// that starts with "?" gets a second "?".
					String paramSeparator = annoUrl.indexOf('?')>0 ? "&" : "?";
					urlList.add(annoUrl + paramSeparator + "type=anno");
				}

				if(!IvfServiceUtils.isEmptyString(fallbackUrl)){
					if(isFile){
						urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl) + "&filePath=" + IvfServiceUtils.encryptFilePath(annoFilepath));
					}
					else{
						urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl));
					}
				}

			}else{
				if(fallbackUrl!=null && fallbackUrl.length()>0){
					urlList.add(makeServiceUrl(viewerProfile, runtimeContext, baseUrl, fallbackUrl));
				}
			}
		}catch(Exception e){
			Trace.trace("Failed to retrieve URLs for annotations", e);
			urlList.clear();
		}
		return urlList;
	}
	
	@Override
	public String getDefaultDocumentUploadUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) {
		// A missing documentUpload specification causes a NullPointerException, since nothing
		// checks for it here.
		HandlerSpecificationType handler = viewerProfile.getHandlerSpecification(RequestHandlerNames.documentUpload.toString());
	    return makeServiceUrl(viewerProfile, runtimeContext, baseUrl, handler.getBaseurl());
	}
	
	@Override
	public String getDefaultAnnotationUploadUrl(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext, final String baseUrl) {
		HandlerSpecificationType handler = viewerProfile.getHandlerSpecification(RequestHandlerNames.annotationUpload.toString());
	    return makeServiceUrl(viewerProfile, runtimeContext, baseUrl, handler.getBaseurl());
	}
	
	// appends the service pattern to the base URL and resolves the object URI marker
	@Override
	public String makeServiceUrl(final ViewerProfile profile, final ViewerRuntimeContext runtimeContext, final String baseUrl, final String servicePattern) {	
		// The base URL and pattern are joined with no separator, so the pattern should start with
		// "/" when the base is a context path.
		return insertObjectUriIntoUrl(baseUrl + servicePattern, runtimeContext.getObjectUri());
	}
	
	/******************************************************************************************************************
	 * It is just a shortcut to check whether document has to be retrieved page by page by splitting in bulks
	 * Everything true for the viewer constraints (i.e. viewer cannot request partial views, while it may be out of reach for other fallback systems)
	 * Everything true for the content repository (i.e. does not matter if you know what it is inside or it's just a bunch of chunks stored together)
	 * Everything true for viewer parameter handler (i.e. it needs to know whether client can prompt for data in a partial way, because this way its only its behavior to change)
	 * Everything true for the handler implementing viewer contract to provide data in a special bulked mode when required.
	 * 
	 * @param viewerProfile
	 * @param runtimeContext
	 * @return   T/F depending of partial data has to be presented to the viewer
	 * @throws   ViewerFrameworkException
	 *  
	 ******************************************************************************************************************/
	protected boolean isPageServing(final ViewerProfile viewerProfile, final ViewerRuntimeContext runtimeContext) throws ViewerFrameworkException {
		// Pages are served only when the viewer supports both page serving and distributed
		// delivery, and the content is strictly larger than the threshold. With a threshold of
		// 1000, a size of 1000 is not page served but 1001 is.
		boolean pageServing = viewerProfile.getConfig().getViewerCapabilities().isSupportPageServing();
		pageServing &= viewerProfile.getConfig().getViewerCapabilities().isSupportDistrbutedContentDelivery();
		long pageServingThreshold = viewerProfile.getConfig().getEnvironmentSettings().getPageServingThreshold();
		long contentSize = runtimeContext.getDocumentContext().getContentSize();
		pageServing &= (contentSize > pageServingThreshold);
		return pageServing;
	}

/******************************************************************************************************************
 * Builds a full URL from the request scheme, server name and port.
 * If no URL can be created, an https request is rebuilt by hand, otherwise the given path is returned as is.
 * @param request
 * @param strUrl
 * @return String
 ******************************************************************************************************************/
	private String makeFullUrl(HttpServletRequest request, String strUrl)
 {
	try 
	{
		URL url = null;
		// The port is included only when the Host header carries an explicit port. Without one
		// the URL is built with the default port of the scheme.
		boolean blnPortRequired=isPortRequired(request);
		if(blnPortRequired) 
			 {	url = new URL(request.getScheme(), request.getServerName(), request.getServerPort(), strUrl);
			 }	
		else
			 {	url = new URL(request.getScheme(), request.getServerName(), strUrl);
			 }
		//url is never null here, the check is kept as a guard
		if(url==null)
		{
			throw new MalformedURLException("URL is null in DefaultParameterHandler:makeFullUrl");
		}
		return url.toExternalForm();

	} catch (MalformedURLException e) 
	{
		Trace.trace("Failed at creating an URL from: " + strUrl, e);
		// The manual rebuild covers only https. For any other scheme the relative path is returned
		// unchanged.
		if(request.getScheme().equals("https"))
		{
			boolean blnPortRequired=isPortRequired(request);
		   if(blnPortRequired)
		   {
			  strUrl="https://" + request.getServerName() + ":" + request.getServerPort() + strUrl;
		   }
		   else
		   {
			strUrl="https://" + request.getServerName()  + strUrl;
		   }
		}
		return strUrl;
	}
}

/**
 * This function uses Host header or the ServerName from the request Object, and checks if
 * colon followed by port number exists or not in case of IPv4
 * in case of IPv6 check if square brackets exists or not and then check if colon followed by port number is present or not.  
 * @param request
 * @return boolean
 */

private boolean isPortRequired(HttpServletRequest request)
{
	// The Host header is preferred over the server name because it carries the port the client
	// actually used. The server name is used only when the header is absent.
	String hostName=request.getHeader("Host");
	
	if(hostName== null)
    {
	   hostName=request.getServerName();
    }
	
	if(getPortNumber(hostName).length()>0)
	{
	return true;	
	}
	return false;
}

/**
 * This function tries to get the port Number using the hostAndPort parameter if url is specified 
 * with port number. This checks both for IPv4 number and IPv6 and returns a String of port number.
 * if hostAndPort contains no port an empty String is returned.
 * @param hostAndPort
 * @return String
 */
 private String getPortNumber(String hostAndPort)
{
	 String portNumber="";
	 // Order matters. "]:" is checked first so that a bracketed IPv6 host like "[::1]:8080" yields
	 // "8080" instead of being cut at an inner colon.
	 final String[] TOKENS={"]:", ":"};
	 for(int i=0;i<TOKENS.length;i++)
	 {
	    int index=hostAndPort.indexOf(TOKENS[i]);
	    if(index > -1)
	    {
	      switch(i)
	      {
	         case 0: // IPv6 case
	        	   portNumber = hostAndPort.substring(index+TOKENS[i].length(),hostAndPort.length());
	        	   break;
	         case 1: // IPv4 case getting port number, checking if host contains a single colon
	        	   // A bare IPv6 address without brackets contains several colons, so no port is
	        	   // taken from it. For example, "host:80" gives "80", but "fe80::1" gives "".
	        	   if(getCount(hostAndPort, ":")==1)
	        	   {
	        		   portNumber=hostAndPort.substring(index+1, hostAndPort.length());
	        	   }
	       }
	      // Only the first token that matches is examined.
	      break;
	    }
	 } 
	return portNumber;
}

/**
 * gives the count of substr in strHostAndPort
 * @param strHostAndPort
 * @param substr
 * @return int
 */
private int getCount(String strHostAndPort, String substr) 
{
	String temp = strHostAndPort;
	int count = 0;
	int i = temp.indexOf(substr);
	while (i >= 0)
	{
		count++;
		// The search advances one character past the match, so overlapping matches are counted
		// when substr is longer than one character.
		temp = temp.substring(i + 1);
		i = temp.indexOf(substr);
	}
	return count;
}


protected String getFilePath(String filePathWithProtocol) {
	String filePath = null;
	String prefix = "file:";
	int pos = filePathWithProtocol.indexOf(prefix);
	if( pos >= 0){
		// The prefix length is cut from the start of the string, not from where "file:" was found,
		// so this is correct only when the input begins with "file:".
		filePath = filePathWithProtocol.substring(prefix.length());
	}
	return filePath;
}

protected String insertObjectUriIntoUrl(final String url, final String objectUri)
{
	String result;
	// url must not be null, and neither must objectUri when the marker is present.
	if(url.indexOf(OBJECT_URI_MARKER) != -1)
	{
		Trace.debug(String.format(OBJECT_URI_FOUND, url, objectUri));
		result = url.replace(OBJECT_URI_MARKER, objectUri);
	}
	else
	{
		Trace.debug(String.format(OBJECT_URI_NOT_FOUND, url));
		result = url;
	}
    return result;
}


private static Logger Trace = Logger.getLogger(DefaultParameterHandler.class.getName());
}
