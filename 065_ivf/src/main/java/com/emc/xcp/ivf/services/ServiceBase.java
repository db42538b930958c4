package com.emc.xcp.ivf.services;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.schema.ViewerAttributeType;
import com.emc.xcp.ivf.schema.ViewerControlType;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds the per-request session manager, docbase and network location used by the services.
 * initContext has to be called before any session call.
 */
public class ServiceBase {
	// The following is needed to hold the factory for sessions
	protected IDfSessionManager dfSessionManager = null;
	protected String docbase = null;
	protected String networkLocationId;

	/**
	 * context.getSessionManager() must return an IDfSessionManager, or the cast throws
	 * ClassCastException.
	 */
	public void initContext( ViewerRuntimeContext context ) {
		setSessionManager( context.getSessionManager() );
		setDocbase( context.getDocbase() );
		setNetworkLocationId( context.getNetworkLocationId() );
	}

	/**
	 * Getter for the session manager.
	 * 
	 * @return Session Manager
	 */
	public IDfSessionManager getSessionManager() {
		return dfSessionManager;
	}

	/**
	 * Setter for the session manager.
	 * 
	 * @param sessionManager
	 */
	public void setSessionManager( IDfSessionManager sessionManager ) {
		dfSessionManager = sessionManager;
	}

	protected IDfSession getSession() throws DfException {
		// A session taken here has to be handed back through closeSession, so each use pairs it in
		// a finally block.
		return dfSessionManager.getSession( docbase );
	}

	protected void closeSession( IDfSession dfSession ) {
		if ( dfSession != null ) {
			dfSessionManager.release( dfSession );
		}
	}

	/**
	 * Returns null and logs the error when the id is invalid or the lookup fails, so callers must
	 * check for null.
	 */
	protected String getContentType( String objectId ) {
		String contentType = null;
		IDfSession session = null;
		try {
			session = this.getSession();
			// The cast assumes the object is a sysobject; any other type ends in the catch block
			// and gives null.
			IDfSysObject object = (IDfSysObject) session.getObject( new DfId( objectId ) );
			contentType = object.getContentType();
		}
		catch ( Exception e ) {
			DfLogger.error( this.getClass(), "getContentType() error: The given objectId is invalid.", null, e );
		}
		finally {
			this.closeSession( session );
		}
		return contentType;
	}

	/**
	 * Gets the object name of a given object id
	 * 
	 * @return the object name
	 */
	protected String getObjectName( String objectId ) {
		// Same as getContentType: any failure is logged and gives null instead of throwing.
		String objectName = null;
		IDfSession session = null;
		try {
			session = this.getSession();
			IDfSysObject object = (IDfSysObject) session.getObject( new DfId( objectId ) );
			objectName = object.getObjectName();
		}
		catch ( Exception e ) {
			DfLogger.error( this.getClass(), "getObjectName() error: The given objectId is invalid.", null, e );
		}
		finally {
			this.closeSession( session );
		}
		DfLogger.debug( this, "Object name is {0} for object id = {1}", new Object[] { objectName, objectId }, null );
		return objectName;
	}

	/**
	 * Finds the viewer attribute whose name equals beanId and loads that attribute's value as a
	 * classpath Spring context. Returns null when no attribute matches.
	 */
	public static ServiceBase getServiceFromProfile( HttpServletRequest request, String providerName, String beanId ) throws Exception {

		DfLogger.debug( ServiceBase.class, "Provider name:{0}", new Object[] { providerName }, null );

		// We need to load service by profile based on the low level handler

		ViewerProfile profile = getViewerProfileFromProvider( providerName );
		ViewerControlType viewerConfig = profile.getConfig().getViewerControl();
		List<ViewerAttributeType> attributes = viewerConfig.getAttributes().getAttr();
		// iterate to find the matching handler service
		for ( ViewerAttributeType attribute : attributes ) {
			String serviceXml = attribute.getName();
			if ( beanId.equals( serviceXml ) ) {
				// Found the handler service, now get the service defined in it
				ApplicationContext appContext = new ClassPathXmlApplicationContext( attribute.getValue() );
				// The bean must be a VideoService, or the cast throws ClassCastException.
				return (VideoService) appContext.getBean( beanId );
			}
		}
		return null;
	}

	// returns viewer profile from given provider name
	private static ViewerProfile getViewerProfileFromProvider( String providerName ) {
		ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();
		return profileMgr.getProfile( providerName );
	}

	/**
	 * Get a bean by name from given Profile.
	 * 
	 * @param providerName
	 * @param beanId
	 * @return
	 * @throws BeansException
	 */
	public static Object getBean( String providerName, String beanId ) throws BeansException {
		// Loads the provider's context file by name on each call. A missing bean throws
		// BeansException.
		ApplicationContext appContext = new ClassPathXmlApplicationContext( "classpath*:/com/emc/xcp/config/app/ivf/providers/" + providerName + ".xml" );
		return appContext.getBean( beanId );
	}

	public String getDocbase() {
		return docbase;
	}

	public void setDocbase( String docbase ) {
		this.docbase = docbase;
	}

	public String getNetworkLocationId() {
		return networkLocationId;
	}

	public void setNetworkLocationId( String networkLocationId ) {
		this.networkLocationId = networkLocationId;
	}
}
