/*
 * Base for the viewer services, giving subclasses an injected message accessor and persistence
 * facade plus small shared helpers. The helpers look up a viewer profile by provider name, apply
 * an optional network location or format to a runtime context, load a content object by id, and
 * build a relative object URI from that object. The helpers keep no state of their own, so a
 * subclass can call them in any order.
 */
package com.emc.xcp.rest.core.viewer.service.common;

import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.ViewerProfileManager;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;

public abstract class AbstractViewerService {
    
    private static final Logger logger = LoggerFactory.getLogger(AbstractViewerService.class);
    
    @Autowired
    protected MessageSourceAccessor messages;
    
    @Autowired
    protected PersistenceFacade dao;
    
    /**
     * The profile comes straight from the singleton profile manager's lookup by provider name, so
     * a name the manager does not know yields whatever that lookup returns.
     */
    protected ViewerProfile getViewerProfileFromProvider (HttpServletRequest request, String providerName) {
        ViewerProfile profile = null;
        ViewerProfileManager profileMgr = ViewerProfileManager.getInstance();
        profile = profileMgr.getProfile(providerName);
        return profile;
    }
    
    protected void setNetworkLocation(ViewerRuntimeContext ctxt, String networkLocation){
        // A null or empty location leaves the context untouched, so callers can pass an optional
        // request parameter through as is.
        if (networkLocation != null && !networkLocation.isEmpty()){
            // Set Network Location
            logger.debug("Setting ViewerRuntimeContext network location to: {}.", networkLocation);
            ctxt.setNetworkLocationId(networkLocation);
        }
    }
    
    protected void setPrimaryFormat(ViewerRuntimeContext ctxt, String format){
        // Same rule as the network location: only a non-empty format overwrites the document
        // context's primary format.
        if (format != null && !format.isEmpty()){
            // Set primary format based on the given format
            logger.debug("Setting ViewerRuntimeContext format to: {}.", format);
            ctxt.getDocumentContext().setPrimaryFormat(format);
        }
    }
    
    protected ContentDO getObjectById(String objectId) {
        ContentDO content = dao.findContentById(objectId, null);
        // A missing object is only logged; the null is returned, and callers must check for it.
        if(content == null){
            logger.error("Content with object id: {} not found.", objectId);
        }
        return content;
    }
    
    /**
     * Builds "category/type/id" from the loaded object. For example, type "doc" and id "42" give
     * the contents category value followed by "/doc/42". It returns null when the object is not
     * found.
     */
    protected String getObjectUri(String objectId) {
        String objectUri = null;
        ContentDO content = getObjectById(objectId);
        if (content == null) return objectUri;
        StringBuffer sb = new StringBuffer();
        sb.append(ResourceRuntimeCategory.CONTENTS_CATEGORY.value()).append("/")
          .append(content.getTypeName()).append("/").append(content.getId());
        objectUri = sb.toString();
        return objectUri;
    }
}
