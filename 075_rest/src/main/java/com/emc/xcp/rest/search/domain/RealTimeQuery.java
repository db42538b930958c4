/*
 * Real-time query model. It adds a mapping, an all-version flag and a result limit to the common
 * query fields, and copies itself through QueryCloner.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;

public class RealTimeQuery extends Query {
    private RealTimeMapping mapping;

    /**
     * -1 means no limit; SearchDaoImpl reads this value when it loads a real-time template.
     */
    private Integer resultLimit = new Integer(-1);

    private Boolean allVersion;

    public Integer getResultLimit() {
        return resultLimit;
    }

    public void setResultLimit(Integer resultLimit) {
        this.resultLimit = resultLimit;
    }

    public void setMapping(RealTimeMapping mapping) {
        this.mapping = mapping;
    }

    public RealTimeMapping getMapping() {
        return mapping;
    }

    public Boolean getAllVersion() {
        return allVersion;
    }

    public void setAllVersion(Boolean allVersion) {
        this.allVersion = allVersion;
    }

    /*
        Copies the common query fields, then the real-time specific ones.
     */
    public RealTimeQuery copy() {
        // The common fields are deep-copied, but the mapping is shared by reference. The flag and
        // limit are immutable wrappers, so sharing them is harmless. returnCount is set here
        // because copyCommonFields leaves it out.
        RealTimeQuery newQuery = new RealTimeQuery();
        QueryCloner.copyCommonFields(this, newQuery);
        newQuery.setMapping(this.getMapping());
        newQuery.setAllVersion(this.getAllVersion());
        newQuery.setReturnCount(this.getReturnCount());
        newQuery.setResultLimit(this.resultLimit);
        return newQuery;
    }

}
