/*
 * Supplies AXViewer parameter values and document URLs on top of DefaultParameterHandler.
 * getCustomParameter overrides the default for three parameter names, matched case-insensitively:
 * the login user, the request language, or an annotations URL built from the base URL.
 * getDocumentUrls fills the object URI into the download handler's base URL. When distributed
 * delivery is supported, it also asks the runtime context for delivery URLs, and it appends the
 * download service URL last whenever that base URL is non-empty.
 */
package com.emc.xcp.ivf.runtime.handlers.params;

import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class AXViewerParameterHandler extends DefaultParameterHandler {
	private static Logger Trace = Logger.getLogger("com.emc.xcp.ivf.runtime.handlers.params.AXViewerParameterHandler");
	
	@Override
	public String getCustomParameter (HttpServletRequest request, ViewerProfile viewerProfile,
		ViewerDesigntimeContext designtimeContext, ViewerRuntimeContext runtimeContext, String parameterName, String defaultValue)
					throws ViewerFrameworkException {
		
		
		// Any other parameter name keeps the caller's default, which may be null.
		String value = defaultValue;
	
		// auto-populate the UserName param
		if ("UserName".equalsIgnoreCase(parameterName)) {
			value = runtimeContext.getLoginUserName();
		} else if ("UILangID".equalsIgnoreCase(parameterName)) {
			// Only the language part of the locale is used, e.g. "en" for en_US.
			value = request.getLocale().getLanguage();
		} else  if ("OtherUsersAnnotationURL".equalsIgnoreCase(parameterName)) {
			String baseUrl = getBaseUrl(request, viewerProfile);
			String url = baseUrl
					+ "/viewers/AXViewer"
					+ "/{$objectUri}/view/annotations";
			// The {$objectUri} token in the path is handed to insertObjectUriIntoUrl with the
			// object URI of the current document.
			value = insertObjectUriIntoUrl(url, runtimeContext.getObjectUri());
		}
		
		return value;
	}
	
	
	@Override
	public List<String> getDocumentUrls(ViewerProfile viewerProfile,
			ViewerRuntimeContext runtimeContext, String documentId) throws ViewerFrameworkException{
		
		List<String> urls = new ArrayList<String>();
		
		String downloadBaseUrl= insertObjectUriIntoUrl(viewerProfile.getHandlerSpecification(RequestHandlerNames.documentDownload.toString())
				.getBaseurl(), runtimeContext.getObjectUri());
		
		if(viewerProfile.getConfig().getViewerCapabilities().isSupportDistrbutedContentDelivery() 
				&& runtimeContext!=null){
			// Page serving affects which URLs the context returns and whether each one gets the
			// delimiter suffix.
			boolean serveByPage =isPageServing(viewerProfile, runtimeContext);
			
			String filePath=null;
			boolean serveByFilePath = false;
			
			try{
				List<String> urlList = runtimeContext.getDocumentUrls(serveByPage);
				if(urlList!=null && urlList.size()>0){
					// Only the first URL is checked; a file: scheme switches to file-path
					// delivery, and the list itself is then not returned.
					serveByFilePath =urlList.get(0).startsWith("file:");  // The URL is in filePath
					if(serveByFilePath){
						filePath = getFilePath(urlList.get(0));
					}
					
					// With file-path delivery the bound is zero, so no runtime URLs are added.
					for( int i = 0 ; i< (serveByFilePath? 0:( urlList==null?0: urlList.size())); i++){
						String url = insertObjectUriIntoUrl(urlList.get(i), runtimeContext.getObjectUri());
						if(serveByPage){
							url = String.format("%s&transient_delimiter=::",  url );
						}
						urls.add(url);
					}
				}
				
			} catch(Exception e){
				Trace.trace("Failed to get URLs for the document", e);
				// A failure drops any URLs collected so far, but the finally block still appends
				// the download URL.
				urls.clear();
			} finally{
				if(downloadBaseUrl!=null && downloadBaseUrl.length()>0)
					if(serveByFilePath){
						urls.add( makeServiceUrl(viewerProfile, runtimeContext, documentId, downloadBaseUrl) +"&filePath="+filePath);
					}else{
						urls.add( makeServiceUrl(viewerProfile, runtimeContext, documentId, downloadBaseUrl) );
					}
			}
		
		}else{
			if(downloadBaseUrl!=null && downloadBaseUrl.length()>0)
				urls.add(makeServiceUrl(viewerProfile, runtimeContext, documentId, downloadBaseUrl));
		}
		
		return urls;
	}
	
}
