/*
 * Holds one indexed path and its settings as a plain mutable bean, and only the path is fixed at
 * construction. IndexDefinition reads and rewrites the other fields when it merges two subpaths
 * for the same path.
 */
package com.emc.xcp.external.xplore.model;

/**
 * One indexed path of a full-text index definition. The flags are tri-state: null means the
 * contributor that made the subpath left the choice to the caller.
 */
public class SubPathDefinition {
    /**
     * Key under which IndexDefinition merges subpaths; it cannot change after construction.
     */
    private final String path;
    private IndexDataType type;
    /**
     * Boolean objects rather than primitives, so that null stays distinct from false through a
     * merge, where null yields to the other side's value.
     */
    private Boolean valueComparison;
    private Boolean sortable;
    private Boolean returningContents;
    private String description;

    public SubPathDefinition(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public IndexDataType getType() {
        return type;
    }

    public void setType(IndexDataType type) {
        this.type = type;
    }

    public Boolean isValueComparison() {
        return valueComparison;
    }

    public void setValueComparison(Boolean valueComparison) {
        this.valueComparison = valueComparison;
    }

    public Boolean isSortable() {
        return sortable;
    }

    public void setSortable(Boolean sortable) {
        this.sortable = sortable;
    }

    public Boolean isReturningContents() {
        return returningContents;
    }

    public void setReturningContents(Boolean returningContents) {
        this.returningContents = returningContents;
    }

    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }
}
