/*
 * Contract for historical queries: callers look up a query's input field definitions, then run the
 * query with common parameters and validated user inputs to get a result collection.
 */
package com.emc.xcp.rest.core.search.historical.service.impl;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.util.MultiValueMap;

public interface HistoricalQueryService {
    InstanceCollection getHistoricalQueryResults(String queryName,
                                                 CommonParams params, MultiValueMap<String, String> userInputs);

    List<SearchField> getInputParams(String queryName);
}
