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
 * Same path pattern as PageController but under ui/steps, with one or two optional leading
 * segments.
 */
@Controller
@RequestMapping({ "/ui/steps", "/*/ui/steps", "/*/*/ui/steps" })
public class StepController {

    public StepController() {
    }

    /**
     * Rest method to get a step content
     *
     * @param modelName
     * @param pageUrlName
     * @param role
     * @param objectId
     * @param response
     * @return the step view, or null if the step is missing or not accessible
     */
    @RequestMapping(value = "/{modelName}/{pageUrlName}", method = RequestMethod.GET)
    public ModelAndView getPage(@PathVariable("modelName") String modelName,
                                @PathVariable("pageUrlName") String pageUrlName,
                                @RequestParam(value = "role", required = false) String role,
                                @RequestParam(value = "objectId", required = false) String objectId,
                                HttpServletResponse response) {

        // Steps reuse PageIdentity and the same model attribute name, so the step view reads the
        // identity the same way a page view does.
        PageIdentity stepIdentity = new PageIdentity();    //page Identity Bean
        stepIdentity.setModelName(modelName);
        stepIdentity.setUrlName(pageUrlName);

        // Role and object id are set only when sent, so otherwise the identity keeps its own
        // defaults.
        if (role != null) {    //set role to page Identity Bean
            stepIdentity.setRole(role);
        }

        if (objectId != null) {
            stepIdentity.setObjectId(objectId);
        }

        //check the requested step is exist
        if (!modelManager.isStepExist(stepIdentity)) {
            // Existence is checked before permission. An unknown step gives 404, and a known step
            // with no file for this user gives 401.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            // Returning a null ModelAndView lets Spring treat the response as handled, so no view
            // renders.
            return null;
        }

        //get the request step actual file name (relative path) based on user permission.
        String stepFileName = modelManager.getStepFileName(stepIdentity);

        //user doesn't have permission to access this file
        if (stepFileName == null) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }
        //add the file name to stepIdentity bean
        stepIdentity.setFileName(stepFileName);

        // The "stepView" view must read the identity under this same attribute name.
        return new ModelAndView("stepView", pageIdentityAttribute, stepIdentity);
    }

    @Inject
    private ModelManager modelManager;
    
    @Inject
    private String pageIdentityAttribute;
}
