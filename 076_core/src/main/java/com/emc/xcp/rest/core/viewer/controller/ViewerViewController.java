/*
 * Answers a GET on an object's view path with the viewer configuration for that object. The
 * handler validates the object id, forwards the type, id, content type, feature flags, network
 * location and profile name to ViewerViewService, and maps the result to an HTTP status. A null
 * configuration is logged through a message-source text and returned as 404 with an empty body;
 * anything else is returned as 200.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.emc.xcp.ivf.runtime.dto.ViewerControlBean;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;
import com.emc.xcp.rest.core.viewer.service.ViewerViewService;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller class to handle all viewer layout/navigation operations.
 */
@Controller
public class ViewerViewController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(ViewerViewController.class);

    /**
     * Service that builds the ViewerControlBean holding the viewer configuration.
     */
    @Autowired
    ViewerViewService viewResource;

    @Autowired
    protected MessageSourceAccessor messageSource;

    @Autowired
    javax.validation.Validator validator;

    /**
     * Unlike the thumbnail routes, these paths carry no provider segment. The primitive boolean
     * flags are optional, and Spring binds each absent flag as false.
     */
    @RequestMapping(value = {"/contents/{typeName}/{objectId}/view","/lw-contents/{typeName}/{objectId}/view","/templates/{typeName}/{objectId}/view"}, method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<ViewerControlBean> initializeViewer(final HttpServletRequest request,
            @PathVariable(value = "typeName") final String typeName,
            @PathVariable(value = "objectId") final String objectId,
            @RequestParam(value = "ann", required = false) final boolean annotation,
            @RequestParam(value = "man", required = false) final boolean modAnno,
            @RequestParam(value = "prn", required = false) final boolean enablePrint,
            @RequestParam(value = "thm", required = false) final boolean displayThumbnail,
            @RequestParam(value = "mdc", required = false) final boolean modifyContent,
            @RequestParam(value = "contentType", required = false) final String contentType,
            @RequestParam(value = "location", required = false, defaultValue = "") final String networkLocation,
            @RequestParam(value = "profile", required = false, defaultValue = "") final String profileName) {

		// Validation happens first, so an invalid id never reaches the service.
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
        logger.debug("Initializing viewer for object with URI: {}.", objectId);
        
        final ViewerControlBean viewerControl = viewResource.initializeViewer(request, typeName, objectId, contentType,
                annotation, modAnno, enablePrint, displayThumbnail, modifyContent, networkLocation, profileName);
        // The message-source text is used as the log pattern, with objectId filling its
        // placeholder.
        if (viewerControl == null) {
            logger.error(messageSource.getMessage("E_ECM_VIEWER_VIEW_INIT"), objectId);
            return new ResponseEntity<>(viewerControl, HttpStatus.NOT_FOUND);
        }
        return new ResponseEntity<>(viewerControl, HttpStatus.OK);
    }

}
