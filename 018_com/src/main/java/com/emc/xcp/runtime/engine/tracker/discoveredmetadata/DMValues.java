/*
 * Pairs a document id with its discovered metadata values keyed by code, holding the map it is
 * given as is.
 */
package com.emc.xcp.runtime.engine.tracker.discoveredmetadata;

import com.seldevia.fc.common.IDfId;

import java.util.List;
import java.util.Map;

class DMValues {
    private final IDfId docId;
    private final Map<String, List<String>> dmValues;


    DMValues(IDfId docId, Map<String, List<String>> dmValues) {
        this.docId = docId;
        this.dmValues = dmValues;
    }

    IDfId getDocId() {
        return docId;
    }

    /**
     * Returns null for a code not in the map; the loader turns that into an empty list.
     */
    List<String> getDmValues(String dmCode) {
        return dmValues.get(dmCode);
    }
}
