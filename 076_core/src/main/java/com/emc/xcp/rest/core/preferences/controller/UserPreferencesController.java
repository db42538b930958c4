/*
 * Handles GET and POST on /preferences/xcp_preference for the preferences of the current user.
 * POST receives a UserPreferencesDO built by the registered JSON or XML converters, hands it to
 * UserPreferencesService and answers with a bare status. GET returns whatever the service loads.
 * The controller passes no user or application identifier; the service resolves the application
 * itself.
 */
package com.emc.xcp.rest.core.preferences.controller;

import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;
import com.emc.xcp.rest.core.preferences.service.UserPreferencesService;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * User preferences controller which receives /preferences/xcp_preference calls
 */
@Controller
public class UserPreferencesController extends BaseController {

    Logger logger = LoggerFactory.getLogger(UserPreferencesController.class);

    @Autowired
    UserPreferencesService userPreferenceService = null;

    /**
     * Updates user preferences for his application.
     * 
     * @param userPreferencesDO
     *            -- presentable into XML or JSON format using converters
     */
    @RequestMapping(value = "/preferences/xcp_preference", method = RequestMethod.POST)
    public ResponseEntity<UserPreferencesDO> updateUserPreferences(@RequestBody UserPreferencesDO userPreferencesDO,
            HttpServletRequest request) {
        logger.info("POST: Updating preferences for currently logged in user");
        // The request object is not consulted; everything the service needs comes from the
        // converted body.
        userPreferenceService.updatePreferences(userPreferencesDO);

        // The stored preferences are not echoed back: the response carries only the 200 status and
        // no body.
        return new ResponseEntity<UserPreferencesDO>(HttpStatus.OK);
    }

    /**
     * Fetches the user preferences for a logged-in user from persistence store
     */
    @RequestMapping(value = "/preferences/xcp_preference", method = RequestMethod.GET)
    public @ResponseBody
    UserPreferencesDO getUserPreferences() {
        logger.info("GET: Fetching preferences for currently logged in user");
        // Returned as is; the message converters serialize it into the format the client asked
        // for.
        UserPreferencesDO userPreferencesDO = userPreferenceService.getPreferences();
        return userPreferencesDO;

    }

}
