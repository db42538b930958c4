/*
 * Spring MVC controller that returns viewer profiles from ViewerService, either the whole
 * collection or a single profile looked up by name. Both handlers pass the service result straight
 * through without checking it.
 */
package com.emc.xcp.rest.core.viewer.controller;

import com.emc.xcp.ivf.schema.ViewerProfileType;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.service.ViewerService;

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

@Controller
public class ViewerController extends BaseController {

    private final static Logger logger = LoggerFactory.getLogger(ViewerController.class);

    /**
     * Service that reads viewer profile definitions; both handlers go straight to it.
     */
    @Autowired
    ViewerService viewerResource;

    @Autowired
    protected MessageSourceAccessor messageSource;

    /**
     * Get a list of all the viewer profile instances
     * http://host:port/api/core/viewers
     */
    @RequestMapping(value = "/viewers", method = RequestMethod.GET)
    public
    @ResponseBody
    InstanceCollection getViewers(@RequestParam(value = "inline", required = false) boolean inline) {

        logger.debug("Request for all viewer profile instances");
        // The inline flag is bound from the query but is not passed on, so the same collection
        // comes back whether it is true or false.
        return viewerResource.getViewerProfiles();
    }

    /**
     * Get a single viewer profile instance
     * http://host:port/api/core/viewers/{profileName}
     *
     * @param profileName - viewer profile name
     */
    @RequestMapping(value = "/viewers/{profileName}", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<ViewerProfileType> getViewer(@PathVariable("profileName") String profileName) {
        logger.debug("Request for instance of viewer profile: {}", profileName);

        ViewerProfileType profile = viewerResource.getViewerProfile(profileName);
        // The status is OK whatever the service returns, including a null profile.
        return new ResponseEntity<ViewerProfileType>(profile, HttpStatus.OK);
    }

}
