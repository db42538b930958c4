/*
 * getInputParams lists a historical query's search fields, and getHistoricalQueryResults runs the
 * query with common params and multi-valued input parameters.
 */
package com.emc.xcp.rest.core.search.historical.dao;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.List;

import org.springframework.util.MultiValueMap;

public interface HistoricalQueryDao {

    public List<SearchField> getInputParams(String queryId);

    public InstanceCollection getHistoricalQueryResults(String queryId,
    		CommonParams commonParams,MultiValueMap<String, String> inputParams);

}
