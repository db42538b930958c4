/*
 * Spring controller that supplies the repository-specific parts of the inherited viewer
 * controller. Each factory override builds a DctmViewerRuntimeContext from the injected session
 * manager provider and the logged-in user name that the provider reports. The overrides differ
 * only in the object identifiers and rendition details they pass on. The network location method
 * asks the transfer client which locations apply to the caller's address and locale, and returns
 * them as beans.
 */
package com.emc.xcp.ivf.services;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfNetworkLocationEntry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.runtime.DctmViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.NetworkLocationInfoBean;
import com.emc.xcp.ivf.runtime.dto.NetworkLocationsBean;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.servlet.support.RequestContext;

@Controller
public class DctmViewerController extends AbstractViewerController {
	/**
	 * A single injected provider is shared by every runtime context this controller builds. It
	 * also supplies the user name for each of them.
	 */
	@Inject
	private SessionManagerProvider sessionManager;
	
	@Override
	protected DctmViewerRuntimeContext getRuntimeContextWithUri(
			String objectUri, String objectId, String contentType,
			long contentSize, String renditionFormat, int pageNum,
			String pageModifier, String networkLocationId) {
		// The trailing braces create an anonymous subclass of DctmViewerRuntimeContext on each
		// call; the other factory methods do the same.
		return new DctmViewerRuntimeContext(sessionManager, objectUri, objectId, contentType, contentSize, 
				renditionFormat, pageNum,pageModifier, sessionManager.getLoggedInUserName(), networkLocationId) {};
	}
	
	@Override
	protected DctmViewerRuntimeContext getRuntimeContext(
			String objectId, String contentType,
			long contentSize, String renditionFormat, int pageNum,String pageModifier,
			String networkLocationId) {
		return new DctmViewerRuntimeContext(sessionManager, objectId, contentType, contentSize, 
				renditionFormat, pageNum, pageModifier, sessionManager.getLoggedInUserName(), networkLocationId) {};
	}
	
	@Override
	protected DctmViewerRuntimeContext getRuntimeContextWithUri(String objectUri) {
		return new DctmViewerRuntimeContext(sessionManager, objectUri, sessionManager.getLoggedInUserName()) {};
	}

	@Override
	protected DctmViewerRuntimeContext getRuntimeContext(String objectId) {
		return new DctmViewerRuntimeContext(sessionManager, objectId, sessionManager.getLoggedInUserName()) {};
	}
	
	@Override
	protected DctmViewerRuntimeContext getRuntimeContext( String localFilepath, String contentType) {
		return new DctmViewerRuntimeContext(sessionManager, localFilepath, contentType, sessionManager.getLoggedInUserName()) {};
	}
       
	/**
	 * The bean is created before the lookup. So when a DfException occurs, the error is logged and
	 * the bean is returned with no items set, rather than as null.
	 */
	protected  NetworkLocationsBean getNetworkLocationsImpl(
			HttpServletRequest request, HttpServletResponse response) {
		IDfClientX clientX = new DfClientX();
		String clientIPAddress = request.getRemoteAddr();
		NetworkLocationsBean networkLocations = null;

		try {
			
			RequestContext rc = new RequestContext(request);
			// Only the language part of the request locale is passed to the lookup, for example en
			// for en_US.
			String strLocale = rc.getLocale().getLanguage();

			networkLocations = new NetworkLocationsBean();
			List<NetworkLocationInfoBean> locationList = new ArrayList<NetworkLocationInfoBean>();
			IDfEnumeration dfNetworkLocations = 
					clientX.getAcsClient().getClientNetworkLocations(clientIPAddress, strLocale);
			
			// A null enumeration, or one with no elements, yields an empty item list.
			if(dfNetworkLocations != null && dfNetworkLocations.hasMoreElements()) {
				while (dfNetworkLocations.hasMoreElements()) {
					IDfNetworkLocationEntry  dfNetworkLocation = (IDfNetworkLocationEntry ) dfNetworkLocations.nextElement();
					
					NetworkLocationInfoBean locationInfoBean = new NetworkLocationInfoBean();
					// Each location entry is copied as its id and name only.
					locationInfoBean.setLocation_id(dfNetworkLocation.getId());
					locationInfoBean.setLocation_name(dfNetworkLocation.getName());
					locationList.add(locationInfoBean);
				}
			}
			networkLocations.setItems(locationList);
			
		} catch (DfException dfe ) {
			DfLogger.error(this, dfe.getMessage(), null, dfe);
		}
		return networkLocations;
    }
}
