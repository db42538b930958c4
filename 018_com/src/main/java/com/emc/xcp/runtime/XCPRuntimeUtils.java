/*
 * Declares runtime helpers: building an Operation for a discovered metadata object from its parent
 * and own spec maps, and clearing a cache.
 */
package com.emc.xcp.runtime;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.Operation;

import java.util.List;
import java.util.Map;

public interface XCPRuntimeUtils {
    Operation createDiscoveredMetadataObjectOperation(IDfId objectId, Map<String, List<String>> parentSpecs, Map<String, List<String>> specs) throws Exception;
    void clearCache();
}
