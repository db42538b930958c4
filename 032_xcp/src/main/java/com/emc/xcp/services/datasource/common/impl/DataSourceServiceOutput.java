/*
 * Output form of a data-source service, adding nothing to its parent but the JSON mapping.
 */
package com.emc.xcp.services.datasource.common.impl;

import com.emc.xcp.services.datasource.common.IDataSourceServiceOutput;
import com.emc.xcp.services.datasource.common.domain.json.DataSourceServiceSerializer;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson uses the custom serializer here instead of bean properties, so only total, items and
 * facets are emitted, never the id or name.
 */
@JsonSerialize(using = DataSourceServiceSerializer.class)
public class DataSourceServiceOutput extends DataSourceService implements IDataSourceServiceOutput {

    public DataSourceServiceOutput(String id, String name) {
        super(id, name);
    }

}
