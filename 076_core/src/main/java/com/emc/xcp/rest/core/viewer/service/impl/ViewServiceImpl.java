/*
 * Builds the viewer control for one content object. It derives the object's URI from the servlet
 * path, fetches a runtime context, and reads the object's content-type attribute as the primary
 * format. It then decides whether a requested rendition can be shown, picks a viewer profile, and
 * hands everything to a new viewer framework controller. A profile is chosen either by explicit
 * name or through a format-to-provider mapping. That mapping is loaded once from a Spring XML
 * context, and both are cached in static fields shared by every instance. Configuration errors
 * become NotImplementedException, and permission failures become DaoException.
 */
package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.runtime.Format2ViewerMapping;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.exception.NotImplementedException;
import com.emc.xcp.rest.core.viewer.service.ViewerViewService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class ViewServiceImpl extends AbstractViewerService implements ViewerViewService {
    private static final Logger logger = LoggerFactory.getLogger(ViewServiceImpl.class);

    /**
     * Any exception, including the checked encoding exception, is rethrown unchecked so callers
     * need no try block.
     */
    public String encodeObjectUri(String objectUri) {
        try {
            return URLEncoder.encode(objectUri, "UTF-8");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewerControlBean initializeViewer(HttpServletRequest request, 
            String objectType, String objectId, String contentType, 
            boolean annotation, boolean modAnno, boolean enablePrint, 
            boolean displayThumbnail, boolean modifyContent, String networkLocation, String profileName) { 

        // Drops the first character and the trailing "/view" from the servlet path, so
        // "/contents/doc/a b/view" becomes "contents/doc/a b". A path shorter than six characters
        // makes substring throw.
        String objectUri = request.getServletPath().substring(1, request.getServletPath().length() - "/view".length());
        //Use encoded objectId when getting runtime context
        objectUri = objectUri.replace(objectId, encodeObjectUri(objectId));
        // The runtime context is keyed by the URI with the encoded id, so "contents/doc/a b" is
        // used as "contents/doc/a+b". The replace swaps every occurrence of the id in the URI, not
        // only the last segment.
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectUri, objectId, objectType);
        setNetworkLocation(runtimeContext, networkLocation);
        
        String viewerFormat = contentType;
        String primaryFormat = null;
        // Get primary format from object's format attribute
        CommonParams params = new CommonParams();
        // Restricts the lookup to the single content-type attribute, since only the format is
        // needed here.
        params.setAttributeView(new AttributeView(new ArrayList<String>(Collections.singletonList(CommonFields.CONTENT_TYPE.getName()))));
        ContentDO content = dao.findContentById(objectId, params);
        if (content != null){
            String format = content.getProperty(CommonFields.CONTENT_TYPE.getName()).getValue();
            if (format != null && !format.isEmpty()){
                primaryFormat = format;
            }
        }
        // Sanity check: primary format cannot be empty
        if (primaryFormat == null || primaryFormat.isEmpty()){
            // Without a primary format nothing can be rendered, so the request fails here before
            // any profile or controller work.
            logger.error("Error retrieving content format for object with URI: {}.", objectUri);
            String errorMsg = messages.getMessage("E_ECM_VIEWER_PRIMARY_FORMAT_NOT_PRESENT", new Object[]{objectId});
            throw new NotImplementedException("E_ECM_VIEWER_PRIMARY_FORMAT_NOT_PRESENT", errorMsg);
        } else {
            // Set primary format retrieved from the content object
            runtimeContext.getDocumentContext().setPrimaryFormat(primaryFormat);
            // Set rendition format from the requested content type when it differs from the primary format
            if (!primaryFormat.equals(viewerFormat)){
                // A framework exception during the rendition check is logged and treated the same
                // as an absent rendition.
                boolean isRenditionPresent = false;
                // Sanity check: Verify whether content model has the requested rendition type
                try {
                    isRenditionPresent = runtimeContext.getDocumentContext().isRenditionPresent(viewerFormat);
                } catch (ViewerFrameworkException e){
                    String errMsg = messages.getMessage("E_ECM_VIEWER_RENDITION_FORMAT_NOT_PRESENT", new Object[]{viewerFormat, objectId});
                    logger.warn(errMsg, e);
                }
                
                // Set viewerFormat once verified
                if (isRenditionPresent){
                    // Only a rendition that was verified is set; otherwise the document context
                    // keeps just its primary format.
                    runtimeContext.getDocumentContext().setRenditionFormat(viewerFormat);
                } else {
                    // Rather than failing, the request falls back to the primary format, which
                    // then also drives profile selection below.
                    String errMsg = messages.getMessage("E_ECM_VIEWER_RENDITION_FORMAT_NOT_PRESENT", new Object[]{viewerFormat, objectId});
                    logger.warn(errMsg);
                    // If rendition format not found in content model, try rendering with primary format.
                    viewerFormat = primaryFormat;
                }
            }
            ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();  
            ViewerFrameworkController ivf = new ViewerFrameworkController();
            ViewerProfile profile = null;
            Map<String, String> configProperties = null;
            // An explicitly named profile is used only if it exists and supports the chosen
            // format; otherwise the format mapping decides, as if no name were given.
            if (profileName != null && !profileName.equals("")) {
                ViewerProfile selectedProfile = profileMgr.getProfile(profileName);
                if (selectedProfile != null && ivf.isFormatSupported(selectedProfile, viewerFormat)) {
                    profile = selectedProfile;
                }
            }
            if (profile == null) {
                // The mapping is keyed by the final viewer format, so after a rendition fallback
                // it is the primary format that is looked up.
                String providerNameTemp = getViewerMapping().getFormatMapping().get(viewerFormat);
                if (providerNameTemp == null || providerNameTemp.isEmpty()){
                    String errorMsg = messages.getMessage("E_ECM_VIEWER_FORMAT_NOT_CONFIGURED", new Object[]{viewerFormat});
                    logger.error(errorMsg);
                    throw new NotImplementedException("E_ECM_VIEWER_FORMAT_NOT_CONFIGURED", errorMsg);
                } else {
                    profile = profileMgr.getProfile(providerNameTemp);
                }
                // Read properties file for the provider
                configProperties = readConfigProperties(providerNameTemp);
            }
            // The request flags for annotation, annotation changes, printing, thumbnails and
            // content changes pass to the framework unchanged.
            ViewerDesigntimeContext designtimeContext = 
                new ViewerDesigntimeContext(annotation, modAnno, enablePrint, displayThumbnail, modifyContent, configProperties); 
            
            ViewerControlBean viewerControl = null;
            try {
                viewerControl = ivf.getViewerControl(request, profile, designtimeContext, runtimeContext);
                // The returned bean carries the URI with the encoded id, matching the one used for
                // the runtime context.
                viewerControl.setObjectUri(objectUri);
            } catch (ViewerFrameworkException e) {
                String errorMsg = messages.getMessage("E_VIEWER_INIT", new Object[]{objectUri});
                logger.error("Error retrieving content format for object with URI: {}.", objectUri, e);
                // Only the permission error code is singled out, as a DaoException with the
                // illegal-access message; every other framework error becomes E_VIEWER_INIT.
                if(e.getCode().equals("IVF_INSUFFICIENT_USER_PERMISSION")){
                    // Set error message and throw DaoException for insufficient permission.
                    throw new DaoException("IVF_INSUFFICIENT_USER_PERMISSION", messages.getMessage("E_ILLEGAL_ACCESS", new Object[]{objectId}));
                }
                throw new NotImplementedException("E_VIEWER_INIT", errorMsg);
            }
            
            logger.debug("Successfully retrieved Viewer Control for object: {}.", objectUri);
            return viewerControl;
        }
    }
    
    /**
     * Loads "/viewerconfig-<provider in lower case>.properties" from the classpath root into a
     * map. For example, provider "Foo" reads "/viewerconfig-foo.properties". A missing file yields
     * an empty map, and a read error is rethrown unchecked.
     */
    protected Map<String, String> readConfigProperties(String providerName){
        Map<String, String> out = new HashMap<String, String>();
        Properties props = new Properties();
        String configFile = "/viewerconfig-" + providerName.toLowerCase() + ".properties";
        InputStream is = null;
        try {
            is = getClass().getResourceAsStream(configFile);
            if (is != null){
                props.load(is);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }finally{
            // The stream is closed on every path, including when it is null or loading failed.
            IOUtils.closeQuietly(is);
        }
        // Copies every property name, including inherited defaults, into a plain String map for
        // the designtime context.
        for( String propName : props.stringPropertyNames() ) 
            out.put(propName, props.getProperty(propName));
        return out;
    }

    // ****************************** HELPER METHODS ****************************** //

    private static ClassPathXmlApplicationContext IVF_CLIENT_CTX;
    static {
        // Starts unset; getAppContext builds it on first use.
        IVF_CLIENT_CTX = null;
    }

    /**
     * The Spring context is built on the first call and then reused by every later call and every
     * instance.
     */
    private static ClassPathXmlApplicationContext getAppContext(){
        logger.debug("Entering Method: getAppContext");
        if(IVF_CLIENT_CTX == null){
            logger.debug("Loading file applicationContext-ivf.xml.");
            IVF_CLIENT_CTX = new ClassPathXmlApplicationContext("classpath:com/emc/xcp/config/web/applicationContext-ivf.xml");
        }
        logger.debug("File applicationContext-ivf.xml has been loaded.");
        return IVF_CLIENT_CTX;
    }

    private static Format2ViewerMapping format2ViewerMapping;
    static {
        format2ViewerMapping = null;
    }

    /**
     * The mapping bean is fetched once from the shared context and cached, so later changes to the
     * context's beans are not picked up.
     */
    private static Format2ViewerMapping getViewerMapping() {
        logger.debug("Entering Method: getViewerMapping");
        if ( format2ViewerMapping == null)
        {
            format2ViewerMapping = getAppContext().getBean(Format2ViewerMapping.class);
        }
        return format2ViewerMapping;
    }
}
