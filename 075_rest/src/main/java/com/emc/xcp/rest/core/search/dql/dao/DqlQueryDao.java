/*
 * Declares how named queries are run and described: getQueryResults returns one page for a query
 * name, paging parameters, multi-valued user inputs and a page size; getInputParams lists the
 * query's inputs as search fields; getResultLimit gives its cap.
 */
package com.emc.xcp.rest.core.search.dql.dao;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.util.MultiValueMap;

/**
 * Runs the named DQL queries of the application with the user's inputs.
 */
public interface DqlQueryDao {
    Page<BaseDO> getQueryResults(String queryName, CommonParams params,
            MultiValueMap<String, String> userInputs, int pageSize);

    List<SearchField> getInputParams(String queryName);

    int getResultLimit(String queryName);
}
