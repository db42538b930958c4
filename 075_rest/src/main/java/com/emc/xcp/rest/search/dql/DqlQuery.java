/*
 * A query that carries raw DQL text and a result limit on top of the common Query fields. copy
 * builds a new DqlQuery that holds the same values.
 */
package com.emc.xcp.rest.search.dql;

import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.QueryCloner;

public class DqlQuery extends Query {
    private String dqlText;

    public String getDqlText() {
        return dqlText;
    }

    public void setDqlText(String dqlText) {
        this.dqlText = dqlText;
    }


    /**
     * -1 is the default. DqlQueryMapper stores -1 when a configured limit is zero, below -1 or not
     * a number.
     */
    private Integer resultLimit = new Integer(-1);

    public Integer getResultLimit() {
        return resultLimit;
    }

    public void setResultLimit(Integer resultLimit) {
        this.resultLimit = resultLimit;
    }

    @Override
    public DqlQuery copy(){
        DqlQuery newQuery = new DqlQuery();
        // The common fields are copied first, then the two fields this subclass adds.
        QueryCloner.copyCommonFields(this, newQuery);
        newQuery.setResultLimit(resultLimit);
        newQuery.setDqlText(getDqlText());
        return newQuery;
    }
}
