/*
 * Serves annotation requests for a content object by handing them to a new viewer framework
 * controller: reading all annotations, reading one user's annotations, and saving. Each method
 * follows the same order: it builds a runtime context from the object id, resolves the profile
 * from the provider name through the base helper, and then passes the request and response to the
 * controller. Nothing is returned, and the controller works directly with the servlet response. A
 * ViewerFrameworkException from the profile lookup or the controller becomes a DaoException with a
 * localized message.
 */
package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.viewer.service.ViewerAnnotationService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ViewerAnnotationServiceImpl extends AbstractViewerService implements ViewerAnnotationService {
    private static final Logger logger = LoggerFactory.getLogger(ViewerAnnotationServiceImpl.class);

    /**
     * Get all annotations for a given object
     * @param request
     * @param response
     * @param objectId
     * @param providerName
     */
    @Override
    public void getAllAnnotations(HttpServletRequest request, HttpServletResponse response, String objectId, String providerName) {
        
        // Create runtime context
        logger.debug("Retrieving all annotations for object with id: {}.", objectId);
        // The context is built outside the try block, so a failure here is not turned into the
        // annotation error below.
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        
        try {
            ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
            ViewerFrameworkController ivf = new ViewerFrameworkController();
            ivf.getAllAnnotations(request, response, profile, runtimeContext);
        } catch (ViewerFrameworkException e) {
            // The action word "retrieving" is the first message argument, letting one message key
            // serve both reading and saving.
            String errMsg = messages.getMessage("E_ECM_VIEWER_ANNO", new Object[]{"retrieving", objectId});
            logger.error(errMsg, e);
            throw new DaoException("E_ECM_VIEWER_ANNO", errMsg);
        }
        // Logged only when the controller call finished without an exception.
        logger.debug("Successfully retrieved annotations for object with id: {}.", objectId);
    }    

    @Override
    public void getUsersAnnotations(HttpServletRequest request, HttpServletResponse response, String objectId, String providerName, String userName) {

        // Create runtime context
        logger.debug("Retrieving user: {} annotations for object with id: {}.", userName, objectId);
        // Same single-argument runtime context lookup as the other annotation methods, keyed by
        // the object id alone.
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        
        try {
            ViewerFrameworkController ivf = new ViewerFrameworkController();
            ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
            ivf.getAnnotation(request, response, profile, runtimeContext, userName);
        } catch (ViewerFrameworkException e) {
            // Every framework failure here is reported as the user's annotations not being found,
            // with only the user name as the message argument.
            String errMsg = messages.getMessage("E_ECM_VIEWER_ANNO_USER_NOT_FOUND", new Object[]{userName});
            logger.error(errMsg, e);
            throw new DaoException("E_ECM_VIEWER_ANNO_USER_NOT_FOUND", errMsg);
        }
        logger.debug("Successfully retrieved user: {} annotations for object with id: {}.", userName, objectId);
    }
    
    @Override
    public void saveAnnotation(HttpServletRequest request, HttpServletResponse response, String objectId, String providerName) {
        
        // Create runtime context
        logger.debug("Saving annotations for object with id: {}.", objectId);
        // Saving uses the same context lookup as reading; the annotation data itself reaches the
        // controller through the request.
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        
        try {
            ViewerFrameworkController ivf = new ViewerFrameworkController();
            ViewerProfile profile = getViewerProfileFromProvider(request, providerName);
            ivf.saveAnnotation(request, response, profile, runtimeContext);
        } catch (ViewerFrameworkException e) {
            // Uses the shared annotation message key with "saving" as the action word.
            String errMsg = messages.getMessage("E_ECM_VIEWER_ANNO", new Object[]{"saving", objectId});
            logger.error(errMsg, e);
            throw new DaoException("E_ECM_VIEWER_ANNO", errMsg);
        }
        // Logged only after the controller call returned without a framework exception.
        logger.debug("Successfully saved annotations for object with id: {}.", objectId);
    }
}
