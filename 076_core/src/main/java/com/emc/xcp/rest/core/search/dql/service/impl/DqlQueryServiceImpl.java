/*
 * Spring service bean named dqlQueryService that meets the DQL query contract by handing each
 * call, with its arguments unchanged, to the injected DqlQueryDao. It adds no caching, validation
 * or state of its own.
 */
package com.emc.xcp.rest.core.search.dql.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.search.dql.dao.DqlQueryDao;
import com.emc.xcp.rest.core.search.dql.service.DqlQueryService;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;

@Service("dqlQueryService")
public class DqlQueryServiceImpl implements DqlQueryService {

    /**
     * Set by Spring field injection, and all three methods call through it.
     */
    @Autowired
    private DqlQueryDao dqlQueryDao = null;

    @Override
    public List<SearchField> getInputParams(String queryName) {
        return dqlQueryDao.getInputParams(queryName);
    }

    @Override
    public Page<BaseDO> getQueryResults(String queryName, CommonParams params,
                                        MultiValueMap<String, String> userInputs, int itemsPerPage) {
        // The page size is passed straight through, and nothing here checks or clamps
        // itemsPerPage.
        return dqlQueryDao.getQueryResults(queryName, params, userInputs, itemsPerPage);
    }

    @Override
    public int getResultLimit(String queryName) {
        return dqlQueryDao.getResultLimit(queryName);
    }
}
