/*
 * Data-source service model that adds a display name and the resulting data spec to the id and
 * request specs kept by its parent.
 */
package com.emc.xcp.services.datasource.common.impl;

import com.emc.xcp.services.datasource.common.IDataSourceService;
import com.emc.xcp.services.datasource.common.domain.IDataSpec;

public class DataSourceService extends DataSourceServiceInput implements IDataSourceService {

    private String name;
    private IDataSpec dataSpec;

    public DataSourceService(String id, String name) {
        super(id);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String datasourceName) {
        this.name = datasourceName;
    }

    @Override
    public IDataSpec getDataSpec() {
        return dataSpec;
    }

    @Override
    public void setDataSpec(IDataSpec spec) {
        this.dataSpec = spec;
    }

    @Override
    public String toString() {
        // Starts from the parent's text so the id and specs print first; a missing data spec
        // prints as an empty line rather than as null.
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\n\t Data-Source");
        sb.append("\n\t\t" + name);
        sb.append("\n\t\t\t" + (null != dataSpec ? dataSpec.toString() : ""));
        return sb.toString();
    }

}
