/*
 * Contract for named searches: callers read the input field definitions and the result limit, then
 * run the query with user inputs, page size and locale to get a SearchResult.
 */
package com.emc.xcp.rest.core.search.service;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.List;
import java.util.Locale;

import org.springframework.util.MultiValueMap;

public interface SearchService {
    List<SearchField> getInputParams(String queryName);

    int getResultLimit(String queryName);

    SearchResult executeQuery(String queryName, MultiValueMap<String, String> inputParams, CommonParams params,
                              int itemsPerPage,Locale locale);
}
