package com.emc.xcp.rest.search.fulltext.facet;

import java.util.ArrayList;
import java.util.List;

/**
 * A facet computed by a full-text search: its id and its values.
 */
public class FacetResult {
    private String id;
    /**
     * Final and never null; starts empty.
     */
    private final List<FacetValueResult> values = new ArrayList<FacetValueResult>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The live list, filled in by callers.
     */
    public List<FacetValueResult> getValues() {
        return values;
    }

    @Override
    public String toString() {
        // Prints each value and, through them, any nested sub-facets.
        return "FacetResult [" + id + " " + values + "]";
    }
}
