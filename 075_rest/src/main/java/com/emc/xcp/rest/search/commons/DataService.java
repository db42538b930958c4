/*
 * Search contract that runs a Query with request parameters and a locale and returns an
 * InstanceCollection.
 */
package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.search.domain.Query;

import java.util.Locale;
import java.util.Map;

import org.springframework.util.MultiValueMap;

public interface DataService {
    /**
     * For parameters that can repeat, such as servlet request parameters.
     */
    InstanceCollection search(Query pQuery, MultiValueMap<String, String> searchParams, Locale locale);

    /**
     * For callers holding one value per parameter name.
     */
    InstanceCollection search(Query pQuery, Map<String, String> searchParams, Locale locale);
}
