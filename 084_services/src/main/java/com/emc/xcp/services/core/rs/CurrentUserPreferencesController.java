/*
 * Reads, writes and resets the current user's preferences at /application/currentUser/preferences,
 * passing each verb to PreferencesManager and turning its PreferenceException into a service
 * exception with its own error code. A comma-separated fields parameter narrows GET to the named
 * preferences and, for PUT, names preferences to clear when the body omits them.
 */
package com.emc.xcp.services.core.rs;

import com.emc.xcp.services.framework.rs.AbstractController;
import com.emc.xcp.services.preferences.PreferenceException;
import com.emc.xcp.services.preferences.PreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("com.emc.xcp.services.core.rs.CurrentUserPreferencesController")
@RequestMapping("/application/currentUser/preferences")
public class CurrentUserPreferencesController extends AbstractController
{
    @Inject
    private PreferencesManager preferencesManager;

    @RequestMapping(method = RequestMethod.GET)
    public @ResponseBody
    Map<String, String> getPreferences(@RequestParam(value = "fields", required = false) String fields)
    {
        try
        {
        	List<String> prefNames = null;
        	// Without fields the manager receives a null list.
        	if(fields != null)
        	{
	        	// Names are not trimmed here, unlike in PUT: fields=theme, lang asks for "theme"
	        	// and " lang".
	        	String[] fieldsArray = fields.split(",");
				prefNames = Arrays.asList(fieldsArray);
        	}
            return preferencesManager.getCurrentUserPreferences(prefNames);
        }
        catch (PreferenceException e)
        {
            throw exceptionUtil.buildException("E_CORE_GET_CURRENT_USER_PREFERENCES_FAILED",
                    null, e);
        }
    }

    @RequestMapping(method = RequestMethod.PUT)
    public @ResponseBody
    void setPreferences(@RequestParam(value = "fields", required = false) String fields, @RequestBody Map<String, String> prefs)
    {
        try
        {
        	List<String> prefNames = null;
        	if(fields != null){
        		prefNames = new ArrayList<String>();
	        	String[] fieldsArray = fields.split(",");
	        	for (int i = 0; i < fieldsArray.length; i++)
				{
					// Trimming lets fields=theme, lang name "theme" and "lang".
					prefNames.add(fieldsArray[i].trim());
				}
        	}
			// listed fields missing from the body are set to null
			if (prefNames != null)
			{
				for (String prefName : prefNames)
				{
					// Keys already in the body keep their values, and body keys not listed in
					// fields are still sent; with fields=a,b and body {a:1}, the manager gets
					// {a:1, b:null}.
					if(!prefs.containsKey(prefName))
						prefs.put(prefName, null);
				}
			}
            // The map passed on is the request body map itself, with any added null entries.
            preferencesManager.setCurrentUserPreferences(prefs);
        }
        catch (PreferenceException e)
        {
            throw exceptionUtil.buildException("E_CORE_SET_CURRENT_USER_PREFERENCES_FAILED",
                    null, e);
        }
    }

    @RequestMapping(method = RequestMethod.DELETE)
    public @ResponseBody
    void resetPreferences()
    {
        try
        {
            // DELETE takes no parameters and resets the current user's preferences through the
            // manager.
            preferencesManager.resetCurrentUserPreferences();
        }
        catch (PreferenceException e)
        {
            throw exceptionUtil.buildException("E_CORE_RESET_CURRENT_USER_PREFERENCES_FAILED",
                    null, e);
        }
    }

}
