package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.config.ModelManager;
import com.emc.xcp.ui.services.support.PageIdentity;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * Also matches paths with one or two leading segments, for example /a/ui/pages/m/p or
 * /a/b/ui/pages/m/p.
 */
@Controller
@RequestMapping({ "/ui/pages", "/*/ui/pages", "/*/*/ui/pages" })
public class PageController {

    public PageController() {
    }

    /**
     * Rest method to get a page content
     *
     * @param modelName
     * @param pageUrlName
     * @param role
     * @param objectId
     * @param response
     * @return the page view, or null if the page is missing or not accessible
     */
    @RequestMapping(value = "/{modelName}/{pageUrlName}", method = RequestMethod.GET)
    public ModelAndView getPage(@PathVariable("modelName") String modelName,
                                @PathVariable("pageUrlName") String pageUrlName,
                                @RequestParam(value = "role", required = false) String role,
                                @RequestParam(value = "objectId", required = false) String objectId,
                                HttpServletResponse response) {

        PageIdentity pageIdentity = new PageIdentity();    //page Identity Bean
        pageIdentity.setModelName(modelName);
        pageIdentity.setUrlName(pageUrlName);

        // Role and object id are set only when sent, so otherwise the identity keeps its own
        // defaults.
        if (role != null) {    //set role to page Identity Bean
            pageIdentity.setRole(role);
        }

        if (objectId != null) {
            pageIdentity.setObjectId(objectId);
        }

        //check the requested page is exist
        if (!modelManager.isPageExist(pageIdentity)) {
            // Existence is checked before permission. An unknown page gives 404, and a known page
            // with no file for this user gives 401.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            // Returning a null ModelAndView lets Spring treat the response as handled, so no view
            // renders and only the status goes out.
            return null;
        }
        
        //get the request page actual file name (relative path) based on user permission.
        String pageFileName = modelManager.getPageFileName(pageIdentity);

        //user doesn't have permission to access this file
        if (pageFileName == null) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }
        //add the file name to pageIdentity bean
        pageIdentity.setFileName(pageFileName);

        // The attribute name must match the one PageView reads the identity from.
        return new ModelAndView("pageView", pageIdentityAttribute, pageIdentity);
    }

    @Inject
    private ModelManager modelManager;
    
    @Inject
    private String pageIdentityAttribute;
}
