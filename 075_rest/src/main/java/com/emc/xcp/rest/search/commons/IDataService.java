/*
 * Declares the search entry point that turns a Query, raw request parameters, a locale and common
 * parameters into a SearchResult. The second overload also takes an int debug level and orders its
 * arguments differently.
 */
package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.Locale;

import org.springframework.util.MultiValueMap;

public interface IDataService {
    SearchResult search(Query query, MultiValueMap<String, String> requestParams, Locale locale,
                        CommonParams commonParams);

    SearchResult search(Query query, MultiValueMap<String, String> requestParams, CommonParams commonParams, int debugLevel,
                        Locale locale);
}
