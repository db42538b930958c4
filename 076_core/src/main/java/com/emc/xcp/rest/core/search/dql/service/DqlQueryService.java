/*
 * Contract for running a named DQL query: callers look up the query's input field definitions and
 * result limit, then ask for one page of results built from user inputs.
 */
package com.emc.xcp.rest.core.search.dql.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.util.MultiValueMap;

public interface DqlQueryService {
    List<SearchField> getInputParams(String queryName);

    Page<BaseDO> getQueryResults(String queryName, CommonParams params, MultiValueMap<String, String> userInputs,
                                 int itemsPerPage);

    int getResultLimit(String queryName);
}
