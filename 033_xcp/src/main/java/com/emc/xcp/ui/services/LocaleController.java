package com.emc.xcp.ui.services;

import com.emc.xcp.ui.LocaleFilter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Locale controller retrieves the Locale list for the locale dialog 
 */
@Controller
public class LocaleController {

	/**
	 * Paths need one or two leading segments; a bare /ui/locales is not matched.
	 */
	@Inject
	private LocaleFilter localeFilter;
	
    /**
     * Returns the list of available locales.
     * 
     * @return the locales list provided by the locale filter
     */
    @RequestMapping(value = {"/*/ui/locales", "/*/*/ui/locales"},
                    method = RequestMethod.GET )
    public @ResponseBody List<Map<String,String>> getLocaleStoreJSON(){
        // Serialized as JSON through @ResponseBody; each map is one locale entry as built by the
        // filter.
        return localeFilter.getLocalesList();
    }	
}
