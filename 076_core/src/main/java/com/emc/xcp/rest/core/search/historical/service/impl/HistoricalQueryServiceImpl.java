/*
 * Spring service bean named historicalQueryService that meets the historical query contract by
 * forwarding both calls unchanged to the injected HistoricalQueryDao. It holds no state beyond
 * that reference.
 */
package com.emc.xcp.rest.core.search.historical.service.impl;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.search.historical.dao.HistoricalQueryDao;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;

@Service("historicalQueryService")
public class HistoricalQueryServiceImpl implements HistoricalQueryService {
    /**
     * Set by Spring field injection, and both methods call through it.
     */
    @Autowired
    private HistoricalQueryDao historicalQueryDao = null;


    @Override
    public InstanceCollection getHistoricalQueryResults(String queryName, CommonParams params,
                                                        MultiValueMap<String, String> userInputs) {
        // Returns the DAO's collection as it is, with no paging or wrapping added here.
        return historicalQueryDao.getHistoricalQueryResults(queryName, params, userInputs);
    }


    @Override
    public List<SearchField> getInputParams(String queryName) {
        return historicalQueryDao.getInputParams(queryName);
    }
}
