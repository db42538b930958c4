/*
 * Describes a historical data source: the data type it reads, the data nodes it uses for each
 * context node, and the name of its event queue.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.DataType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HistoricalDataSourceRuntime {
    private Map<ContextNode, List<String>> dataNodesMap;
    private DataType dataType;
    private String eventQueueName;

    public HistoricalDataSourceRuntime(DataType dataType, Map<ContextNode, List<String>> dataNodesMap, String eventQueueName) {
        this.dataType = dataType;
        this.dataNodesMap = dataNodesMap;
        this.eventQueueName = eventQueueName;
    }

    /**
     * A null map from the constructor becomes an empty map, so callers need no null check.
     * Otherwise a read-only view of the stored map is returned.
     */
    public Map<ContextNode, List<String>> getDataNodes() {
        if(dataNodesMap == null) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(dataNodesMap);
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getEventQueueName() {
        return eventQueueName;
    }
}
