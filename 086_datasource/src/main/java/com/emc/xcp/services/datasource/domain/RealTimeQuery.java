/*
 * A Query that adds a real-time mapping and a Boolean all-versions flag. copy copies the common
 * fields through QueryCloner but passes the same mapping object to the new query.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;

/**
 * RealTime Query
 */
public class RealTimeQuery extends Query {

    private RealTimeMapping mapping;

    private Boolean allVersion;

    @Override
    public RealTimeQuery copy() {
        RealTimeQuery newQuery = new RealTimeQuery();
        QueryCloner.copyCommonFields(this, newQuery);
        // The mapping reference is shared, not duplicated; allVersion may be null, which is kept
        // as null in the copy and is distinct from false.
        newQuery.setMapping(getMapping());
        newQuery.setAllVersion(getAllVersion());
        return newQuery;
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
}
