/*
 * Spring service that meets the search contract by forwarding each call, with its arguments
 * unchanged, to the injected SearchDao. No bean name is given, so Spring's default name applies.
 */
package com.emc.xcp.rest.core.search.service;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.dao.SearchDao;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;

@Service
public class SearchServiceImpl implements SearchService {
    @Autowired
    private SearchDao dao;

    @Override
    public List<SearchField> getInputParams(String queryName) {
        return dao.getInputParams(queryName);
    }

    @Override
    public int getResultLimit(String queryName) {
        return dao.getResultLimit(queryName);
    }

    @Override
    public SearchResult executeQuery(String queryName, MultiValueMap<String, String> inputParams,
                                     CommonParams commonParams, int itemsPerPage, Locale locle) {
        // The locale and page size go to the DAO exactly as received, and nothing here adjusts
        // them.
        return dao.executeQuery(queryName, inputParams, commonParams, itemsPerPage,locle);
    }
}
